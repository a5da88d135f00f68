/*
 * Holds a native object carrying a minimum and maximum scale and exposes both through getters and
 * setters. The object is created with default values, created from a min/max pair, or adopted by
 * fromHandle. Every accessor passes getPointer() straight to a static native call. The native
 * object is freed once, from finalize through dispose, which zeroes the handle afterwards.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSymbolReferenceProperties {

  /**
   * Both constructors create a native object, so the value is nonzero for a live instance unless
   * native creation returns 0. It is zeroed after disposal.
   */
  protected long pointer;

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * The flag makes destruction one-shot even if finalize runs more than once.
   */
  private void dispose() {
    //dispose of C++ object.
    if (mDisposed.compareAndSet(false, true)) {
      //dispose of c++ pointer, if one is set.
      if (getPointer() != 0) {
        nativeDestroy(getPointer());
      }
      pointer = 0;
    }
  }

  private static native long nativeCreate();
  private static native long nativeCreateWithMinMaxScale(double minScale, double maxScale);
  public static native void nativeDestroy(long pointer);
  private static native double nativeGetMaxScale(long pointer);
  private static native double nativeGetMinScale(long pointer);
  private static native void nativeSetMaxScale(long pointer, double maxScale);
  private static native void nativeSetMinScale(long pointer, double minScale);

  public void setMinScale(double minScale) {
    // Each setter updates one bound alone. Nothing here keeps min and max in any order.
    nativeSetMinScale(getPointer(), minScale);
  }

  public double getMaxScale() {
    return nativeGetMaxScale(getPointer());
  }

  public double getMinScale() {
    return nativeGetMinScale(getPointer());
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSymbolReferenceProperties.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getPointer() {
    return pointer;
  }

  public void setMaxScale(double maxScale) {
    nativeSetMaxScale(getPointer(), maxScale);
  }

  /**
   * Handle 0 yields null. Otherwise the returned object takes ownership of the handle and frees it
   * when finalized.
   */
  public static CoreSymbolReferenceProperties fromHandle(long handle) {
    if (handle != 0) {
      final CoreSymbolReferenceProperties obj = new CoreSymbolReferenceProperties();
      //Delete the current native handle if it has one.
      if (obj.pointer != 0) {
        CoreSymbolReferenceProperties.nativeDestroy(obj.pointer);
      }
      obj.pointer = handle;
      return obj;
    }
    return null;
  }

  public CoreSymbolReferenceProperties() {
    super();
    final long ret_val = nativeCreate();
    pointer = ret_val;
  }

  public CoreSymbolReferenceProperties(double minScale, double maxScale) {
    super();
    // Values reach native code in (min, max) order, matching the parameter names.
    final long ret_val = nativeCreateWithMinMaxScale(minScale, maxScale);
    pointer = ret_val;
  }
}
