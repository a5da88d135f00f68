// Stand-in for the GIS SDK's tasks.networkanalysis.Facility: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.networkanalysis;

public class Facility {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
