// Stand-in for the GIS SDK's ogc.kml.KmlTourTotalDurationChangedListener: the interface, with the methods its callers use.
package com.esri.arcgisruntime.ogc.kml;

public interface KmlTourTotalDurationChangedListener {
    default void totalDurationChanged(KmlTourTotalDurationChangedEvent kmlTourTotalDurationChangedEvent) {
    }
}
