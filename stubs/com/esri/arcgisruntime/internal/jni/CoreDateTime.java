// Stand-in for the GIS SDK's internal.jni.CoreDateTime: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreDateTime {
    public static CoreDateTime a(long value) {
        return null;
    }

    public static Object b(long value) {
        return null;
    }

    public long c() {
        return 0;
    }

    public static CoreDateTime createFromTimestamp(long value) {
        return null;
    }

    public long d() {
        return 0;
    }

    public void dispose() {
    }

    public static CoreDateTime fromHandle(long value) {
        return null;
    }

    public static CoreDateTime fromMillis(long value) {
        return null;
    }

    public long getTimeValue() {
        return 0;
    }

    public Object getValue() {
        return null;
    }
}
