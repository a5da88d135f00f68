// Stand-in for the GIS SDK's tasks.offlinemap.DownloadPreplannedOfflineMapParameters: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.offlinemap;

public class DownloadPreplannedOfflineMapParameters {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
