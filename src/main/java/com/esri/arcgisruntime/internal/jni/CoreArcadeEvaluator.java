/*
 * Java wrapper around a native Arcade evaluator built from an expression and a profile, following
 * the Loadable2 pattern: load, retryLoad and cancelLoad drive native loading, and evaluateAsync
 * and the attribute queries return CoreTask wrappers. Three listener kinds, done loading, load
 * status changed and request required, are each held weakly next to the native callback id
 * returned on registration. Setting a listener first drops the previous registration of that kind,
 * and dispose removes all three registrations before destroying the native evaluator, because
 * removal still needs the live handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreArcadeEvaluator implements Loadable2 {

  /**
   * Native id of the registered done-loading callback, 0 when none is registered; the other two id
   * fields follow the same rule.
   */
  private long mDoneLoadingCallbackHandle;
  /**
   * Held through a WeakReference, so a listener the caller no longer references can be collected
   * and is then skipped.
   */
  private WeakReference<DoneLoadingListener> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<LoadStatusChangedListener2> mLoadStatusChangedCallbackListener;
  private long mRequestRequiredCallbackHandle;
  private WeakReference<RequestRequiredListener> mRequestRequiredCallbackListener;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  public CoreArcadeEvaluator() { }

  /**
   * A null expression is passed as handle 0; profile must be non-null because its int value is
   * read.
   */
  public CoreArcadeEvaluator(CoreArcadeExpression expression, CoreArcadeProfile profile) {
    handle = nativeCreateWithExpressionAndProfile(expression != null ? expression.getHandle() : 0, profile.getValue());
  }

  /**
   * Runs once thanks to compareAndSet; callbacks are removed first because their removal calls
   * pass the still-valid handle.
   */
  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      removeAllCallbacks();

      if (getHandle() != 0) { nativeDestroy(getHandle()); }

      handle = 0;
    }
  }

  public long getHandle() {
    return handle;
  }

  public CoreArcadeExpression getExpression() {
    return CoreArcadeExpression.fromHandle(nativeGetExpression(getHandle()));
  }

  public boolean isStable() {
    return nativeGetIsStable(getHandle());
  }

  public CoreArcadeProfile getProfile() {
    return CoreArcadeProfile.fromValue(nativeGetProfile(getHandle()));
  }

  public CoreArray getProfileVariablesUsed() {
    return CoreArray.fromHandle(nativeGetProfileVariablesUsed(getHandle()));
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArcadeEvaluator.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private void removeAllCallbacks() {
    removeDoneLoadingCallback();
    removeLoadStatusChangedCallback();
    removeRequestRequiredCallback();
  }

  /**
   * Wraps the error handle, null for 0, and hands it to the listener; when the listener is missing
   * or collected, the wrapper is closed here so the native error is released.
   */
  public void onDoneLoading(long errorHandle) {
    CoreError error = CoreError.fromHandle(errorHandle);
    DoneLoadingListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (listener != null) {
      listener.onDoneLoading(error);
    } else {
      if (error != null) {
        error.close();
      }
    }
  }

  /**
   * Converts the int status with LoadStatus2.fromValue; with no live listener the change is
   * dropped.
   */
  public void onLoadStatusChanged(int status) {
    LoadStatusChangedListener2 listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (listener != null) {
      listener.onLoadStatusChanged(LoadStatus2.fromValue(status));
    }
  }

  /**
   * Same ownership rule as onDoneLoading: the request wrapper goes to the listener, or is closed
   * here when no live listener exists.
   */
  public void onRequestRequired(long requestHandle) {
    CoreRequest request = CoreRequest.fromHandle(requestHandle);
    RequestRequiredListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
    if (listener != null) {
      listener.onRequestRequired(request);
    } else {
      if (request != null) {
        request.close();
      }
    }
  }

  /**
   * A null context is sent as handle 0.
   */
  public CoreTask evaluateAsync(CoreDictionary context) {
    return CoreTask.fromHandle(nativeEvaluateAsync(getHandle(), context != null ? context.getHandle() : 0));
  }

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  @Override
  public CoreError getLoadError() {
    return CoreError.fromHandle(nativeGetLoadError(getHandle()));
  }

  @Override
  public LoadStatus2 getLoadStatus() {
    return LoadStatus2.fromValue(nativeGetLoadStatus(getHandle()));
  }

  @Override
  public void load() {
    nativeLoad(getHandle());
  }

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  /**
   * Both attribute overloads send a null profile variable as handle 0 and return null when native
   * code gives handle 0.
   */
  public CoreTask getAttributesUsingFeatureTable(String configuration, CoreFeatureTable profileVariable/* nullable=true */) {
    return CoreTask.fromHandle(nativeGetAttributesUsingFeatureTableAsync(getHandle(), configuration, profileVariable != null ? profileVariable.getHandle() : 0));
  }

  public CoreTask getAttributesUsingGeoElement(String configuration, CoreElement profileVariable/* nullable=true */) {
    return CoreTask.fromHandle(nativeGetAttributesUsingGeoElementAsync(getHandle(), configuration, profileVariable != null ? profileVariable.getHandle() : 0));
  }

  /**
   * Passes this evaluator to native code and stores the returned id; a null listener only clears
   * the existing registration. The other two setters work the same way.
   */
  @Override
  public void setDoneLoadingListener(DoneLoadingListener listener) {
    removeDoneLoadingCallback();
    if (listener != null) {
      mDoneLoadingCallbackListener = new WeakReference<DoneLoadingListener>(listener);
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(handle, CoreArcadeEvaluator.this);
    }
  }

  /**
   * No-op when no callback is registered; otherwise destroys the native registration and clears id
   * and listener, so a repeated call does nothing.
   */
  private void removeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyArcadeEvaluatorDoneLoadingCallback(handle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  @Override
  public void setLoadStatusChangedListener(LoadStatusChangedListener2 listener) {
    removeLoadStatusChangedCallback();
    if (listener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<LoadStatusChangedListener2>(listener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(handle, CoreArcadeEvaluator.this);
    }
  }

  private void removeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyArcadeEvaluatorLoadStatusChangedCallback(handle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  @Override
  public void setRequestRequiredListener(RequestRequiredListener listener) {
    removeRequestRequiredCallback();
    if (listener != null) {
      mRequestRequiredCallbackListener = new WeakReference<RequestRequiredListener>(listener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(handle, CoreArcadeEvaluator.this);
    }
  }

  private void removeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyArcadeEvaluatorRequestRequiredCallback(handle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private static native void nativeCancelLoad(long handle);

  private static native long nativeCreateWithExpressionAndProfile(long expression, int profile);

  public static native void nativeDestroy(long handle);

  private static native void nativeDestroyArcadeEvaluatorDoneLoadingCallback(long handle, long callbackId);

  private static native void nativeDestroyArcadeEvaluatorLoadStatusChangedCallback(long handle, long callbackId);

  private static native void nativeDestroyArcadeEvaluatorRequestRequiredCallback(long handle, long callbackId);

  private static native long nativeEvaluateAsync(long handle, long context);

  private static native long nativeGetAttributesUsingFeatureTableAsync(long handle, String configuration, long profileVariable);

  private static native long nativeGetAttributesUsingGeoElementAsync(long handle, String configuration, long profileVariable);

  private static native long nativeGetExpression(long handle);

  private static native boolean nativeGetIsStable(long handle);

  private static native long nativeGetLoadError(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native int nativeGetProfile(long handle);

  private static native long nativeGetProfileVariablesUsed(long handle);

  private static native void nativeLoad(long handle);

  private static native void nativeRetryLoad(long handle);

  private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

  private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

  private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
}
