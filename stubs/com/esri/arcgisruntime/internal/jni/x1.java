// Stand-in for the GIS SDK's internal.jni.x1: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum x1 {
    COMMONUSERDEFINEDFAILURE;

    public Object a() {
        return null;
    }
}
