package unnamed;

import com.esri.arcgisruntime.layers.Layer;

/**
 * Done-loading listener of a map layer, by kind (4 a KML layer): a layer that failed to load is
 * reported by MapFragment.isLayerLoaded (toast and log); the busy spinner stops.
 */
public final class KmlLoadListener implements Runnable {
    public final int kind;
    public final MapFragment fragment;
    public final Layer layer;

    public KmlLoadListener(int kind, MapFragment fragment, Layer layer) {
        this.kind = kind;
        this.fragment = fragment;
        this.layer = layer;
    }

    @Override
    public void run() {
        // The load result is reported first; the spinner stops either way, whether the layer
        // loaded or failed.
        fragment.isLayerLoaded(layer);
        // Skipped when the fragment has no refresh layout.
        if (fragment.refreshLayout != null)
            fragment.refreshLayout.setRefreshing(false);
    }
}
