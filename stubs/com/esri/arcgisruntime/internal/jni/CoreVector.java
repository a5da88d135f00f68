// Stand-in for the GIS SDK's internal.jni.CoreVector: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreVector {
    public CoreVector(CoreElementType coreElementType) {
    }

    public void a(Object value) {
    }

    public void add(CoreElement coreElement) {
    }

    public int addAll(CoreVector coreVector) {
        return 0;
    }

    public static CoreVector b(long value) {
        return null;
    }

    public long f() {
        return 0;
    }

    public static CoreVector fromHandle(long value) {
        return null;
    }

    public CoreElement getElement(int value) {
        return null;
    }

    public CoreElementType getElementType() {
        return null;
    }

    public long getHandle() {
        return 0;
    }

    /**
     * In this stub add, insert and addAll drop their elements and getSize always returns 0, while
     * the SDK's vector keeps what is added and counts it.
     */
    public int getSize() {
        return 0;
    }

    public void insert(int value, CoreElement coreElement) {
    }

    public void removeAll() {
    }

    public void removeAt(int value) {
    }

    public void setElementAddedCallbackListener(CoreElementAddedCallbackListener coreElementAddedCallbackListener) {
    }

    public static CoreVector wrap(long value) {
        return null;
    }
}
