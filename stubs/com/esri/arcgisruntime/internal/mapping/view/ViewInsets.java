// Stand-in for the GIS SDK's internal.mapping.view.ViewInsets: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.mapping.view;

public class ViewInsets {
    public ViewInsets(double value, double value2, double value3, double value4) {
    }

    public static ViewInsets createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
