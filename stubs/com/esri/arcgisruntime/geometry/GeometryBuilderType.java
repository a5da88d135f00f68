// Stand-in for the GIS SDK's geometry.GeometryBuilderType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.geometry;

public enum GeometryBuilderType {
    ENVELOPE_BUILDER, MULTIPOINT_BUILDER, POINT_BUILDER, POLYGON_BUILDER, POLYLINE_BUILDER;
}
