// Stand-in for the GIS SDK's internal.jni.CoreMosaicOperation: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreMosaicOperation {
    BLEND, FIRST, LAST, MAX, MEAN, MIN, SUM;

    public static CoreMosaicOperation fromValue(int value) {
        return values()[(int) value];
    }

    public int getValue() {
        return ordinal();
    }
}
