// Stand-in for the GIS SDK's geotriggers.FenceNotificationType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.geotriggers;

public enum FenceNotificationType {
    ENTERED, EXITED;

    public static FenceNotificationType fromValue(int value) {
        return values()[(int) value];
    }
}
