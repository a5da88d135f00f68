// Stand-in for the GIS SDK's internal.jni.CoreRouteTask: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

/**
 * Constructors and setResourceProvider ignore their arguments, and every other method returns null
 * or 0, so no route task is ever created or solved.
 */
public class CoreRouteTask implements Loadable2 {
    public CoreRouteTask(String text) {
    }

    public CoreRouteTask(String text, String text2) {
    }

    public CoreTask createDefaultParametersAsync() {
        return null;
    }

    public CoreTask createDefaultParametersFromFeatureCollectionAsync(Object value) {
        return null;
    }

    public CoreTask createDefaultParametersFromPortalItemAsync(Object value) {
        return null;
    }

    public static CoreTask createRouteResultFromFeatureCollectionAsync(Object value) {
        return null;
    }

    public static CoreTask createRouteResultFromPortalItemAsync(Object value) {
        return null;
    }

    public Object getRouteTaskInfo() {
        return null;
    }

    public Object getTransportationNetworkDataset() {
        return null;
    }

    public long i() {
        return 0;
    }

    public void setResourceProvider(CoreResourceProvider coreResourceProvider) {
    }

    public CoreTask solveRouteAsync(Object value) {
        return null;
    }
}
