// Stand-in for the GIS SDK's internal.jni.LabelBreakPosition: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum LabelBreakPosition {
    AFTER, AUTOMATIC, BEFORE;

    public static LabelBreakPosition fromValue(int value) {
        return values()[(int) value];
    }

    public int getValue() {
        return ordinal();
    }
}
