// Stand-in for the GIS SDK's navigation.RouteTracker: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.navigation;

import com.esri.arcgisruntime.internal.jni.CoreRouteTracker;

public class RouteTracker {
    public CoreRouteTracker getInternal() {
        return null;
    }

    public enum ReroutingStrategy {
        RESEQUENCE_STOPS_ONLY, TO_NEXT_STOP, TO_NEXT_WAYPOINT;
    }
}
