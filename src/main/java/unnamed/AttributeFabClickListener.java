package unnamed;

import android.view.View;

/**
 * The "new attribute" button of an Anlageknoten's attribute list (kind 0): opens the empty edit dialog.
 */
public final class AttributeFabClickListener implements View.OnClickListener {
    public final int kind;
    public final AnlageKnotenListFragment fragment;

    public AttributeFabClickListener(int kind, AnlageKnotenListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Drops any earlier selection; the dialog opens with no attribute, for a new entry.
        fragment.selected = null;
        fragment.showEditDialog(null);
    }
}
