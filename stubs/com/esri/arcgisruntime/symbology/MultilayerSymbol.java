// Stand-in for the GIS SDK's symbology.MultilayerSymbol: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

public class MultilayerSymbol extends Symbol {
}
