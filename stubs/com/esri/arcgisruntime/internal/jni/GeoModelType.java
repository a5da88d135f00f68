// Stand-in for the GIS SDK's internal.jni.GeoModelType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum GeoModelType {
    MAP, SCENE;

    public static GeoModelType fromValue(int value) {
        return values()[(int) value];
    }
}
