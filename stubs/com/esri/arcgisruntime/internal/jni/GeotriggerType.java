// Stand-in for the GIS SDK's internal.jni.GeotriggerType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum GeotriggerType {
    FENCEGEOTRIGGER;

    public static GeotriggerType fromValue(int value) {
        return values()[(int) value];
    }
}
