// Stand-in for the GIS SDK's tasks.geoprocessing.GeoprocessingParameters: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.geoprocessing;

public class GeoprocessingParameters {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }

    public enum ExecutionType {
        ASYNCHRONOUS_SUBMIT, SYNCHRONOUS_EXECUTE;
    }
}
