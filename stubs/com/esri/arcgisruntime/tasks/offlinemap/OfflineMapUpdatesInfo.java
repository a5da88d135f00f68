// Stand-in for the GIS SDK's tasks.offlinemap.OfflineMapUpdatesInfo: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.offlinemap;

public class OfflineMapUpdatesInfo {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
