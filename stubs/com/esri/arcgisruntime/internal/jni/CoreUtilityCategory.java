// Stand-in for the GIS SDK's internal.jni.CoreUtilityCategory: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityCategory {
    public static CoreUtilityCategory a(long value) {
        return null;
    }

    public long b() {
        return 0;
    }
}
