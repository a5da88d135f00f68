// Stand-in for the GIS SDK's ogc.kml.KmlTourCurrentPositionChangedListener: the interface, with the methods its callers use.
package com.esri.arcgisruntime.ogc.kml;

public interface KmlTourCurrentPositionChangedListener {
    default void currentPositionChanged(KmlTourCurrentPositionChangedEvent kmlTourCurrentPositionChangedEvent) {
    }
}
