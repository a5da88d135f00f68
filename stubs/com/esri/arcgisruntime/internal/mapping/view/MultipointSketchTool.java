// Stand-in for the GIS SDK's internal.mapping.view.MultipointSketchTool: a sketch tool with plain bodies (InertSketchTool's).
package com.esri.arcgisruntime.internal.mapping.view;

public class MultipointSketchTool extends InertSketchTool {
    public MultipointSketchTool(MapViewWrapper mapViewWrapper, SketchEditorImpl sketchEditorImpl) {
        super(mapViewWrapper, sketchEditorImpl);
    }
}
