// Stand-in for the GIS SDK's internal.jni.CoreTask: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreTask {
    public static CoreTask a(long value) {
        return null;
    }

    public static CoreTask fromHandle(long value) {
        return null;
    }
}
