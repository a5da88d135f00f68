/*
 * Opens the tapped document. It first records the document as the fragment's selection, then
 * passes it to AppResources.openDocument with the app, the database helper and a UiRunnable of
 * kind 6 bound to the fragment. The returned handler is kept in permissionHandler, the row is
 * unchecked and any open action mode is closed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ch.zenvovan.model.Dokument;
import androidx.appcompat.view.ActionMode;

public final class DocumentItemClickListener implements AdapterView.OnItemClickListener {
    public final DokumentListFragment4 owner;

    public DocumentItemClickListener(DokumentListFragment4 dokumentListFragment4) {
        this.owner = dokumentListFragment4;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        DokumentListFragment4 dokumentListFragment4 = this.owner;
        // Must come first, because openDocument on the next line reads selectedDokument.
        dokumentListFragment4.selectedDokument = (Dokument) dokumentListFragment4.dokumente.get(position);
        dokumentListFragment4.permissionHandler = AppResources.openDocument(dokumentListFragment4.requireActivity(), dokumentListFragment4.selectedDokument, dokumentListFragment4.app, dokumentListFragment4.dbHelper, new UiRunnable(6, dokumentListFragment4));
        dokumentListFragment4.listView.setItemChecked(position, false);
        ActionMode cancelable = dokumentListFragment4.listState;
        if (cancelable != null) {
            cancelable.finish();
            // Cleared after finish, so the null check above skips it on the next tap.
            dokumentListFragment4.listState = null;
        }
    }
}
