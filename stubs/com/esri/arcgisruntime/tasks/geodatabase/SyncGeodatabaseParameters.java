// Stand-in for the GIS SDK's tasks.geodatabase.SyncGeodatabaseParameters: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.geodatabase;

public class SyncGeodatabaseParameters {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }

    public enum SyncDirection {
        BIDIRECTIONAL, DOWNLOAD, NONE, UPLOAD;
    }
}
