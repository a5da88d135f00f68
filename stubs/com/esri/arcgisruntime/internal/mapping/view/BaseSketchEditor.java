// Stand-in for the GIS SDK's internal.mapping.view.BaseSketchEditor: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.SketchVertex;

public abstract class BaseSketchEditor extends SketchTool {
    public MapViewWrapper mapViewWrapper;

    public BaseSketchEditor(MapViewWrapper mapViewWrapper, SketchEditorImpl sketchEditorImpl) {
        super(mapViewWrapper, sketchEditorImpl);
        this.mapViewWrapper = mapViewWrapper;
    }

    public void clearGeometry() {
    }

    public Graphic createVertexGraphic(Point point, int value, int value2, int value3) {
        return null;
    }

    public Graphic getMovingPartGraphic() {
        return null;
    }

    public void moveSelectedVertexTo(Point point) {
    }

    public abstract void onGeometryChanged();

    public abstract boolean onMove(double value, double value2);

    public abstract void onMoveBegin(double value, double value2);

    public abstract void onMoveEnd(double value, double value2);

    public abstract void onSingleTap(double value, double value2);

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
}
