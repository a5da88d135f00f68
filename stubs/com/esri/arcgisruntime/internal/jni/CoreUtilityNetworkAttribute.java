// Stand-in for the GIS SDK's internal.jni.CoreUtilityNetworkAttribute: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityNetworkAttribute {
    public static CoreUtilityNetworkAttribute fromHandle(long value) {
        return null;
    }

    public long getHandle() {
        return 0;
    }
}
