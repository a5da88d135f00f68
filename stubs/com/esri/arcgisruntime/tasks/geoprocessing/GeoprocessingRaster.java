// Stand-in for the GIS SDK's tasks.geoprocessing.GeoprocessingRaster: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingRaster;

public class GeoprocessingRaster extends GeoprocessingParameter {
    /**
     * Always null in this stub, unlike the SDK, which wraps a non-null core object.
     */
    public static GeoprocessingParameter createFromInternal(CoreGeoprocessingRaster coreGeoprocessingRaster) {
        return null;
    }

    @Override
    public CoreGeoprocessingRaster getInternal() {
        return (CoreGeoprocessingRaster) super.getInternal();
    }
}
