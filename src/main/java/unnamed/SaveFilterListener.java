/*
 * Applies the filter dialog of EreignislisteUebersicht when its save button is clicked. It copies
 * the eight checkbox states and the dialog's date range into the screen's active filter fields,
 * then closes the dialog. It then clears the remembered expander states, starts a manual sync and
 * redraws the list.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import ch.zenvovan.view.ereignisliste.EreignislisteUebersicht;

import java.util.HashMap;

public final class SaveFilterListener implements View.OnClickListener {
    /**
     * The eight boxes map one-to-one onto the screen's filter flags of the same names; the
     * constructor's argument order fixes which box is which.
     */
    public final CheckBox erledigtBox;
    public final CheckBox inBearbeitungBox;
    public final CheckBox neuBox;
    public final CheckBox aktivitaetBox;
    public final CheckBox reparaturBox;
    public final CheckBox stoerungenBox;
    public final CheckBox unfallUndStoerungenBox;
    public final CheckBox betriebsausfaelleBox;
    public final Dialog dialog;
    public final EreignislisteUebersicht overview;

    public SaveFilterListener(EreignislisteUebersicht ereignislisteUebersicht, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5, CheckBox checkBox6, CheckBox checkBox7, CheckBox checkBox8, Dialog dialog) {
        this.overview = ereignislisteUebersicht;
        this.erledigtBox = checkBox;
        this.inBearbeitungBox = checkBox2;
        this.neuBox = checkBox3;
        this.aktivitaetBox = checkBox4;
        this.reparaturBox = checkBox5;
        this.stoerungenBox = checkBox6;
        this.unfallUndStoerungenBox = checkBox7;
        this.betriebsausfaelleBox = checkBox8;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = EreignislisteUebersicht.DEFAULT_FLAG;
        EreignislisteUebersicht ereignislisteUebersicht = this.overview;
        ereignislisteUebersicht.filterErledigt = this.erledigtBox.isChecked();
        ereignislisteUebersicht.filterInBearbeitung = this.inBearbeitungBox.isChecked();
        ereignislisteUebersicht.filterNeu = this.neuBox.isChecked();
        ereignislisteUebersicht.filterAktivitaet = this.aktivitaetBox.isChecked();
        ereignislisteUebersicht.filterReparatur = this.reparaturBox.isChecked();
        ereignislisteUebersicht.filterStoerungen = this.stoerungenBox.isChecked();
        ereignislisteUebersicht.filterUnfallUndStoerungen = this.unfallUndStoerungenBox.isChecked();
        ereignislisteUebersicht.filterBetriebsausfaelle = this.betriebsausfaelleBox.isChecked();
        // The dialog's pending dates become the active range only here, on save.
        ereignislisteUebersicht.filterDateFrom = ereignislisteUebersicht.dialogDateFrom;
        ereignislisteUebersicht.filterDateTo = ereignislisteUebersicht.dialogDateTo;
        this.dialog.dismiss();
        // expanderStates may be null. When present it is emptied, so no old expand state carries
        // over to the filtered list.
        HashMap hashMap = ereignislisteUebersicht.expanderStates;
        if (hashMap != null) {
            hashMap.clear();
        }
        // The sync starts first, and the list is then redrawn from the updated filter fields.
        ereignislisteUebersicht.startManualSync(0, false);
        ereignislisteUebersicht.refreshList();
    }
}
