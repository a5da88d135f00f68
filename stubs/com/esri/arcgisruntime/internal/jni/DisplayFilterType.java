// Stand-in for the GIS SDK's internal.jni.DisplayFilterType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum DisplayFilterType {
    DISPLAYFILTER, SCALERANGEDISPLAYFILTER;

    public static DisplayFilterType fromValue(int value) {
        return values()[(int) value];
    }
}
