/*
 * Refreshes an OGC feature layer once map navigation stops. It queries the table over the visible
 * extent, but only when the layer is visible, loaded and within its scale range.
 */
package unnamed;

import com.esri.arcgisruntime.data.OgcFeatureCollectionTable;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.mapping.view.NavigationChangedEvent;
import com.esri.arcgisruntime.mapping.view.NavigationChangedListener;

public final class FeatureLayerNavigationListener implements NavigationChangedListener {
   public final MapFragment controller;
   public final FeatureLayer layer;
   public final OgcFeatureCollectionTable table;

   public FeatureLayerNavigationListener(MapFragment controller, FeatureLayer layer, OgcFeatureCollectionTable table) {
      this.controller = controller;
      this.layer = layer;
      this.table = table;
   }

   @Override
   public final void navigationChanged(NavigationChangedEvent event) {
      MapFragment controller = this.controller;
      // Events fired while navigation is still under way are ignored, so a pan or zoom queries
      // only when it ends.
      if (!event.isNavigating()) {
         FeatureLayer layer = this.layer;
         if (layer.isVisible() && controller.isLayerLoaded(layer) && layer.isVisibleAtScale(controller.mapView.getMapScale())) {
            // The query area is the envelope of the visible area, which can be larger than that
            // area when the map is rotated.
            controller.queryFeatures(controller.mapView.getVisibleArea().getExtent(), this.table, layer);
         }
      }
   }
}
