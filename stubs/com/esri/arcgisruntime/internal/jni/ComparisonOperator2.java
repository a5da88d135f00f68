// Stand-in for the GIS SDK's internal.jni.ComparisonOperator2: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum ComparisonOperator2 {
    DOESNOTEXIST, EXISTS;

    public static ComparisonOperator2 a(int value) {
        return values()[(int) value];
    }

    public int a() {
        return ordinal();
    }
}
