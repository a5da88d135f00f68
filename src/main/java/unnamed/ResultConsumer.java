/*
 * Receives a picked file as a DocumentDraft and turns it into a Dokument, with the behaviour
 * chosen by kind. Kind 0 attaches the document to the task shown by AufgabenDetail. It either goes
 * into the task's in-memory document list, or it is inserted through DokumentDao and the task is
 * then updated through AufgabeDao. Any other kind treats the target as PendenzDurchfuehren,
 * appends the document to the fragment on page 1 and refreshes that fragment.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.view.instandhaltung.AufgabenDetail;
import ch.zenvovan.view.instandhaltung.PendenzDurchfuehren;

import java.util.ArrayList;

public final class ResultConsumer implements ValueConsumer {

    /**
     * Selects the branch in accept and so the runtime type expected for target: AufgabenDetail for
     * 0 and PendenzDurchfuehren for any other value.
     */
    public final int kind;

    public final Object target;

    public ResultConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object t) {
        switch (this.kind) {
            case 0:
                // Kind 0 attaches a picked file to the task shown in AufgabenDetail; any other kind
                // adds the file to the documents fragment.
                AufgabenDetail dtl = (AufgabenDetail) target;
                final DocumentDraft fileEvent = (DocumentDraft) t;

                Aufgabe currentAufgabe = dtl.aufgabe;
                // Without a current task the file is dropped silently.
                if (currentAufgabe != null) {
                    Dokument dok = new Dokument();
                    dok.setIdAnlageSambesi(currentAufgabe.getIdAnlage());
                    dok.setIdAnlageknotenSambesi(-1);
                    dok.setIdAufgabe(dtl.aufgabe.getId());
                    dok.setIdEreignisliste(-1L);
                    dok.setDateipfad(fileEvent.filePath);
                    dok.setBezeichnung(fileEvent.title);
                    dok.setIsDownload(0);
                    dok.setIdDokumentSambesi(0);
                    dok.setFilesize("");

                    dok.setDokumenttyp(3);

                    // The task's component, numbering and level names are copied so the document
                    // holds the same node labels as its task.
                    dok.setAnlageKnotenName(dtl.aufgabe.getKomponente());
                    dok.setCalculatedKnotenNummer(dtl.aufgabe.getCalculatedJobNumber());
                    dok.setCalculatedKnotenAKSCode(dtl.aufgabe.getCalculatedKnotenAKSCode());
                    dok.setKnotenLevel1Bezeichnung(dtl.aufgabe.getLevel1Bezeichnung());
                    dok.setKnotenLevel2Bezeichnung(dtl.aufgabe.getLevel2Bezeichnung());
                    dok.setKnotenLevel3Bezeichnung(dtl.aufgabe.getLevel3Bezeichnung());
                    dok.setKnotenLevel4Bezeichnung(dtl.aufgabe.getLevel4Bezeichnung());
                    dok.setKnotenLevel5Bezeichnung(dtl.aufgabe.getLevel5Bezeichnung());
                    dok.setSortKnotenNummer(dtl.aufgabe.getSortKnotenNummer());
                    dok.setJobBezeichnung(dtl.aufgabe.getBezeichnung());

                    // For in-memory tasks the document is only added to the task's list, with the
                    // idAufgabe set above overwritten by -1; nothing is written to the database.
                    if (dtl.inMemory) {
                        ArrayList documentList = dtl.aufgabe.getDokumente();

                        dok.setIdAufgabe(-1L);
                        documentList.add(dok);
                    } else {
                        DokumentDao dokDao = DokumentDao.getInstance((SQLiteDatabase) dtl.dbHelper.database);
                        // After the insert the task itself is written through updateInBearbeitung.
                        dokDao.insertDokument(dok);
                        AufgabeDao aufgDao = AufgabeDao.getInstance((SQLiteDatabase) dtl.dbHelper.database);
                        aufgDao.updateInBearbeitung(dtl.aufgabe);
                    }


                }
                break;

            default:
                PendenzDurchfuehren pendenzDurchfuehren = (PendenzDurchfuehren) target;
                final DocumentDraft fileEvent2 = (DocumentDraft) t;

                // If no fragment is found at page 1, the file is ignored.
                DocumentSelectionState dokumenteFragmentHost =
                    ((DocumentSelectionState) pendenzDurchfuehren.getFragmentAt(1));
                if (dokumenteFragmentHost != null) {
                    Dokument dok = new Dokument();
                    dok.setIdAnlageSambesi(-1);
                    dok.setIdAnlageknotenSambesi(-1);
                    dok.setDateipfad(fileEvent2.filePath);
                    dok.setBezeichnung(fileEvent2.title);
                    dok.setIsDownload(0);
                    dok.setIdDokumentSambesi(0);
                    dok.setDokumenttyp(3);

                    // The list is changed before refreshList so the refreshed view includes the
                    // new document.
                    dokumenteFragmentHost.dokumente.add(dok);
                    dokumenteFragmentHost.refreshList();


                }
                break;
        }
    }
}
