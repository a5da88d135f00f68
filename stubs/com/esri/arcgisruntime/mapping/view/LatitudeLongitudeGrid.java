// Stand-in for the GIS SDK's mapping.view.LatitudeLongitudeGrid: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

public class LatitudeLongitudeGrid {
    public enum LabelFormat {
        DECIMAL_DEGREES, DEGREES_MINUTES_SECONDS;
    }
}
