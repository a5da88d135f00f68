// Stand-in for the GIS SDK's internal.jni.Loadable2: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public interface Loadable2 {
    default void cancelLoad() {
    }

    default CoreError getLoadError() {
        return null;
    }

    default LoadStatus2 getLoadStatus() {
        return null;
    }

    default void load() {
    }

    default void retryLoad() {
    }

    default void setDoneLoadingListener(DoneLoadingListener doneLoadingListener) {
    }

    default void setLoadStatusChangedListener(LoadStatusChangedListener2 loadStatusChangedListener2) {
    }

    default void setRequestRequiredListener(RequestRequiredListener requestRequiredListener) {
    }

    default void startLoad() {
    }
}
