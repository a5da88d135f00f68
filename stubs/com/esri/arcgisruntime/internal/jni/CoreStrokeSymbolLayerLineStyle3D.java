// Stand-in for the GIS SDK's internal.jni.CoreStrokeSymbolLayerLineStyle3D: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreStrokeSymbolLayerLineStyle3D {
    STRIP, TUBE;
}
