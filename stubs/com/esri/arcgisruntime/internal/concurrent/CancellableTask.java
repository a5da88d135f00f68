// Stand-in for the GIS SDK's internal.concurrent.CancellableTask: a FutureTask that is also a ListenableFuture.
package com.esri.arcgisruntime.internal.concurrent;

import com.esri.arcgisruntime.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;

public class CancellableTask<V> extends FutureTask<V> implements ListenableFuture<V> {

    private final List<Runnable> mDoneListeners = new CopyOnWriteArrayList<>();

    public CancellableTask(Callable<V> callable) {
        super(callable);
    }

    @Override
    public void addDoneListener(Runnable listener) {
        if (isDone()) {
            listener.run();
        } else {
            mDoneListeners.add(listener);
        }
    }

    @Override
    public boolean removeDoneListener(Runnable listener) {
        return mDoneListeners.remove(listener);
    }

    @Override
    protected void done() {
        for (Runnable listener : mDoneListeners) {
            listener.run();
        }
        mDoneListeners.clear();
    }
}
