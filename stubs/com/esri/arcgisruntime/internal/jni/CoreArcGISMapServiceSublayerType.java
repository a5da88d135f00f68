// Stand-in for the GIS SDK's internal.jni.CoreArcGISMapServiceSublayerType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreArcGISMapServiceSublayerType {
    FEATURELAYER, GROUPLAYER, NETWORKANALYSISLAYER, RASTERLAYER, TABLE, UNKNOWN;
}
