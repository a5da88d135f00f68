// Stand-in for the GIS SDK's mapping.view.MgrsGrid: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

public class MgrsGrid {
    public enum LabelUnit {
        KILOMETERS_METERS, METERS;
    }
}
