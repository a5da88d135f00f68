// Stand-in for the GIS SDK's symbology.RotationType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.symbology;

public enum RotationType {
    ARITHMETIC, GEOGRAPHIC;
}
