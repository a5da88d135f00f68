// Stand-in for the GIS SDK's symbology.StrokeSymbolLayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

public class StrokeSymbolLayer {
    public enum CapStyle {
        BUTT, ROUND, SQUARE;
    }

    public enum LineStyle3D {
        STRIP, TUBE;
    }
}
