/*
 * Exposes the display settings of a native sublayer through getters and setters over static native
 * calls: label definitions, whether labels are enabled, minimum and maximum scale, opacity,
 * renderer, and the subtype it covers. Every call passes p() as the pointer argument. Five getters
 * override one-letter methods inherited from CoreArcGISSublayer, so code holding the base type
 * reads these values through those names. The constructor is private, so instances come only from
 * fromHandle, which is how CoreSubtypeFeatureLayer's lookups produce them.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSubtypeSublayer extends CoreArcGISSublayer {

  private static native long nativeGetLabelDefinitions(long pointer);
  private static native boolean nativeGetLabelsEnabled(long pointer);
  private static native double nativeGetMaxScale(long pointer);
  private static native double nativeGetMinScale(long pointer);
  private static native float nativeGetOpacity(long pointer);
  private static native long nativeGetRenderer(long pointer);
  private static native long nativeGetSubtype(long pointer);
  private static native void nativeSetLabelsEnabled(long pointer, boolean enabled);
  private static native void nativeSetMaxScale(long pointer, double maxScale);
  private static native void nativeSetMinScale(long pointer, double minScale);
  private static native void nativeSetOpacity(long pointer, float opacity);
  private static native void nativeSetRenderer(long pointer, long renderer);

  public CoreVector getLabelDefinitions() {
    // Each call wraps a freshly returned native handle. No list is held here.
    return CoreVector.b(nativeGetLabelDefinitions(p()));
  }

  public CoreFeatureSubtype getSubtype() {
    return CoreFeatureSubtype.a(nativeGetSubtype(p()));
  }

  public void setRenderer(CoreRenderer renderer) {
    // A null renderer is sent as handle 0.
    nativeSetRenderer(p(), (renderer != null ? renderer.c() : 0));
  }

  public void setLabelsEnabled(boolean value) {
    nativeSetLabelsEnabled(p(), value);
  }

  // labels enabled
  @Override
  public boolean s() {
    // Read from native code on every call. No value is cached in Java.
    return nativeGetLabelsEnabled(p());
  }

  // max scale
  @Override
  public double u() {
    // Neither scale getter nor setter enforces any order between min and max on the Java side.
    return nativeGetMaxScale(p());
  }

  // min scale
  @Override
  public double v() {
    return nativeGetMinScale(p());
  }

  // opacity
  @Override
  public float x() {
    // Opacity crosses the boundary as a float, unlike the double scales.
    return nativeGetOpacity(p());
  }

  // renderer
  @Override
  public CoreRenderer z() {
    // Wraps the returned handle with CoreRenderer.a on each call.
    return CoreRenderer.a(nativeGetRenderer(p()));
  }

  public void setOpacity(float opacity) {
    // Passed through without a range check in Java.
    nativeSetOpacity(p(), opacity);
  }

  public void setMaxScale(double value) {
    nativeSetMaxScale(p(), value);
  }

  public void setMinScale(double value) {
    nativeSetMinScale(p(), value);
  }

  public static CoreSubtypeSublayer fromHandle(long handle) {
    if (handle != 0) {
      final CoreSubtypeSublayer obj = new CoreSubtypeSublayer();
      //Delete the current native handle if it has one.
      if (obj.handle != 0) {
        // Released through CoreArcGISSublayer.nativeDestroy if the private constructor left a
        // handle, so adopting the new handle cannot leak the old one.
        CoreArcGISSublayer.nativeDestroy(obj.handle);
      }
      obj.handle = handle;
      return obj;
    }
    return null;
  }

  private CoreSubtypeSublayer() {
    super();
  }
}
