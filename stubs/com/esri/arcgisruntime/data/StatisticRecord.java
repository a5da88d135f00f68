// Stand-in for the GIS SDK's data.StatisticRecord: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

public class StatisticRecord {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
