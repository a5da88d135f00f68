// Stand-in for the GIS SDK's tasks.networkanalysis.ServiceAreaPolygon: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.networkanalysis;

public class ServiceAreaPolygon {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
