/*
 * Java wrapper owning a native Arcade evaluation result, which yields its value as a CoreElement
 * either directly or cast to a requested return type. fromHandle takes ownership of the handle,
 * and dispose gives it up once; with no public close here, dispose runs only from finalize.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreArcadeEvaluationResult {

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  public CoreArcadeEvaluationResult() { }

  /**
   * compareAndSet makes the release happen at most once, after which the handle reads 0.
   */
  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) { nativeDestroy(getHandle()); }
      handle = 0;
    }
  }

  public long getHandle() {
    return handle;
  }

  public CoreElement getResult() {
    return CoreElement.fromHandle(nativeGetResult(getHandle()));
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArcadeEvaluationResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * valueType must be non-null because its int value is read; a zero native result comes back as
   * null.
   */
  public CoreElement castTo(CoreArcadeExpressionReturnType valueType) {
    return CoreElement.fromHandle(nativeCastTo(getHandle(), valueType.getValue()));
  }

  /**
   * A null argument is compared as handle 0.
   */
  public boolean isEqualTo(CoreArcadeEvaluationResult result) {
    return nativeEquals(getHandle(), result != null ? result.getHandle() : 0);
  }

  /**
   * Zero maps to null; otherwise the new wrapper, whose own handle is still 0, adopts the given
   * handle.
   */
  public static CoreArcadeEvaluationResult fromHandle(long handle) {
    if (handle != 0) {
      CoreArcadeEvaluationResult obj = new CoreArcadeEvaluationResult();
      if(obj.handle != 0) { nativeDestroy(obj.handle); }
      obj.handle = handle;
      return obj;
    }
    return null;
  }

  private static native long nativeCastTo(long handle, int valueType);

  public static native void nativeDestroy(long handle);

  private static native boolean nativeEquals(long handle, long comparee);

  private static native long nativeGetResult(long handle);
}
