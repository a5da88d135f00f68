// Stand-in for the GIS SDK's internal.jni.CoreReroutingStrategy: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreReroutingStrategy {
    RESEQUENCESTOPSONLY, TONEXTSTOP, TONEXTWAYPOINT;

    public static CoreReroutingStrategy fromValue(int value) {
        return values()[(int) value];
    }

    public int getValue() {
        return ordinal();
    }
}
