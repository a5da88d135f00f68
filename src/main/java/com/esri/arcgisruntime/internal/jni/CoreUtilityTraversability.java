/*
 * Wraps a native traversability object, which holds barrier conditions, a list of function
 * barriers and a scope. The public constructor creates a native object right away. Setters write
 * through to native code using handles or integer codes. Getters build new wrappers, or map codes
 * to enums, from what native code returns. The finalizer destroys the native object once through
 * dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTraversability {

  private final AtomicBoolean mDisposed = new AtomicBoolean();
  protected long handle;

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  public CoreUtilityTraversability() {
    // Every instance, including those made by fromHandle, starts by creating its own native
    // object.
    handle = nativeCreate();
  }

  private void dispose() {
    // Guards against destroying the handle twice, if dispose were reached more than once.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }

  public CoreUtilityTraceCondition getBarriers() {
    return CoreUtilityTraceCondition.fromHandle(nativeGetBarriers(getHandle()));
  }

  public CoreVector getFunctionBarriers() {
    // The function barriers come back as a CoreVector wrapper around the native collection, not as
    // a Java list.
    return CoreVector.fromHandle(nativeGetFunctionBarriers(getHandle()));
  }

  public long getHandle() {
    return handle;
  }

  public TraversabilityScope getScope() {
    // The native integer code is mapped through TraversabilityScope.fromValue.
    return TraversabilityScope.fromValue(nativeGetScope(getHandle()));
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityTraversability.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeCreate();

  public static native void nativeDestroy(long handle);

  private static native long nativeGetBarriers(long handle);

  private static native long nativeGetFunctionBarriers(long handle);

  private static native int nativeGetScope(long handle);

  private static native void nativeSetBarriers(long handle, long barriersHandle);

  private static native void nativeSetScope(long handle, int scope);

  public void setBarriers(CoreUtilityTraceCondition barriers) {
    // Passing null sends handle 0 to native code instead of a real condition.
    long barriersHandle = 0;
    if (barriers != null) {
      barriersHandle = barriers.getHandle();
    }
    nativeSetBarriers(getHandle(), barriersHandle);
  }

  public void setScope(TraversabilityScope scope) {
    // scope must not be null, because its getValue is called to get the integer code.
    nativeSetScope(getHandle(), scope.getValue());
  }

  public static CoreUtilityTraversability fromHandle(long handle) {
    if (handle != 0) {
      // The constructor has just created a native object. That object is destroyed before the
      // given handle is adopted, so it does not leak.
      CoreUtilityTraversability eb = new CoreUtilityTraversability();
      if (eb.handle != 0) {
        nativeDestroy(eb.handle);
      }
      eb.handle = handle;
      return eb;
    }
    return null;
  }
}
