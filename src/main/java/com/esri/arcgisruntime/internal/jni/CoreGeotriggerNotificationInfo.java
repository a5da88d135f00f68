/*
 * Wraps a native geotrigger notification whose message, feed entity id, feed location, actions,
 * message properties and source monitor are each read on demand through a native getter keyed by
 * nativeHandle. Instances come from fromHandle, which picks the wrapper subclass from the native
 * object type. The native object is destroyed once, by release or by finalization, and after that
 * nativeHandle is 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ObjectTypeErrors;

public class CoreGeotriggerNotificationInfo
{
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long nativeHandle;
  
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  public static native void nativeDestroy(long handle);
  
  private static native long nativeGetActions(long handle);
  
  private static native byte[] nativeGetFeedEntityId(long handle);
  
  private static native long nativeGetFeedLocation(long handle);
  
  private static native long nativeGetGeotriggerMonitor(long handle);
  
  private static native byte[] nativeGetMessage(long handle);
  
  private static native long nativeGetMessageProperties(long handle);
  
  private static native int nativeGetObjectType(long handle);
  
  // Wraps the handle in the subclass matching its native object type.
  public static CoreGeotriggerNotificationInfo fromHandle(long handle)
  {
    if (handle != 0L)
    {
      k3 objectType = k3.a(nativeGetObjectType(handle));
      switch (objectType)
      {
      case FENCEGEOTRIGGERNOTIFICATIONINFO:
        return CoreFenceGeotriggerNotificationInfo.fromHandle(handle);
      // Only the fence notification type is recognized. Any other type is passed to
      // ObjectTypeErrors.reportUnsupportedType and the caller receives null, so callers such as
      // onGeotriggerNotificationEvent must accept null.
      default:
        ObjectTypeErrors.reportUnsupportedType(objectType);
        return null;
      }
    }
    return null;
  }
  
  public CoreArray getActions()
  {
    return CoreArray.c(nativeGetActions(getNativeHandle()));
  }
  
  public String getFeedEntityId()
  {
    // The native side returns raw bytes, which are decoded as UTF-8; for example the bytes 0x68
    // 0x69 become "hi". A null array yields null, not an empty string.
    byte[] bytes = nativeGetFeedEntityId(getNativeHandle());
    if (bytes != null) {
      try
      {
        String text = new String(bytes, "UTF-8");
        return text;
      }
      catch (UnsupportedEncodingException exception)
      {
        // Every Java platform must support UTF-8, so this branch is not expected to run; if it
        // did, the checked exception would be rethrown unchecked as ArcGISRuntimeException.
        throw new ArcGISRuntimeException(x1.COMMONUSERDEFINEDFAILURE.a(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, exception);
      }
    }
    return null;
  }
  
  public CoreLocation getFeedLocation()
  {
    return CoreLocation.b(nativeGetFeedLocation(getNativeHandle()));
  }
  
  public CoreGeotriggerMonitor getGeotriggerMonitor()
  {
    // Each call returns a new monitor wrapper that destroys the returned handle when disposed, so
    // its listeners and cached instance id are separate from those of any other wrapper of the
    // same native monitor.
    return CoreGeotriggerMonitor.fromHandle(nativeGetGeotriggerMonitor(getNativeHandle()));
  }
  
  @SuppressWarnings("deprecation")
  @Override
  public void finalize()
    throws Throwable
  {
    try
    {
      dispose();
      return;
    }
    catch (Exception exception)
    {
      System.err.println("Error - exception thrown in finalizer of CoreGeotriggerNotificationInfo.\n" + exception.getMessage());
      exception.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  
  public long getNativeHandle()
  {
    return this.nativeHandle;
  }
  
  public String getMessage()
  {
    byte[] bytes = nativeGetMessage(getNativeHandle());
    if (bytes != null) {
      try
      {
        String text = new String(bytes, "UTF-8");
        return text;
      }
      catch (UnsupportedEncodingException exception)
      {
        throw new ArcGISRuntimeException(x1.COMMONUSERDEFINEDFAILURE.a(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, exception);
      }
    }
    return null;
  }
  
  public CoreDictionary getMessageProperties()
  {
    return CoreDictionary.a(nativeGetMessageProperties(getNativeHandle()));
  }
  
  public k3 getObjectType()
  {
    return k3.a(nativeGetObjectType(getNativeHandle()));
  }
  
  /**
   * Lets a holder free the native object early. A second call, or a later finalize, does nothing
   * because dispose checks mDisposed.
   */
  public void release()
  {
    dispose();
  }
  
  private void dispose()
  {
    if (this.mDisposed.compareAndSet(false, true))
    {
      if (getNativeHandle() != 0L) {
        nativeDestroy(getNativeHandle());
      }
      // Later getters then pass 0 to native code instead of the destroyed handle.
      this.nativeHandle = 0L;
    }
  }
}
