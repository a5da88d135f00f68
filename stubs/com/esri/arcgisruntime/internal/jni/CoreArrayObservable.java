// Stand-in for the GIS SDK's internal.jni.CoreArrayObservable: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreArrayObservable extends CoreArray {
    public static CoreArrayObservable fromHandle(long value) {
        return null;
    }

    public void setElementAddedCallback(ElementAddedCallback elementAddedCallback) {
    }

    public void setElementRemovedCallback(ElementRemovedCallback elementRemovedCallback) {
    }
}
