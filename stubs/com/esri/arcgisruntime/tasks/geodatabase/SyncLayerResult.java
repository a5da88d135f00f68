// Stand-in for the GIS SDK's tasks.geodatabase.SyncLayerResult: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.geodatabase;

public class SyncLayerResult {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
