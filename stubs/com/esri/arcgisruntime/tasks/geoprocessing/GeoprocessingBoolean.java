// Stand-in for the GIS SDK's tasks.geoprocessing.GeoprocessingBoolean: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingBoolean;

public class GeoprocessingBoolean extends GeoprocessingParameter {
    public static GeoprocessingParameter createFromInternal(CoreGeoprocessingBoolean coreGeoprocessingBoolean) {
        return null;
    }

    @Override
    public CoreGeoprocessingBoolean getInternal() {
        return (CoreGeoprocessingBoolean) super.getInternal();
    }
}
