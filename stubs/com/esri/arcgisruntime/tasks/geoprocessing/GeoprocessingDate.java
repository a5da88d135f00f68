// Stand-in for the GIS SDK's tasks.geoprocessing.GeoprocessingDate: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingDate;

public class GeoprocessingDate extends GeoprocessingParameter {
    public static GeoprocessingParameter createFromInternal(CoreGeoprocessingDate coreGeoprocessingDate) {
        return null;
    }

    @Override
    public CoreGeoprocessingDate getInternal() {
        return (CoreGeoprocessingDate) super.getInternal();
    }
}
