/*
 * Wraps a native contingent values definition that loads asynchronously and then exposes its field
 * groups. load, cancelLoad and retryLoad forward to native. There are three listener slots: done
 * loading, load status changed and request required. Each is registered by passing this object to
 * native, which later calls back through onDoneLoading, onLoadStatusChanged or onRequestRequired.
 * Each slot keeps a native callback handle and a weak reference to its listener, and dispose
 * removes every registered callback before destroying the native definition.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreContingentValuesDefinition implements Loadable2 {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long nativeHandle;
  /**
   * Native handle of the registered done-loading callback, or 0 when none is registered; the other
   * two callback handles follow the same rule.
   */
  private long mDoneLoadingCallbackHandle;
  /**
   * Held weakly so this wrapper does not keep the listener alive; once the caller drops its own
   * reference, callbacks stop reaching it.
   */
  private WeakReference<DoneLoadingListener> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<LoadStatusChangedListener2> mLoadStatusChangedCallbackListener;
  private long mRequestRequiredCallbackHandle;
  private WeakReference<RequestRequiredListener> mRequestRequiredCallbackListener;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public static CoreContingentValuesDefinition fromHandle(long handle) {
    CoreContingentValuesDefinition coreContingentValuesDefinition = null;

    if (handle != 0) {
      coreContingentValuesDefinition = new CoreContingentValuesDefinition();

      // Dispose of the native handle if it has already been created.
      if (coreContingentValuesDefinition.nativeHandle != 0) {
        nativeDestroy(coreContingentValuesDefinition.nativeHandle);
      }

      coreContingentValuesDefinition.nativeHandle = handle;
    }

    return coreContingentValuesDefinition;
  }

  private void removeDoneLoadingCallback() {

    // Only a registered callback is destroyed, and clearing both fields lets a later set or
    // dispose skip this slot.
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyContingentValuesDefinitionDoneLoadingCallback(nativeHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void dispose() {

    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are removed while nativeHandle is still valid, because each removal call needs
      // the definition's handle.
      removeAllCallbacks();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      nativeHandle = 0;
    }
  }

  private void removeLoadStatusChangedCallback() {

    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyContingentValuesDefinitionLoadStatusChangedCallback(nativeHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void removeRequestRequiredCallback() {

    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyContingentValuesDefinitionRequestRequiredCallback(nativeHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  @Override
  public void cancelLoad() {

    nativeCancelLoad(getHandle());
  }

  @Override
  public void load() {

    // These calls only forward to native; progress shows up through the registered callbacks and
    // through getLoadStatus and getLoadError.
    nativeLoad(getHandle());
  }

  @Override
  public void retryLoad() {

    nativeRetryLoad(getHandle());
  }

  @Override
  public void finalize() throws Throwable {

    try {
      dispose();
    } catch (Exception ex) {
      System.err.println(
        "Error - exception thrown in finalizer of CoreContingentValuesDefinition.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  // Static native methods
  private static native int nativeGetLoadStatus(long handle);

  private static native void nativeLoad(long handle);

  private static native long nativeGetLoadError(long handle);

  private static native void nativeCancelLoad(long handle);

  private static native long nativeGetFieldGroups(long handle);

  private static native void nativeRetryLoad(long handle);

  public static native void nativeDestroy(long handle);

  private static native void nativeDestroyContingentValuesDefinitionDoneLoadingCallback(long handle,
      long contingentValuesDefinitionDoneLoadingCallback);

  private static native void nativeDestroyContingentValuesDefinitionLoadStatusChangedCallback(long handle,
      long contingentValuesDefinitionLoadStatusChangedCallback);

  private static native void nativeDestroyContingentValuesDefinitionRequestRequiredCallback(long handle,
      long contingentValuesDefinitionRequestRequiredCallback);

  private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

  private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

  private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

  public CoreArray getFieldGroups() {

    long coreArrayHandle = nativeGetFieldGroups(getHandle());
    // The field groups come back as a native array handle, wrapped in a CoreArray.
    return CoreArray.fromHandle(coreArrayHandle);
  }

  public long getHandle() {
    return nativeHandle;
  }

  @Override
  public CoreError getLoadError() {

    long coreErrorHandle = nativeGetLoadError(getHandle());
    return CoreError.fromHandle(coreErrorHandle);
  }

  @Override
  public LoadStatus2 getLoadStatus() {

    int enumValue = nativeGetLoadStatus(getHandle());
    return LoadStatus2.fromValue(enumValue);
  }

  public void onDoneLoading(long error) {

    CoreError error2 = CoreError.fromHandle(error);
    // The listener is looked up through the weak reference; if none is set or it was collected,
    // the error wrapper is disposed here rather than handed on.
    DoneLoadingListener listener = (mDoneLoadingCallbackListener != null) ? mDoneLoadingCallbackListener.get() : null;
    if (listener != null) {
      listener.onDoneLoading(error2);
    } else if (error2 != null) {
      error2.dispose();
    }
  }

  public void onLoadStatusChanged(int loadStatus) {

    LoadStatusChangedListener2 listener = (mLoadStatusChangedCallbackListener != null)
        ? mLoadStatusChangedCallbackListener.get()
        : null;
    if (listener != null) {
      // The int status from native is mapped to LoadStatus2 only when a listener exists, since an
      // int holds nothing to release.
      listener.onLoadStatusChanged(LoadStatus2.fromValue(loadStatus));
    }
  }

  public void onRequestRequired(long request) {

    // The request handle is wrapped before the listener check so that it can be disposed when no
    // listener will take it.
    CoreRequest request2 = CoreRequest.fromHandle(request);
    RequestRequiredListener listener = (mRequestRequiredCallbackListener != null)
        ? mRequestRequiredCallbackListener.get()
        : null;
    if (listener != null) {
      listener.onRequestRequired(request2);
    } else if (request2 != null) {
      request2.dispose();
    }
  }

  @Override
  public void setDoneLoadingListener(DoneLoadingListener listener) {

    // Any earlier callback is removed first, so each slot holds at most one native callback;
    // passing null just clears the slot.
    removeDoneLoadingCallback();
    if (listener != null) {
      // The reference is stored before registering with native, so a callback fired right away can
      // already find the listener.
      mDoneLoadingCallbackListener = new WeakReference<DoneLoadingListener>(listener);
      // Native receives this wrapper, not the listener, and later invokes onDoneLoading, which
      // forwards to the weakly held listener.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(nativeHandle, this);
    }
  }

  @Override
  public void setLoadStatusChangedListener(LoadStatusChangedListener2 listener) {

    removeLoadStatusChangedCallback();
    if (listener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<LoadStatusChangedListener2>(listener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(nativeHandle, this);
    }
  }

  @Override
  public void setRequestRequiredListener(RequestRequiredListener listener) {

    removeRequestRequiredCallback();
    if (listener != null) {
      mRequestRequiredCallbackListener = new WeakReference<RequestRequiredListener>(listener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(nativeHandle, this);
    }
  }

  private void removeAllCallbacks() {

    // Clears all three slots; dispose calls this before nativeDestroy.
    removeDoneLoadingCallback();
    removeLoadStatusChangedCallback();
    removeRequestRequiredCallback();
  }

}
