/*
 * Exposes the read-only properties of a native association: its type, from and to elements,
 * geometry, global id, fraction along an edge, and whether containment is visible. The implicit
 * no-arg constructor leaves pointer at 0, so fromHandle is what supplies a real handle. Each
 * getter forwards getPointer() and wraps any returned handle with the target type's a(). The
 * native object is freed once, from finalize through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityAssociation {

  /**
   * Set by fromHandle and zeroed after disposal.
   */
  protected long pointer;

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * The flag keeps destruction to a single call, and the zero check skips instances that never
   * received a handle.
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

  public static native void nativeDestroy(long pointer);
  private static native int nativeGetAssociationType(long pointer);
  private static native double nativeGetFractionAlongEdge(long pointer);
  private static native long nativeGetFromElement(long pointer);
  private static native long nativeGetGeometry(long pointer);
  private static native long nativeGetGlobalId(long pointer);
  private static native boolean nativeGetIsContainmentVisible(long pointer);
  private static native long nativeGetToElement(long pointer);

  public CoreUtilityAssociationType getAssociationType() {
    // The native int is mapped to CoreUtilityAssociationType through its a().
    return CoreUtilityAssociationType.a(nativeGetAssociationType(getPointer()));
  }

  public double getFractionAlongEdge() {
    // Passed through as the native double, with no range check in Java.
    return nativeGetFractionAlongEdge(getPointer());
  }

  public CoreUtilityElement getFromElement() {
    // From and to elements are wrapped separately on each call. No wrapper is cached.
    return CoreUtilityElement.a(nativeGetFromElement(getPointer()));
  }

  public CoreGeometry getGeometry() {
    return CoreGeometry.a(nativeGetGeometry(getPointer()));
  }

  public CoreGUID getGlobalId() {
    // Wraps the returned handle with CoreGUID.a on each call.
    return CoreGUID.a(nativeGetGlobalId(getPointer()));
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityAssociation.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getPointer() {
    return pointer;
  }

  public boolean isContainmentVisible() {
    return nativeGetIsContainmentVisible(getPointer());
  }

  public CoreUtilityElement getToElement() {
    return CoreUtilityElement.a(nativeGetToElement(getPointer()));
  }

  /**
   * Handle 0 gives null. The implicit constructor leaves pointer at 0, so the destroy branch is
   * skipped and the handle is simply adopted and owned from then on.
   */
  public static CoreUtilityAssociation fromHandle(long handle) {
    if (handle != 0) {
      final CoreUtilityAssociation obj = new CoreUtilityAssociation();
      //Delete the current native handle if it has one.
      if (obj.pointer != 0) {
        CoreUtilityAssociation.nativeDestroy(obj.pointer);
      }
      obj.pointer = handle;
      return obj;
    }
    return null;
  }
}
