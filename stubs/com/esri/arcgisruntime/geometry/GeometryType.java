// Stand-in for the GIS SDK's geometry.GeometryType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.geometry;

public enum GeometryType {
    ENVELOPE, MULTIPOINT, POINT, POLYGON, POLYLINE, UNKNOWN;
}
