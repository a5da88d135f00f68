/*
 * Holds one load-status listener and leaves it to each subclass to decide how
 * dispatchLoadStatusChanged delivers events to it.
 */
package com.esri.arcgisruntime.internal.loadable;

import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;

public abstract class BaseLoadStatusChangedRunner {
	/**
	 * getListener exposes this so removal can match a runner by identity.
	 */
	protected final LoadStatusChangedListener mListener;

	public BaseLoadStatusChangedRunner(LoadStatusChangedListener listener) {
		mListener = listener;
	}

	public LoadStatusChangedListener getListener() {
		return mListener;
	}

	public abstract void dispatchLoadStatusChanged(LoadStatusChangedEvent event);
}
