// Stand-in for the GIS SDK's internal.jni.CoreFeature: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreFeature {
    public static CoreFeature fromHandle(long value) {
        return null;
    }

    public long getHandle() {
        return 0;
    }

    public ObjectType k() {
        return null;
    }
}
