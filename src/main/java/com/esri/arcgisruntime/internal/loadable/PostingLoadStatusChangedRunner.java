/*
 * Calls the listener on the main thread when it was added from there, using a Handler created only
 * in that case.
 */
package com.esri.arcgisruntime.internal.loadable;

import android.os.Handler;

import com.esri.arcgisruntime.internal.concurrent.ThreadUtils;
import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;

public class PostingLoadStatusChangedRunner extends BaseLoadStatusChangedRunner {
	private Handler mHandler;

	public PostingLoadStatusChangedRunner(LoadStatusChangedListener listener) {
		super(listener);
		if (ThreadUtils.isMainThread()) {
			mHandler = new Handler();
		}
	}

	@Override
	public void dispatchLoadStatusChanged(final LoadStatusChangedEvent event) {
		// In every other case the listener runs on the calling thread, including all events for
		// listeners added off the main thread.
		if ((mHandler != null) && !ThreadUtils.isMainThread()) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mListener.loadStatusChanged(event);
				}
			});
		} else {
			mListener.loadStatusChanged(event);
		}
	}
}
