// Stand-in for the GIS SDK's data.TileCache: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreTileCache;

public class TileCache {
    public static TileCache createFromInternal(CoreTileCache coreTileCache) {
        return null;
    }

    public CoreTileCache getInternal() {
        return null;
    }

    public enum StorageFormat {
        COMPACT, COMPACT_V2, EXPLODED, UNKNOWN;
    }
}
