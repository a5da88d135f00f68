// Stand-in for the GIS SDK's tasks.geodatabase.SyncLayerOption: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.geodatabase;

public class SyncLayerOption {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
