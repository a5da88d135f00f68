// Stand-in for the GIS SDK's tasks.geoprocessing.GeoprocessingParameter: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameter;

public class GeoprocessingParameter {
    /**
     * Always null in this stub, unlike the SDK, which returns the wrapped core object.
     */
    public CoreGeoprocessingParameter getInternal() {
        return null;
    }

    public enum Type {
        GEOPROCESSING_BOOLEAN, GEOPROCESSING_DATA_FILE, GEOPROCESSING_DATE, GEOPROCESSING_DOUBLE, GEOPROCESSING_FEATURES, GEOPROCESSING_LINEAR_UNIT, GEOPROCESSING_LONG, GEOPROCESSING_MULTI_VALUE, GEOPROCESSING_RASTER, GEOPROCESSING_STRING, GEOPROCESSING_UNKNOWN_PARAMETER;
    }
}
