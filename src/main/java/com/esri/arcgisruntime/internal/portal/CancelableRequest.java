/*
 * CoreRequest whose onCancelRequest forwards to a single settable cancel listener.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.jni.CancelRequestCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreRequest;

/**
 * Description: Custom version of a CoreRequest that enables cancellation.
 */
public final class CancelableRequest extends CoreRequest {

    /**
     * Volatile so that a listener set on one thread is seen by the thread that calls
     * onCancelRequest.
     */
    private volatile CancelRequestCallbackListener mCancelRequestCallbackListener;

    /**
     * {@inheritDoc}
     */
    @Override
    public void setCancelRequestCallbackListener(CancelRequestCallbackListener cancelRequestCallbackListener) {
        mCancelRequestCallbackListener = cancelRequestCallbackListener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCancelRequest() {
        // Read once, so the null check and the call use the same listener; with no listener set,
        // cancelling does nothing.
        final CancelRequestCallbackListener cancelRequestCallbackListener = mCancelRequestCallbackListener;
        if(cancelRequestCallbackListener != null) {
            cancelRequestCallbackListener.cancel();
        }
    }
}
