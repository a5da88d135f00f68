// Stand-in for the GIS SDK's mapping.view.BackgroundGrid: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

public class BackgroundGrid {
    public static BackgroundGrid createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
