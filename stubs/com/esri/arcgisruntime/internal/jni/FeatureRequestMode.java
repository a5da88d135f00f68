// Stand-in for the GIS SDK's internal.jni.FeatureRequestMode: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class FeatureRequestMode {
    public static FeatureRequestMode fromValue(int value) {
        return null;
    }

    public int getValue() {
        return 0;
    }
}
