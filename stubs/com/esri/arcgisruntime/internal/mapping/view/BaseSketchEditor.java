// Stand-in for the GIS SDK's internal.mapping.view.BaseSketchEditor: the members its callers use, with plain bodies (SketchTool's from InertSketchTool).
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;

public abstract class BaseSketchEditor extends InertSketchTool {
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
}
