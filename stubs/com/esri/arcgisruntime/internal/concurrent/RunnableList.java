// Stand-in for the GIS SDK's internal.concurrent.RunnableList: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.concurrent;

public class RunnableList {
    public RunnableList() {
    }

    public void add(Runnable runnable) {
    }

    public void clear() {
    }

    public boolean remove(Runnable runnable) {
        return false;
    }

    public void runAll() {
    }
}
