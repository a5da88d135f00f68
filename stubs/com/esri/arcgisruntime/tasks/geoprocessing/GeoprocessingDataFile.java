// Stand-in for the GIS SDK's tasks.geoprocessing.GeoprocessingDataFile: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingDataFile;

public class GeoprocessingDataFile extends GeoprocessingParameter {
    public static GeoprocessingParameter createFromInternal(CoreGeoprocessingDataFile coreGeoprocessingDataFile) {
        return null;
    }

    @Override
    public CoreGeoprocessingDataFile getInternal() {
        return (CoreGeoprocessingDataFile) super.getInternal();
    }
}
