// Stand-in for the GIS SDK's internal.jni.CoreInsets: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreInsets {
    public CoreInsets(double value, double value2, double value3, double value4) {
    }

    public double c() {
        return 0;
    }

    public double d() {
        return 0;
    }

    public double e() {
        return 0;
    }
}
