// Stand-in for the GIS SDK's mapping.view.SelectedVertexChangedListener: the interface, with the methods its callers use.
package com.esri.arcgisruntime.mapping.view;

public interface SelectedVertexChangedListener {
    default void selectedVertexChanged(SelectedVertexChangedEvent selectedVertexChangedEvent) {
    }
}
