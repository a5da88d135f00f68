// Stand-in for the GIS SDK's internal.jni.CoreGeometryDimension: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreGeometryDimension {
    AREA, CURVE, POINT, UNKNOWN, VOLUME;
}
