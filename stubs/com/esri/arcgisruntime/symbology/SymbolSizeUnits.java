// Stand-in for the GIS SDK's symbology.SymbolSizeUnits: the enum, with the constants its callers name.
package com.esri.arcgisruntime.symbology;

public enum SymbolSizeUnits {
    DIPS, METERS;
}
