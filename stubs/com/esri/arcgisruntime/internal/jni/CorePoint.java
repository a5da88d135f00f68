// Stand-in for the GIS SDK's internal.jni.CorePoint: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CorePoint extends CoreGeometry {
    public static CorePoint b(long value) {
        return null;
    }

    public static CorePoint fromHandle(long value) {
        return null;
    }
}
