// Stand-in for the GIS SDK's mapping.view.UsngGrid: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

public class UsngGrid {
    public enum LabelUnit {
        KILOMETERS_METERS, METERS;
    }
}
