// Stand-in for the GIS SDK's internal.jni.DisplayFilterDefinitionType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum DisplayFilterDefinitionType {
    MANUALDISPLAYFILTERDEFINITION, SCALEDISPLAYFILTERDEFINITION;

    public static DisplayFilterDefinitionType fromValue(int value) {
        return values()[(int) value];
    }
}
