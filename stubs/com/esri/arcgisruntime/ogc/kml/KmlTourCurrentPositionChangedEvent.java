// Stand-in for the GIS SDK's ogc.kml.KmlTourCurrentPositionChangedEvent: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.ogc.kml;

public class KmlTourCurrentPositionChangedEvent {
    public KmlTourCurrentPositionChangedEvent(KmlTourController kmlTourController, double value) {
    }
}
