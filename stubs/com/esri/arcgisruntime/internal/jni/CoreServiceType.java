// Stand-in for the GIS SDK's internal.jni.CoreServiceType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreServiceType {
    FEATURESERVICE, IMAGESERVICE, MAPSERVICE, UNKNOWN;
}
