// Stand-in for the GIS SDK's internal.mapping.view.FreehandSketchTool: its line and polygon tools, sketch tools with plain bodies (InertSketchTool's).
package com.esri.arcgisruntime.internal.mapping.view;

public class FreehandSketchTool {
    public static class FreehandLineTool extends InertSketchTool {
        public FreehandLineTool(MapViewWrapper mapViewWrapper, SketchEditorImpl sketchEditorImpl) {
            super(mapViewWrapper, sketchEditorImpl);
        }
    }

    public static class FreehandPolygonTool extends InertSketchTool {
        public FreehandPolygonTool(MapViewWrapper mapViewWrapper, SketchEditorImpl sketchEditorImpl) {
            super(mapViewWrapper, sketchEditorImpl);
        }
    }
}
