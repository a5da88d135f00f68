// Stand-in for the GIS SDK's internal.jni.CoreRendererNormalizationType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreRendererNormalizationType {
    BYFIELD, BYLOG, BYPERCENTOFTOTAL, NONE;
}
