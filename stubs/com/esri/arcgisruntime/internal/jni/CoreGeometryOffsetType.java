// Stand-in for the GIS SDK's internal.jni.CoreGeometryOffsetType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreGeometryOffsetType {
    BEVELLED, MITERED, ROUNDED, SQUARED;
}
