// Stand-in for the GIS SDK's geometry.GeometryDimension: the enum, with the constants its callers name.
package com.esri.arcgisruntime.geometry;

public enum GeometryDimension {
    AREA, CURVE, POINT, UNKNOWN, VOLUME;
}
