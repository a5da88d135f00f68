/*
 * Read-only wrapper around a native trace function output, which exposes the function and its
 * result element. The class declares no constructor that creates a native object, so instances
 * come from fromHandle, which adopts an existing handle. The finalizer calls dispose, which
 * destroys the native object once and zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTraceFunctionOutput {

  private final AtomicBoolean mDisposed = new AtomicBoolean();
  protected long handle;

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private void dispose() {
    // compareAndSet lets only the first dispose call through, so the handle cannot be destroyed
    // twice.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }

  public CoreUtilityTraceFunction getFunction() {
    return CoreUtilityTraceFunction.fromHandle(nativeGetFunction(getHandle()));
  }

  public long getHandle() {
    return handle;
  }

  /**
   * Wraps the native result element in a new CoreElement on every call.
   */
  public CoreElement getResult() {
    return CoreElement.fromHandle(nativeGetResult(getHandle()));
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err
          .println("Error - exception thrown in finalizer of CoreUtilityTraceFunctionOutput.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);

  private static native long nativeGetFunction(long handle);

  private static native long nativeGetResult(long handle);

  /**
   * Handle 0 returns null. A nonzero handle is adopted, and the wrapper's finalizer will later
   * destroy it.
   */
  public static CoreUtilityTraceFunctionOutput fromHandle(long handle) {
    if (handle != 0) {
      CoreUtilityTraceFunctionOutput eb = new CoreUtilityTraceFunctionOutput();
      if (eb.handle != 0) {
        nativeDestroy(eb.handle);
      }
      eb.handle = handle;
      return eb;
    }
    return null;
  }
}
