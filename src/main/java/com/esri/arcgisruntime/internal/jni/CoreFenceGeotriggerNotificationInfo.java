package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * Notification raised by a fence geotrigger. The handle field here is named nativeHandle, unlike
 * the other wrappers.
 */
public class CoreFenceGeotriggerNotificationInfo extends CoreGeotriggerNotificationInfo {

  /**
   * Creates and returns a CoreFenceGeotriggerNotificationInfo instance wrapping the provided peer handle
   */
  public static CoreFenceGeotriggerNotificationInfo wrap(long nativeHandle) {
    // Handle 0 gives null. Any other handle is adopted by the new wrapper and released through the
    // parent's destroy.
    if (nativeHandle != 0) {
      CoreFenceGeotriggerNotificationInfo instance = new CoreFenceGeotriggerNotificationInfo();
      if (instance.nativeHandle != 0) {
        CoreGeotriggerNotificationInfo.nativeDestroy(instance.nativeHandle);
      }
      instance.nativeHandle = nativeHandle;
      return instance;
    }
    else { return null; }
  }

  /**
   * Get the GeoElement that triggered the geotrigger
   */
  public CoreElement getFenceGeoElement() {
    // Returns the element behind the fence, built from the native handle. A 0 handle is left to
    // fromHandle to deal with.
    return CoreElement.fromHandle(nativeGetFenceGeoElement(getNativeHandle()));
  }

  /**
   * Get the geometry that produced the geotrigger notification info
   */
  public CoreGeometry getFenceGeometry() {
    return CoreGeometry.fromHandle(nativeGetFenceGeometry(getNativeHandle()));
  }

  /**
   * Get the id of the fence
   */
  public String getFenceId() {
    String returnValue = null;
    // Null bytes from native code mean there is no id, and null is returned. Non-null bytes are
    // decoded as UTF-8.
    byte[] returnValueBytes = nativeGetFenceId(getNativeHandle());
    if (returnValueBytes != null) {
      try {
        return new String(returnValueBytes, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(
            ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
            null, ex);
      }
    }
    else {
      return returnValue;
    }
  }

  /**
   * Get the type of notification for the fence geotrigger
   */
  public CoreFenceNotificationType getFenceNotificationType() {
    return CoreFenceNotificationType.fromValue(nativeGetFenceNotificationType(getNativeHandle()));
  }

  private static native long nativeGetFenceGeoElement(long handle);

  private static native long nativeGetFenceGeometry(long handle);

  private static native byte[] nativeGetFenceId(long handle);

  private static native int nativeGetFenceNotificationType(long handle);

  /**
   * Constructor disabled
   */
  private CoreFenceGeotriggerNotificationInfo() {
  }

}
