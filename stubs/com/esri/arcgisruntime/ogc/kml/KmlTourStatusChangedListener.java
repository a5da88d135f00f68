// Stand-in for the GIS SDK's ogc.kml.KmlTourStatusChangedListener: the interface, with the methods its callers use.
package com.esri.arcgisruntime.ogc.kml;

public interface KmlTourStatusChangedListener {
    void kmlTourStatusChanged(KmlTourStatusChangedEvent kmlTourStatusChangedEvent);
}
