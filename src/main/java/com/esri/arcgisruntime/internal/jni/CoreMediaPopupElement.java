/*
 * Wraps a native popup element that holds media. Setters hand Java strings straight to native
 * code, while getters receive UTF-8 byte arrays and decode them, returning null when native
 * returns null. An element is created from a CoreArray of media or adopted from an existing native
 * handle through fromHandle9, and its media come back as a CoreVector built from the native
 * handle. Every call after construction goes through getHandle().
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreMediaPopupElement extends CorePopupElement {

    public void setTitle(java.lang.String param) {
        nativeSetTitle(getHandle(), param);
    }

    /**
     * A null array is passed to native code as handle 0.
     */
    public CoreMediaPopupElement(CoreArray instance) {
        super.nativeHandle = nativeCreateWithPopupMedia(instance != null ? instance.getHandle() : 0);
    }

    /**
     * Returns null for handle 0. Otherwise it builds an empty instance, destroys any native object
     * the superclass constructor may have left in nativeHandle, and then adopts the given handle.
     */
    public static CoreMediaPopupElement fromHandle9(long handle) {
        CoreMediaPopupElement instance = null;
        if (handle != 0) {
            instance = new CoreMediaPopupElement();
            if (instance.nativeHandle != 0) {
                CorePopupElement.nativeDestroy(instance.nativeHandle);
            }
            instance.nativeHandle = handle;
        }
        return instance;
    }

    public void setDescription(String param) {
        nativeSetDescription(getHandle(), param);
    }

    public String getDescription() {
        byte[] byteData = nativeGetDescription(getHandle());
        if (byteData != null) {
            try {
                return new String(byteData, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        } else {
            return null;
        }
    }

    public CoreVector getMedia() {
        return CoreVector.fromHandle(nativeGetMedia(getHandle()));
    }

    public String getTitle() {
        byte[] byteData = nativeGetTitle(getHandle());
        if (byteData != null) {
            try {
                return new String(byteData, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        } else {
            return null;
        }
    }

    private CoreMediaPopupElement() {
        super();
    }

    private static native long nativeCreateWithPopupMedia(long instance);

    private static native byte[] nativeGetDescription(long handle);

    private static native long nativeGetMedia(long handle);

    private static native byte[] nativeGetTitle(long handle);

    private static native void nativeSetDescription(long handle, String description);

    private static native void nativeSetTitle(long handle, String title);
}
