// Stand-in for the GIS SDK's ogc.kml.KmlViewRefreshMode: the enum, with the constants its callers name.
package com.esri.arcgisruntime.ogc.kml;

public enum KmlViewRefreshMode {
    NEVER, ON_REGION, ON_REQUEST, ON_STOP;
}
