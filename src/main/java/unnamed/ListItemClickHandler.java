/*
 * Handles list row taps, and the action depends on kind; only kind 2 does anything. The tapped
 * layer's visibility is flipped in place, written back through the GIS layer query and marked by
 * the gisLayersChanged flag. The row is then redrawn.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ch.zenvovan.model.GisLayerListItem;
import ch.zenvovan.view.gis.GisLayer;

/**
 * List row taps, by kind. Kind 2: a layer on the GisLayer screen is switched on or off; the choice
 * is stored in konfigurationgis and the map applies it when it comes back (flag gisLayersChanged, read
 * by GisUebersicht.onActivityResult).
 */
public final class ListItemClickHandler implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ListItemClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 2: {
                GisLayer screen = (GisLayer) target;
                GisLayerListItem item = (GisLayerListItem) parent.getItemAtPosition(position);
                // A row without an item is ignored.
                if (item == null)
                    return;
                // Flips the flag on the same object the adapter holds, so the redraw below shows
                // the new state.
                item.setVisible(!item.isVisible());
                screen.dataRepository.getGisLayerQuery().updateLayer(item, true);
                screen.app.gisLayersChanged = true;
                if (parent.getAdapter() instanceof LayerListAdapter)
                    ((LayerListAdapter) parent.getAdapter()).notifyDataSetChanged();
                return;
            }
            default:
                return;
        }
    }
}
