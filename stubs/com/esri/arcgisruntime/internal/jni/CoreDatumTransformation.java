// Stand-in for the GIS SDK's internal.jni.CoreDatumTransformation: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreDatumTransformation {
    public CoreDatumTransformation() {
    }

    public long b() {
        return 0;
    }

    public static CoreDatumTransformation fromHandle(long value) {
        return null;
    }

    public long getHandle() {
        return 0;
    }

    public Object getInverse() {
        return null;
    }

    public ObjectType h() {
        return null;
    }

    public static void nativeDestroy(long value) {
    }

    public long handle;
}
