// Stand-in for the GIS SDK's internal.concurrent.c: a task future for work submitted to an executor.
package com.esri.arcgisruntime.internal.concurrent;

import java.util.concurrent.Callable;

public class c<V> extends CancellableTask<V> {

    public c(Callable<V> callable) {
        super(callable);
    }
}
