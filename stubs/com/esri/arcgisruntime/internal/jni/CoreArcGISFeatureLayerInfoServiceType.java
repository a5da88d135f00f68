// Stand-in for the GIS SDK's internal.jni.CoreArcGISFeatureLayerInfoServiceType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreArcGISFeatureLayerInfoServiceType {
    ANNOTATIONLAYER, DIMENSIONLAYER, GROUPLAYER, LAYER, TABLE, UNKNOWN;
}
