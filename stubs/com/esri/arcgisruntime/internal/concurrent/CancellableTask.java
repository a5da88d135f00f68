// Stand-in for the GIS SDK's internal.concurrent.CancellableTask: a FutureTask that is also a ListenableFuture.
package com.esri.arcgisruntime.internal.concurrent;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.loadable.c;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** Its done listeners run on the main thread, as the SDK's do. */
public class CancellableTask<V> extends FutureTask<V> implements ListenableFuture<V> {

    private final List<Runnable> mDoneListeners = new ArrayList<>();

    public CancellableTask(Callable<V> callable) {
        super(callable);
    }

    @Override
    public void addDoneListener(Runnable listener) {
        synchronized (mDoneListeners) {
            if (!isDone()) {
                mDoneListeners.add(listener);
                return;
            }
        }
        c.onMain(listener);
    }

    @Override
    public boolean removeDoneListener(Runnable listener) {
        synchronized (mDoneListeners) {
            return mDoneListeners.remove(listener);
        }
    }

    @Override
    protected void done() {
        List<Runnable> listeners;
        synchronized (mDoneListeners) {
            listeners = new ArrayList<>(mDoneListeners);
            mDoneListeners.clear();
        }
        for (Runnable listener : listeners) {
            c.onMain(listener);
        }
    }
}
