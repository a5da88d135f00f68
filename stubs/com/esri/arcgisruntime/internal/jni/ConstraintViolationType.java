// Stand-in for the GIS SDK's internal.jni.ConstraintViolationType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum ConstraintViolationType {
    ERROR, WARNING;

    public static ConstraintViolationType fromValue(int value) {
        return values()[(int) value];
    }
}
