// Stand-in for the GIS SDK's tasks.tilecache.ExportTileCacheParameters: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.tilecache;

public class ExportTileCacheParameters {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
