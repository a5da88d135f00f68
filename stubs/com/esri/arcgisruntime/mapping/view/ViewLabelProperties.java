// Stand-in for the GIS SDK's mapping.view.ViewLabelProperties: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

public class ViewLabelProperties {
    public static ViewLabelProperties createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
