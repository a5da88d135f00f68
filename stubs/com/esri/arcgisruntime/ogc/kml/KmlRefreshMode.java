// Stand-in for the GIS SDK's ogc.kml.KmlRefreshMode: the enum, with the constants its callers name.
package com.esri.arcgisruntime.ogc.kml;

public enum KmlRefreshMode {
    ON_CHANGE, ON_EXPIRE, ON_INTERVAL;
}
