// Stand-in for the GIS SDK's geometry.GeometryOffsetType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.geometry;

public enum GeometryOffsetType {
    BEVELLED, MITERED, ROUNDED, SQUARED;
}
