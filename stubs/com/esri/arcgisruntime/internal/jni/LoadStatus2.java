// Stand-in for the GIS SDK's internal.jni.LoadStatus2: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum LoadStatus2 {
    FAILEDTOLOAD, LOADED, LOADING, NOTLOADED, UNKNOWN;

    public static LoadStatus2 fromValue(int value) {
        return values()[(int) value];
    }
}
