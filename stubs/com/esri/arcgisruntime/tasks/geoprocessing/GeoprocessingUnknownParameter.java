// Stand-in for the GIS SDK's tasks.geoprocessing.GeoprocessingUnknownParameter: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.g3;

public class GeoprocessingUnknownParameter extends GeoprocessingParameter {
    /**
     * Always null in this stub, unlike the SDK, which wraps a non-null argument.
     */
    public static GeoprocessingParameter createFromInternal(g3 arg) {
        return null;
    }
}
