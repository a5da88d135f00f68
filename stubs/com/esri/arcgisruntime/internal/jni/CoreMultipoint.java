// Stand-in for the GIS SDK's internal.jni.CoreMultipoint: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreMultipoint extends CoreGeometry {
    public static CoreMultipoint fromHandle(long value) {
        return null;
    }
}
