package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ch.zenvovan.model.AnlageKnotenAttribut;

/**
 * Tap on an attribute of an Anlageknoten (kind 0): opens the edit dialog with its values.
 */
public final class AttributeItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final AnlageKnotenListFragment fragment;

    public AttributeItemClickListener(int kind, AnlageKnotenListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.adapter != null) {
            // A tap while the delete bar is shown only ends it.
            fragment.adapter.finish();
            return;
        }
        // position indexes items directly, so the list must show items in this order.
        AnlageKnotenAttribut attribut = fragment.items.get(position);
        // Kept as the selection while the dialog edits it.
        fragment.selected = attribut;
        fragment.showEditDialog(attribut);
    }
}
