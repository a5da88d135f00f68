// Stand-in for the GIS SDK's internal.jni.CoreDrawingTool: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreDrawingTool {
    AUTOCOMPLETEPOLYGON, CIRCLE, DOWNARROW, ELLIPSE, FREEHAND, LEFTARROW, LINE, NONE, POINT, POLYGON, RECTANGLE, RIGHTARROW, TEXT, TRIANGLE, UNKNOWN, UPARROW;
}
