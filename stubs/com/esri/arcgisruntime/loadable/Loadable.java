// Stand-in for the GIS SDK's loadable.Loadable: the interface, with the methods its callers use.
package com.esri.arcgisruntime.loadable;

import com.esri.arcgisruntime.ArcGISRuntimeException;

/**
 * Declares the load lifecycle; the two no-argument defaults do nothing.
 */
public interface Loadable {
    default void addDoneLoadingListener() {
    }

    void addDoneLoadingListener(Runnable runnable);

    void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener);

    void cancelLoad();

    ArcGISRuntimeException getLoadError();

    LoadStatus getLoadStatus();

    void loadAsync();

    default void removeDoneLoadingListener() {
    }

    boolean removeDoneLoadingListener(Runnable runnable);

    boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener);

    void retryLoadAsync();
}
