// Stand-in for the GIS SDK's internal.jni.CoreFeatureSubtype: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreFeatureSubtype {
    public static CoreFeatureSubtype a(long value) {
        return null;
    }

    public static CoreFeatureSubtype fromHandle(long value) {
        return null;
    }
}
