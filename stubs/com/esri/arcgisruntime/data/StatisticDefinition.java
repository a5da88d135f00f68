// Stand-in for the GIS SDK's data.StatisticDefinition: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

public class StatisticDefinition {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
