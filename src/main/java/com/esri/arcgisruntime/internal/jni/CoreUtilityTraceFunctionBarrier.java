/*
 * Wraps a native trace function barrier, which pairs a trace function with a comparison operator
 * and a value element. The two-argument-plus-operator constructor builds a new native object,
 * while fromHandle adopts a handle that already exists. Getters rebuild Java wrappers from the
 * handles that the native side returns. The finalizer releases the native object once, through
 * dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTraceFunctionBarrier {

  /**
   * Makes sure the native destroy call runs at most once for each instance.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean();
  protected long handle;

  static {
    // Runs before any native method of this class can be called, so the runtime environment is set
    // up first.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Leaves the handle at 0 and creates no native object, so fromHandle can attach an existing
   * handle.
   */
  public CoreUtilityTraceFunctionBarrier() {
  }

  public CoreUtilityTraceFunctionBarrier(CoreUtilityTraceFunction function, ComparisonOperator comparisonOperator,
      CoreElement value) {

    // A null function or value is passed to native code as handle 0. The comparisonOperator
    // argument must not be null, because its getValue is called.
    long functionHandle = 0;
    if (function != null) {
      functionHandle = function.getHandle();
    }

    long valueHandle = 0;
    if (value != null) {
      valueHandle = value.getHandle();
    }

    handle = nativeCreateWithTraceFunction(functionHandle, comparisonOperator.getValue(), valueHandle);
  }

  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later getHandle calls return 0 rather than a handle that has
      // already been destroyed.
      handle = 0;
    }
  }

  public ComparisonOperator getComparisonOperator() {
    return ComparisonOperator.fromValue(nativeGetComparisonOperator(getHandle()));
  }

  public long getHandle() {
    return handle;
  }

  public CoreUtilityTraceFunction getTraceFunction() {
    // Each call builds a new wrapper around the handle that native code returns.
    return CoreUtilityTraceFunction.fromHandle(nativeGetTraceFunction(getHandle()));
  }

  public CoreElement getValue() {
    return CoreElement.fromHandle(nativeGetValue(getHandle()));
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println(
          "Error - exception thrown in finalizer of CoreUtilityTraceFunctionBarrier.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeCreateWithTraceFunction(long handle, int comparisonOperator, long valueHandle);

  public static native void nativeDestroy(long handle);

  private static native int nativeGetComparisonOperator(long handle);

  private static native long nativeGetTraceFunction(long handle);

  private static native long nativeGetValue(long handle);

  /**
   * Handle 0 yields null. Otherwise the wrapper takes ownership of the handle, so its finalizer
   * will destroy it.
   */
  public static CoreUtilityTraceFunctionBarrier fromHandle(long handle) {
    if (handle != 0) {
      CoreUtilityTraceFunctionBarrier eb = new CoreUtilityTraceFunctionBarrier();
      if (eb.handle != 0) {
        nativeDestroy(eb.handle);
      }
      eb.handle = handle;
      return eb;
    }
    return null;
  }
}
