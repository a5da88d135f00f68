/*
 * Starts a contextual action mode when a list row is long-pressed, for one of two screens chosen
 * by kind. Kind 0 casts the target to DokumentFragment, picks an offline or online context menu
 * from the document's download flag and stores the mode on the fragment. Other kinds cast the
 * target to DokumenteUebersicht and start a mode only for tree items whose type is above 4. In
 * both cases the row position becomes the mode's tag, and the row is marked selected and checked.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import ch.zenvovan.model.Dokument;
import ch.zenvovan.view.dokumente.DokumenteUebersicht;

public final class MenuItemLongClickListener
        implements AdapterView.OnItemLongClickListener {

    /**
     * Kind must match the target's class, because each branch casts the target without a check.
     */
    public final int kind;
    public final Object target;

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        switch (this.kind) {
            case 0: {
                DokumentFragment dokumentFragment = (DokumentFragment) this.target;
                // Check that we're not going to destroy an existing action mode.
                if (dokumentFragment.actionMode == null) {
                    ListView listView = dokumentFragment.listView;
                    if (listView != null && listView.getAdapter() != null) {
                        // Only downloaded documents and documents whose type is not 1 open the context menu.
                        Dokument dokument = dokumentFragment.dokumente.get(position);
                        // Example: a document with isDownload 0 and type 1 returns false, while
                        // isDownload 0 with type 2 opens the online menu.
                        if (!(dokument.getIsDownload() == 1 || dokument.getDokumenttyp() != 1)) {
                            return false;
                        }
                        dokumentFragment.menuRes = (dokument.getIsDownload() == 1) ? R.menu.dokumente_ctx_menu_offlinemode : R.menu.dokumente_ctx_menu_onlinemode;
                        // startSupportActionMode may return null, so the tag is set only when a
                        // mode comes back, but the row is still marked selected and checked.
                        dokumentFragment.actionMode = ((AppCompatActivity) dokumentFragment.getActivity()).startSupportActionMode(dokumentFragment.actionModeCallback);
                        if (dokumentFragment.actionMode != null) {
                            dokumentFragment.actionMode.setTag(position);
                        }
                        view.setSelected(true);
                        dokumentFragment.listView.setItemChecked(position, true);
                        // Returning true tells the list that the long press was consumed.
                        return true;
                    }
                }
                return false;
            }
            default: {
                DokumenteUebersicht dokumenteUebersicht = (DokumenteUebersicht) this.target;
                // Check that we're not going to destroy an existing action mode.
                if (dokumenteUebersicht.pendingTask == null) {
                    ListView listView = dokumenteUebersicht.listView;
                    if (listView != null && listView.getAdapter() != null) {
                        // The position indexes the adapter directly; a null item or one with type
                        // 4 or less falls through to return false.
                        TreeNode2 getItemAtPosition = ((DokumentListAdapter) dokumenteUebersicht.listView.getAdapter()).getItem(position);
                        if (getItemAtPosition != null && getItemAtPosition.type > 4) {
                            dokumenteUebersicht.pendingTask = dokumenteUebersicht.startSupportActionMode(dokumenteUebersicht.dokumentDao);
                            if (dokumenteUebersicht.pendingTask != null) {
                                dokumenteUebersicht.pendingTask.setTag(position);
                            }
                            view.setSelected(true);
                            dokumenteUebersicht.listView.setItemChecked(position, true);
                            return true;
                        }
                    }
                }
                return false;
            }
        }
    }

    public MenuItemLongClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
