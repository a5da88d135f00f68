/*
 * Wraps a native popup element that shows a set of popup fields along with a title and a
 * description. The public constructor builds the native element from an array of fields and stores
 * its handle in the inherited nativeHandle field, while wrap adopts an existing handle instead.
 * The getters decode strings from UTF-8 bytes and wrap the field list. The setters pass values
 * straight through to native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreFieldsPopupElement extends CorePopupElement {

  /**
   * Create an instance of CoreFieldsPopupElement by a PopupAttribute array
   */
  public CoreFieldsPopupElement(CoreArray popupFields) {
    super();

    // A null array is passed to native creation as handle 0.
    long popupFieldsHandle = 0;
    if (popupFields != null) {
      popupFieldsHandle = popupFields.getHandle();
    }

    nativeHandle = nativeCreateWithPopupFields(popupFieldsHandle);
  }

  /**
   * Creates and returns a CoreFieldsPopupElement instance wrapping the provided peer handle
   */
  public static CoreFieldsPopupElement wrap(long nativeHandle) {
    if (nativeHandle != 0) {
      CoreFieldsPopupElement instance = new CoreFieldsPopupElement();
      // Any peer the new instance already holds is released through CorePopupElement.nativeDestroy
      // before the given handle replaces it.
      if (instance.nativeHandle != 0) {
        CorePopupElement.nativeDestroy(instance.nativeHandle);
      }
      instance.nativeHandle = nativeHandle;
      return instance;
    }
    else { return null; }
  }

  /**
   * Get the description of the fields
   */
  public String getDescription() {
    String returnValue = null;
    // Null bytes give a null description. Otherwise the bytes are decoded as UTF-8.
    byte[] returnValueBytes = nativeGetDescription(getHandle());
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
   * Get the fields belong to the popupElement
   */
  public CoreVector getFields() {
    // The fields come back as a CoreVector wrapper, even though the constructor took them as a
    // CoreArray.
    return CoreVector.fromHandle(nativeGetFields(getHandle()));
  }

  /**
   * Get the title of the popupField
   */
  public String getTitle() {
    String returnValue = null;
    byte[] returnValueBytes = nativeGetTitle(getHandle());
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
   * Set the description of the fields
   */
  public void setDescription(String description) {
    // The setter sends the Java string itself, while the getter reads raw bytes back.
    nativeSetDescription(getHandle(), description);
  }

  /**
   * Set the title of the popupField
   */
  public void setTitle(String title) {
    nativeSetTitle(getHandle(), title);
  }

  private static native long nativeCreateWithPopupFields(long popupFieldsHandle);

  private static native byte[] nativeGetDescription(long handle);

  private static native long nativeGetFields(long handle);

  private static native byte[] nativeGetTitle(long handle);

  private static native void nativeSetDescription(long handle, String description);

  private static native void nativeSetTitle(long handle, String title);

  /***
   * Constructor disabled
   */
  private CoreFieldsPopupElement() {
  }
}
