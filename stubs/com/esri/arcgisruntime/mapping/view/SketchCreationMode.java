// Stand-in for the GIS SDK's mapping.view.SketchCreationMode: the enum, with the constants its callers name.
package com.esri.arcgisruntime.mapping.view;

public enum SketchCreationMode {
    FREEHAND_LINE, FREEHAND_POLYGON, MULTIPOINT, POINT, POLYGON, POLYLINE, RECTANGLE;
}
