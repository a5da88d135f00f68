/*
 * Wraps a native OGC feature service object held by a long handle, and forwards load, retry,
 * cancel and property reads to static native methods that take that handle. It has three listener
 * slots: done loading, load status changed and request required. Each slot pairs a native callback
 * handle with a weak reference to the Java listener. The native side calls back into
 * onDoneLoading, onLoadStatusChanged and onRequestRequired, which forward to whichever listener is
 * still reachable. Registering a listener first drops that slot's previous native callback.
 * dispose, reached from finalize, unregisters all three callbacks before destroying the native
 * object, because the unregister calls still need the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An OGC Feature Service.
 */
public class CoreOGCFeatureService implements f6
{
  /**
   * Creates a new OGC feature service from the given URL.
   * 
   * @param url the service URL
   */
  public CoreOGCFeatureService(String url) {
    // Stores the handle the native layer returns. The no-argument constructor leaves it at 0
    // instead, so getHandle reports 0 and dispose skips destruction.
    nativeHandle = nativeCreateWithURL(url);
  }
  
  @Override
  public void a(d1 listener)
  {
    // destroy the old callback
    destroyDoneLoadingCallback();

    // A null listener only clears the slot: the old callback is already gone and no new one is
    // registered.
    if (listener != null)
    {
      // create a new callback
      mDoneLoadingCallbackListener = new WeakReference<d1>(listener);
      // The native side is given this object, not the listener, so its callbacks arrive at
      // onDoneLoading. The returned handle is kept so that destroyDoneLoadingCallback can
      // unregister it later.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(nativeHandle, this);
    }
  }

  /**
   * Invoked by the backing c++ layer to indicate that the doneLoading callback has fired
   * 
   * @param callback native handle of the load error, or 0
   */
  public void onDoneLoading(long callback)
  {
    // The error wrapper is built before the listener lookup, so that if no listener is reachable
    // the error can still be passed to its own a() method below.
    CoreError loadError = CoreError.a(callback);
    
    // Forward details to the listener
    d1 listener = (mDoneLoadingCallbackListener != null) ?
                                    mDoneLoadingCallbackListener.get() : 
                                    null;
    // The listener is held weakly, so once it has been garbage collected get() returns null and
    // control falls to the else branch.
    if (listener != null) {
      listener.a(loadError);
    }
    // no listener to take the error
    else if (loadError != null) {
      loadError.a();
    }
  }

  private long mDoneLoadingCallbackHandle;
  private WeakReference<d1> mDoneLoadingCallbackListener;

  /**
   * Unregisters the native callback and forgets the weak listener. The 0 check makes a repeat
   * call, or a call when nothing was registered, do nothing.
   */
  private void destroyDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyOGCFeatureServiceDoneLoadingCallback(nativeHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }


  @Override
  public void cancelLoad() {
    // Passes the current handle straight through, like the load and retry calls below. After
    // dispose that handle is 0.
    nativeCancelLoad(getHandle());
  }


  @Override
  public void e() {
    nativeLoad(getHandle());
  }


