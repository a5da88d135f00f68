// Stand-in for the GIS SDK's mapping.view.MapRotationChangedListener: the interface, with the methods its callers use.
package com.esri.arcgisruntime.mapping.view;

public interface MapRotationChangedListener {
    default void mapRotationChanged(MapRotationChangedEvent mapRotationChangedEvent) {
    }
}
