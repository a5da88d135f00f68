// Stand-in for the GIS SDK's mapping.view.Grid: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

public class Grid {
    public Object getInternal() {
        return null;
    }

    public enum LabelPosition {
        ALL_SIDES, BOTTOM_LEFT, BOTTOM_RIGHT, CENTER, GEOGRAPHIC, TOP_LEFT, TOP_RIGHT;
    }
}
