// Stand-in for the GIS SDK's tasks.networkanalysis.Incident: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.networkanalysis;

public class Incident {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
