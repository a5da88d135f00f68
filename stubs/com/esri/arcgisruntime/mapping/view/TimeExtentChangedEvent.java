// Stand-in for the GIS SDK's mapping.view.TimeExtentChangedEvent: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

public class TimeExtentChangedEvent {
    public TimeExtentChangedEvent(GeoView geoView) {
    }
}
