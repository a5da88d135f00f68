package unnamed;

import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.mapping.view.NavigationChangedEvent;
import com.esri.arcgisruntime.mapping.view.NavigationChangedListener;
import com.esri.arcgisruntime.ogc.wfs.WfsFeatureTable;

/**
 * When the map stops moving, a visible and loaded WFS layer that draws at the current scale is
 * filled with the features of the visible area (like FeatureLayerNavigationListener for OGC API
 * feature layers).
 */
public final class WfsNavigationListener implements NavigationChangedListener {
    public final MapFragment controller;
    public final FeatureLayer layer;
    public final WfsFeatureTable table;

    public WfsNavigationListener(MapFragment controller, FeatureLayer layer, WfsFeatureTable table) {
        this.controller = controller;
        this.layer = layer;
        this.table = table;
    }

    @Override
    public void navigationChanged(NavigationChangedEvent event) {
        // Queries only when navigation has ended, so a pan or zoom gesture triggers one query, not
        // one per step; hidden, unloaded or out-of-scale layers are skipped.
        if (!event.isNavigating() && layer.isVisible() && controller.isLayerLoaded(layer)
                && layer.isVisibleAtScale(controller.mapView.getMapScale())) {
            // The query covers the extent, the bounding box of the visible area, which is larger
            // than the area itself when the map is rotated.
            controller.queryFeatures(controller.mapView.getVisibleArea().getExtent(), table, layer);
        }
    }
}
