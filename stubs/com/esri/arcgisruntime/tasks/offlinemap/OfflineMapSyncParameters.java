// Stand-in for the GIS SDK's tasks.offlinemap.OfflineMapSyncParameters: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.offlinemap;

public class OfflineMapSyncParameters {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
