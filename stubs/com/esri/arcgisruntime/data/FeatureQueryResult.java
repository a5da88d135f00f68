// Stand-in for the GIS SDK's data.FeatureQueryResult: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

public class FeatureQueryResult extends FeatureSet {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
