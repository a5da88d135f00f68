/*
 * Wraps the native result of evaluating a popup expression. The getters return the evaluated value
 * as a CoreElement, any error as a CoreError, and the expression that was evaluated. Wrappers are
 * obtained through fromHandle. dispose, reached from finalize, destroys the native object once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Result of expression evaluation.
 */
public class CorePopupExpressionEvaluation
{
  public CoreError getError()
  {
    long result = nativeGetError(getHandle());
    
    return CoreError.a(result);
  }

  public long getHandle() {
    return nativeHandle;
  }

  public CorePopupExpression getPopupExpression()
  {
    long result = nativeGetPopupExpression(getHandle());
    
    return CorePopupExpression.a(result);
  }

  public CoreElement getResult()
  {
    long result = nativeGetResult(getHandle());
    
    return CoreElement.a(result);
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  private void dispose()
  {
    // compareAndSet guards against a second destruction; the handle is zeroed afterwards.
    if (mDisposed.compareAndSet(false, true))
    {
      if(getHandle() != 0) 
        CorePopupExpressionEvaluation.nativeDestroy(getHandle());

      nativeHandle = 0;
    }
  }
  
  @Override
  public void finalize() throws Throwable
  {
    try
    {
      dispose();
    }
    catch(Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CorePopupExpressionEvaluation.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  
  public static CorePopupExpressionEvaluation fromHandle(long handle) {

    CorePopupExpressionEvaluation ret = null;
    // Returns null for a handle of 0. Otherwise the new wrapper takes ownership of the handle, and
    // its dispose destroys it.
    if (handle != 0)
    {
      ret = new CorePopupExpressionEvaluation();
      if (ret.nativeHandle != 0)
        nativeDestroy(ret.nativeHandle);

      ret.nativeHandle = handle;
    }

    return ret;
  }
  
  protected long nativeHandle;

  public static native void nativeDestroy(long handle);
  
  private static native long nativeGetError(long handle);
  
  private static native long nativeGetPopupExpression(long handle);
  
  private static native long nativeGetResult(long handle);

  /**
   * Initializes the runtime environment before any native call of this class.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
}
