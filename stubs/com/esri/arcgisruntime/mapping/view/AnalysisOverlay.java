// Stand-in for the GIS SDK's mapping.view.AnalysisOverlay: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

public class AnalysisOverlay {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
