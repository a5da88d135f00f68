/*
 * Read-only wrapper for one native local feature edit, giving the edited feature, the kind of edit
 * as an EditOperation and the edit time as a CoreDateTime. The class declares no constructor, so
 * the implicit one leaves the handle at 0 and instances that refer to a native object come from
 * wrap. The native object is released once, through finalize and dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLocalFeatureEdit
{
  protected long handle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  private void dispose()
  {
    if (mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0)
        nativeDestroy(getHandle());
      
      handle = 0;
    }
  }
  
  private static native long nativeGetFeature(long paramHandle);
  
  private static native int nativeGetOperation(long paramHandle);
  
  private static native long nativeGetEditDateTime(long paramHandle);
  
  public static native void nativeDestroy(long paramHandle);
  
  public CoreDateTime getEditDateTime()
  {
    // Converts the handle returned by native code into a CoreDateTime through its fromHandle.
    return CoreDateTime.fromHandle(nativeGetEditDateTime(getHandle()));
  }
  
  public CoreFeature getFeature()
  {
    return CoreFeature.fromHandle(nativeGetFeature(getHandle()));
  }
  
  public long getHandle()
  {
    return handle;
  }
  
  public EditOperation getOperation()
  {
    // The int code from native code is mapped to an EditOperation by fromValue.
    int val = nativeGetOperation(getHandle());
    return EditOperation.fromValue(val);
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
      // Exceptions from dispose are printed, not thrown; super.finalize still runs.
      System.err.println("Error - exception thrown in finalizer of CoreLocalFeatureEdit.\n" + ex.getMessage());
      ex.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  
  public static CoreLocalFeatureEdit wrap(long handle)
  {
    if (handle != 0L)
    {
      CoreLocalFeatureEdit result = new CoreLocalFeatureEdit();
      
      // The implicit constructor leaves handle at 0, so the destroy is skipped.
      if (result.handle != 0L)
        nativeDestroy(result.handle);
      result.handle = handle;
      return result;
    }
    return null;
  }
}
