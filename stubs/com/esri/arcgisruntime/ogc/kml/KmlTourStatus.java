// Stand-in for the GIS SDK's ogc.kml.KmlTourStatus: the enum, with the constants its callers name.
package com.esri.arcgisruntime.ogc.kml;

public enum KmlTourStatus {
    COMPLETED, INITIALIZED, INITIALIZING, NOT_INITIALIZED, PAUSED, PLAYING;
}
