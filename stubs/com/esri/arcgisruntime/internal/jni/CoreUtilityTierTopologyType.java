// Stand-in for the GIS SDK's internal.jni.CoreUtilityTierTopologyType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityTierTopologyType {
    MESH, RADIAL;

    public static CoreUtilityTierTopologyType fromValue(int value) {
        return values()[(int) value];
    }
}
