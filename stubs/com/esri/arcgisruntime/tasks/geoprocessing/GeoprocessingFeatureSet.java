// Stand-in for the GIS SDK's tasks.geoprocessing.GeoprocessingFeatureSet: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.data.FeatureSet;

public class GeoprocessingFeatureSet extends FeatureSet {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
