// Stand-in for the GIS SDK's internal.jni.CoreKmlGraphicType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreKmlGraphicType {
    EXTRUDEDPOINT, EXTRUDEDPOLYGON, EXTRUDEDPOLYLINE, MODEL, MULTIGEOMETRY, NONE, POINT, POLYGON, POLYLINE, UNKNOWN;
}
