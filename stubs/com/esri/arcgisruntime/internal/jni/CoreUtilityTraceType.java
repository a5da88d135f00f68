// Stand-in for the GIS SDK's internal.jni.CoreUtilityTraceType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityTraceType {
    CONNECTED, DOWNSTREAM, ISOLATION, LOOPS, SHORTESTPATH, SUBNETWORK, UPSTREAM;

    public static CoreUtilityTraceType fromValue(int value) {
        return values()[(int) value];
    }
}
