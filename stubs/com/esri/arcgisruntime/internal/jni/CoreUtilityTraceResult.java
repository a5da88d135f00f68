// Stand-in for the GIS SDK's internal.jni.CoreUtilityTraceResult: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityTraceResult {
    public long handle;

    public CoreUtilityTraceResult() {
    }

    public long getHandle() {
        return handle;
    }

    public ObjectType getObjectType() {
        return null;
    }

    public static void nativeDestroy(Object value) {
    }
}
