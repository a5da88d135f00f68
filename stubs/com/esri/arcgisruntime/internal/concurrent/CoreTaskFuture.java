// Stand-in for the GIS SDK's internal.concurrent.CoreTaskFuture: the future of a core task, whose result
// a subclass converts (convertResult, or convert under its other name). Without the native core the
// task never yields a result, so the future is done at once with the converted empty result.
package com.esri.arcgisruntime.internal.concurrent;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;

import java.util.concurrent.TimeUnit;

public abstract class CoreTaskFuture<V> implements ListenableFuture<V> {

    private final CoreTask mCoreTask;
    private boolean mCancelled;

    protected CoreTaskFuture(CoreTask coreTask) {
        mCoreTask = coreTask;
    }

    public CoreTask getCoreTask() {
        return mCoreTask;
    }

    public V convertResult(CoreElement coreElement) {
        return convert(coreElement);
    }

    public V convert(CoreElement coreElement) {
        return null;
    }

    @Override
    public void addDoneListener(Runnable listener) {
        listener.run();
    }

    /**
     * Returns true though already done; by the Future contract a done future returns false.
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        mCancelled = true;
        return true;
    }

    @Override
    public boolean isCancelled() {
        return mCancelled;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public V get() {
        return convertResult(null);
    }

    @Override
    public V get(long timeout, TimeUnit unit) {
        return get();
    }
}
