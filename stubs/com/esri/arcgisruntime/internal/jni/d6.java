// Stand-in for the GIS SDK's internal.jni.d6: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class d6 {
    public static d6 a(int value) {
        return null;
    }
}
