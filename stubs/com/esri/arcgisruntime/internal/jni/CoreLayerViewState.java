// Stand-in for the GIS SDK's internal.jni.CoreLayerViewState: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreLayerViewState {
    public void a() {
    }

    public CoreError c() {
        return null;
    }

    public int e() {
        return 0;
    }
}
