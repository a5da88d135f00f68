// Stand-in for the GIS SDK's tasks.geoprocessing.GeoprocessingMultiValue: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingMultiValue;

public class GeoprocessingMultiValue extends GeoprocessingParameter {
    /**
     * Always null in this stub, unlike the SDK, which wraps a non-null core object.
     */
    public static GeoprocessingParameter createFromInternal(CoreGeoprocessingMultiValue coreGeoprocessingMultiValue) {
        return null;
    }

    @Override
    public CoreGeoprocessingMultiValue getInternal() {
        return (CoreGeoprocessingMultiValue) super.getInternal();
    }
}
