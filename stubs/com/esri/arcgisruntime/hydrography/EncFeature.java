// Stand-in for the GIS SDK's hydrography.EncFeature: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.hydrography;

public class EncFeature {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
