// Stand-in for the GIS SDK's internal.jni.CorePansharpenType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CorePansharpenType {
    BROVEY, ESRI, GRAMSCHMIDT, IHS, MEAN, NONE;
}
