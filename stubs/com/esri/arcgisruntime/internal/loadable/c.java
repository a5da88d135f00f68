// Stand-in for the GIS SDK's internal.loadable.c: the loadable helper a wrapper forwards its Loadable methods to.
package com.esri.arcgisruntime.internal.loadable;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.r8;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

public class c implements Loadable {
    private final Loadable mLoadable;
    private final Object mCoreLoadable;
    private final r8 mRequestRequiredListener;
    private Runnable mDoneLoadingListenerInternal;

    public c(Loadable loadable, Object coreLoadable, r8 requestRequiredListener) {
        mLoadable = loadable;
        mCoreLoadable = coreLoadable;
        mRequestRequiredListener = requestRequiredListener;
    }

    public void a(Runnable doneLoadingListenerInternal) {
        mDoneLoadingListenerInternal = doneLoadingListenerInternal;
    }

    @Override
    public void addDoneLoadingListener(Runnable runnable) {
    }

    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    }

    @Override
    public void cancelLoad() {
    }

    @Override
    public ArcGISRuntimeException getLoadError() {
        return null;
    }

    @Override
    public LoadStatus getLoadStatus() {
        return LoadStatus.NOT_LOADED;
    }

    @Override
    public void loadAsync() {
    }

    @Override
    public boolean removeDoneLoadingListener(Runnable runnable) {
        return false;
    }

    @Override
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
        return false;
    }

    @Override
    public void retryLoadAsync() {
    }
}
