// Stand-in for the GIS SDK's internal.jni.CoreUtilitySubnetworkControllerType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilitySubnetworkControllerType {
    NONE, SINK, SOURCE;

    public static CoreUtilitySubnetworkControllerType fromValue(int value) {
        return values()[(int) value];
    }
}
