// Stand-in for the GIS SDK's tasks.offlinemap.OfflineMapParametersKey: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.offlinemap;

public class OfflineMapParametersKey {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }

    public enum Type {
        EXPORT_TILE_CACHE, EXPORT_VECTOR_TILES, GENERATE_GEODATABASE, UNKNOWN;
    }
}
