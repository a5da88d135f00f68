// Stand-in for the GIS SDK's internal.mapping.view.SketchAction: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;

public class SketchAction {
    public static class GeometryTransitionAction {
        public GeometryTransitionAction(SketchVertexEditor sketchVertexEditor, Geometry geometry, Geometry geometry2) {
        }
    }

    public static class InsertVertexAction {
        public InsertVertexAction(SketchVertexEditor sketchVertexEditor, int value, int value2, Point point) {
        }
    }

    public static class MoveVertexAction {
        public MoveVertexAction(SketchVertexEditor sketchVertexEditor, Object value, Object value2, Object value3, Object value4, Point point) {
        }
    }
}
