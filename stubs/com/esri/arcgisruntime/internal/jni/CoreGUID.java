// Stand-in for the GIS SDK's internal.jni.CoreGUID: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreGUID {
    public CoreGUID(String text) {
    }

    public void a() {
    }

    public static CoreGUID a(long value) {
        return null;
    }

    public long c() {
        return 0;
    }

    public static CoreGUID fromHandle(long value) {
        return null;
    }
}
