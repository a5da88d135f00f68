/*
 * Wraps a native site layer definition that holds three strings (layer id, name field and site id
 * field), converts it to and from JSON, and exposes two dictionaries of JSON content reported as
 * unknown or unsupported. An instance gets its native object from the three-string constructor,
 * from fromJson, or from fromHandle adopting an existing handle. The no-arg constructor leaves
 * pointer at 0. Strings cross the boundary as UTF-8 byte arrays that each getter decodes, and a
 * getter returns null when native code returns null. The native object is freed once, from
 * finalize through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSiteLayerDefinition {

  /**
   * 0 when default-constructed or after disposal. fromHandle and the three-string constructor fill
   * it.
   */
  protected long pointer;

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * The atomic flag makes destruction happen at most once. The zero check skips
   * default-constructed instances that never owned a native object.
   */
  private void dispose() {
    //dispose of C++ object.
    if (mDisposed.compareAndSet(false, true)) {
      //dispose of c++ pointer, if instance was not default constructed.
      if (getPointer() != 0) {
        nativeDestroy(getPointer());
      }
      pointer = 0;
    }
  }

  private static native long nativeCreateWithProperties(java.lang.String layerId, java.lang.String nameField, java.lang.String siteIdField);
  public static native void nativeDestroy(long pointer);
  private static native long nativeFromJSON(java.lang.String json);
  private static native byte[] nativeGetLayerId(long pointer);
  private static native byte[] nativeGetNameField(long pointer);
  private static native byte[] nativeGetSiteIdField(long pointer);
  private static native long nativeGetUnknownJSON(long pointer);
  private static native long nativeGetUnsupportedJSON(long pointer);
  private static native byte[] nativeToJSON(long pointer);

  public java.lang.String getLayerId() {
    // Native code returns UTF-8 bytes or null, and null is passed back as null. Every Java
    // platform must support UTF-8, so the catch is not expected to run; if it does, the checked
    // exception is rewrapped as an ArcGISRuntimeException.
    final byte[] ret_val = nativeGetLayerId(getPointer());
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

  public java.lang.String getNameField() {
    // Decoded the same way as getLayerId.
    final byte[] ret_val = nativeGetNameField(getPointer());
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

  public java.lang.String getSiteIdField() {
    // Decoded the same way as getLayerId.
    final byte[] ret_val = nativeGetSiteIdField(getPointer());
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

  public CoreDictionary getUnknownJson() {
    // Wraps the handle returned by native code with CoreDictionary.a. This class keeps no field
    // for it, so each call wraps the handle anew.
    return CoreDictionary.a(nativeGetUnknownJSON(getPointer()));
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSiteLayerDefinition.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public CoreDictionary getUnsupportedJson() {
    // Built the same way as getUnknownJson, from a separate native getter.
    return CoreDictionary.a(nativeGetUnsupportedJSON(getPointer()));
  }

  public long getPointer() {
    return pointer;
  }

  public java.lang.String toJson() {
    // Serializes the native object to JSON, then decodes the bytes like the field getters do. Null
    // bytes give null.
    final byte[] ret_val = nativeToJSON(getPointer());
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

  public static CoreSiteLayerDefinition fromJson(java.lang.String json) {
    // If native code returns handle 0, fromHandle turns it into a null result.
    final long ret_val = nativeFromJSON(json);
    return CoreSiteLayerDefinition.fromHandle(ret_val);
  }

  public static CoreSiteLayerDefinition fromHandle(long handle) {
    // Handle 0 yields null. Otherwise a default-constructed shell adopts the handle and owns it,
    // so its finalizer will destroy it and callers must not destroy it separately.
    if (handle != 0) {
      final CoreSiteLayerDefinition obj = new CoreSiteLayerDefinition();
      //Delete the current native handle if it has one.
      if (obj.pointer != 0) {
        // This class's no-arg constructor leaves pointer at 0, so this destroy is skipped here.
        CoreSiteLayerDefinition.nativeDestroy(obj.pointer);
      }
      obj.pointer = handle;
      return obj;
    }
    return null;
  }

  public CoreSiteLayerDefinition() {
    // Leaves pointer at 0, so no native object exists and every accessor would pass 0.
    super();
  }

  public CoreSiteLayerDefinition(java.lang.String layerId, java.lang.String nameField, java.lang.String siteIdField) {
    super();
    final long ret_val = nativeCreateWithProperties(layerId, nameField, siteIdField);
    pointer = ret_val;
  }
}
