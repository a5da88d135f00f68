// Stand-in for the GIS SDK's tasks.geoprocessing.GeoprocessingParameterInfo: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.geoprocessing;

public class GeoprocessingParameterInfo {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }

    public enum Direction {
        INPUT, OUTPUT;
    }
}
