/*
 * Base for loadables driven through core callbacks. Load status and error are volatile and change
 * under mLock, and the listeners are called outside the lock. load and retryLoad run doLoad only
 * on the NOTLOADED to LOADING transition. Subclasses finish with setLoadFailure, passing null for
 * success, or with markLoaded. cancelLoad turns LOADING into FAILEDTOLOAD with a user-canceled
 * error and cancels the pending request. The three core listeners must be set before any
 * notification, because the notify methods call them directly.
 */
package com.esri.arcgisruntime.internal.portal;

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
 * Base implementation of a loadable.
 */
public abstract class LoadableItem implements Loadable2 {

  private volatile LoadStatus2 mCoreLoadStatus;
  private volatile CreatableCoreError mCoreError;

  /** Used as a lock for synchronized blocks related to the loading state. */
  private final Object mLock;

  /** The request most recently posted through {@link #requestRequired()}. */
  private volatile CancelableRequest mPendingRequest;

  private volatile Throwable mLoadUserDefinedFailure = null;

  private DoneLoadingListener mCoreDoneLoadingCallbackListener;
  private LoadStatusChangedListener2 mCoreLoadStatusChangedCallbackListener;
  private RequestRequiredListener mCoreRequestRequiredCallbackListener;

  public LoadableItem() {
    mCoreLoadStatus = LoadStatus2.NOTLOADED;
    mCoreError = null;
    mLock = new Object();
  }

  /** Checks if a load operation is pending and if not, kicks off a load. */
  private void beginLoadIfPendingCompletion(boolean isRetry) {

    boolean shouldIssueNewRequest = false;
    boolean shouldMarkLoaded = false;

    synchronized (mLock) {
      // NOTLOADED moves to LOADING inside the lock, so concurrent load calls start doLoad only
      // once. LOADING does nothing because the running load reports completion itself. LOADED or
      // FAILEDTOLOAD re-reports done loading with the current error.
      switch (mCoreLoadStatus) {
        case NOTLOADED:
          mCoreLoadStatus = LoadStatus2.LOADING;
          shouldIssueNewRequest = true;
          break;
        case LOADING:
          shouldIssueNewRequest = false;
          break;
        default:
          shouldMarkLoaded = true;
          break;
      }
    }
    // doLoad and the notification run outside the lock, so callbacks that call back into this
    // object do not run while the lock is held.
    if (shouldIssueNewRequest) {
      doLoad(isRetry);
    } else if (shouldMarkLoaded) {
      notifyDoneLoading();
    }
  }

  public final void notifyLoadStatusChanged() {
    mCoreLoadStatusChangedCallbackListener.loadStatusChanged(mCoreLoadStatus);
  }

  public final void requestRequired() {
    // Replaces any earlier request, so cancelLoad cancels only the newest one.
    mPendingRequest = new CancelableRequest();
    mCoreRequestRequiredCallbackListener.requestRequired(mPendingRequest);
  }

  /** Cancels an ongoing load operation if there is one. */
  @Override
  public void cancelLoad() {

    boolean shouldNotifyDoneLoading = false;

    synchronized (mLock) {
      //check any pending request
      if ((mCoreLoadStatus == LoadStatus2.LOADING)) {
        mCoreLoadStatus = LoadStatus2.FAILEDTOLOAD;
        mCoreError = new CreatableCoreError(ErrorCode.COMMONUSERCANCELED.getValue(), CoreErrorDomain.ARCGISRUNTIME);
        shouldNotifyDoneLoading = true;
      }
    }

    if (shouldNotifyDoneLoading) {
      // Null when no request was ever posted through requestRequired.
      if (mPendingRequest != null) {
        mPendingRequest.onCancelRequest();
      }

      notifyLoadStatusChanged();
      notifyDoneLoading();
    }
  }

  public void markLoaded() {
    // Changes only the status, without the lock, leaving the error unchanged and notifying no
    // listener, unlike setLoadFailure(null).
    mCoreLoadStatus = LoadStatus2.LOADED;
  }


  @Override
  public void load() {
      beginLoadIfPendingCompletion(false);
  }

  @Override
  public void retryLoad() {
      // reset a failed load so that it can start again
      synchronized (mLock) {
        // Only a failed load is reset: for LOADED the following call just reports done again, and
        // for LOADING it does nothing.
        if (this.mCoreLoadStatus == LoadStatus2.FAILEDTOLOAD) {
          this.mCoreLoadStatus = LoadStatus2.NOTLOADED;
          this.mCoreError = null;
          this.mLoadUserDefinedFailure = null;
        }
      }
      this.beginLoadIfPendingCompletion(true);
  }

  @Override
  public CoreError getLoadError() {
    return mCoreError;
  }

  public void setLoadFailure(final Throwable e) {
      // user defined load failure
      synchronized (mLock) {
        // A load cancelled by cancelLoad keeps its cancel error and is not completed again.
        if (mCoreLoadStatus == LoadStatus2.FAILEDTOLOAD && mLoadUserDefinedFailure == null) {
          return;
        }
        // Passing the guard includes a failure set earlier by setLoadFailure(e), because
        // mLoadUserDefinedFailure is then non-null; a later call replaces that failure, and a
        // later setLoadFailure(null) turns it into LOADED.
        this.mLoadUserDefinedFailure = e;
        if (mLoadUserDefinedFailure != null) {
          this.mCoreError = new CreatableCoreError(e);
          this.mCoreLoadStatus = LoadStatus2.FAILEDTOLOAD;
        } else {
          this.mCoreError = null;
          this.mCoreLoadStatus = LoadStatus2.LOADED;
        }
      }
      this.notifyLoadStatusChanged();
      this.notifyDoneLoading();
  }

  public abstract void doLoad(boolean isRetry);

  @Override
  public LoadStatus2 getLoadStatus() {
    return this.mCoreLoadStatus;
  }

  @Override
  public void setRequestRequiredListener(RequestRequiredListener requestRequired) {
    this.mCoreRequestRequiredCallbackListener = requestRequired;
  }

  @Override
  public void setDoneLoadingListener(DoneLoadingListener doneLoading) {
    this.mCoreDoneLoadingCallbackListener = doneLoading;
  }

  @Override
  public void setLoadStatusChangedListener(LoadStatusChangedListener2 loadStatusChanged) {
    this.mCoreLoadStatusChangedCallbackListener = loadStatusChanged;
  }

  public void notifyDoneLoading() {
    // On success the error is null, so listeners receive null.
    mCoreDoneLoadingCallbackListener.doneLoading(this.mCoreError);
  }
}
