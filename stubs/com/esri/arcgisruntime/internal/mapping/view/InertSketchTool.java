// Not a class of the GIS SDK: the shared base of the stand-in's sketch tools (PointSketchTool, MultipointSketchTool, RectangleSketchTool, FreehandSketchTool's tools, BaseSketchEditor), giving SketchTool's abstract members plain bodies.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.SketchVertex;

public abstract class InertSketchTool extends SketchTool {
    public InertSketchTool(MapViewWrapper mapViewWrapper, SketchEditorImpl sketchEditorImpl) {
        super(mapViewWrapper, sketchEditorImpl);
    }

    @Override
    public ListenableFuture identifyAsync(double value, double value2, SketchTool.PointerType pointerType) {
        return null;
    }

    @Override
    public Graphic createGraphicForVertex(SketchVertex sketchVertex) {
        return null;
    }

    @Override
    public boolean onPointerPressed(double value, double value2, SketchTool.PointerType pointerType) {
        return false;
    }

    @Override
    public boolean canSelectVertex(VertexSelection vertexSelection) {
        return false;
    }

    @Override
    public boolean onPointerDragged(double value, double value2, SketchTool.PointerType pointerType) {
        return false;
    }

    @Override
    public boolean onPointerReleased(double value, double value2, SketchTool.PointerType pointerType) {
        return false;
    }

    @Override
    public boolean onPointerMoved(double value, double value2, SketchTool.PointerType pointerType) {
        return false;
    }

    @Override
    public GeometryType getGeometryType() {
        return null;
    }

    @Override
    public void onGeometryChanged() {
    }
}
