// Stand-in for the GIS SDK's mapping.view.SketchGeometryChangedListener: the interface, with the methods its callers use.
package com.esri.arcgisruntime.mapping.view;

public interface SketchGeometryChangedListener {
    default void geometryChanged(SketchGeometryChangedEvent sketchGeometryChangedEvent) {
    }
}
