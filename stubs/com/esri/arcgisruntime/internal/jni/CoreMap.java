// Stand-in for the GIS SDK's internal.jni.CoreMap: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreMap extends CoreGeoModel {
    public static CoreGeoModel wrap(long value) {
        return null;
    }
}
