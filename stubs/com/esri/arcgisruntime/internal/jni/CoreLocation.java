// Stand-in for the GIS SDK's internal.jni.CoreLocation: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreLocation {
    public static CoreLocation b(long value) {
        return null;
    }

    public long e() {
        return 0;
    }

    public ObjectType h() {
        return null;
    }
}
