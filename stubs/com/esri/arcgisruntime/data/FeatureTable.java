// Stand-in for the GIS SDK's data.FeatureTable: the base of feature tables, with load listeners.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class FeatureTable implements Loadable {
    private final CoreFeatureTable mCoreFeatureTable;
    private final List<Runnable> mDoneLoadingListeners = new CopyOnWriteArrayList<>();
    private final List<LoadStatusChangedListener> mLoadStatusChangedListeners = new CopyOnWriteArrayList<>();

    protected FeatureTable() {
        this(null);
    }

    protected FeatureTable(CoreFeatureTable coreFeatureTable) {
        mCoreFeatureTable = coreFeatureTable;
    }

    public CoreFeatureTable getInternal() {
        return mCoreFeatureTable;
    }

    public void onRequestRequired(CoreRequest coreRequest) {
    }

    @Override
    public LoadStatus getLoadStatus() {
        return LoadStatus.NOT_LOADED;
    }

    @Override
    public ArcGISRuntimeException getLoadError() {
        return null;
    }

    @Override
    public void loadAsync() {
    }

    @Override
    public void retryLoadAsync() {
    }

    @Override
    public void cancelLoad() {
    }

    @Override
    public void addDoneLoadingListener(Runnable listener) {
        mDoneLoadingListeners.add(listener);
    }

    @Override
    public boolean removeDoneLoadingListener(Runnable listener) {
        return mDoneLoadingListeners.remove(listener);
    }

    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
        mLoadStatusChangedListeners.add(listener);
    }

    @Override
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
        return mLoadStatusChangedListeners.remove(listener);
    }

    public static void h(FeatureTable target, CoreRequest coreRequest) {
    }
}
