// Stand-in for the GIS SDK's tasks.offlinemap.GenerateOfflineMapParameters: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.offlinemap;

public class GenerateOfflineMapParameters {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }

    public enum DestinationTableRowFilter {
        ALL, RELATED_ONLY;
    }

    public enum OnlineOnlyServicesOption {
        EXCLUDE, INCLUDE, USE_AUTHORED_SETTINGS;
    }

    public enum ReturnLayerAttachmentOption {
        ALL_LAYERS, EDITABLE_LAYERS, NONE, READ_ONLY_LAYERS;
    }
}
