// Stand-in for the GIS SDK's internal.jni.CoreRendererClassificationMethod: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreRendererClassificationMethod {
    DEFINEDINTERVAL, EQUALINTERVAL, GEOMETRICALINTERVAL, MANUAL, NATURALBREAKS, QUANTILE, STANDARDDEVIATION;
}
