// Stand-in for the GIS SDK's internal.jni.CoreArcGISSublayer: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreArcGISSublayer {
    public CoreArcGISSublayer() {
    }

    public Object clone() {
        return null;
    }

    public ObjectType getSublayerType() {
        return null;
    }

    public static void nativeDestroy(Object value) {
    }

    public long p() {
        return 0;
    }

    public boolean s() {
        return false;
    }

    public double u() {
        return 0;
    }

    public double v() {
        return 0;
    }

    public float x() {
        return 0;
    }

    public CoreRenderer z() {
        return null;
    }

    public long handle;
}
