// Stand-in for the GIS SDK's internal.mapping.view.RectangleSketchTool: a sketch tool with plain bodies (InertSketchTool's).
package com.esri.arcgisruntime.internal.mapping.view;

public class RectangleSketchTool extends InertSketchTool {
    public RectangleSketchTool(MapViewWrapper mapViewWrapper, SketchEditorImpl sketchEditorImpl) {
        super(mapViewWrapper, sketchEditorImpl);
    }
}
