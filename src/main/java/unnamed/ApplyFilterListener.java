package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

/**
 * OK of the Pendenzen history filter dialog (kind 1): takes the dialog's choices (event-based
 * tasks, whole period or the dates edited in the dialog) and loads the history again from page 1.
 */
public final class ApplyFilterListener implements View.OnClickListener {

    public final PendenzenHistorieFragment fragment;
    public final CheckBox eventBased;
    public final RadioButton wholePeriod;
    public final Dialog dialog;
    public final int kind;

    public ApplyFilterListener(PendenzenHistorieFragment fragment, CheckBox eventBased, RadioButton wholePeriod,
            Dialog dialog, int kind) {
        this.fragment = fragment;
        this.eventBased = eventBased;
        this.wholePeriod = wholePeriod;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.inklEreignisorientierte = eventBased.isChecked();
        fragment.isZeitraumFilterAlle = wholePeriod.isChecked();
        // The dialog edits only the temp dates. They become the active range only here, on OK.
        fragment.filterFrom = fragment.tempFilterFrom;
        fragment.filterTo = fragment.tempFilterTo;
        dialog.dismiss();
        // Runs after the fields are set and the dialog is closed, so the reload uses the new
        // choices.
        fragment.loadPage(1, true);
    }
}
