// Stand-in for the GIS SDK's layers.Layer: the base of map layers, holding id, name, visibility and scale range; it loads from its source and reports its load status.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.c;
import com.esri.arcgisruntime.internal.requestable.a;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.util.ListenableList;
import java.util.List;

/**
 * Keeps id, name, visibility, the legend flag and the scale range in plain fields and hands the
 * load lifecycle to the loadable helper, which runs the overridable load method; the base load
 * does nothing, so a plain layer loads with no fetch.
 */
public abstract class Layer implements Loadable, LayerContent {
    protected Item mItem;
    protected a mRequestHandler = new a();
    private final CoreLayer mCoreLayer;
    private final c mLoadable = new c(this, this::load);
    private String mId;
    private String mName;
    private boolean mVisible = true;
    private boolean mCanShowInLegend = true;
    private double mMinScale;
    private double mMaxScale;

    protected Layer() {
        this(null);
    }

    protected Layer(CoreLayer coreLayer) {
        mCoreLayer = coreLayer;
    }

    public CoreLayer getInternal() {
        return mCoreLayer;
    }

    public void onRequestRequired(CoreRequest coreRequest) {
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    @Override
    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    @Override
    public boolean isVisible() {
        return mVisible;
    }

    @Override
    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public double getMinScale() {
        return mMinScale;
    }

    public void setMinScale(double minScale) {
        mMinScale = minScale;
    }

    public double getMaxScale() {
        return mMaxScale;
    }

    public void setMaxScale(double maxScale) {
        mMaxScale = maxScale;
    }

    @Override
    public boolean isVisibleAtScale(double scale) {
        return (mMinScale == 0 || scale <= mMinScale) && (mMaxScale == 0 || scale >= mMaxScale);
    }

    @Override
    public boolean canChangeVisibility() {
        return true;
    }

    @Override
    public boolean canShowInLegend() {
        return mCanShowInLegend;
    }

    @Override
    public void setCanShowInLegend(boolean canShowInLegend) {
        mCanShowInLegend = canShowInLegend;
    }

    @Override
    public ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync() {
        // Gives null in this stub, while the SDK returns a future of the layer's legend entries.
        return null;
    }

    @Override
    public ListenableList<LayerContent> getSubLayerContents() {
        return null;
    }

    @Override
    public LoadStatus getLoadStatus() {
        return mLoadable.getLoadStatus();
    }

    @Override
    public ArcGISRuntimeException getLoadError() {
        return mLoadable.getLoadError();
    }

    /** Loads in the background from the layer's source (see load); a map loads the layers it holds. */
    @Override
    public void loadAsync() {
        mLoadable.loadAsync();
    }

    /** What loading does: fetches the layer's source (its service URL); throws when that fails. */
    protected void load() throws Exception {
    }

    @Override
    public void retryLoadAsync() {
        mLoadable.retryLoadAsync();
    }

    @Override
    public void cancelLoad() {
        mLoadable.cancelLoad();
    }

    @Override
    public void addDoneLoadingListener(Runnable listener) {
        mLoadable.addDoneLoadingListener(listener);
    }

    @Override
    public boolean removeDoneLoadingListener(Runnable listener) {
        return mLoadable.removeDoneLoadingListener(listener);
    }

    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
        mLoadable.addLoadStatusChangedListener(listener);
    }

    @Override
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
        return mLoadable.removeLoadStatusChangedListener(listener);
    }
}
