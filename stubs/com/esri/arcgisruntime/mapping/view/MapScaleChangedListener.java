// Stand-in for the GIS SDK's mapping.view.MapScaleChangedListener: the interface, with the methods its callers use.
package com.esri.arcgisruntime.mapping.view;

public interface MapScaleChangedListener {
    default void mapScaleChanged(MapScaleChangedEvent mapScaleChangedEvent) {
    }
}
