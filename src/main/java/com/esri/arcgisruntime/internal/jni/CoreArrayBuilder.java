/*
 * Wraps a native array builder. Elements are added one at a time by handle, then toArray asks
 * native to produce a CoreArray from the builder. The native builder is released once, by dispose
 * or by the finalizer, whichever runs first.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreArrayBuilder {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long nativeHandle;
  /**
   * Guards the release so the native destroy runs at most once, even when dispose and finalize
   * both run or race.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private void releaseHandle() {

    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      nativeHandle = 0;
    }
  }

  public long getHandle() {
    return nativeHandle;
  }

  public static CoreArrayBuilder fromHandle(long handle) {
    CoreArrayBuilder coreArrayBuilder = null;

    // Handle 0 gives null; otherwise the new wrapper takes over the handle and destroys it when
    // released.
    if (handle != 0) {
      coreArrayBuilder = new CoreArrayBuilder();

      // Dispose of the native handle if it has already been created.
      if (coreArrayBuilder.nativeHandle != 0) {
        nativeDestroy(coreArrayBuilder.nativeHandle);
      }

      coreArrayBuilder.nativeHandle = handle;
    }

    return coreArrayBuilder;
  }

  public CoreArray toArray() {

    // The builder handle goes to native, and the handle it returns is wrapped through
    // CoreArray.fromHandle.
    long coreArrayHandle = nativeMoveToArray(getHandle());
    return CoreArray.fromHandle(coreArrayHandle);
  }

  @Override
  public void finalize() throws Throwable {

    try {
      releaseHandle();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreArrayBuilder.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public void add(CoreElement element) {

    // Add the element.
    long nativeObjectHandle = 0;
    // A null element is sent to native as handle 0.
    if (element != null) {
      nativeObjectHandle = element.getHandle();
    }
    nativeAdd(getHandle(), nativeObjectHandle);
  }

  // Clean up the JNI side objects
  public void dispose() {
    releaseHandle();
  }

  // Static native methods
  private static native void nativeAdd(long handle, long elementHandle);

  private static native long nativeMoveToArray(long handle);

  public static native void nativeDestroy(long handle);

}
