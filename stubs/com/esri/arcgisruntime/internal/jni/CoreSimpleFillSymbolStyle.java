// Stand-in for the GIS SDK's internal.jni.CoreSimpleFillSymbolStyle: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreSimpleFillSymbolStyle {
    BACKWARDDIAGONAL, CROSS, DIAGONALCROSS, FORWARDDIAGONAL, HORIZONTAL, NULL, SOLID, VERTICAL;
}
