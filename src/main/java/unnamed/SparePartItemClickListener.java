/*
 * Handles a tap in a warehouse-picking dialog. The chosen Lager's id is written to the spare part,
 * the dialog closes and the spare-part adapter is told its data changed.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import ch.zenvovan.model.Ersatzteil;
import ch.zenvovan.model.Lager;

public final class SparePartItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Notified after every click, whether or not a warehouse was assigned.
     */
    public final android.widget.ArrayAdapter adapter;
    public final ListView listView;

    public SparePartItemClickListener(android.widget.ArrayAdapter sparePartAdapter, ListView listView, Ersatzteil sparePart, Dialog dialog) {
        this.adapter = sparePartAdapter;
        this.listView = listView;
        this.sparePart = sparePart;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        ListView listView = this.listView;
        if (!(listView.getAdapter() == null)) {
            // The cast requires the list's adapter to be a LagerAdapter. The position indexes that
            // adapter's items list directly.
            Lager item = (Lager) ((LagerAdapter) listView.getAdapter()).items.get(position);
            if (!(item == null)) {
                // Only a positive id is stored. For example, id 0 clears the spare part's
                // warehouse by setting null.
                if (item.getIdLagerSambesi() > 0) {
                    sparePart.setLagerID(item.getIdLagerSambesi());
                } else {
                    sparePart.setLagerID(null);
                }

            }
        }
        // Runs even when no warehouse was found, so any click closes the dialog.
        dialog.dismiss();
        this.adapter.notifyDataSetChanged();
    }

    public final Ersatzteil sparePart;
    public final Dialog dialog;
}
