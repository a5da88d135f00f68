// Stand-in for the GIS SDK's internal.jni.CoreGeometry: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreGeometry {
    public static CoreGeometry a(long value) {
        return null;
    }

    public long d() {
        return 0;
    }

    /**
     * Null here for any handle, unlike the real class, which wraps it.
     */
    public static CoreGeometry fromHandle(long value) {
        return null;
    }

    public long getHandle() {
        return 0;
    }

    public ObjectType j() {
        return null;
    }
}
