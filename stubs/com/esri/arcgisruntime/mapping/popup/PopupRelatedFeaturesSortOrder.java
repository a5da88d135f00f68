// Stand-in for the GIS SDK's mapping.popup.PopupRelatedFeaturesSortOrder: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.popup;

public class PopupRelatedFeaturesSortOrder {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
