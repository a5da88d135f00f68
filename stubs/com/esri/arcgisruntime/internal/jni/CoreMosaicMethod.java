// Stand-in for the GIS SDK's internal.jni.CoreMosaicMethod: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreMosaicMethod {
    ATTRIBUTE, CENTER, LOCKRASTER, NADIR, NONE, NORTHWEST, SEAMLINE, VIEWPOINT;

    public static CoreMosaicMethod fromValue(int value) {
        return values()[(int) value];
    }

    public int getValue() {
        return ordinal();
    }
}
