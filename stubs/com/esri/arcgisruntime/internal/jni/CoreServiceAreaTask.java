// Stand-in for the GIS SDK's internal.jni.CoreServiceAreaTask: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreServiceAreaTask implements Loadable2 {
    public CoreServiceAreaTask(String text) {
    }

    public CoreServiceAreaTask(String text, String text2) {
    }

    public CoreTask createDefaultParameters() {
        return null;
    }

    public Object getServiceAreaTaskInfo() {
        return null;
    }

    public Object getTransportationNetworkDataset() {
        return null;
    }

    public void setResourceProvider(CoreResourceProvider coreResourceProvider) {
    }

    public CoreTask solveServiceArea(Object value) {
        return null;
    }
}
