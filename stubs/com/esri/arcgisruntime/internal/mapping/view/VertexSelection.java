// Stand-in for the GIS SDK's internal.mapping.view.VertexSelection: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.SketchVertex;

public class VertexSelection {
    public VertexSelection(Graphic graphic) {
    }

    public VertexSelection(SketchVertex sketchVertex, Graphic graphic) {
    }

    public int getPartIndex() {
        return 0;
    }

    public Point getPoint() {
        return null;
    }

    public int getPointIndex() {
        return 0;
    }

    public SketchVertex getSketchVertex() {
        return null;
    }

    public boolean isMidVertex() {
        return false;
    }

    public boolean isInsertion() {
        return false;
    }

    public int getInsertionIndex() {
        return 0;
    }
}
