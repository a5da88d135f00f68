// Stand-in for the GIS SDK's internal.jni.CoreGeodeticCurveType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreGeodeticCurveType {
    GEODESIC, GREATELLIPTIC, LOXODROME, NORMALSECTION, SHAPEPRESERVING;
}
