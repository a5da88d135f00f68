/*
 * Turns each DocumentDraft it accepts into a new Dokument for the detail activity's document list
 * fragment. The draft's path and title are copied, the remaining fields get fixed values, and the
 * record is then either inserted through DokumentDao or appended to the fragment's list, depending
 * on the edited Ereignisliste id.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import ch.zenvovan.model.Dokument;
import ch.zenvovan.view.ereignisliste.EreignislisteDetail;

public final class DocumentSaveConsumer implements ValueConsumer {
    public final EreignislisteDetail detail;

    public DocumentSaveConsumer(EreignislisteDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void accept(Object value) {
        DocumentDraft dokumentDraft = (DocumentDraft) value;
        EreignislisteDetail detailActivity = this.detail;
        // The fragment sits at index 2; if it is absent the draft is dropped without being saved.
        DokumentListFragment docFragment = (DokumentListFragment) detailActivity.getFragmentAt(2);
        if (docFragment != null) {
            Dokument dokument = new Dokument();
            dokument.setIdAnlageSambesi(-1);
            dokument.setIdAnlageknotenSambesi(-1);
            dokument.setDateipfad(dokumentDraft.filePath);
            dokument.setBezeichnung(dokumentDraft.title);
            dokument.setIsDownload(0);
            dokument.setIdDokumentSambesi(0);
            dokument.setDokumenttyp(6);
            long ereignislisteId = detailActivity.app.editedEreignislisteId;
            // With a positive Ereignisliste id the document is stored in the database. Otherwise it is
            // kept only in the fragment's in-memory list.
            if (ereignislisteId > 0) {
                dokument.setIdEreignisliste(ereignislisteId);
                DokumentDao dokumentDao = DokumentDao.getInstance((SQLiteDatabase) detailActivity.database.database);
                dokumentDao.insertDokument(dokument);
            } else {
                docFragment.dokumentList.add(dokument);
            }
        }
    }
}
