// Stand-in for the GIS SDK's internal.jni.CorePolygon: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CorePolygon extends CoreGeometry {
    public static CorePolygon b(long value) {
        return null;
    }

    public static CorePolygon fromHandle(long value) {
        return null;
    }
}
