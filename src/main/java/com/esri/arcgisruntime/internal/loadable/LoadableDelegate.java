/*
 * Forwards the public Loadable calls (load, cancel, retry and status queries) to a core loadable
 * object. The constructor installs three core callbacks. Status changes are converted to
 * LoadStatus and handed to one runner per registered listener. The done callback runs an optional
 * internal runnable and then the public done-loading runnables. The load error is converted once
 * and cached until a retry of a failed load clears it.
 */
package com.esri.arcgisruntime.internal.loadable;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.concurrent.RunnableList;
import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.DoneLoadingListener;
import com.esri.arcgisruntime.internal.jni.LoadStatus2;
import com.esri.arcgisruntime.internal.jni.LoadStatusChangedListener2;
import com.esri.arcgisruntime.internal.jni.Loadable2;
import com.esri.arcgisruntime.internal.jni.RequestRequiredListener;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ArgumentErrors;
import unnamed.ExceptionThrower;

public final class LoadableDelegate implements Loadable {
	private final Loadable2 mCoreLoadable;
	private final Loadable mLoadable;
	private final RequestRequiredListener mCoreRequestRequiredCallbackListener;
	private final RunnableList mDoneLoadingRunners;
	/**
	 * Volatile so a value set on one thread is seen by the done callback running on another.
	 */
	private volatile Runnable mDoneLoadingListenerInternal;
	private ArcGISRuntimeException mLoadError;
	/**
	 * Copy-on-write, so the status callback iterates a snapshot while listeners are added or
	 * removed, without a ConcurrentModificationException.
	 */
	private final List<BaseLoadStatusChangedRunner> mLoadStatusChangedRunners;
	private final LoadStatusChangedListener2 mCoreLoadStatusChangedCallbackListener = new LoadStatusChangedListener2() {

		@Override
		public void onLoadStatusChanged(LoadStatus2 status2) {
			LoadStatus status = CoreEnumConverter.toLoadStatus(status2);
			LoadStatusChangedEvent event = new LoadStatusChangedEvent(mLoadable, status);
			// The same event object goes to every runner, and each runner picks the thread its
			// listener is called on.
			for (BaseLoadStatusChangedRunner runner : mLoadStatusChangedRunners) {
				runner.dispatchLoadStatusChanged(event);
			}
		}
	};
	private final DoneLoadingListener mCoreDoneLoadingCallbackListener = new DoneLoadingListener() {

		@Override
		public void onDone(CoreError coreError) {
			try {
				if (mDoneLoadingListenerInternal != null) {
					mDoneLoadingListenerInternal.run();
				}
				mDoneLoadingRunners.runAll();
			} finally {
				if (coreError != null) {
					coreError.release();
				}
			}
		}
	};

	public LoadableDelegate(Loadable loadable, Loadable2 coreLoadable, RequestRequiredListener coreRequestRequiredCallbackListener) {
		// Both lists are created before the core callbacks are installed below, because those
		// callbacks read them.
		mDoneLoadingRunners = new RunnableList();
		mLoadStatusChangedRunners = new CopyOnWriteArrayList<BaseLoadStatusChangedRunner>();
		if (coreLoadable == null) {
			ArgumentErrors.checkArgument("coreLoadable argument must not be null");
			throw null;
		}
		mLoadable = loadable;
		mCoreLoadable = coreLoadable;
		mCoreRequestRequiredCallbackListener = coreRequestRequiredCallbackListener;
		mCoreLoadable.setRequestRequiredListener(mCoreRequestRequiredCallbackListener);
		mCoreLoadable.setLoadStatusChangedListener(mCoreLoadStatusChangedCallbackListener);
		mCoreLoadable.setDoneLoadingListener(mCoreDoneLoadingCallbackListener);
	}

	public void setDoneLoadingListenerInternal(Runnable doneLoadingListener) {
		// Only one internal runnable may be set at a time. Passing null always clears it, while a
		// second non-null value is rejected through ExceptionThrower instead of replacing the
		// first.
		if ((doneLoadingListener != null) && (mDoneLoadingListenerInternal != null)) {
			ExceptionThrower.throwIllegalState("Internal done loading listener has already been set");
		} else {
			mDoneLoadingListenerInternal = doneLoadingListener;
		}
	}

	@Override
	public void addDoneLoadingListener(final Runnable doneLoadingListener) {
		mDoneLoadingRunners.add(doneLoadingListener);
	}

	@Override
	public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
		if (loadStatusChangedListener != null) {
			// Each add wraps the listener in a new runner, so a listener added twice receives
			// every event twice.
			mLoadStatusChangedRunners.add(new PostingLoadStatusChangedRunner(loadStatusChangedListener));
		} else {
			ArgumentErrors.checkArgument("listener must not be null");
		}
	}

	@Override
	public void cancelLoad() {
		mCoreLoadable.cancelLoad();
	}

	@Override
	public ArcGISRuntimeException getLoadError() {
		// Converts the core error lazily; while the cached value is null, each call asks the core
		// again.
		if (mLoadError == null) {
			mLoadError = ArcGISRuntimeException.createFromInternal(mCoreLoadable.getLoadError());
		}
		return mLoadError;
	}

	@Override
	public LoadStatus getLoadStatus() {
		return CoreEnumConverter.toLoadStatus(mCoreLoadable.getLoadStatus());
	}

	@Override
	public void loadAsync() {
		mCoreLoadable.startLoad();
	}

	@Override
	public boolean removeDoneLoadingListener(Runnable doneLoadingListener) {
		return mDoneLoadingRunners.remove(doneLoadingListener);
	}

	@Override
	public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
		if (loadStatusChangedListener == null) {
			return false;
		}
		for (BaseLoadStatusChangedRunner runner : mLoadStatusChangedRunners) {
			// Matches by identity and removes only the first matching runner, so a listener added
			// twice needs two removals.
			if (runner.getListener() == loadStatusChangedListener) {
				return mLoadStatusChangedRunners.remove(runner);
			}
		}
		return false;
	}

	@Override
	public void retryLoadAsync() {
		// Only after a failed load are the cached error dropped and the done-loading list cleared;
		// for any other status the core retry runs with both kept.
		if (mCoreLoadable.getLoadStatus() == LoadStatus2.FAILEDTOLOAD) {
			mLoadError = null;
			mDoneLoadingRunners.clear();
		}
		mCoreLoadable.retryLoad();
	}
}
