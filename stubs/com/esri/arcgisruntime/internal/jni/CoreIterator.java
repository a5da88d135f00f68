// Stand-in for the GIS SDK's internal.jni.CoreIterator: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreIterator {
    public void dispose() {
    }

    public static CoreIterator fromHandle(long value) {
        return null;
    }

    /**
     * Always false in this stub, so loops over an iterator never run.
     */
    public boolean hasNext() {
        return false;
    }

    public CoreElement next() {
        return null;
    }

    public void reset() {
    }
}
