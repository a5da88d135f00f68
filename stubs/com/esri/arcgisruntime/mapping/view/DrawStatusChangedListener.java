// Stand-in for the GIS SDK's mapping.view.DrawStatusChangedListener: the interface, with the methods its callers use.
package com.esri.arcgisruntime.mapping.view;

public interface DrawStatusChangedListener {
    void drawStatusChanged(DrawStatusChangedEvent event);
}
