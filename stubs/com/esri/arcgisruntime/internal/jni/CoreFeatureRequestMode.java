// Stand-in for the GIS SDK's internal.jni.CoreFeatureRequestMode: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreFeatureRequestMode {
    MANUALCACHE, ONINTERACTIONCACHE, ONINTERACTIONNOCACHE, UNDEFINED;

    public static CoreFeatureRequestMode fromValue(int value) {
        return values()[(int) value];
    }

    public int getValue() {
        return ordinal();
    }
}
