// Stand-in for the GIS SDK's internal.jni.FeedAccuracyMode: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum FeedAccuracyMode {
    USEGEOMETRY, USEGEOMETRYWITHACCURACY;

    public static FeedAccuracyMode fromValue(int value) {
        return values()[(int) value];
    }

    public int getValue() {
        return ordinal();
    }
}
