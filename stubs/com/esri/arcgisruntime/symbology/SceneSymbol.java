// Stand-in for the GIS SDK's symbology.SceneSymbol: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

public class SceneSymbol {
    public enum AnchorPosition {
        BOTTOM, CENTER, ORIGIN, TOP;
    }
}
