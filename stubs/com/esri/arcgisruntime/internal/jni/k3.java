// Stand-in for the GIS SDK's internal.jni.k3: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum k3 {
    FENCEGEOTRIGGERNOTIFICATIONINFO;

    public static k3 a(int value) {
        return values()[(int) value];
    }
}
