// Stand-in for the GIS SDK's symbology.SymbolAnchor: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

public class SymbolAnchor {
    public enum PlacementMode {
        ABSOLUTE, RELATIVE;
    }
}
