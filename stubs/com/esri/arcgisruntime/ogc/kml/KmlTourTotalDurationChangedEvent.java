// Stand-in for the GIS SDK's ogc.kml.KmlTourTotalDurationChangedEvent: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.ogc.kml;

public class KmlTourTotalDurationChangedEvent {
    public KmlTourTotalDurationChangedEvent(KmlTourController kmlTourController, double value) {
    }
}
