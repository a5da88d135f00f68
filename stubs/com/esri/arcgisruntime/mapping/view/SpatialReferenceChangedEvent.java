// Stand-in for the GIS SDK's mapping.view.SpatialReferenceChangedEvent: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

public class SpatialReferenceChangedEvent {
    public SpatialReferenceChangedEvent(GeoView geoView) {
    }
}
