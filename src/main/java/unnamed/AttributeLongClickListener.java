/*
 * Stores the pressed attribute in fragment.selected and the started action mode in
 * fragment.adapter; while that is set, a tap only ends the mode.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Long press on an attribute: selects it and shows the action bar with "delete" (FragmentCallback kind 1).
 */
public final class AttributeLongClickListener implements AdapterView.OnItemLongClickListener {
    public final AnlageKnotenListFragment fragment;

    public AttributeLongClickListener(AnlageKnotenListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // With a mode already running, returning false reports the press as unhandled, so no
        // second action mode is started.
        if (fragment.adapter != null) {
            return false;
        }
        fragment.selected = fragment.items.get(position);
        fragment.listView.setItemChecked(position, true);
        // requireActivity throws when the fragment is detached, and the cast needs an
        // AppCompatActivity host.
        fragment.adapter = ((AppCompatActivity) fragment.requireActivity()).startSupportActionMode(fragment.callback);
        return true;
    }
}
