// Stand-in for the GIS SDK's internal.jni.CoreLabelBarrierWeight: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelBarrierWeight {
    HIGH, LOW, MEDIUM, NONE;

    public static CoreLabelBarrierWeight fromValue(int value) {
        return values()[(int) value];
    }

    public int getValue() {
        return ordinal();
    }
}
