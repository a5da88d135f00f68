// Stand-in for the GIS SDK's internal.jni.Polyline2: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class Polyline2 extends CoreGeometry {
    public static Polyline2 fromHandle(long value) {
        return null;
    }
}
