// Stand-in for the GIS SDK's data.FeatureType: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

public class FeatureType {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
