// Stand-in for the GIS SDK's tasks.networkanalysis.Route: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.networkanalysis;

public class Route {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
