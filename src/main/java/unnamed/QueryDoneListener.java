package unnamed;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.layers.FeatureLayer;

/**
 * Runs when a WFS or OGC feature table has been filled from its service for the visible area: a
 * failed layer is reported (MapFragment.isLayerLoaded) and the busy spinner stops.
 */
public final class QueryDoneListener implements Runnable {
    public final MapFragment fragment;
    public final FeatureLayer layer;
    public final FeatureTable table;

    public QueryDoneListener(MapFragment fragment, FeatureLayer layer, FeatureTable table) {
        this.fragment = fragment;
        this.layer = layer;
        this.table = table;
    }

    @Override
    public void run() {
        // The fragment may have been detached while the table loaded; in that case nothing is
        // touched.
        if (fragment.getActivity() == null)
            return;
        fragment.isLayerLoaded(layer);
        // The spinner stops whether or not the layer loaded, and a null refreshLayout is skipped.
        if (fragment.refreshLayout != null)
            fragment.refreshLayout.setRefreshing(false);
    }
}
