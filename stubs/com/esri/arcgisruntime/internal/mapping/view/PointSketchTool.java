// Stand-in for the GIS SDK's internal.mapping.view.PointSketchTool: a sketch tool with plain bodies (InertSketchTool's).
package com.esri.arcgisruntime.internal.mapping.view;

public class PointSketchTool extends InertSketchTool {
    public PointSketchTool(MapViewWrapper mapViewWrapper, SketchEditorImpl sketchEditorImpl) {
        super(mapViewWrapper, sketchEditorImpl);
    }
}
