// Stand-in for the GIS SDK's tasks.networkanalysis.RouteTaskInfo: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.networkanalysis;

public class RouteTaskInfo {
    public static RouteTaskInfo createFromInternal(Object value) {
        return null;
    }
}
