// Stand-in for the GIS SDK's tasks.geoprocessing.GeoprocessingJob: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingJob;

public class GeoprocessingJob extends Job {
    public static Job createFromInternal(CoreGeoprocessingJob coreGeoprocessingJob) {
        return null;
    }

    @Override
    public CoreGeoprocessingJob getInternal() {
        return (CoreGeoprocessingJob) super.getInternal();
    }
}
