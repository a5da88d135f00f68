// Stand-in for the GIS SDK's mapping.view.SketchGeometryChangedEvent: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

public class SketchGeometryChangedEvent {
    public SketchGeometryChangedEvent(SketchEditor sketchEditor) {
    }
}
