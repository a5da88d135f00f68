/*
 * Wraps a native popup element that shows attachments, with its title, description and display
 * type. Setters pass Java strings and enum int values straight to native, and getters read UTF-8
 * bytes or an int back and convert them. Instances come from the display-type constructor, or from
 * fromHandle, which adopts an existing native handle through the private empty constructor.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreAttachmentsPopupElement extends CorePopupElement {

  public static CoreAttachmentsPopupElement fromHandle(long handle) {
    CoreAttachmentsPopupElement coreAttachmentsPopupElement = null;

    // A zero handle returns null instead of a wrapper.
    if (handle != 0) {
      coreAttachmentsPopupElement = new CoreAttachmentsPopupElement();

      // Dispose of the native handle if it has already been created.
      if (coreAttachmentsPopupElement.nativeHandle != 0) {
        CorePopupElement.nativeDestroy(coreAttachmentsPopupElement.nativeHandle);
      }

      coreAttachmentsPopupElement.nativeHandle = handle;
    }

    return coreAttachmentsPopupElement;
  }

  public CoreAttachmentsPopupElement(AttachmentsDisplayType displayType) {

    // Create the element.
    nativeHandle = nativeCreateWithDisplayType(displayType.getValue());
  }

  public void setDisplayType(AttachmentsDisplayType displayType) {

    nativeSetDisplayType(getHandle(), displayType.getValue());
  }

  public String getDescription() {

    // Native returns the text as UTF-8 bytes; a null array gives a null string, not an empty one.
    byte[] utf8Bytes = nativeGetDescription(getHandle());
    String objectString = null;
    if (utf8Bytes != null) {
      try {
        objectString = new String(utf8Bytes, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        // Every Java platform supports UTF-8, so this branch exists to handle the checked
        // exception; it rethrows as an ArcGISRuntimeException with the user-defined-failure code
        // and the original cause.
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }
    return objectString;
  }

  public AttachmentsDisplayType getDisplayType() {

    int enumValue = nativeGetDisplayType(getHandle());
    // The native int is mapped back to the enum through fromValue.
    return AttachmentsDisplayType.fromValue(enumValue);
  }

  public String getTitle() {

    byte[] utf8Bytes = nativeGetTitle(getHandle());
    String objectString = null;
    if (utf8Bytes != null) {
      try {
        objectString = new String(utf8Bytes, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }
    return objectString;
  }

  public void setDescription(String description) {

    nativeSetDescription(getHandle(), description);
  }

  // Empty constructor.
  private CoreAttachmentsPopupElement() {

  }

  public void setTitle(String title) {

    nativeSetTitle(getHandle(), title);
  }

  // Static native methods
  private static native void nativeSetTitle(long handle, String title);

  private static native void nativeSetDisplayType(long handle, int displayType);

  private static native void nativeSetDescription(long handle, String description);

  private static native byte[] nativeGetTitle(long handle);

  private static native int nativeGetDisplayType(long handle);

  private static native byte[] nativeGetDescription(long handle);

  private static native long nativeCreateWithDisplayType(int displayType);

}
