// Stand-in for the GIS SDK's mapping.view.MapScaleChangedEvent: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

public class MapScaleChangedEvent {
    public MapScaleChangedEvent(MapView mapView) {
    }
}
