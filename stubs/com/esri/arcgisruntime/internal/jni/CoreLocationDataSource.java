// Stand-in for the GIS SDK's internal.jni.CoreLocationDataSource: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreLocationDataSource {
    public long handle;

    public CoreLocationDataSource() {
    }

    public void finalize() throws Throwable {
    }

    public static CoreLocationDataSource fromHandle(long value) {
        return null;
    }

    public long getHandle() {
        return handle;
    }

    public long k() {
        return 0;
    }

    public ObjectType l() {
        return null;
    }

    public static void nativeDestroy(Object value) {
    }
}
