// Stand-in for the GIS SDK's internal.jni.SessionType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum SessionType {
    PERSISTENT, TRANSIENT;

    public static SessionType fromValue(int value) {
        return values()[(int) value];
    }

    public int getValue() {
        return ordinal();
    }
}
