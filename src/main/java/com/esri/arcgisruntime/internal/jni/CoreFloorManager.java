/*
 * Wraps a native floor manager behind a long handle: it starts, retries and cancels loading,
 * reports load status and error, and hands out sites, facilities and levels as arrays along with
 * their layers. Each listener is held weakly, and alongside it a native callback handle is
 * registered with this object as the target, so native code calls onDoneLoading,
 * onLoadStatusChanged and onRequestRequired, which forward to the listener if it is still
 * reachable. Callbacks are torn down before the manager handle is destroyed, and only once, from
 * finalize.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFloorManager implements InstanceIdentifiable, Loadable2 {

  /**
   * Native pointer owned by this wrapper; zero once dispose has run. The callback clear methods
   * pass it directly to native code.
   */
  protected long handle;

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * A zero handle yields null; any other value is adopted as is by a fresh wrapper with no
   * callbacks registered.
   */
  public static CoreFloorManager fromHandle(long handle) {
    if (handle != 0) {
      CoreFloorManager item = new CoreFloorManager();
      long oldHandle = item.handle;
      if (oldHandle != 0) {
        nativeDestroy(oldHandle);
      }
      item.handle = handle;
      return item;
    } else {
      return null;
    }
  }

  private final AtomicBoolean mDisposed;

  /**
   * Weak, so registering a listener does not keep it alive; if the caller drops it, later events
   * find null and are dropped or released here.
   */
  private WeakReference<DoneLoadingListener> mDoneLoadingCallbackListener;

  /**
   * Native registration token for the done-loading callback; zero means none is registered, and
   * the clear method checks it before calling native code.
   */
  private long mDoneLoadingCallbackHandle;

  private WeakReference<LoadStatusChangedListener2> mLoadStatusChangedCallbackListener;

  private long mLoadStatusChangedCallbackHandle;

  private WeakReference<RequestRequiredListener> mRequestRequiredCallbackListener;

  private long mRequestRequiredCallbackHandle;

  private volatile Long mInstanceId;

  public CoreFloorManager() {
    mDisposed = new AtomicBoolean(false);
    mDoneLoadingCallbackHandle = 0;
    mLoadStatusChangedCallbackHandle = 0;
    mRequestRequiredCallbackHandle = 0;
  }

  /**
   * Clears all three callbacks; each clear is a no-op when its token is zero.
   */
  private void clearCallbacks() {
    clearDoneLoadingCallback();
    clearLoadStatusChangedCallback();
    clearRequestRequiredCallback();
  }

  private void clearDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyFloorManagerDoneLoadingCallback(handle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  /**
   * Callbacks are cleared first because their native teardown needs the manager handle, which is
   * destroyed and zeroed right after; the compare-and-set keeps this to a single run.
   */
  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      clearCallbacks();

      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }

  private void clearLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyFloorManagerLoadStatusChangedCallback(handle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void clearRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyFloorManagerRequestRequiredCallback(handle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private static native void nativeCancelLoad(long handle);

  public static native void nativeDestroy(long handle);

  private static native void nativeDestroyFloorManagerDoneLoadingCallback(long handle, long callbackHandle);

  private static native void nativeDestroyFloorManagerLoadStatusChangedCallback(long handle, long callbackHandle);

  private static native void nativeDestroyFloorManagerRequestRequiredCallback(long handle, long callbackHandle);

  private static native long nativeGetFacilities(long handle);

  private static native long nativeGetFacilityLayer(long handle);

  private static native long nativeGetInstanceId(long handle);

  private static native long nativeGetLevelLayer(long handle);

  private static native long nativeGetLevels(long handle);

  private static native long nativeGetLoadError(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native long nativeGetSiteLayer(long handle);

  private static native long nativeGetSites(long handle);

  private static native void nativeLoad(long handle);

  private static native void nativeRetryLoad(long handle);

  private static native long nativeSetDoneLoadingCallback(long handle, Object callbackJavaRef);

  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackJavaRef);

  private static native long nativeSetRequestRequiredCallback(long handle, Object callbackJavaRef);

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  @Override
  public void load() {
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
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFloorManager.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  @Override
  public CoreError getLoadError() {
    return CoreError.fromHandle(nativeGetLoadError(getHandle()));
  }

  @Override
  public LoadStatus2 getLoadStatus() {
    return LoadStatus2.fromValue(nativeGetLoadStatus(getHandle()));
  }

  /**
   * Each getter wraps whatever handle native code returns in a new wrapper, so repeated calls give
   * distinct Java objects.
   */
  public CoreArray getFacilities() {
    return CoreArray.fromHandle(nativeGetFacilities(getHandle()));
  }

  public CoreLayer getFacilityLayer() {
    return CoreLayer.fromHandle(nativeGetFacilityLayer(getHandle()));
  }

  public long getHandle() {
    return handle;
  }

  public CoreLayer getLevelLayer() {
    return CoreLayer.fromHandle(nativeGetLevelLayer(getHandle()));
  }

  public CoreArray getLevels() {
    return CoreArray.fromHandle(nativeGetLevels(getHandle()));
  }

  public CoreLayer getSiteLayer() {
    return CoreLayer.fromHandle(nativeGetSiteLayer(getHandle()));
  }

  public CoreArray getSites() {
    return CoreArray.fromHandle(nativeGetSites(getHandle()));
  }

  /**
   * The error wrapper is built before the listener is looked up, so its ownership passes to the
   * listener when one is reachable; otherwise it is disposed here to avoid leaking the native
   * error.
   */
  public void onDoneLoading(long errorHandle) {
    CoreError coreError = CoreError.fromHandle(errorHandle);
    DoneLoadingListener listener = null;
    if (mDoneLoadingCallbackListener != null) {
      listener = mDoneLoadingCallbackListener.get();
    }
    if (listener != null) {
      listener.onDoneLoading(coreError);
    } else {
      // nobody takes ownership of the error, so release it here
      if (coreError != null) {
        coreError.dispose();
      }
    }
  }

  /**
   * The int from native code is mapped through LoadStatus2.fromValue; with no live listener the
   * event is dropped.
   */
  public void onLoadStatusChanged(int loadStatus) {
    LoadStatusChangedListener2 listener = null;
    if (mLoadStatusChangedCallbackListener != null) {
      listener = mLoadStatusChangedCallbackListener.get();
    }
    if (listener != null) {
      listener.onLoadStatusChanged(LoadStatus2.fromValue(loadStatus));
    }
  }

  /**
   * Same ownership rule as onDoneLoading: a reachable listener takes the request, else it is
   * disposed here.
   */
  public void onRequestRequired(long requestHandle) {
    CoreRequest coreRequest = CoreRequest.fromHandle(requestHandle);
    RequestRequiredListener listener = null;
    if (mRequestRequiredCallbackListener != null) {
      listener = mRequestRequiredCallbackListener.get();
    }
    if (listener != null) {
      listener.onRequestRequired(coreRequest);
    } else {
      // nobody takes ownership of the request, so release it here
      if (coreRequest != null) {
        coreRequest.dispose();
      }
    }
  }

  @Override
  public void setDoneLoadingListener(DoneLoadingListener listener) {
    clearDoneLoadingCallback();
    if (listener != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(listener);
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(handle, this);
    }
  }

  @Override
  public void setLoadStatusChangedListener(LoadStatusChangedListener2 listener) {
    clearLoadStatusChangedCallback();
    if (listener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(handle, this);
    }
  }

  @Override
  public void setRequestRequiredListener(RequestRequiredListener listener) {
    clearRequestRequiredCallback();
    if (listener != null) {
      mRequestRequiredCallbackListener = new WeakReference<>(listener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(handle, this);
    }
  }
}
