// Stand-in for the GIS SDK's internal.jni.LoadStatusChangedListener2: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class LoadStatusChangedListener2 {
    public LoadStatusChangedListener2() {
    }

    public void loadStatusChanged(LoadStatus2 loadStatus2) {
    }

    public void onLoadStatusChanged(LoadStatus2 loadStatus2) {
    }
}
