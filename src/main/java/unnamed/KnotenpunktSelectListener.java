/*
 * Reacts to spinner selections, and the action depends on kind. Kind 0 writes the chosen
 * Teilgebiet scope into the application state and then refreshes the cockpit title, its changes
 * and the sync. Kind 2 records the chosen answer id on an UnfallprotokollFragment. Other kinds and
 * a cleared selection do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ch.zenvovan.model.helper.TeilgebietItem;
import ch.zenvovan.view.cockpit.CockpitUebersicht;

/**
 * Spinner listener of a Teilgebiet choice, by kind. Kind 0: the cockpit stores the chosen scope (all Anlagen,
 * one Teilgebiet, the current Anlage) and downloads the recent changes of that scope.
 */
public final class KnotenpunktSelectListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public KnotenpunktSelectListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 0: {
                CockpitUebersicht cockpit = (CockpitUebersicht) target;
                Object selected = parent.getItemAtPosition(position);
                // Entries that are not TeilgebietItem, such as a null item, leave the stored scope
                // unchanged.
                if (!(selected instanceof TeilgebietItem)) {
                    return;
                }
                TeilgebietItem item = (TeilgebietItem) selected;
                cockpit.sambesiMobile.selectedTeilgebietTyp = item.getTeilgebietTyp();
                // Only type 2 keeps an id and a name; every other type resets them to 0 and "", so
                // no id from an earlier choice is left behind.
                if (item.getTeilgebietTyp() == 2) {
                    cockpit.sambesiMobile.selectedTeilgebietId = item.getTeilgebietID();
                    cockpit.sambesiMobile.selectedTeilgebietName = item.getTeilgebietBezeichnung();
                } else {
                    cockpit.sambesiMobile.selectedTeilgebietId = 0;
                    cockpit.sambesiMobile.selectedTeilgebietName = "";
                }
                // The scope is written first, so the title, the change list and the sync that
                // follow all run after the new choice is stored.
                cockpit.updateTitle();
                CockpitUebersicht.loadChanges(cockpit);
                cockpit.startManualSync();
                return;
            }
            case 2: {
                // The accident protocol page: the chosen Knotenpunkt answer (0 none, 1 yes, 2 no).
                Object selected = parent.getItemAtPosition(position);
                if (selected instanceof ch.zenvovan.model.helper.SpinnerListItem)
                    ((UnfallprotokollFragment) target).selectedKnotenpunkt = ((ch.zenvovan.model.helper.SpinnerListItem) selected).getId();
                return;
            }
            default:
                return;
        }
    }

    /**
     * A cleared selection keeps the previously stored scope.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
