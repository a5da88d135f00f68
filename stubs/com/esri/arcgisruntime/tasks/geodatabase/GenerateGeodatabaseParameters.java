// Stand-in for the GIS SDK's tasks.geodatabase.GenerateGeodatabaseParameters: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.geodatabase;

public class GenerateGeodatabaseParameters {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }

    public enum AttachmentSyncDirection {
        BIDIRECTIONAL, NONE, UPLOAD;
    }
}
