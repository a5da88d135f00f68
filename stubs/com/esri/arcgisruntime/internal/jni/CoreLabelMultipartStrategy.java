// Stand-in for the GIS SDK's internal.jni.CoreLabelMultipartStrategy: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelMultipartStrategy {
    AUTOMATIC, LABELLARGEST, LABELPERFEATURE, LABELPERPART, LABELPERSEGMENT;
}
