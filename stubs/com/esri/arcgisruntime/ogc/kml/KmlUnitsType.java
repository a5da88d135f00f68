// Stand-in for the GIS SDK's ogc.kml.KmlUnitsType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.ogc.kml;

public enum KmlUnitsType {
    FRACTION, INSET_PIXELS, PIXELS;
}
