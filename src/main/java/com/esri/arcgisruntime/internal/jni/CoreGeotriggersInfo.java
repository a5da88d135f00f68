/*
 * Wraps a native geotriggers-info object that loads asynchronously: e() calls nativeLoad, f()
 * calls nativeRetryLoad, cancelLoad calls nativeCancelLoad, and getLoadStatus, getLoadError and
 * getGeotriggers read results through nativeHandle. Each of the three overloads of a registers one
 * listener, for done-loading, load-status-changed or request-required events, and holds it only
 * through a WeakReference while this object serves as the native callback target. The on...
 * methods are the entry points that native code calls, and they look up the listener when the
 * event arrives. dispose, reached from finalize, unregisters all callbacks and then destroys the
 * handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeotriggersInfo
  implements f6
{
  /**
   * Guards dispose so the native destroy runs only once, even when dispose is reached from several
   * threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Each callback handle is the native registration token, and 0 means none is registered; it is
   * paired with a weakly held listener of the matching type.
   */
  private long mDoneLoadingCallbackHandle;
  private WeakReference<d1> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<e6> mLoadStatusChangedCallbackListener;
  /**
   * Zero after dispose, and zero in a wrapper built by fromHandle until the adopted handle is
   * stored.
   */
  protected long nativeHandle;
  private long mRequestRequiredCallbackHandle;
  private WeakReference<r8> mRequestRequiredCallbackListener;
  
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  private static native void nativeCancelLoad(long handle);
  
  public static native void nativeDestroy(long handle);
  
  private static native void nativeDestroyGeotriggersInfoDoneLoadingCallback(long handle, long callbackHandle);
  
  private static native void nativeDestroyGeotriggersInfoLoadStatusChangedCallback(long handle, long callbackHandle);
  
  private static native void nativeDestroyGeotriggersInfoRequestRequiredCallback(long handle, long callbackHandle);
  
  private static native long nativeGetGeotriggers(long handle);
  
  private static native long nativeGetLoadError(long handle);
  
  private static native int nativeGetLoadStatus(long handle);
  
  private static native void nativeLoad(long handle);
  
  private static native void nativeRetryLoad(long handle);
  
  private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);
  
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);
  
  private static native long nativeSetRequestRequiredCallback(long handle, Object callbackTarget);
  
  /**
   * Adopts an existing handle rather than creating one, so this wrapper's dispose destroys it; a 0
   * handle gives null.
   */
  public static CoreGeotriggersInfo fromHandle(long handle)
  {
    if (handle != 0L)
    {
      CoreGeotriggersInfo info = new CoreGeotriggersInfo();
      if (info.nativeHandle != 0L) {
        nativeDestroy(info.nativeHandle);
      }
      info.nativeHandle = handle;
      return info;
    }
    return null;
  }
  
  @Override
  public void cancelLoad()
  {
    nativeCancelLoad(getNativeHandle());
  }
  
  // Starts loading.
  @Override
  public void e()
  {
    nativeLoad(getNativeHandle());
  }
  
  // Retries a failed load.
  @Override
  public void f()
  {
    nativeRetryLoad(getNativeHandle());
  }
  
  /**
   * Errors from dispose are printed rather than propagated, and super.finalize runs through the
   * finally block either way.
   */
  @SuppressWarnings("deprecation")
  @Override
  public void finalize()
    throws Throwable
  {
    try
    {
      dispose();
      return;
    }
    catch (Exception exception)
    {
      System.err.println("Error - exception thrown in finalizer of CoreGeotriggersInfo.\n" + exception.getMessage());
      exception.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  
  @Override
  public CoreError getLoadError()
  {
    return CoreError.a(nativeGetLoadError(getNativeHandle()));
  }
  
  @Override
  public d6 getLoadStatus()
  {
    return d6.a(nativeGetLoadStatus(getNativeHandle()));
  }
  
  public CoreVector getGeotriggers()
  {
    return CoreVector.b(nativeGetGeotriggers(getNativeHandle()));
  }
  
  public long getNativeHandle()
  {
    return this.nativeHandle;
  }
  
  /**
   * The three a overloads differ only in listener type, so a null literal must be cast to pick
   * one. Each clears its previous registration first, and null leaves that event unsubscribed.
   */
  @Override
  public void a(d1 listener)
  {
    clearDoneLoadingCallback();
    if (listener != null)
    {
      this.mDoneLoadingCallbackListener = new WeakReference(listener);
      this.mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(this.nativeHandle, this);
    }
  }
  
  @Override
  public void a(e6 listener)
  {
    clearLoadStatusChangedCallback();
    if (listener != null)
    {
      this.mLoadStatusChangedCallbackListener = new WeakReference(listener);
      this.mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.nativeHandle, this);
    }
  }
  
  @Override
  public void a(r8 listener)
  {
    clearRequestRequiredCallback();
    if (listener != null)
    {
      this.mRequestRequiredCallbackListener = new WeakReference(listener);
      this.mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(this.nativeHandle, this);
    }
  }
  
  /**
   * Callbacks are cleared while nativeHandle is still valid, because each unregister call passes
   * it to native code.
   */
  private void dispose()
  {
    if (this.mDisposed.compareAndSet(false, true))
    {
      clearCallbacks();
      if (getNativeHandle() != 0L) {
        nativeDestroy(getNativeHandle());
      }
      this.nativeHandle = 0L;
    }
  }
  
  private void clearCallbacks()
  {
    clearDoneLoadingCallback();
    clearLoadStatusChangedCallback();
    clearRequestRequiredCallback();
  }
  
  /**
   * Resetting the token to 0 makes any repeat call do nothing.
   */
  private void clearDoneLoadingCallback()
  {
    if (this.mDoneLoadingCallbackHandle != 0L)
    {
      nativeDestroyGeotriggersInfoDoneLoadingCallback(this.nativeHandle, this.mDoneLoadingCallbackHandle);
      this.mDoneLoadingCallbackHandle = 0L;
      this.mDoneLoadingCallbackListener = null;
    }
  }
  
  private void clearLoadStatusChangedCallback()
  {
    if (this.mLoadStatusChangedCallbackHandle != 0L)
    {
      nativeDestroyGeotriggersInfoLoadStatusChangedCallback(this.nativeHandle, this.mLoadStatusChangedCallbackHandle);
      this.mLoadStatusChangedCallbackHandle = 0L;
      this.mLoadStatusChangedCallbackListener = null;
    }
  }
  
  private void clearRequestRequiredCallback()
  {
    if (this.mRequestRequiredCallbackHandle != 0L)
    {
      nativeDestroyGeotriggersInfoRequestRequiredCallback(this.nativeHandle, this.mRequestRequiredCallbackHandle);
      this.mRequestRequiredCallbackHandle = 0L;
      this.mRequestRequiredCallbackListener = null;
    }
  }
  
  // Called from native code; the error is released when no listener takes it.
  public void onDoneLoading(long errorHandle)
  {
    CoreError error = CoreError.a(errorHandle);
    // Read once into a local, so a concurrent set or clear cannot null the field between the check
    // and the get.
    Reference listenerReference = this.mDoneLoadingCallbackListener;
    d1 listener = null;
    if (listenerReference != null) {
      listener = (d1)listenerReference.get();
    }
    if (listener != null)
    {
      listener.a(error);
      return;
    }
    if (error != null) {
      error.a();
    }
  }
  
  // Called from native code.
  public void onLoadStatusChanged(int loadStatus)
  {
    // The load status is an int, so unlike the other two callbacks there is nothing to free when
    // no listener is alive.
    Reference listenerReference = this.mLoadStatusChangedCallbackListener;
    e6 listener = null;
    if (listenerReference != null) {
      listener = (e6)listenerReference.get();
    }
    if (listener != null) {
      listener.a(d6.a(loadStatus));
    }
  }
  
  // Called from native code; the request is released when no listener takes it.
  public void onRequestRequired(long requestHandle)
  {
    // When a listener is alive, the method returns right after handing it the request, so
    // request.a() runs only when the event finds no live listener.
    CoreRequest request = CoreRequest.a(requestHandle);
    Reference listenerReference = this.mRequestRequiredCallbackListener;
    r8 listener = null;
    if (listenerReference != null) {
      listener = (r8)listenerReference.get();
    }
    if (listener != null)
    {
      listener.a(request);
      return;
    }
    if (request != null) {
      request.a();
    }
  }
}