  @Override
  public void f() {
    nativeRetryLoad(getHandle());
  }

  
  @Override
  public void finalize() throws Throwable
  {
    try
    {
      // Exceptions from dispose are printed rather than rethrown, so super.finalize in the finally
      // block still runs.
      dispose();
    }
    catch(Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreOGCFeatureService.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }

  @Override
  public CoreError getLoadError()
  {
    long result = nativeGetLoadError(getHandle());
    
    return CoreError.a(result);
  }

  @Override
  public d6 getLoadStatus()
  {
    int result = nativeGetLoadStatus(getHandle());
    
    return d6.a(result);
  }

  /**
   * Gets the custom parameters of the service.
   */
  public CoreDictionary getCustomParameters()
  {
    long result = nativeGetCustomParameters(getHandle());
    
    return CoreDictionary.a(result);
  }

  public long getHandle() {
    return nativeHandle;
  }

  public CoreOGCFeatureServiceInfo getServiceInfo()
  {
    long result = nativeGetServiceInfo(getHandle());
    
    return CoreOGCFeatureServiceInfo.fromHandle(result);
  }

  public String getURL()
  {
    byte[] result = nativeGetURL(getHandle());
    
    String ret;
    try
    {
      // The native layer returns the URL as UTF-8 bytes. A null array gives a null string, not an
      // empty one.
      ret = (result != null) ? (new String(result, "UTF-8")) : null;
    }
    catch (UnsupportedEncodingException e)
    {
      // Every Java runtime must support UTF-8, so this branch only wraps the checked exception
      // that the String constructor declares.
      throw new ArcGISRuntimeException(x1.COMMONUSERDEFINEDFAILURE.a(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    
    return ret;
  }

  /**
   * Invoked by the backing c++ layer to indicate that the loadStatusChanged callback has fired
   * 
   * @param callback the new load status value
   */
  public void onLoadStatusChanged(int callback)
  {
    // Forward details to the listener
    e6 listener = (mLoadStatusChangedCallbackListener != null) ?
                                          mLoadStatusChangedCallbackListener.get() : 
                                          null;
    if (listener != null) {
      // The raw int is converted with d6.a before it is forwarded. Unlike the other two callbacks,
      // nothing happens when no listener is reachable.
      listener.a(d6.a(callback));
    }
  }

  /**
   * Invoked by the backing c++ layer to indicate that the requestRequired callback has fired
   * 
   * @param callback native handle of the request
   */
  public void onRequestRequired(long callback)
  {
    CoreRequest request = CoreRequest.a(callback);
    
    // Forward details to the listener
    r8 listener = (mRequestRequiredCallbackListener != null) ?
                                       mRequestRequiredCallbackListener.get() : 
                                       null;
    // When no listener is reachable, the request is passed to its own a() method instead, in the
    // same way as onDoneLoading handles its error.
    if (listener != null) {
      listener.a(request);
    }
    // no listener to take the request
    else if (request != null) {
      request.a();
    }
  }

  /**
   * Creates no native object; nativeHandle stays 0, so every native call receives 0 and dispose
   * destroys nothing.
   */
  public CoreOGCFeatureService() {}
  
  @Override
  public void a(e6 listener)
  {
    // destroy the old callback
    destroyLoadStatusChangedCallback();
    
    if (listener != null)
    {
      // create a new callback
      mLoadStatusChangedCallbackListener = new WeakReference<e6>(listener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(nativeHandle, this);
    }
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private void dispose()
  {
    // compareAndSet lets only the first caller through, so the native object is destroyed at most
    // once.
    if (mDisposed.compareAndSet(false, true))
    {
      // Must run before nativeDestroy, because each destroy...Callback call passes nativeHandle,
      // which must still refer to the live object.
      clearCallbacks();

      if(getHandle() != 0) 
        CoreOGCFeatureService.nativeDestroy(getHandle());

      // Zeroing the handle makes later getters pass 0 instead of a destroyed handle.
      nativeHandle = 0;
    }
  }

  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<e6> mLoadStatusChangedCallbackListener;

  private void destroyLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyOGCFeatureServiceLoadStatusChangedCallback(nativeHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private long mRequestRequiredCallbackHandle;
  private WeakReference<r8> mRequestRequiredCallbackListener;

  private void destroyRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyOGCFeatureServiceRequestRequiredCallback(nativeHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  @Override
  public void a(r8 listener)
  {
    // destroy the old callback
    destroyRequestRequiredCallback();

    if (listener != null)
    {
      // create a new callback
      mRequestRequiredCallbackListener = new WeakReference<r8>(listener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(nativeHandle, this);
    }
  }

  protected long nativeHandle;

  private void clearCallbacks() {
    destroyDoneLoadingCallback();
    destroyLoadStatusChangedCallback();
    destroyRequestRequiredCallback();
  }

  private static native void nativeCancelLoad(long handle);

  private static native long nativeCreateWithURL(String uRL);

  public static native void nativeDestroy(long handle);
  
  private static native void nativeDestroyOGCFeatureServiceDoneLoadingCallback(long handle,
      long callback);
  
  private static native void nativeDestroyOGCFeatureServiceLoadStatusChangedCallback(
      long handle, long callback);
  
  private static native void nativeDestroyOGCFeatureServiceRequestRequiredCallback(
      long handle, long callback);
  
  private static native long nativeGetCustomParameters(long handle);
  
  private static native long nativeGetLoadError(long handle);
  
  private static native int nativeGetLoadStatus(long handle);
  
  private static native long nativeGetServiceInfo(long handle);
  
  private static native byte[] nativeGetURL(long handle);
  
  private static native void nativeLoad(long handle);
  
  private static native void nativeRetryLoad(long handle);

  private static native long nativeSetDoneLoadingCallback(long handle, Object listener);
  
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);
  
  private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

  /**
   * Runs ArcGISRuntimeEnvironment.initialize once, when the class is initialized, before any
   * constructor or native method here can run.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
}
