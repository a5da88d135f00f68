// Stand-in for the GIS SDK's internal.jni.CoreUtilityTierType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityTierType {
    HIERARCHICAL, PARTITIONED;

    public static CoreUtilityTierType fromValue(int value) {
        return values()[(int) value];
    }
}
