// Stand-in for the GIS SDK's data.FeatureCollection: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

public class FeatureCollection {
    public Object getInternal() {
        return null;
    }
}
