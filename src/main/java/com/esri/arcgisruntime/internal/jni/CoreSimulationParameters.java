/*
 * Wraps one native simulation-parameters object and exposes its start time, velocity, horizontal
 * accuracy and vertical accuracy through getters and setters. Either constructor creates the
 * native object and stores its raw handle in pointer. Every accessor passes getPointer() unchanged
 * to a static native call, and no value is cached on the Java side. The native object is released
 * only from finalize, through dispose, which destroys it at most once and then zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSimulationParameters {

  /**
   * Raw address of the native object, or 0 when there is none. Both constructors set it and
   * dispose clears it, so an accessor called after disposal passes 0 to native code.
   */
  protected long pointer;

  static {
    // Runs once when the class is initialized, so it comes before every constructor and native
    // call made through this class.
    ArcGISRuntimeEnvironment.initialize();
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * compareAndSet flips the flag for the first caller only, so a repeated or concurrent finalize
   * cannot destroy the same native object twice.
   */
  private void dispose() {
    //dispose of C++ object.
    if (mDisposed.compareAndSet(false, true)) {
      //dispose of c++ pointer, if one is set.
      if (getPointer() != 0) {
        nativeDestroy(getPointer());
      }
      // Zeroed after destruction so later getPointer() calls never return a freed address.
      pointer = 0;
    }
  }

  private static native long nativeCreate();
  private static native long nativeCreateWithArguments(long startTime, double velocity, double horizontalAccuracy, double verticalAccuracy);
  public static native void nativeDestroy(long pointer);
  private static native double nativeGetHorizontalAccuracy(long pointer);
  private static native long nativeGetStartTime(long pointer);
  private static native double nativeGetVelocity(long pointer);
  private static native double nativeGetVerticalAccuracy(long pointer);
  private static native void nativeSetHorizontalAccuracy(long pointer, double horizontalAccuracy);
  private static native void nativeSetStartTime(long pointer, long startTime);
  private static native void nativeSetVelocity(long pointer, double velocity);
  private static native void nativeSetVerticalAccuracy(long pointer, double verticalAccuracy);

  public void setVelocity(double velocity) {
    nativeSetVelocity(getPointer(), velocity);
  }

  public double getHorizontalAccuracy() {
    return nativeGetHorizontalAccuracy(getPointer());
  }

  public CoreDateTime getStartTime() {
    return CoreDateTime.a(nativeGetStartTime(getPointer()));
  }

  public double getVelocity() {
    return nativeGetVelocity(getPointer());
  }

  public double getVerticalAccuracy() {
    return nativeGetVerticalAccuracy(getPointer());
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Only Exception is caught and logged. The finally block runs super.finalize whether or not
      // dispose fails.
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSimulationParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getPointer() {
    return pointer;
  }

  public void setVerticalAccuracy(double verticalAccuracy) {
    nativeSetVerticalAccuracy(getPointer(), verticalAccuracy);
  }

  public void setStartTime(CoreDateTime startTime) {
    // A null start time is sent to native code as handle 0 instead of throwing.
    nativeSetStartTime(getPointer(), startTime != null ? startTime.c() : 0);
  }

  public void setHorizontalAccuracy(double horizontalAccuracy) {
    nativeSetHorizontalAccuracy(getPointer(), horizontalAccuracy);
  }

  public CoreSimulationParameters() {
    super();
    final long ret_val = nativeCreate();
    pointer = ret_val;
  }

  public CoreSimulationParameters(CoreDateTime startTime, double velocity, double horizontalAccuracy, double verticalAccuracy) {
    super();
    // startTime gets the same null-to-0 mapping as in setStartTime. The three doubles are passed
    // through without checks.
    final long ret_val = nativeCreateWithArguments((startTime != null ? startTime.c() : 0), velocity, horizontalAccuracy, verticalAccuracy);
    pointer = ret_val;
  }
}
