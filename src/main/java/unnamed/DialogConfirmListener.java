/*
 * Copies the state of eleven checkboxes (seven accident types, four processing states) and two
 * display dates from the filter dialog into UnfallUebersicht's filter fields, then closes the
 * dialog and has the overview download again. The checkbox views are handed in when the dialog is
 * built, but they are read only inside onClick, so what counts is what is ticked when Apply is
 * pressed. The listener writes nothing to the overview before that click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import ch.zenvovan.view.pistenrettung.UnfallUebersicht;

/**
 * "Apply" of the accident filter dialog: the chosen accident types (Hergang), states and date range
 * become the list's filter (from the start of the first day to the end of the last), the dialog
 * closes and the list is downloaded again with it (DownloadType 42).
 */
public final class DialogConfirmListener implements View.OnClickListener {
    /**
     * Screen that receives the filter fields; its startManualSync runs the download with them.
     */
    public final UnfallUebersicht overview;
    /**
     * The first seven boxes are the accident types; each maps one-to-one onto the overview boolean
     * with the same name.
     */
    public final CheckBox selbstunfallNachSprung;
    public final CheckBox selbstunfallOhneSprung;
    public final CheckBox kollisionMitPerson;
    public final CheckBox kollisionMitObjekt;
    public final CheckBox absturz;
    public final CheckBox anderer;
    public final CheckBox unbekannt;
    /**
     * These four are the processing states; they map onto the overview booleans prefixed with
     * "status".
     */
    public final CheckBox ersterfassung;
    public final CheckBox inBearbeitung;
    public final CheckBox bereitZurUebermittlung;
    public final CheckBox uebermittlungAbgeschlossen;
    public final Dialog dialog;

    public DialogConfirmListener(UnfallUebersicht overview, CheckBox selbstunfallNachSprung, CheckBox selbstunfallOhneSprung,
            CheckBox kollisionMitPerson, CheckBox kollisionMitObjekt, CheckBox absturz, CheckBox anderer, CheckBox unbekannt,
            CheckBox ersterfassung, CheckBox inBearbeitung, CheckBox bereitZurUebermittlung, CheckBox uebermittlungAbgeschlossen,
            Dialog dialog) {
        this.overview = overview;
        this.selbstunfallNachSprung = selbstunfallNachSprung;
        this.selbstunfallOhneSprung = selbstunfallOhneSprung;
        this.kollisionMitPerson = kollisionMitPerson;
        this.kollisionMitObjekt = kollisionMitObjekt;
        this.absturz = absturz;
        this.anderer = anderer;
        this.unbekannt = unbekannt;
        this.ersterfassung = ersterfassung;
        this.inBearbeitung = inBearbeitung;
        this.bereitZurUebermittlung = bereitZurUebermittlung;
        this.uebermittlungAbgeschlossen = uebermittlungAbgeschlossen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Boxes are read at click time, not in the constructor, so ticks changed after the dialog
        // opened are taken.
        overview.selbstunfallNachSprung = selbstunfallNachSprung.isChecked();
        overview.selbstunfallOhneSprung = selbstunfallOhneSprung.isChecked();
        overview.kollisionMitPerson = kollisionMitPerson.isChecked();
        overview.kollisionMitObjekt = kollisionMitObjekt.isChecked();
        overview.absturz = absturz.isChecked();
        overview.anderer = anderer.isChecked();
        overview.unbekannt = unbekannt.isChecked();
        overview.statusErsterfassung = ersterfassung.isChecked();
        overview.statusInBearbeitung = inBearbeitung.isChecked();
        overview.statusBereitZurUebermittlung = bereitZurUebermittlung.isChecked();
        overview.statusUebermittlungAbgeschlossen = uebermittlungAbgeschlossen.isChecked();
        // The time of day is cut to midnight so the whole first day is included: a display value
        // of 14:35:12 on the 3rd becomes 00:00:00 on the 3rd.
        overview.filterDateFrom = overview.dateFromDisplay.withHour(0).withMinute(0).withSecond(0).withNano(0);
        // The end is pushed to the last second of the day: 09:10:00 on the 7th becomes 23:59:59 on
        // the 7th, so entries later that day stay inside.
        overview.filterDateTo = overview.dateToDisplay.withHour(23).withMinute(59).withSecond(59).withNano(0);
        dialog.dismiss();
        // Every filter field is written before this call, so the download uses the new filter
        // rather than the old one.
        overview.startManualSync();
    }
}
