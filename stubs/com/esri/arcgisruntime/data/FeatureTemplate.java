// Stand-in for the GIS SDK's data.FeatureTemplate: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

public class FeatureTemplate {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }

    public enum DrawingTool {
        AUTO_COMPLETE_POLYGON, CIRCLE, DOWN_ARROW, ELLIPSE, FREEHAND, LEFT_ARROW, LINE, NONE, POINT, POLYGON, RECTANGLE, RIGHT_ARROW, TEXT, TRIANGLE, UNKNOWN, UP_ARROW;
    }
}
