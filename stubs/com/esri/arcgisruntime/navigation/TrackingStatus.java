// Stand-in for the GIS SDK's navigation.TrackingStatus: a route tracker's status, wrapping its core object.
package com.esri.arcgisruntime.navigation;

import com.esri.arcgisruntime.internal.jni.CoreTrackingStatus;

public class TrackingStatus {
    private final CoreTrackingStatus mCoreTrackingStatus;

    private TrackingStatus(CoreTrackingStatus coreTrackingStatus) {
        mCoreTrackingStatus = coreTrackingStatus;
    }

    public static TrackingStatus b(CoreTrackingStatus coreTrackingStatus) {
        return coreTrackingStatus == null ? null : new TrackingStatus(coreTrackingStatus);
    }
}
