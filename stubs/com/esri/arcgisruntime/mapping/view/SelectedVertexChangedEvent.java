// Stand-in for the GIS SDK's mapping.view.SelectedVertexChangedEvent: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

public class SelectedVertexChangedEvent {
    public SelectedVertexChangedEvent(SketchEditor sketchEditor, SketchVertex sketchVertex) {
    }
}
