// Stand-in for the GIS SDK's internal.jni.CoreSpatialReference: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreSpatialReference {
    public static CoreSpatialReference a(long value) {
        return null;
    }

    public long c() {
        return 0;
    }

    public static CoreSpatialReference fromHandle(long value) {
        return null;
    }

    public long getHandle() {
        return 0;
    }
}
