// Stand-in for the GIS SDK's internal.jni.CoreFeatureTable: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreFeatureTable implements InstanceIdentifiable {
    public long handle;

    public CoreFeatureTable() {
    }

    public static CoreFeatureTable b(long value) {
        return null;
    }

    public static CoreFeatureTable fromHandle(long value) {
        return null;
    }

    public long getHandle() {
        return handle;
    }

    public static void nativeDestroy(Object value) {
    }

    public long r() {
        return 0;
    }

    public ObjectType z() {
        return null;
    }

    @Override
    public Long getInstanceId() {
        return handle;
    }
}
