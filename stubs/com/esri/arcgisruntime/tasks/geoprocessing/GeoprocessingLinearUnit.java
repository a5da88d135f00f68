// Stand-in for the GIS SDK's tasks.geoprocessing.GeoprocessingLinearUnit: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingLinearUnit;

public class GeoprocessingLinearUnit extends GeoprocessingParameter {
    /**
     * This stub gives null for any input, while the SDK wraps the given core parameter.
     */
    public static GeoprocessingParameter createFromInternal(CoreGeoprocessingLinearUnit coreGeoprocessingLinearUnit) {
        return null;
    }

    @Override
    public CoreGeoprocessingLinearUnit getInternal() {
        return (CoreGeoprocessingLinearUnit) super.getInternal();
    }

    public enum Unit {
        CENTIMETER, DECIMETER, KILOMETER, METER, MILLIMETER, POINT, US_NAUTICAL_MILE, US_SURVEY_FOOT, US_SURVEY_INCH, US_SURVEY_MILE, US_SURVEY_YARD;
    }
}
