// Stand-in for the GIS SDK's internal.jni.GeotriggerFeedType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum GeotriggerFeedType {
    LOCATIONGEOTRIGGERFEED;

    public static GeotriggerFeedType fromValue(int value) {
        return values()[(int) value];
    }
}
