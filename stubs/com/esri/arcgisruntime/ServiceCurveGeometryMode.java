// Stand-in for the GIS SDK's ServiceCurveGeometryMode: the enum, with the constants its callers name.
package com.esri.arcgisruntime;

public enum ServiceCurveGeometryMode {
    DENSIFY_CURVES, FETCH_CURVES, TRUE_CURVE_CLIENT;
}
