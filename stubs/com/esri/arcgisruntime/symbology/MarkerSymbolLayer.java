// Stand-in for the GIS SDK's symbology.MarkerSymbolLayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

public class MarkerSymbolLayer {
}
