// Stand-in for the GIS SDK's tasks.geodatabase.GenerateLayerOption: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.geodatabase;

public class GenerateLayerOption {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }

    public enum QueryOption {
        ALL, NONE, USE_FILTER;
    }
}
