/*
 * Click listener whose kind picks the action. Kind 0 dismisses a dialog. Kind 1 serves the filter
 * buttons of ResultFragment, chosen by view id. Kind 2 clears the NFC tag filter of
 * AufgabenUebersicht. Any other kind opens the from-date picker of EreignislisteUebersicht. Two
 * branches cap each date picker at the start of today.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import ch.zenvovan.view.ereignisliste.EreignislisteUebersicht;
import ch.zenvovan.view.instandhaltung.AufgabenUebersicht;
import ch.zenvovan.view.verwaltung.AnlageKnotenDetailHistorieResultat;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as View.OnCreateContextMenuListener so it can hold the dialog, the fragment or an
     * activity. Its run-time type must match kind.
     */
    public final View.OnCreateContextMenuListener target;

    public DialogButtonListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.kind = i;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((Dialog) this.target).dismiss();
                return;
            case 1:
                // The inner switch uses the clicked view's id, so one listener serves all of the
                // fragment's filter buttons; any other id is ignored.
                final ResultFragment resultFragment = (ResultFragment) this.target;
                switch (view.getId()) {
                    // DatePickerDialog counts months from 0 while the threeten value counts from
                    // 1, so each picker gets the month minus one.
                    case R.id.button_datum_bis:
                        // picks the "to" date of the filter
                        DatePickerDialog toDialog = new DatePickerDialog(resultFragment.requireActivity(), resultFragment.toDateListener, resultFragment.filterDateTo.getYear(), resultFragment.filterDateTo.getMonthValue() - 1, resultFragment.filterDateTo.getDayOfMonth());
                        // The max date is midnight today in the system zone, so today can still be
                        // picked but later days cannot; at 15:30 the limit is today 00:00 in epoch
                        // millis.
                        long toMaxDate = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS).toInstant().toEpochMilli();
                        toDialog.getDatePicker().setMaxDate(toMaxDate);
                        toDialog.show();
                        return;
                    case R.id.button_datum_von:
                        // picks the "from" date of the filter
                        DatePickerDialog fromDialog = new DatePickerDialog(resultFragment.requireActivity(), resultFragment.fromDateListener, resultFragment.filterDateFrom.getYear(), resultFragment.filterDateFrom.getMonthValue() - 1, resultFragment.filterDateFrom.getDayOfMonth());
                        long fromMaxDate = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS).toInstant().toEpochMilli();
                        fromDialog.getDatePicker().setMaxDate(fromMaxDate);
                        fromDialog.show();
                        return;
                    // Builds the search request as Intent extras for
                    // AnlageKnotenDetailHistorieResultat. The keys are fixed strings, so renaming
                    // one changes what that activity receives.
                    case R.id.button_suche_starten:
                        Intent intent = new Intent(resultFragment.getActivity(), AnlageKnotenDetailHistorieResultat.class);
                        // With zeitraumAlleCheckBox checked, both bounds are sent as 0 instead of
                        // real timestamps.
                        if (resultFragment.zeitraumAlleCheckBox.isChecked()) {
                            intent.putExtra("FilterDatumVon", 0L);
                            intent.putExtra("FilterDatumBis", 0L);
                        } else {
                            // Otherwise each bound's local date-time is turned into epoch millis
                            // in the system default zone.
                            intent.putExtra("FilterDatumVon", DateFactory.toEpochMillis(resultFragment.filterDateFrom.toLocalDateTime(), ZoneId.systemDefault()));
                            intent.putExtra("FilterDatumBis", DateFactory.toEpochMillis(resultFragment.filterDateTo.toLocalDateTime(), ZoneId.systemDefault()));
                        }
                        intent.putExtra("AnlageKnotenId", resultFragment.anlageKnotenId);
                        intent.putExtra("AnlageKnotenName", resultFragment.anlageKnotenName);
                        // Each status and strategy checkbox goes out as its own boolean extra.
                        intent.putExtra("StatusFilterOK", resultFragment.statusOkCheckBox.isChecked());
                        intent.putExtra("StatusFilterNichtOK", resultFragment.statusNichtOkCheckBox.isChecked());
                        intent.putExtra("StatusFilterOKMassnahme", resultFragment.statusOkMassnahmeCheckBox.isChecked());
                        intent.putExtra("StatusFilterKeinBetrieb", resultFragment.statusKeinBetriebCheckBox.isChecked());
                        intent.putExtra("StatusFilterOkBemerkung", resultFragment.statusOkBemerkungCheckBox.isChecked());
                        intent.putExtra("StatusFilterNichtOKMassnahme", resultFragment.statusNichtOkMassnahmeCheckBox.isChecked());
                        intent.putExtra("StatusFilterNichtAusgefuehrt", resultFragment.statusNichtAusgefuehrtCheckBox.isChecked());
                        intent.putExtra("StatusFilterEinmaligeImmerAnzeigen", resultFragment.statusEinmaligeImmerCheckBox.isChecked());
                        intent.putExtra("StatusFilterEreignisorientierteImmerAnzeigen", resultFragment.statusEreignisorientierteImmerCheckBox.isChecked());
                        intent.putExtra("StrategietypFilterZeitorientiert", resultFragment.strategieZeitorientiertCheckBox.isChecked());
                        intent.putExtra("StrategietypFilterMassnahme", resultFragment.strategieMassnahmeCheckBox.isChecked());
                        intent.putExtra("StrategietypFilterZustandsorientiert", resultFragment.strategieZustandsorientiertCheckBox.isChecked());
                        intent.putExtra("StrategietypFilterEinmalig", resultFragment.strategieEinmaligCheckBox.isChecked());
                        intent.putExtra("StrategietypFilterEreignisorientiert", resultFragment.strategieEreignisorientiertCheckBox.isChecked());
                        intent.putExtra("StrategietypFilterZeitUndZustandsorientiert", resultFragment.strategieZeitUndZustandsorientiertCheckBox.isChecked());
                        intent.putExtra("StrategietypFilterRollend", resultFragment.strategieRollendCheckBox.isChecked());
                        intent.putExtra("AnlagenStrukturFilterAktuellerKnoten", resultFragment.anlagenStrukturCheckBox.isChecked());
                        // requireActivity() throws IllegalStateException if the fragment is not
                        // attached.
                        resultFragment.requireActivity().startActivity(intent);
                        return;
                    case R.id.layout_filter_toggle:
                        // toggles the expandable section and swaps its arrow icon
                        ImageView expandIcon = resultFragment.expandIcon;
                        // The icon follows the state before the toggle: an expanded section gets
                        // ic_pfeil_ab because the toggle below collapses it.
                        if (resultFragment.expandableLayout.isExpanded()) {
                            expandIcon.setImageResource(R.drawable.ic_pfeil_ab);
                        } else {
                            expandIcon.setImageResource(R.drawable.ic_pfeil_auf);
                        }
                        ExpandableRelativeLayout expandableLayout = resultFragment.expandableLayout;
                        // Collapses an open section and expands a closed one; ignored while animating.
                        expandableLayout.toggle();
                        return;
                    default:
                        return;
                }
            // Clears the NFC tag filter in four steps: the screen's tag, its label, the app's
            // pendingNfcTag, then reapplies currentFilter.
            case 2:
                AufgabenUebersicht aufgabenUebersicht = (AufgabenUebersicht) this.target;
                aufgabenUebersicht.nfcTagFilter = "";
                aufgabenUebersicht.filterLabel.setText("");
                aufgabenUebersicht.app.pendingNfcTag = null;
                aufgabenUebersicht.applyFilter(aufgabenUebersicht.currentFilter);
                // 8 is View.GONE, which also removes the bar from the layout.
                aufgabenUebersicht.filterBar.setVisibility(8);
                return;
            // Any kind other than 0, 1 or 2 lands here. The picker starts at dialogDateFrom and
            // reports to filterCallback.
            default:
                EreignislisteUebersicht ereignislisteUebersicht = (EreignislisteUebersicht) this.target;
                int defaultFlag = EreignislisteUebersicht.DEFAULT_FLAG;
                DatePickerDialog datePickerDialog = new DatePickerDialog(ereignislisteUebersicht, ereignislisteUebersicht.filterCallback, ereignislisteUebersicht.dialogDateFrom.getYear(), ereignislisteUebersicht.dialogDateFrom.getMonthValue() - 1, ereignislisteUebersicht.dialogDateFrom.getDayOfMonth());
                // Same cap as the fragment pickers: midnight today in the system zone.
                long millis = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS).toInstant().toEpochMilli();
                datePickerDialog.getDatePicker().setMaxDate(millis);
                datePickerDialog.show();
                return;
        }
    }
}
