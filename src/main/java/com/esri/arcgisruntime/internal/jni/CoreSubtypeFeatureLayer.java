/*
 * Extends CoreFeatureLayer for a native layer whose sublayers are looked up by subtype code or
 * name, or listed all together. A layer is built from an item plus a layer id, or from a feature
 * table, or is adopted by fromHandle. Each lookup passes w() as the pointer argument and wraps the
 * returned handle as a CoreSubtypeSublayer or CoreVector, so nothing is cached in Java.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Native handle lives in the inherited field handle; w() supplies it to native calls.
 */
public class CoreSubtypeFeatureLayer extends CoreFeatureLayer {

  private static native long nativeCreateWithFeatureTable(long table);
  private static native long nativeCreateWithItem(long item, long layerId);
  private static native long nativeGetSublayerWithSubtypeCode(long pointer, long subtypeCode);
  private static native long nativeGetSublayerWithSubtypeName(long pointer, java.lang.String subtypeName);
  private static native long nativeGetSubtypeSublayers(long pointer);

  public CoreSubtypeSublayer getSublayerByCode(CoreElement subtypeCode) {
    // A null code is sent as 0. If the native call returns 0, fromHandle turns it into null.
    final long ret_val = nativeGetSublayerWithSubtypeCode(w(), (subtypeCode != null ? subtypeCode.c() : 0));
    return CoreSubtypeSublayer.fromHandle(ret_val);
  }

  public CoreVector getSubtypeSublayers() {
    return CoreVector.b(nativeGetSubtypeSublayers(w()));
  }

  public CoreSubtypeSublayer getSublayerByName(java.lang.String subtypeName) {
    final long ret_val = nativeGetSublayerWithSubtypeName(w(), subtypeName);
    return CoreSubtypeSublayer.fromHandle(ret_val);
  }

  public static CoreSubtypeFeatureLayer fromHandle(long handle) {
    if (handle != 0) {
      final CoreSubtypeFeatureLayer obj = new CoreSubtypeFeatureLayer();
      //Delete the current native handle if it has one.
      if (obj.handle != 0) {
        // Any handle the private constructor left behind is released through
        // CoreLayer.nativeDestroy before the new handle is stored, so adopting a handle does not
        // leak one.
        CoreLayer.nativeDestroy(obj.handle);
      }
      obj.handle = handle;
      return obj;
    }
    return null;
  }

  private CoreSubtypeFeatureLayer() {
    super();
  }

  public CoreSubtypeFeatureLayer(CoreItem item, long layerId) {
    super();
    // A null item is passed as handle 0. The result goes into the inherited handle field.
    final long ret_val = nativeCreateWithItem((item != null ? item.i() : 0), layerId);
    handle = ret_val;
  }

  public CoreSubtypeFeatureLayer(CoreArcGISFeatureTable table) {
    super();
    // A null table is passed as handle 0, as with the item constructor.
    final long ret_val = nativeCreateWithFeatureTable((table != null ? table.r() : 0));
    handle = ret_val;
  }
}
