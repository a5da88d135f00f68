// Stand-in for the GIS SDK's internal.jni.CoreRouteParameters: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreRouteParameters {
    public static CoreRouteParameters a(long value) {
        return null;
    }

    public long l() {
        return 0;
    }
}
