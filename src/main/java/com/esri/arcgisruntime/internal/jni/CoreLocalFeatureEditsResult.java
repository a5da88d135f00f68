/*
 * Wraps a native result whose contents are read only through the CoreIterator that getIterator
 * returns. With no constructor declared, the handle starts at 0, so instances that refer to a
 * native object come from wrap. The native object is destroyed once, through finalize and dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLocalFeatureEditsResult
{
  protected long handle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  private void dispose()
  {
    // compareAndSet lets only the first caller destroy the native object.
    if (mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0)
        nativeDestroy(getHandle());
      
      handle = 0;
    }
  }
  
  public long getHandle()
  {
    return handle;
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
      System.err.println("Error - exception thrown in finalizer of CoreLocalFeatureEditsResult.\n" + ex.getMessage());
      ex.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  
  public static CoreLocalFeatureEditsResult wrap(long handle)
  {
    if (handle != 0L)
    {
      CoreLocalFeatureEditsResult result = new CoreLocalFeatureEditsResult();
      
      // The handle is still 0 from the implicit constructor, so no destroy runs.
      if (result.handle != 0L)
        nativeDestroy(result.handle);
      result.handle = handle;
      return result;
    }
    return null;
  }
  
  private static native long nativeIterator(long paramHandle);
  
  public static native void nativeDestroy(long paramHandle);
  
  public CoreIterator getIterator()
  {
    // Each call asks native code for an iterator on the current handle and wraps it with
    // CoreIterator.fromHandle.
    return CoreIterator.fromHandle(nativeIterator(getHandle()));
  }
}
