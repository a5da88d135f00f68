// Stand-in for the GIS SDK's internal.jni.CoreLayer: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreLayer implements InstanceIdentifiable {
    public long handle;

    public CoreLayer() {
    }

    public ObjectType C() {
        return null;
    }

    public Object clone() {
        return null;
    }

    public static CoreLayer fromHandle(long value) {
        return null;
    }

    public long getHandle() {
        return handle;
    }

    public void l() {
    }

    public static void nativeDestroy(Object value) {
    }

    @Override
    public Long getInstanceId() {
        return handle;
    }

    public CoreItem getItem() {
        return null;
    }
}
