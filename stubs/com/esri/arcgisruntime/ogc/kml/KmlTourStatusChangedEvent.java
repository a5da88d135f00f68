// Stand-in for the GIS SDK's ogc.kml.KmlTourStatusChangedEvent: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.ogc.kml;

public class KmlTourStatusChangedEvent {
    public KmlTourStatus getStatus() {
        return null;
    }
}
