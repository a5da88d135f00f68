// Stand-in for the GIS SDK's internal.jni.CoreLabelAngleRotationType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelAngleRotationType {
    ARITHMETIC, AUTOMATIC, GEOGRAPHIC;

    public static CoreLabelAngleRotationType fromValue(int value) {
        return values()[(int) value];
    }

    public int getValue() {
        return ordinal();
    }
}
