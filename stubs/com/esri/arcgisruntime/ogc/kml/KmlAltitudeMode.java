// Stand-in for the GIS SDK's ogc.kml.KmlAltitudeMode: the enum, with the constants its callers name.
package com.esri.arcgisruntime.ogc.kml;

public enum KmlAltitudeMode {
    ABSOLUTE, CLAMP_TO_GROUND, RELATIVE_TO_GROUND, UNKNOWN;
}
