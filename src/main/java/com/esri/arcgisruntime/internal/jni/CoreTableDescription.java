/*
 * Holds a table schema natively: name, field descriptions, spatial reference, geometry type, and
 * flags for attachments, M values and Z values. There are three constructors. The name-only one
 * and the spatial one (name, reference and geometry type) create a native object; the no-arg one
 * leaves pointer at 0. Every accessor forwards getPointer() to a static native call and wraps any
 * returned handle or code in the matching Core type. The native object is freed at most once, from
 * finalize through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTableDescription {

  /**
   * 0 for a default-constructed instance, which owns no native object, so its accessors pass 0.
   */
  protected long pointer;

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * The flag makes destruction one-shot, and the zero check covers default-constructed instances.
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

  private static native long nativeCreateSpatialWithName(java.lang.String name, long spatialReference, int geometryType);
  private static native long nativeCreateWithName(java.lang.String name);
  public static native void nativeDestroy(long pointer);
  private static native long nativeGetFieldDescriptions(long pointer);
  private static native int nativeGetGeometryType(long pointer);
  private static native boolean nativeGetHasAttachments(long pointer);
  private static native boolean nativeGetHasM(long pointer);
  private static native boolean nativeGetHasZ(long pointer);
  private static native long nativeGetSpatialReference(long pointer);
  private static native byte[] nativeGetTableName(long pointer);
  private static native void nativeSetGeometryType(long pointer, int geometryType);
  private static native void nativeSetHasAttachments(long pointer, boolean hasAttachments);
  private static native void nativeSetHasM(long pointer, boolean hasM);
  private static native void nativeSetHasZ(long pointer, boolean hasZ);
  private static native void nativeSetSpatialReference(long pointer, long spatialReference);
  private static native void nativeSetTableName(long pointer, java.lang.String tableName);

  public CoreVector getFieldDescriptions() {
    // Returns the field descriptions as a CoreVector wrapped around a native handle, built anew on
    // each call.
    return CoreVector.b(nativeGetFieldDescriptions(getPointer()));
  }

  public CoreGeometryType getGeometryType() {
    // The native int code is mapped back to a CoreGeometryType through CoreGeometryType.a.
    return CoreGeometryType.a(nativeGetGeometryType(getPointer()));
  }

  public long getPointer() {
    return pointer;
  }

  public boolean hasAttachments() {
    return nativeGetHasAttachments(getPointer());
  }

  public boolean hasM() {
    return nativeGetHasM(getPointer());
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreTableDescription.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public boolean hasZ() {
    return nativeGetHasZ(getPointer());
  }

  public CoreSpatialReference getSpatialReference() {
    // Wraps the returned handle with CoreSpatialReference.a on each call.
    return CoreSpatialReference.a(nativeGetSpatialReference(getPointer()));
  }

  public java.lang.String getTableName() {
    // Decoded from UTF-8, and null bytes from native code give null. The catch only rewraps an
    // encoding error, which Java's required UTF-8 support makes unexpected.
    final byte[] ret_val = nativeGetTableName(getPointer());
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

  public void setHasM(boolean hasM) {
    nativeSetHasM(getPointer(), hasM);
  }

  public void setHasZ(boolean hasZ) {
    nativeSetHasZ(getPointer(), hasZ);
  }

  public void setHasAttachments(boolean hasAttachments) {
    nativeSetHasAttachments(getPointer(), hasAttachments);
  }

  public CoreTableDescription() {
    // Creates no native object. pointer stays 0, so accessors on such an instance pass handle 0 to
    // native code.
    super();
  }

  public void setSpatialReference(CoreSpatialReference spatialReference) {
    // A null reference is sent as handle 0.
    nativeSetSpatialReference(getPointer(), (spatialReference != null ? spatialReference.c() : 0));
  }

  public void setTableName(java.lang.String tableName) {
    nativeSetTableName(getPointer(), tableName);
  }

  public CoreTableDescription(java.lang.String name) {
    super();
    final long ret_val = nativeCreateWithName(name);
    pointer = ret_val;
  }

  public void setGeometryType(CoreGeometryType geometryType) {
    // geometryType must be non-null, because a() is called on it before the native call.
    nativeSetGeometryType(getPointer(), geometryType.a());
  }

  public CoreTableDescription(java.lang.String name, CoreSpatialReference spatialReference, CoreGeometryType geometryType) {
    super();
    // spatialReference maps null to 0, but geometryType is dereferenced and so must not be null.
    final long ret_val = nativeCreateSpatialWithName(name, (spatialReference != null ? spatialReference.c() : 0), geometryType.a());
    pointer = ret_val;
  }
}
