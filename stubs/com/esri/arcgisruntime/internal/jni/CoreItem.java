// Stand-in for the GIS SDK's internal.jni.CoreItem: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreItem {
    /**
     * Null here for any handle, unlike the real class, which wraps it.
     */
    public static CoreItem fromHandle(long value) {
        return null;
    }

    public long getHandle() {
        return 0;
    }

    public long i() {
        return 0;
    }

    public ObjectType m() {
        return null;
    }
}
