// Stand-in for the GIS SDK's tasks.networkanalysis.Stop: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.networkanalysis;

public class Stop {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }

    public enum Type {
        REST_BREAK, STOP, WAYPOINT;
    }
}
