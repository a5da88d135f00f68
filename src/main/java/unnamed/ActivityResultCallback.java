/*
 * Turns a picked file into stored data according to the kind given at construction, with the
 * target cast to match that kind. For kind 0 it builds a new Dokument for the shown Anlageknoten,
 * inserts it through DokumentDao and reloads the documents tab; every other kind does nothing.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import ch.zenvovan.model.Dokument;
import ch.zenvovan.view.verwaltung.AnlageKnotenDetail;

/**
 * Receives a picked or photographed file (AppResources.handleActivityResult), by kind. Kind 0: the file
 * becomes a document of the Anlageknoten shown in AnlageKnotenDetail, marked for upload, and the documents
 * tab shows it.
 */
public final class ActivityResultCallback implements ValueConsumer<DocumentDraft> {
    public final int kind;
    public final Object target;

    public ActivityResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(DocumentDraft draft) {
        switch (kind) {
            case 0: {
                AnlageKnotenDetail detail = (AnlageKnotenDetail) target;
                Dokument dokument = new Dokument();
                dokument.setIdAnlageSambesi(detail.app.selectedAnlageId);
                dokument.setIdAnlageknotenSambesi(detail.anlageKnotenId);
                dokument.setDateipfad(draft.filePath);
                dokument.setBezeichnung(draft.title);
                // A server id of 0 and IsDownload 0 mark a file that was created on the device,
                // and Sync 1 queues it for upload.
                dokument.setIsDownload(0);
                dokument.setIdDokumentSambesi(0);
                dokument.setDokumenttyp(1);
                dokument.setSync(1);
                DokumentDao.getInstance((SQLiteDatabase) detail.dataAccess.database).insertDokument(dokument);
                // Only the tab at index 2 is reloaded, and only when it is a
                // DocumentSelectionFragment; any other fragment there, or none, is left as it is.
                androidx.fragment.app.Fragment documents = detail.getFragmentAt(2);
                if (documents instanceof DocumentSelectionFragment) {
                    ((DocumentSelectionFragment) documents).loadDokumentList();
                }
                return;
            }
            default:
                return;
        }
    }
}
