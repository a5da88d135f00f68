// Stand-in for the GIS SDK's geometry.GeographicTransformationStep: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geometry;

public class GeographicTransformationStep {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
