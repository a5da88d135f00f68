// Stand-in for the GIS SDK's internal.jni.CoreArray: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreArray {
    public void a() {
    }

    public CoreElement a(long value) {
        return null;
    }

    public static CoreArrayBuilder a(Object value) {
        return null;
    }

    public long c() {
        return 0;
    }

    public static CoreArray c(long value) {
        return null;
    }

    public static CoreArrayBuilder createBuilder(CoreElementType coreElementType) {
        return null;
    }

    public static CoreArray createFromHandle(long value) {
        return null;
    }

    public int d() {
        return 0;
    }

    public void dispose() {
    }

    public static CoreArray fromHandle(long value) {
        return null;
    }

    public CoreElement getElement(int value) {
        return null;
    }

    public long getHandle() {
        return 0;
    }

    /**
     * Always 0 in this stub, whatever the SDK array holds.
     */
    public long getSize() {
        return 0;
    }

    public int size() {
        return 0;
    }
}
