/*
 * Java wrapper owning one native console-message context through a long handle, exposing its
 * information dictionary and Arcade profile through native getters. Wrappers come from fromHandle,
 * and the native object is released once, by close or by finalization, whichever runs first.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreArcadeConsoleMessageContext {

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  public CoreArcadeConsoleMessageContext() { }

  /**
   * Returns null for a zero handle; otherwise the new wrapper takes ownership of the given handle,
   * and since a freshly built wrapper still holds 0 the destroy check before the assignment does
   * not fire.
   */
  public static CoreArcadeConsoleMessageContext fromHandle(long handle) {
    if (handle != 0) {
      CoreArcadeConsoleMessageContext obj = new CoreArcadeConsoleMessageContext();
      if(obj.handle != 0) { nativeDestroy(obj.handle); }
      obj.handle = handle;
      return obj;
    }
    return null;
  }

  /**
   * compareAndSet lets only the first caller release the native object; afterwards the handle is 0
   * and later native calls receive 0.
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

  /**
   * Returns null when native code gives handle 0.
   */
  public CoreDictionary getInformation() {
    return CoreDictionary.fromHandle(nativeGetInformation(getHandle()));
  }

  public CoreArcadeProfile getProfile() {
    return CoreArcadeProfile.fromValue(nativeGetProfile(getHandle()));
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArcadeConsoleMessageContext.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Destroys this object, by disposing of the C++ object and tidying up state.
   */
  public void close() {
    dispose();
  }

  public static native void nativeDestroy(long handle);

  private static native long nativeGetInformation(long handle);

  private static native int nativeGetProfile(long handle);
}
