// Stand-in for the GIS SDK's tasks.tilecache.EstimateTileCacheSizeResult: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.tilecache;

public class EstimateTileCacheSizeResult {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
