// Stand-in for the GIS SDK's geometry.GeodeticCurveType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.geometry;

public enum GeodeticCurveType {
    GEODESIC, GREAT_ELLIPTIC, LOXODROME, NORMAL_SECTION, SHAPE_PRESERVING;
}
