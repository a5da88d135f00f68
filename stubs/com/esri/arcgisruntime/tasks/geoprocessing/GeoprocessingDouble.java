// Stand-in for the GIS SDK's tasks.geoprocessing.GeoprocessingDouble: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingDouble;

public class GeoprocessingDouble extends GeoprocessingParameter {
    public static GeoprocessingParameter createFromInternal(CoreGeoprocessingDouble coreGeoprocessingDouble) {
        return null;
    }

    @Override
    public CoreGeoprocessingDouble getInternal() {
        return (CoreGeoprocessingDouble) super.getInternal();
    }
}
