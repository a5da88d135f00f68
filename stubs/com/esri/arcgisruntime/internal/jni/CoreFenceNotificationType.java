// Stand-in for the GIS SDK's internal.jni.CoreFenceNotificationType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreFenceNotificationType {
    ENTERED, EXITED;

    public static CoreFenceNotificationType fromValue(int value) {
        return values()[(int) value];
    }
}
