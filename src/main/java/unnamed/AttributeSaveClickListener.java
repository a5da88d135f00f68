/*
 * Saves the attribute dialog's input when OK is pressed. It checks the key, reads the value and
 * sort number, and either inserts a new attribute or updates the edited one through AnlageDao. It
 * then closes the dialog, refreshes the list and starts a manual sync with DownloadType 27.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.AnlageKnotenAttribut;

/**
 * OK of the attribute dialog: stores the new or edited attribute of the Anlageknoten, marked for upload,
 * and sends it to the server (DownloadType 27). A key is required.
 */
public final class AttributeSaveClickListener implements View.OnClickListener {
    public final AnlageKnotenListFragment fragment;
    public final AnlageKnotenAttribut item;
    public final EditText keyEdit;
    public final EditText wertEdit;
    public final EditText sortNrEdit;
    public final Dialog dialog;

    public AttributeSaveClickListener(AnlageKnotenListFragment fragment, AnlageKnotenAttribut item, EditText keyEdit,
            EditText wertEdit, EditText sortNrEdit, Dialog dialog) {
        this.fragment = fragment;
        this.item = item;
        this.keyEdit = keyEdit;
        this.wertEdit = wertEdit;
        this.sortNrEdit = sortNrEdit;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The text is trimmed, so a key of only spaces counts as missing; the error shows on the
        // field and the dialog stays open.
        String key = keyEdit.getText() == null ? "" : keyEdit.getText().toString().trim();
        if (key.length() == 0) {
            keyEdit.setError(fragment.getString(ch.zenvovan.R.string.vw_attribut_key_fehlt));
            return;
        }
        String wert = wertEdit.getText() == null ? "" : wertEdit.getText().toString().trim();
        String sort = sortNrEdit.getText() == null ? "" : sortNrEdit.getText().toString().trim();
        // An empty field gives a null sort number, while text that is not an integer makes
        // Integer.valueOf throw before anything is stored.
        Integer sortNr = sort.length() > 0 ? Integer.valueOf(sort) : null;

        AnlageDao dao = fragment.repository.getAnlageDao();
        // A null item means the dialog was opened for a new attribute.
        AnlageKnotenAttribut attribut = item != null ? item : new AnlageKnotenAttribut();
        attribut.setKey(key);
        attribut.setWert(wert);
        attribut.setSortNr(sortNr);
        attribut.setSync(1);
        attribut.setErfasstVon(fragment.sambesiApp.userName);
        if (item == null) {
            attribut.setIdAnlageknotenSambesi(fragment.anlageKnotenId);
            // The server id stays 0 until the server assigns one.
            attribut.setIdAnlageknotenattributSambesi(0);
            attribut.setDeleted(0);
            attribut.setHidden(false);
            dao.insertAttribut(fragment.sambesiApp.selectedAnlageId, attribut);
        } else {
            dao.updateAttribut(attribut);
        }
        dialog.dismiss();
        // The selection is cleared before the list reloads, so the reloaded list has no row
        // selected.
        fragment.selected = null;
        fragment.refreshList();
        // Turns off the app's sync-enabled flag, which screens such as the piste control show as
        // the disabled sync icon.
        fragment.sambesiApp.setSyncEnabled(false);

        fragment.swipeRefresh.setRefreshing(true);
        // Only the DownloadType is sent; no Anlage id goes with this request.
        ManualSyncService.startManualSync(fragment.requireActivity(),
                new Intent(fragment.requireActivity(), ManualSyncService.class).putExtra("DownloadType", 27));
    }
}
