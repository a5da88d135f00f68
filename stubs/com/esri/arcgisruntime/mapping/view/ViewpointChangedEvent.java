// Stand-in for the GIS SDK's mapping.view.ViewpointChangedEvent: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

public class ViewpointChangedEvent {
    public ViewpointChangedEvent(GeoView geoView) {
    }
}
