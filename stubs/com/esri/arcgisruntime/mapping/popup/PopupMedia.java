// Stand-in for the GIS SDK's mapping.popup.PopupMedia: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.popup;

public class PopupMedia {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }

    public enum Type {
        BAR_CHART, COLUMN_CHART, IMAGE, LINE_CHART, PIE_CHART, UNKNOWN;
    }
}
