/*
 * Wraps a native label-angle object, held by a long handle, whose angle comes from an optional
 * Arcade expression and whose rotation type is stored as an int code. Instances come from a
 * constructor, from fromJSON, or from wrap around a handle returned by native code. Every getter
 * and setter passes the current handle to a static native method. The native object is released
 * once, from finalize through dispose, after which the handle reads 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLabelAngle
{
  /**
   * Set by the first dispose call, so the native destroy runs at most once even if dispose is
   * reached from more than one thread.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Native pointer; 0 means no native object, as after the no-argument constructor or after
   * dispose.
   */
  protected long handle;
  
  static
  {
    // Runs before any instance is made or any static method is called, so the runtime is
    // initialized before the first native call.
    ArcGISRuntimeEnvironment.initialize();
  }
  
  public CoreLabelAngle(CoreArcadeExpression arcadeAngleExpression, CoreLabelAngleRotationType rotationType)
  {
    // A null expression is sent to native code as handle 0.
    long _arcadeAngleExpressionHandle = (arcadeAngleExpression != null) ? arcadeAngleExpression.getHandle() : 0;
    
    // rotationType must not be null, since getValue is called on it.
    handle = nativeCreateWithArcadeExpressionAndRotationType(_arcadeAngleExpressionHandle, rotationType.getValue());
  }
  
  private void dispose()
  {
    if (mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0)
        nativeDestroy(getHandle());
      
      // Zeroing the handle makes later getHandle calls return 0 rather than a freed pointer.
      handle = 0;
    }
  }
  
  private static native long nativeCreateWithArcadeExpression(long paramArcadeExpressionHandle);
  
  private static native long nativeCreateWithArcadeExpressionAndRotationType(long paramArcadeExpressionHandle, int paramInt);
  
  public static native void nativeDestroy(long paramHandle);
  
  private static native long nativeFromJSON(String paramJson);
  
  private static native long nativeGetAngleExpression(long paramHandle);
  
  private static native int nativeGetRotationType(long paramHandle);
  
  private static native long nativeGetUnknownJSON(long paramHandle);
  
  private static native long nativeGetUnsupportedJSON(long paramHandle);
  
  private static native void nativeSetAngleExpression(long paramHandle, long paramArcadeAngleExpressionValueHandle);
  
  private static native void nativeSetRotationType(long paramHandle, int paramRotationType);
  
  private static native byte[] nativeToJSON(long paramHandle);
  
  public CoreArcadeExpression getAngleExpression()
  {
    return CoreArcadeExpression.fromHandle(nativeGetAngleExpression(getHandle()));
  }
  
  public long getHandle()
  {
    return handle;
  }
  
  public CoreLabelAngleRotationType getRotationType()
  {
    int val = nativeGetRotationType(getHandle());
    return CoreLabelAngleRotationType.fromValue(val);
  }
  
  public CoreDictionary getUnknownJSON()
  {
    return CoreDictionary.fromHandle(nativeGetUnknownJSON(getHandle()));
  }
  
  public CoreDictionary getUnsupportedJSON()
  {
    return CoreDictionary.fromHandle(nativeGetUnsupportedJSON(getHandle()));
  }
  
  public void finalize()
    throws Throwable
  {
    try
    {
      dispose();
    }
    catch (Exception ex)
    {
      // Exceptions from dispose are printed here rather than thrown, and super.finalize still runs
      // from the finally block.
      System.err.println("Error - exception thrown in finalizer of CoreLabelAngle.\n" + ex.getMessage());
      ex.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  
  public static CoreLabelAngle wrap(long handle)
  {
    if (handle != 0L)
    {
      // The no-argument constructor leaves handle at 0, so the destroy below is skipped for this
      // class and the instance simply adopts the given handle.
      CoreLabelAngle result = new CoreLabelAngle();
      
      if (result.handle != 0L)
        nativeDestroy(result.handle);
      result.handle = handle;
      return result;
    }
    // A 0 handle yields null, so fromJSON returns null whenever nativeFromJSON returns 0.
    return null;
  }
  
  public String toJSON()
  {
    // Native code returns UTF-8 bytes; a null array gives a null string.
    byte[] _bytesValue = nativeToJSON(getHandle());
    
    if (_bytesValue != null) {
      try
      {
        return new String(_bytesValue, "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        // UTF-8 is a charset every Java platform must support, but the checked exception is still
        // wrapped as an ArcGISRuntimeException with the user-defined-failure code.
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return null;
  }
  
  public void setAngleExpression(CoreArcadeExpression value)
  {
    nativeSetAngleExpression(getHandle(), (value != null) ? value.getHandle() : 0L);
  }
  
  public void setRotationType(CoreLabelAngleRotationType propValue)
  {
    // propValue must not be null; its int code is what getRotationType later maps back with
    // fromValue.
    nativeSetRotationType(getHandle(), propValue.getValue());
  }
  
  public static CoreLabelAngle fromJSON(String jsonValue)
  {
    return wrap(nativeFromJSON(jsonValue));
  }
  
  public CoreLabelAngle(CoreArcadeExpression arcadeAngleExpression)
  {
    long _arcadeAngleExpressionHandle = (arcadeAngleExpression != null) ? arcadeAngleExpression.getHandle() : 0;
    
    handle = nativeCreateWithArcadeExpression(_arcadeAngleExpressionHandle);
  }
  
  /**
   * Leaves handle at 0; wrap relies on this and sets the handle itself.
   */
  public CoreLabelAngle() {}
}
