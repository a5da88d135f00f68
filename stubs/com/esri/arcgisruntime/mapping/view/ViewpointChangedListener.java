// Stand-in for the GIS SDK's mapping.view.ViewpointChangedListener: the interface, with the methods its callers use.
package com.esri.arcgisruntime.mapping.view;

public interface ViewpointChangedListener {
    default void viewpointChanged(ViewpointChangedEvent viewpointChangedEvent) {
    }
}
