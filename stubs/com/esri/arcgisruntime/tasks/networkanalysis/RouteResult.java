// Stand-in for the GIS SDK's tasks.networkanalysis.RouteResult: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.networkanalysis;

public class RouteResult {
    public static RouteResult createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
