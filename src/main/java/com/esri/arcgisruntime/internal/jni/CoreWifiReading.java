/*
 * Wraps a native Wi-Fi reading that is built from a timestamp and a signal level. Code here only
 * creates the object, exposes its handle and destroys it in the finalizer, once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWifiReading {

  private final AtomicBoolean mDisposed = new AtomicBoolean();
  protected long handle;

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Leaves the handle at 0. dispose then skips the native destroy call, because there is nothing
   * to release.
   */
  public CoreWifiReading() {
  }

  public CoreWifiReading(long timeStamp, int signalLevel) {
    // Both values go to native code unchanged. No range check is done here.
    handle = nativeCreateWithParameters(timeStamp, signalLevel);
  }

  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // The handle is zeroed even when it was already 0, which keeps getHandle consistent after
      // disposal.
      handle = 0;
    }
  }

  public long getHandle() {
    return handle;
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreWifiReading.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeCreateWithParameters(long timeStamp, int signalLevel);

  public static native void nativeDestroy(long handle);
}
