/*
 * Wraps a native edit result that pairs a feature table with the results of the edits made on it.
 * wrap adopts a native handle, and the getters turn child handles into Java wrappers. finalize
 * releases the handle once, through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFeatureTableEditResult {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  private void dispose() {
    // compareAndSet lets only the first call destroy the peer, so a repeat call or a later
    // finalizer run cannot free it twice. The handle is then zeroed.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());

      }
      handle = 0;
    }
    return;
  }


  /**
   * Get the edit results associated after editing the feature table
   */
  public CoreArray getEditResults() {
    return CoreArray.fromHandle(nativeGetEditResults(getHandle()));
  }

  /**
   * Get the Feature Table instance that the edits are performed on
   */
  public CoreFeatureTable getFeatureTable() {
    return CoreFeatureTable.fromHandle(nativeGetFeatureTable(getHandle()));
  }

  public long getHandle() {
    return handle;
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // An exception from dispose is printed to stderr rather than thrown, and super.finalize
      // still runs.
      dispose();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFeatureTableEditResult.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }

  /**
   * Creates and returns a CoreFeatureTableEditResult instance wrapping the provided peer handle
   */
  public static CoreFeatureTableEditResult wrap(long nativeHandle) {
    // Zero yields null. Any other value is owned by the new wrapper from here on.
    if (nativeHandle != 0) {
      CoreFeatureTableEditResult instance = new CoreFeatureTableEditResult();
      if(instance.handle != 0) {
        CoreFeatureTableEditResult.nativeDestroy(instance.handle);
      }
      instance.handle = nativeHandle;
      return instance;
    }
    else return null;
  }

  /**
   * Destroys native CoreFeatureTableEditResult instance
   */
  public static native void nativeDestroy(long nativeHandle);

  private static native long nativeGetEditResults(long handle);

  private static native long nativeGetFeatureTable(long handle);
}
