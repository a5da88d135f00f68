// Stand-in for the GIS SDK's geotriggers.FenceGeotriggerNotificationInfo: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.internal.jni.CoreFenceGeotriggerNotificationInfo;

public class FenceGeotriggerNotificationInfo extends GeotriggerNotificationInfo {
    public static GeotriggerNotificationInfo createFromInternal(CoreFenceGeotriggerNotificationInfo coreFenceGeotriggerNotificationInfo) {
        return null;
    }
}
