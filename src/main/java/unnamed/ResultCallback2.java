package unnamed;

import ch.zenvovan.model.Dokument;
import ch.zenvovan.view.instandhaltung.PendenzDetail;

/**
 * A photo or file picked in PendenzDetail (AppResources.handleActivityResult): it is added to the
 * documents page (DokumentListFragment3) and stored with the Pendenz when it is saved.
 */
public final class ResultCallback2 implements ValueConsumer<DocumentDraft> {

    public final PendenzDetail activity;
    public final int kind;

    public ResultCallback2(PendenzDetail activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(DocumentDraft draft) {
        // Without the documents page or its list, the picked file is dropped rather than queued.
        DokumentListFragment3 fragment = (DokumentListFragment3) activity.findFragment(1);
        if (fragment == null || fragment.dokumente == null) {
            return;
        }
        Dokument dok = new Dokument();
        dok.setIdAnlageSambesi(activity.anlageId);
        // The Anlage comes from the screen. Node and event list get -1.
        dok.setIdAnlageknotenSambesi(-1);
        dok.setIdEreignisliste(-1L);
        dok.setDateipfad(draft.filePath);
        dok.setBezeichnung(draft.title);
        dok.setIsDownload(0);
        dok.setIdDokumentSambesi(0);
        dok.setFilesize("");
        // Type 2, not downloaded, server id 0. Unlike newDokument, sync is left unset.
        dok.setDokumenttyp(2);
        fragment.dokumente.add(dok);
        fragment.refreshList();
    }
}
