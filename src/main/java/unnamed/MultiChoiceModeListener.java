/*
 * Drives the checkable action mode of the parts list in ErsatzteileEinzelteileAuswahl, and only
 * kind 1 does anything. Starting the mode stores it on the screen and adds one OK action. Each
 * check change retitles the mode with the checked count. The OK action collects the checked rows,
 * ends the mode and hands the list to returnSelectedParts. Ending the mode clears the screen's
 * reference to it.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import ch.zenvovan.model.ErsatzteilEinzelteil;
import ch.zenvovan.view.ersatzteile.ErsatzteileEinzelteileAuswahl;

import java.util.ArrayList;

/**
 * Multiple choice of list rows, chosen by kind: 1 ErsatzteileEinzelteileAuswahl, whose action
 * "take over" returns the checked single parts.
 */
public final class MultiChoiceModeListener implements AbsListView.MultiChoiceModeListener {
    public static final int ITEM_UEBERNEHMEN = 1;
    public final Object target;
    public final int kind;

    public MultiChoiceModeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        if (kind == 1) {
            ErsatzteileEinzelteileAuswahl screen = (ErsatzteileEinzelteileAuswahl) target;
            // The title is the count as text, for example "3" with three rows checked.
            mode.setTitle(String.valueOf(screen.partsList.getCheckedItemCount()));
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returning false for other kinds cancels the action mode, so those lists do not enter
        // multiple choice.
        if (kind != 1) return false;
        ErsatzteileEinzelteileAuswahl screen = (ErsatzteileEinzelteileAuswahl) target;
        screen.actionMode = mode;
        menu.add(Menu.NONE, ITEM_UEBERNEHMEN, Menu.NONE, android.R.string.ok)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // False tells the framework the menu built in onCreateActionMode needs no update.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (kind != 1 || item.getItemId() != ITEM_UEBERNEHMEN) return false;
        ErsatzteileEinzelteileAuswahl screen = (ErsatzteileEinzelteileAuswahl) target;
        ArrayList<ErsatzteilEinzelteil> parts = new ArrayList<>();
        ListAdapter adapter = screen.partsList.getAdapter();
        // Every adapter position is checked in list order, so the parts keep list order. Each
        // checked item is cast to ErsatzteilEinzelteil, so the adapter must hold only those.
        for (int i = 0; i < adapter.getCount(); i++)
            if (screen.partsList.isItemChecked(i)) parts.add((ErsatzteilEinzelteil) adapter.getItem(i));
        // The checks are read before this call because ending the mode clears the list's checked
        // states.
        mode.finish();
        screen.returnSelectedParts(parts);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Dropping the reference here covers every way the mode ends, including back, not only the
        // OK action.
        if (kind == 1) ((ErsatzteileEinzelteileAuswahl) target).actionMode = null;
    }
}
