/*
 * Wraps a native contingent values result, whose contingent values come through two getters: one
 * returns a CoreArray and the other a CoreDictionary. Each getter wraps the handle native returns,
 * and the result's own handle is destroyed once when finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreContingentValuesResult {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long nativeHandle;
  /**
   * Ensures nativeDestroy runs at most once for this wrapper's handle.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private void dispose() {

    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle means later getters pass 0 to native.
      nativeHandle = 0;
    }
  }

  public CoreArray getContingentValuesAllGroups() {

    long coreArrayHandle = nativeGetContingentValuesAllGroups(getHandle());
    // The array handle is wrapped through CoreArray.fromHandle.
    return CoreArray.fromHandle(coreArrayHandle);
  }

  public CoreDictionary getContingentValuesByFieldGroup() {

    long coreDictionaryHandle = nativeGetContingentValuesByFieldGroup(getHandle());
    return CoreDictionary.fromHandle(coreDictionaryHandle);
  }

  public long getHandle() {
    return nativeHandle;
  }

  @Override
  public void finalize() throws Throwable {

    try {
      dispose();
    } catch (Exception ex) {
      System.err.println(
        "Error - exception thrown in finalizer of CoreContingentValuesResult.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  // Static native methods
  private static native long nativeGetContingentValuesAllGroups(long handle);

  private static native long nativeGetContingentValuesByFieldGroup(long handle);

  public static native void nativeDestroy(long handle);

  public static CoreContingentValuesResult fromHandle(long handle) {
    CoreContingentValuesResult coreContingentValuesResult = null;

    // A zero handle yields null; a nonzero one is adopted and destroyed when this wrapper is
    // finalized.
    if (handle != 0) {
      coreContingentValuesResult = new CoreContingentValuesResult();

      // Dispose of the native handle if it has already been created.
      if (coreContingentValuesResult.nativeHandle != 0) {
        nativeDestroy(coreContingentValuesResult.nativeHandle);
      }

      coreContingentValuesResult.nativeHandle = handle;
    }

    return coreContingentValuesResult;
  }

}
