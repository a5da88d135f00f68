// Stand-in for the GIS SDK's data.Geodatabase: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

public class Geodatabase {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
