// Stand-in for the GIS SDK's geotriggers.GeotriggerNotificationInfo: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.internal.jni.CoreGeotriggerNotificationInfo;

public class GeotriggerNotificationInfo {
    public static GeotriggerNotificationInfo createFromInternal(CoreGeotriggerNotificationInfo coreGeotriggerNotificationInfo) {
        return null;
    }
}
