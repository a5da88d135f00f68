// Stand-in for the GIS SDK's internal.jni.CoreSimpleMarkerSymbolStyle: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreSimpleMarkerSymbolStyle {
    CIRCLE, CROSS, DIAMOND, SQUARE, TRIANGLE, X;
}
