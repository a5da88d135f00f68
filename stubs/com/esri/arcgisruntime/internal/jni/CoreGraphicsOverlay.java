// Stand-in for the GIS SDK's internal.jni.CoreGraphicsOverlay: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreGraphicsOverlay {
    public static CoreGraphicsOverlay a(long value) {
        return null;
    }

    public long f() {
        return 0;
    }
}
