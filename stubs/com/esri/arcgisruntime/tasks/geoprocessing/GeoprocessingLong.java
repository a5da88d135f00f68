// Stand-in for the GIS SDK's tasks.geoprocessing.GeoprocessingLong: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingLong;

public class GeoprocessingLong extends GeoprocessingParameter {
    public static GeoprocessingParameter createFromInternal(CoreGeoprocessingLong coreGeoprocessingLong) {
        return null;
    }

    @Override
    public CoreGeoprocessingLong getInternal() {
        return (CoreGeoprocessingLong) super.getInternal();
    }
}
