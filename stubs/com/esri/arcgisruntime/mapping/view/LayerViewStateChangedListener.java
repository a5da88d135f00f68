// Stand-in for the GIS SDK's mapping.view.LayerViewStateChangedListener: the interface, with the methods its callers use.
package com.esri.arcgisruntime.mapping.view;

public interface LayerViewStateChangedListener {
    default void layerViewStateChanged(LayerViewStateChangedEvent layerViewStateChangedEvent) {
    }
}
