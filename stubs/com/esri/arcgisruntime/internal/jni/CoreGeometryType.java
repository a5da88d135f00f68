// Stand-in for the GIS SDK's internal.jni.CoreGeometryType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreGeometryType {
    ENVELOPE, MULTIPOINT, POINT, POLYGON, POLYLINE, UNKNOWN;

    public static CoreGeometryType a(int value) {
        return values()[(int) value];
    }

    public int a() {
        return ordinal();
    }
}
