package unnamed;

import ch.zenvovan.model.Dokument;
import ch.zenvovan.view.pistenrettung.PistenkontrolleDetail;
import ch.zenvovan.view.pistenrettung.UnfallDetail;

/**
 * Receives the file of a camera or picker result (AppResources.handleActivityResult), by kind.
 * Kind 2: a document of the accident protocol in UnfallDetail; kind 3: a photo of the piste status
 * in PistenkontrolleDetail. Each becomes a new, not yet stored Dokument on the screen's document
 * page; the screen's save writes it.
 */
public final class ResultCallback implements ValueConsumer<DocumentDraft> {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fields every new document gets: not downloaded, server id 0, sync 1. Kind 1 then sets sync
     * back to 0.
     */
    public static Dokument newDokument(DocumentDraft draft, int dokumenttyp) {
        Dokument dokument = new Dokument();
        dokument.setDateipfad(draft.filePath);
        dokument.setBezeichnung(draft.title);
        dokument.setIsDownload(0);
        dokument.setIdDokumentSambesi(0);
        dokument.setDokumenttyp(dokumenttyp);
        dokument.setSync(1);
        return dokument;
    }

    @Override
    public void accept(DocumentDraft draft) {
        switch (kind) {
            case 2: {
                UnfallDetail detail = (UnfallDetail) target;
                // Page 5 is UnfallDetail's document page. If that page has not been created yet,
                // the draft is dropped.
                DocumentListFragment2 page = (DocumentListFragment2) detail.getPageFragment(5);
                if (page != null)
                    page.addDokument(newDokument(draft, Dokument.DokumentTypUnfallprotokoll));
                return;
            }
            case 3: {
                PistenkontrolleDetail detail = (PistenkontrolleDetail) target;
                DokumentListFragment4 page = (DokumentListFragment4) detail.getPageFragment(1);
                if (page != null) {
                    // The list may not exist yet. It is created here so the first photo is kept.
                    if (page.dokumente == null)
                        page.dokumente = new java.util.ArrayList();
                    page.dokumente.add(newDokument(draft, Dokument.DokumentTypPistenstatus));
                    // Redraws the page so the new photo shows at once. It is stored only when the
                    // screen saves.
                    page.refreshDisplay();
                }
                return;
            }
            case 1: {
                // ErsatzteileDetail: a document of the spare-part definition (type 7).
                ch.zenvovan.view.ersatzteile.ErsatzteileDetail detail = (ch.zenvovan.view.ersatzteile.ErsatzteileDetail) target;
                // The fragment is looked up at the tab index that getTabPosition returns for 4.
                DocumentListFragment page = (DocumentListFragment) detail.getFragmentAt(detail.getTabPosition(4));
                if (page != null) {
                    if (page.documents == null)
                        page.documents = new java.util.ArrayList<>();
                    Dokument dokument = newDokument(draft, Dokument.DokumentTypErsatzteil);
                    // The detail's save stores (and flags) documents whose sync is not yet 1.
                    dokument.setSync(0);
                    page.documents.add(dokument);
                    page.refreshList();
                }
                return;
            }
            // Any other kind ignores the draft.
            default:
                return;
        }
    }
}
