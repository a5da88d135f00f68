// Stand-in for the GIS SDK's ogc.kml.KmlColorMode: the enum, with the constants its callers name.
package com.esri.arcgisruntime.ogc.kml;

public enum KmlColorMode {
    NORMAL, RANDOM;
}
