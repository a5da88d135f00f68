/*
 * Loadable item whose own load waits for a parent CorePortal2. doLoad registers a one-shot done
 * listener on the parent and starts the parent's load. That listener then either continues this
 * item's load through requestRequired or fails it with the parent's error. setParentCorePortal
 * must be called before load or retryLoad. A shared pending flag lets the done callback and
 * cancelLoad each act only if the other has not already done so.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.DoneLoadingListener;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ExceptionThrower;

/**
 * Loadable item that loads only after its parent portal has finished loading.
 */
public final class ChildPortal extends LoadableItem {


    private CorePortal2 mParentCorePortal;
    private final AtomicBoolean mIsParentCorePortalLoadPending = new AtomicBoolean(false);
    private final DoneLoadingListener mParentPortalDoneLoadingListener = new DoneLoadingListener() {
        @Override
        public void onDoneLoading(CoreError error) {
            // getAndSet makes the callback act once per doLoad, and not at all after cancelLoad
            // has cleared the flag.
            if(mIsParentCorePortalLoadPending.getAndSet(false)) {
                if(error == null)
                {
                    loadAfterParent();
                } else {
                    setLoadFailure(error.getException());
                }
            }
        }
    };

    private void loadAfterParent() {
        requestRequired();
    }



    @Override
    public void doLoad(boolean isForce) {
        
        notifyLoadStatusChanged();

        // The flag is set before the listener is registered and before the parent load starts, so
        // a parent that has already finished, or finishes at once, still finds both.
        mIsParentCorePortalLoadPending.set(true);
        // Registered again on every doLoad because CorePortal2 forgets its listeners after
        // notifying them.
        mParentCorePortal.addDoneListener(mParentPortalDoneLoadingListener);


        if(isForce)
        {
            mParentCorePortal.retryLoad();
        } else {
            mParentCorePortal.load();
        }

    }

    @Override
    public void cancelLoad() {
        // Only while the parent load is still pending; after the callback has run, the parent is
        // neither detached nor cancelled.
        if(mIsParentCorePortalLoadPending.getAndSet(false)) {
            mParentCorePortal.removeDoneListener(mParentPortalDoneLoadingListener);
            mParentCorePortal.cancelLoad();
        }
        super.cancelLoad();
    }
    @Override
    public void load() {
        if (mParentCorePortal != null) {
            super.load();
        } else {
            ExceptionThrower.throwIllegalState("Portal must be set");        }
    }

    @Override
    public void retryLoad() {
        if(mParentCorePortal != null) {
            super.retryLoad();
        } else {
            ExceptionThrower.throwIllegalState("Portal must be set");        }
    }

    public void setParentCorePortal(CorePortal2 corePortal) {
        mParentCorePortal = corePortal;
    }
}
