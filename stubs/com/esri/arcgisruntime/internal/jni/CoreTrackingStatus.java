// Stand-in for the GIS SDK's internal.jni.CoreTrackingStatus: the native core's route-tracking status.
package com.esri.arcgisruntime.internal.jni;

public class CoreTrackingStatus implements InstanceIdentifiable {
    public long handle;

    @Override
    public Long getInstanceId() {
        return handle;
    }
}
