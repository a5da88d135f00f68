/*
 * One listener class serves several list screens. The constructor pairs an integer kind with the
 * screen object, and onItemClick casts the target to the screen type that kind implies, then hands
 * it the tapped row. Kind and target must match, or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.ErsatzteilEinzelteil;
import ch.zenvovan.view.ersatzteile.ErsatzteileEinzelteileAuswahl;

import java.util.ArrayList;

/**
 * Item taps of list screens, chosen by kind: 0 a document of the day's entry
 * (DokumentListFragment2) opens it, 3 a single part in ErsatzteileEinzelteileAuswahl is returned
 * as the only pick.
 */
public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Selects the case in onItemClick and, with it, the runtime type that target must have.
     */
    public final int kind;
    public final Object target;

    public ListItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 0: {
                DokumentListFragment2 fragment = (DokumentListFragment2) target;
                // The document is stored on the fragment before opening, so the fragment can still
                // reach it after this call returns. The handler returned by openDocument is kept
                // in permissionHandler.
                fragment.selectedDokument = (Dokument) parent.getItemAtPosition(position);
                fragment.permissionHandler = AppResources.openDocument(fragment.requireActivity(), fragment.selectedDokument,
                        fragment.app, fragment.dbHelper, null);
                return;
            }
            case 1: {
                // DiensteUebersicht: the chosen Dienst filters every task list from now on; the
                // screen then goes on to the module it was opened for.
                ch.zenvovan.view.instandhaltung.DiensteUebersicht uebersicht = (ch.zenvovan.view.instandhaltung.DiensteUebersicht) target;
                // The Dienst is read from the screen's own diensteList by position, not from the
                // adapter, so that list must be in the same order as the rows shown.
                ch.zenvovan.model.Dienst dienst = (ch.zenvovan.model.Dienst) uebersicht.diensteList.get(position);
                uebersicht.sambesiApp.selectedDienstId = dienst.getIdDienstSambesi();
                uebersicht.sambesiApp.dienstName = dienst.getBezeichnung();
                // The app-wide Dienst id and name are set before continueAfterChoice, so whatever
                // runs next already sees them.
                uebersicht.continueAfterChoice();
                return;
            }
            case 3: {
                ErsatzteileEinzelteileAuswahl screen = (ErsatzteileEinzelteileAuswahl) target;
                // A one-element list, so a single tap uses the same list-taking method that
                // returns a multiple selection.
                ArrayList<ErsatzteilEinzelteil> parts = new ArrayList<>();
                parts.add((ErsatzteilEinzelteil) parent.getItemAtPosition(position));
                screen.returnSelectedParts(parts);
                return;
            }
            // Kind 2 and every other unlisted kind ignore the tap.
            default:
                return;
        }
    }
}
