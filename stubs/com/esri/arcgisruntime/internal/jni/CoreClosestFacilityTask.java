// Stand-in for the GIS SDK's internal.jni.CoreClosestFacilityTask: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreClosestFacilityTask implements Loadable2 {
    public CoreClosestFacilityTask(String text) {
    }

    public CoreClosestFacilityTask(String text, String text2) {
    }

    public CoreTask createDefaultParametersAsync() {
        return null;
    }

    public Object getClosestFacilityTaskInfo() {
        return null;
    }

    public Object getTransportationNetworkDataset() {
        return null;
    }

    public void setResourceProvider(CoreResourceProvider coreResourceProvider) {
    }

    public CoreTask solveClosestFacilityAsync(Object value) {
        return null;
    }
}
