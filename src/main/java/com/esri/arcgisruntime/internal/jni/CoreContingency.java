/*
 * Read-only wrapper over a native contingency. Each getter passes the stored handle to native and
 * converts the result: an int id, a retired flag, a feature subtype or a dictionary of values.
 * Instances adopt a native handle through fromHandle and destroy it once when finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreContingency {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long nativeHandle;
  /**
   * Makes the native destroy happen at most once per wrapper.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private void dispose() {

    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      nativeHandle = 0;
    }
  }

  public int getContingencyId() {

    int intValue = nativeGetContingencyId(getHandle());
    return intValue;
  }

  public long getHandle() {
    return nativeHandle;
  }

  public boolean isRetired() {

    boolean boolValue = nativeGetIsRetired(getHandle());
    return boolValue;
  }

  public CoreFeatureSubtype getSubtype() {

    long coreFeatureSubtypeHandle = nativeGetSubtype(getHandle());
    // The subtype handle from native is wrapped through CoreFeatureSubtype.fromHandle.
    return CoreFeatureSubtype.fromHandle(coreFeatureSubtypeHandle);

  }

  public CoreDictionary getValues() {

    long coreDictionaryHandle = nativeGetValues(getHandle());
    // The values come back as a native dictionary handle, wrapped as a CoreDictionary.
    return CoreDictionary.fromHandle(coreDictionaryHandle);
  }

  @Override
  public void finalize() throws Throwable {

    try {
      dispose();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreContingency.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  // Static native methods
  private static native boolean nativeGetIsRetired(long handle);

  private static native long nativeGetSubtype(long handle);

  private static native int nativeGetContingencyId(long handle);

  private static native long nativeGetValues(long handle);

  public static native void nativeDestroy(long handle);

  public static CoreContingency fromHandle(long handle) {
    CoreContingency coreContingency = null;

    // A zero handle yields null; the implicit constructor leaves nativeHandle at 0, so the adopted
    // handle is the only one this wrapper will destroy.
    if (handle != 0) {
      coreContingency = new CoreContingency();

      // Dispose of the native handle if it has already been created.
      if (coreContingency.nativeHandle != 0) {
        nativeDestroy(coreContingency.nativeHandle);
      }

      coreContingency.nativeHandle = handle;
    }

    return coreContingency;
  }

}
