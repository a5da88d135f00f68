// Stand-in for the GIS SDK's tasks.networkanalysis.RouteShapeType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.tasks.networkanalysis;

public enum RouteShapeType {
    NONE, STRAIGHT_LINE, TRUE_SHAPE_WITH_MEASURES;
}
