// Stand-in for the GIS SDK's data.StatisticsQueryResult: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

public class StatisticsQueryResult {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
