package com.esri.arcgisruntime.internal.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.CoreErrorDomain;
import com.esri.arcgisruntime.internal.jni.DoneLoadingListener;
import com.esri.arcgisruntime.internal.jni.ErrorCode;
import com.esri.arcgisruntime.internal.jni.LoadStatus2;
import com.esri.arcgisruntime.internal.jni.LoadStatusChangedListener2;
import com.esri.arcgisruntime.internal.jni.Loadable2;
import com.esri.arcgisruntime.internal.jni.RequestRequiredListener;
import com.esri.arcgisruntime.internal.util.CreatableCoreError;

/**
 * Loadable implementation used by popups.
 */
public class PopupLoadController implements Loadable2 {

  // the core-layer load status
  private volatile LoadStatus2 mCoreLoadStatus;
  // the core layer error
  private volatile CreatableCoreError mCoreError;
  
  // the object used for thread synchronization.
  private final Object mLock;

  // callbacks which are called from the native core
  private RequestRequiredListener mCoreRequestRequiredCallbackListener;
  private DoneLoadingListener mCoreDoneLoadingCallbackListener;
  private LoadStatusChangedListener2 mCoreLoadStatusChangedCallbackListener;

  // set if the user defined load has failed
  private volatile Throwable mLoadUserDefinedFailure;

  private volatile PopupCancelableRequest mPendingRequest;

  {
    mCoreLoadStatus = LoadStatus2.NOTLOADED;
    mCoreError = null;
    mLock = new Object();
  }

  /**
   * Completes the load. A non-null throwable fails the load, a null one marks it as loaded.
   *
   * @param t the thrown exception or error, or null
   */
  public void setLoadFailure(Throwable t) {
    // Status and error are changed together under the lock so a reader never sees LOADED with an
    // error or FAILEDTOLOAD without one.
    synchronized (mLock) {
      // A load cancelled by cancelLoad keeps its cancel error and is not completed again.
      if (mCoreLoadStatus == LoadStatus2.FAILEDTOLOAD && mLoadUserDefinedFailure == null) {
        return;
      }
      mLoadUserDefinedFailure = t;
      if (mLoadUserDefinedFailure != null) {
        mCoreError = new CreatableCoreError(t);
        mCoreLoadStatus = LoadStatus2.FAILEDTOLOAD;
      } else {
        mCoreError = null;
        mCoreLoadStatus = LoadStatus2.LOADED;
      }
    }

    // Notify the underlying load status changed and done loading callback listeners.
    notifyLoadStatusChanged();
    // Listeners are called outside the lock, so a callback that calls back into this controller
    // cannot deadlock on mLock.
    notifyDoneLoading();
  }

  /**
   * Throws NullPointerException if no status-changed listener has been set.
   */
  public final void notifyLoadStatusChanged() {
    // Notify the callback that the load status has changed.
    mCoreLoadStatusChangedCallbackListener.onLoadStatusChanged(mCoreLoadStatus);
  }

 
  public final void issuePendingRequest() {
    // Stored before the callback fires, so a cancelLoad racing with the request can still find it.
    mPendingRequest = new PopupCancelableRequest();
    mCoreRequestRequiredCallbackListener.onRequestRequired(mPendingRequest);
  }

  /**
   * Cancel the pending load operation, if any.
   */
  @Override
  public void cancelLoad() {
    boolean userCancelled = false;

    synchronized (mLock) {
      // Only an in-progress load can be cancelled; in any other state this is a no-op and no
      // listener is notified.
      if (mCoreLoadStatus == LoadStatus2.LOADING) {
        mCoreLoadStatus = LoadStatus2.FAILEDTOLOAD;
        mCoreError = new CreatableCoreError(ErrorCode.COMMONUSERCANCELED.getValue(), CoreErrorDomain.ARCGISRUNTIME);

        userCancelled = true;
      }
    }

    if (userCancelled) {
      // Read once into a local because the volatile field may be replaced by another thread.
      PopupCancelableRequest pendingRequest = mPendingRequest;
      if (pendingRequest != null) {
        pendingRequest.onCancelRequest();
      }

      // Notify the underlying load status changed and done loading callback listeners.
      notifyLoadStatusChanged();
      notifyDoneLoading();
    }
  }

  public void beginLoad() {
    // report the LOADING status before requesting the load
    notifyLoadStatusChanged();

    issuePendingRequest();
  }

  @Override
  public void load() {
    boolean startLoading = false;
    boolean completeLoading = false;

    synchronized (mLock) {
      // Only the first caller moves NOTLOADED to LOADING and starts the load; concurrent calls
      // while LOADING do nothing, and calls after completion just repeat the done-loading
      // callback.
      switch (mCoreLoadStatus) {
        case NOTLOADED:
          startLoading = true;
          mCoreLoadStatus = LoadStatus2.LOADING;
          break;
        case LOADING:
          break;
        default:
          completeLoading = true;
      }
    }

    if (startLoading) {
      // if starting, fire required callback to start loading
      beginLoad();
    } else if (completeLoading) {
      // otherwise fire done loading callback
      notifyDoneLoading();
    }
  }

  @Override
  public void retryLoad() {
    // reset load error
    synchronized (mLock) {
      // Only a failed load is reset; retrying a LOADED or LOADING controller falls through to
      // load() unchanged.
      if (mCoreLoadStatus == LoadStatus2.FAILEDTOLOAD) {
        mCoreLoadStatus = LoadStatus2.NOTLOADED;
        mCoreError = null;
        mLoadUserDefinedFailure = null;
      }
    }

    // attempt load again
    load();
  }

  @Override
  public CoreError getLoadError() {
    return mCoreError;
  }

  @Override
  public LoadStatus2 getLoadStatus() {
    return mCoreLoadStatus;
  }

  // Set the "request required" listener.
  @Override
  public void setRequestRequiredListener(RequestRequiredListener listener) {
    mCoreRequestRequiredCallbackListener = listener;
  }

  // Set the "done loading" listener.
  @Override
  public void setDoneLoadingListener(DoneLoadingListener listener) {
    mCoreDoneLoadingCallbackListener = listener;
  }

  // Set the "load status changed" listener.
  @Override
  public void setLoadStatusChangedListener(LoadStatusChangedListener2 listener) {
    mCoreLoadStatusChangedCallbackListener = listener;
  }

  /**
   * Notifies the done loading listener with the current load error, if any.
   */
  public void notifyDoneLoading() {
    // Passes null on success; throws NullPointerException if no done-loading listener has been
    // set.
    mCoreDoneLoadingCallbackListener.onDoneLoading(mCoreError);
  }
}
