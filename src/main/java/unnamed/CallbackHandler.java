/*
 * Runs the contextual action bar for one entry of the fragment's document list. The entry is found
 * through the list position kept as the mode's tag, and the chosen menu item views, renames or
 * removes it. DokumentDao is written only for documents whose id is above 0; the others change
 * only in fragment.dokumentList. Ending the mode drops the fragment's tabHolder and the list's
 * checked row.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.view.ActionMode;

import ch.zenvovan.model.Dokument;

/**
 * Action bar of a document picked by long press in the event's document tab (DokumentListFragment): show,
 * rename or remove a photo or file recorded on this device (not yet uploaded).
 */
public final class CallbackHandler implements ActionMode.Callback {
    public final DokumentListFragment fragment;

    public CallbackHandler(DokumentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(ch.zenvovan.R.menu.context_menu_dokument_list, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // False tells ActionMode the menu was not changed, so it is not redrawn.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Without a tag the position is unknown, so false leaves the mode open.
        if (mode.getTag() == null) {
            return false;
        }
        // The tag holds the list position as text, e.g. "2" picks dokumentList.get(2); a
        // non-numeric tag throws NumberFormatException.
        int position = Integer.parseInt(mode.getTag().toString());
        Dokument dokument = (Dokument) fragment.dokumentList.get(position);
        fragment.selectedDokument = dokument;
        DokumentDao dao = DokumentDao.getInstance((SQLiteDatabase) fragment.dbHelper.database);
        int id = item.getItemId();
        if (id == ch.zenvovan.R.id.context_action_dokument_list_view) {
            AppResources.viewDocumentFromFragment(fragment, dokument);
        } else if (id == ch.zenvovan.R.id.context_action_dokument_list_rename) {
            EditText edit = new EditText(fragment.requireActivity());
            edit.setText(dokument.getBezeichnung());
            edit.selectAll();
            new android.app.AlertDialog.Builder(fragment.requireActivity())
                    .setTitle(fragment.getString(ch.zenvovan.R.string.menu_titel_umbenennen))
                    .setView(edit)
                    .setPositiveButton(fragment.getString(ch.zenvovan.R.string.OK), (dialog, which) -> {
                        String name = edit.getText().toString().trim();
                        // A name that is blank after trimming leaves the document unchanged.
                        if (name.length() > 0) {
                            dokument.setBezeichnung(name);
                            // An id of 0 or less means there is no row yet, so only the in-memory
                            // object is renamed before the list reloads.
                            if (dokument.getId() > 0) {
                                dao.updateDokument(dokument);
                            }
                            fragment.loadDokumentList();
                        }
                    })
                    .setNegativeButton(fragment.getString(ch.zenvovan.R.string.cancel), null)
                    .show();
        } else if (id == ch.zenvovan.R.id.context_action_dokument_list_remove) {
            if (dokument.getId() > 0) {
                dao.deleteDokument(dokument);
            }
            // Removed from the list whether or not a row was deleted.
            fragment.dokumentList.remove(dokument);
            fragment.loadDokumentList();
        } else {
            return false;
        }
        // For rename the mode closes while the dialog is still open; the button's lambda keeps its
        // own dokument and dao.
        mode.finish();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        fragment.tabHolder = null;
        if (fragment.listView != null) {
            fragment.listView.clearChoices();
            fragment.listView.requestLayout();
        }
    }
}
