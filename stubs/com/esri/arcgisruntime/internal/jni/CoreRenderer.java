// Stand-in for the GIS SDK's internal.jni.CoreRenderer: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreRenderer {
    public static CoreRenderer a(long value) {
        return null;
    }

    public long c() {
        return 0;
    }

    public ObjectType getObjectType() {
        return null;
    }
}
