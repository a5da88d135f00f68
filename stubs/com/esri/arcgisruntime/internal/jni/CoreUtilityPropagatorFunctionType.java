// Stand-in for the GIS SDK's internal.jni.CoreUtilityPropagatorFunctionType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityPropagatorFunctionType {
    BITWISEAND, MAX, MIN;

    public int getValue() {
        return ordinal();
    }

    public static CoreUtilityPropagatorFunctionType fromValue(int value) {
        return values()[(int) value];
    }
}
