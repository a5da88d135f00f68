// Stand-in for the GIS SDK's tasks.geoprocessing.GeoprocessingFeatures: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingFeatures;

public class GeoprocessingFeatures extends GeoprocessingParameter {
    public static GeoprocessingParameter createFromInternal(CoreGeoprocessingFeatures coreGeoprocessingFeatures) {
        return null;
    }

    @Override
    public CoreGeoprocessingFeatures getInternal() {
        return (CoreGeoprocessingFeatures) super.getInternal();
    }
}
