// Stand-in for the GIS SDK's internal.jni.CoreUtilityTraceFunctionType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityTraceFunctionType {
    ADD, AVERAGE, COUNT, MAX, MIN, SUBTRACT;

    public static CoreUtilityTraceFunctionType fromValue(int value) {
        return values()[(int) value];
    }

    public int getValue() {
        return ordinal();
    }
}
