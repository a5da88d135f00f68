// Stand-in for the GIS SDK's tasks.geoprocessing.GeoprocessingString: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingString;

public class GeoprocessingString extends GeoprocessingParameter {
    /**
     * Always null in this stub, unlike the SDK, which wraps a non-null core object.
     */
    public static GeoprocessingParameter createFromInternal(CoreGeoprocessingString coreGeoprocessingString) {
        return null;
    }

    @Override
    public CoreGeoprocessingString getInternal() {
        return (CoreGeoprocessingString) super.getInternal();
    }
}
