// Stand-in for the GIS SDK's concurrent.ListenableFuture: a Future that runs listeners once it is done.
package com.esri.arcgisruntime.concurrent;

import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {

    void addDoneListener(Runnable listener);

    /**
     * Removes nothing and always gives false, unlike the SDK's, which removes the listener.
     */
    default boolean removeDoneListener(Runnable listener) {
        return false;
    }
}
