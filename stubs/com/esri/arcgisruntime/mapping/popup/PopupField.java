// Stand-in for the GIS SDK's mapping.popup.PopupField: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.popup;

public class PopupField {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }

    public enum StringFieldOption {
        MULTI_LINE, RICH_TEXT, SINGLE_LINE, UNKNOWN;
    }
}
