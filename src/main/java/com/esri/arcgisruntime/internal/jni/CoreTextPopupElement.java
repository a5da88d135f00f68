/*
 * Extends CorePopupElement with a single text value that is set and read through static native
 * calls taking getHandle(). New instances come from the text constructor or from fromHandle, which
 * adopts an existing native handle into nativeHandle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * Handle stored in the inherited field handle and read through b().
 */
public class CoreTextPopupElement extends CorePopupElement {

  private static native long nativeCreateWithText(java.lang.String text);
  private static native byte[] nativeGetText(long pointer);
  private static native void nativeSetText(long pointer, java.lang.String text);

  public void setText(java.lang.String text) {
    // The string is passed as-is, with no null check in Java.
    nativeSetText(getHandle(), text);
  }

  public java.lang.String getText() {
    // UTF-8 bytes from native code are decoded, and null bytes give null.
    final byte[] ret_val = nativeGetText(getHandle());
    if (ret_val != null) {
      try {
        return new String(ret_val, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(x1.COMMONUSERDEFINEDFAILURE.a(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return null;
  }

  public static CoreTextPopupElement fromHandle(long handle) {
    if (handle != 0) {
      // Handle 0 yields null. Otherwise a shell built by the private constructor takes ownership,
      // after any handle it already held is freed through CorePopupElement.nativeDestroy.
      final CoreTextPopupElement obj = new CoreTextPopupElement();
      //Delete the current native handle if it has one.
      if (obj.nativeHandle != 0) {
        CorePopupElement.nativeDestroy(obj.nativeHandle);
      }
      obj.nativeHandle = handle;
      return obj;
    }
    return null;
  }

  private CoreTextPopupElement() {
    super();
  }

  public CoreTextPopupElement(java.lang.String text) {
    super();
    // The created handle goes into the inherited nativeHandle field.
    final long ret_val = nativeCreateWithText(text);
    nativeHandle = ret_val;
  }
}
