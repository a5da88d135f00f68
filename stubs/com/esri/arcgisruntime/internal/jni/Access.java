// Stand-in for the GIS SDK's internal.jni.Access: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum Access {
    PRIVATE, PROTECTED, PUBLIC;

    public static Access fromValue(int value) {
        return values()[(int) value];
    }

    public int getValue() {
        return ordinal();
    }
}
