// Stand-in for the GIS SDK's tasks.geoprocessing.GeoprocessingTask: a task that runs a geoprocessing service; here only its request forwarder.
package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreRequest;

public class GeoprocessingTask {
    public static void a(GeoprocessingTask target, CoreRequest coreRequest) {
    }
}
