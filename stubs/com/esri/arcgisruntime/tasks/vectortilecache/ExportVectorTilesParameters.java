// Stand-in for the GIS SDK's tasks.vectortilecache.ExportVectorTilesParameters: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.vectortilecache;

public class ExportVectorTilesParameters {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
