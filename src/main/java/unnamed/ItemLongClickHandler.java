/*
 * Handles long presses on document list rows by starting a support action mode for the pressed row
 * and marking it checked. The mode value picks which host fragment type is used and which
 * documents qualify. The started ActionMode is stored on the fragment, so later long presses are
 * ignored until that field is cleared again.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import ch.zenvovan.model.Dokument;
import androidx.appcompat.view.ActionMode;

public final class ItemLongClickHandler implements AdapterView.OnItemLongClickListener {
    /**
     * 0 means a DokumentFragment host, 2 a DocumentListFragment, and any other value a
     * DokumentListFragment; a host of another type makes the cast fail.
     */
    public final int mode;

    public final androidx.fragment.app.Fragment host;

    public ItemLongClickHandler(int mode, androidx.fragment.app.Fragment host) {
        super();

        this.mode = mode;
        this.host = host;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int position, long itemId) {
        switch (mode) {
            case 0: {
                DokumentFragment dokumentActivity = (DokumentFragment) host;
                // Ignores the press while an action mode is open or before the list and its
                // adapter exist.
                if (dokumentActivity.actionMode == null && dokumentActivity.listView != null && dokumentActivity.listView.getAdapter() != null) {
                    Dokument selectedDokument = (Dokument) dokumentActivity.dokumente.get(position);
                    // The document is recorded as selected even when the download check below then
                    // fails and the press is not consumed.
                    dokumentActivity.selectedDokument = selectedDokument;
                    // Only documents with isDownload equal to 1 start the action mode.
                    if (selectedDokument != null && selectedDokument.getIsDownload() == 1) {
                        ActionMode startSupportActionMode = ((AppCompatActivity) dokumentActivity.getActivity()).startSupportActionMode(dokumentActivity.actionModeCallback);
                        dokumentActivity.actionMode = startSupportActionMode;
                        if (startSupportActionMode != null) {
                            // The tag is the row position boxed as an Integer, while mode 2 stores
                            // it as a String, so readers must match the right type.
                            startSupportActionMode.setTag(position);
                        }
                        // The row is shown selected and checked so it stays highlighted while the
                        // action mode is open.
                        view.setSelected(true);
                        dokumentActivity.listView.setItemChecked(position, true);
                        return true;
                    }
                }
                break;
            }
            case 2: {
                // DocumentListFragment (documents of a spare-part definition): the row's action
                // mode (GoogleCertificateVerifier); the tag is the row position.
                DocumentListFragment fragment = (DocumentListFragment) host;
                if (fragment.actionMode == null && fragment.listView != null && fragment.listView.getAdapter() != null) {
                    // Unlike the other modes, any document qualifies here, with no download or id
                    // check.
                    fragment.selectedDokument = fragment.documents.get(position);
                    fragment.actionMode = ((AppCompatActivity) fragment.requireActivity()).startSupportActionMode(fragment.verifier);
                    if (fragment.actionMode != null) fragment.actionMode.setTag(String.valueOf(position));
                    fragment.listView.setItemChecked(position, true);
                    return true;
                }
                break;
            }
            default: {
                DokumentListFragment dokumentListFragment = (DokumentListFragment) host;
                if (dokumentListFragment.tabHolder == null && dokumentListFragment.listView != null && dokumentListFragment.listView.getAdapter() != null) {
                    Dokument clickedDokumentList = (Dokument) dokumentListFragment.dokumentList.get(position);
                    // Only documents that are not downloads and have IdDokumentSambesi 0 qualify:
                    // isDownload 0 with id 0 starts the mode, while isDownload 1 or id 5 returns
                    // false.
                    if (clickedDokumentList.getIsDownload() != 1 && clickedDokumentList.getIdDokumentSambesi() == 0) {
                        // layoutRes is set to the actionbar_loeschen layout before the mode
                        // starts, so it is already in place when callbackHandler is used.
                        dokumentListFragment.layoutRes = R.layout.actionbar_loeschen;
                        ActionMode startSupportActionMode2 = ((AppCompatActivity) dokumentListFragment.getActivity()).startSupportActionMode(dokumentListFragment.callbackHandler);
                        dokumentListFragment.tabHolder = startSupportActionMode2;
                        if (startSupportActionMode2 != null) {
                            startSupportActionMode2.setTag(position);
                        }
                        view.setSelected(true);
                        dokumentListFragment.listView.setItemChecked(position, true);
                        return true;
                    }
                }
            }
        }
        // Returning false leaves the press unconsumed, so normal click handling goes on.
        return false;
    }

}
