// Stand-in for the GIS SDK's data.RelatedFeatureQueryResult: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

public class RelatedFeatureQueryResult extends FeatureSet {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
