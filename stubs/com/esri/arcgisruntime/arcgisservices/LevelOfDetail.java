// Stand-in for the GIS SDK's arcgisservices.LevelOfDetail: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.arcgisservices;

public class LevelOfDetail {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
