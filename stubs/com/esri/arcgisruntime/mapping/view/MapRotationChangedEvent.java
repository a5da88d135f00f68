// Stand-in for the GIS SDK's mapping.view.MapRotationChangedEvent: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

public class MapRotationChangedEvent {
    public MapRotationChangedEvent(MapView mapView) {
    }
}
