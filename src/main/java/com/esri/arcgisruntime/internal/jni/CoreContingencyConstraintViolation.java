/*
 * Wraps a native contingency constraint violation, reporting its violation type as an enum and the
 * field group it concerns. The wrapper adopts an existing handle through fromHandle and releases
 * it once, in the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreContingencyConstraintViolation {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long nativeHandle;
  /**
   * Set on first release so nativeDestroy is never called twice for one handle.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private void dispose() {

    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the field means getters called after release pass 0 to native.
      nativeHandle = 0;
    }
  }

  public CoreFieldGroup getFieldGroup() {

    long coreFieldGroupHandle = nativeGetFieldGroup(getHandle());
    // Unlike the other getters, this one wraps the field group handle with CoreFieldGroup.wrap
    // rather than a fromHandle factory.
    return CoreFieldGroup.wrap(coreFieldGroupHandle);
  }

  public long getHandle() {
    return nativeHandle;
  }

  public ConstraintViolationType getType() {

    int enumValue = nativeGetType(getHandle());
    // The native int code is turned into a ConstraintViolationType through fromValue.
    return ConstraintViolationType.fromValue(enumValue);
  }

  @Override
  public void finalize() throws Throwable {

    try {
      dispose();
    } catch (Exception ex) {
      System.err.println(
        "Error - exception thrown in finalizer of CoreContingencyConstraintViolation.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  // Static native methods
  private static native int nativeGetType(long handle);

  private static native long nativeGetFieldGroup(long handle);

  public static native void nativeDestroy(long handle);

  public static CoreContingencyConstraintViolation fromHandle(long handle) {
    CoreContingencyConstraintViolation coreContingencyConstraintViolation = null;

    // A zero handle gives null instead of a wrapper.
    if (handle != 0) {
      coreContingencyConstraintViolation = new CoreContingencyConstraintViolation();

      // Dispose of the native handle if it has already been created.
      if (coreContingencyConstraintViolation.nativeHandle != 0) {
        nativeDestroy(coreContingencyConstraintViolation.nativeHandle);
      }

      coreContingencyConstraintViolation.nativeHandle = handle;
    }

    return coreContingencyConstraintViolation;
  }

}
