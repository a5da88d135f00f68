// Stand-in for the GIS SDK's internal.jni.CoreEnvelope: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreEnvelope extends CoreGeometry {
    public static CoreEnvelope b(long value) {
        return null;
    }

    public static CoreEnvelope fromHandle(long value) {
        return null;
    }
}
