// Stand-in for the GIS SDK's internal.jni.i3: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class i3 {
    public static i3 a(int value) {
        return null;
    }
}
