package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A long tap on a stock entry of ErsatzteilLagerListFragment opens its action mode (AdapterTask
 * kind 6, remove); the tag is the row position. Read-only views get no action mode.
 */
public final class ListItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final ErsatzteilLagerListFragment fragment;

    public ListItemLongClickListener(ErsatzteilLagerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false leaves the long press unhandled. A second action mode is never stacked
        // on an open one.
        if (fragment.spareHelper != null
                || fragment.detailActivity.displayMode == ch.zenvovan.model.enums.EDisplayMode.ReadOnly) return false;
        // startSupportActionMode may return null; the row is still checked in that case.
        fragment.spareHelper = ((AppCompatActivity) fragment.requireActivity()).startSupportActionMode(fragment.eventHandler);
        // The position is stored as text, so the action mode's handler must parse it back.
        if (fragment.spareHelper != null) fragment.spareHelper.setTag(String.valueOf(position));
        fragment.listView.setItemChecked(position, true);
        return true;
    }
}
