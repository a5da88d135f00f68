/*
 * Builds the history search form. onCreate reads the node from the activity's intent and sets the
 * period, by default from one month ago to the end of today, or the period kept in the saved
 * state. onCreateView inflates the layout, sets each checkbox default and wires the date buttons,
 * the search button and the filter toggle to one DialogButtonListener. setDate and refresh keep
 * the date buttons in step with filterDateFrom, filterDateTo and the whole-period checkbox.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import ch.zenvovan.control.SambesiMobile;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * History tab of AnlageKnotenDetail: the filter form (period, only this node, status and strategy types)
 * whose search button (DialogButtonListener kind 1) opens AnlageKnotenDetailHistorieResultat with the
 * filters as extras.
 */
public class ResultFragment extends Fragment {
    /**
     * The application context is cast to SambesiMobile, so the app must run with that application
     * class.
     */
    public SambesiMobile app;
    /**
     * Stays 0 when the intent has no AnlageKnotenId extra.
     */
    public int anlageKnotenId;
    public String anlageKnotenName;

    /** Start of the first day of the period. */
    public ZonedDateTime filterDateFrom;
    /** End of the last day of the period. */
    public ZonedDateTime filterDateTo;
    public Button fromButton;
    /** The button showing the end of the period. */
    public Button dateButton;
    /**
     * Both listeners are created with the fragment itself, one for each end of the period.
     */
    public final DatePickedListener2 fromDateListener = new DatePickedListener2(this);
    public final DatePickerListener4 toDateListener = new DatePickerListener4(this);

    public CheckBox zeitraumAlleCheckBox;
    public CheckBox anlagenStrukturCheckBox;
    public CheckBox statusOkCheckBox;
    public CheckBox statusNichtOkCheckBox;
    public CheckBox statusOkMassnahmeCheckBox;
    public CheckBox statusKeinBetriebCheckBox;
    public CheckBox statusOkBemerkungCheckBox;
    public CheckBox statusNichtOkMassnahmeCheckBox;
    public CheckBox statusNichtAusgefuehrtCheckBox;
    public CheckBox statusEinmaligeImmerCheckBox;
    public CheckBox statusEreignisorientierteImmerCheckBox;
    public CheckBox strategieZeitorientiertCheckBox;
    public CheckBox strategieMassnahmeCheckBox;
    public CheckBox strategieZustandsorientiertCheckBox;
    public CheckBox strategieEinmaligCheckBox;
    public CheckBox strategieEreignisorientiertCheckBox;
    public CheckBox strategieZeitUndZustandsorientiertCheckBox;
    public CheckBox strategieRollendCheckBox;
    public ImageView expandIcon;
    public ExpandableRelativeLayout expandableLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (SambesiMobile) requireActivity().getApplicationContext();
        anlageKnotenId = requireActivity().getIntent().getIntExtra("AnlageKnotenId", 0);
        anlageKnotenName = requireActivity().getIntent().getStringExtra("AnlageKnotenName");
        // Truncation gives midnight of today in the system zone.
        ZonedDateTime today = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS);
        filterDateFrom = today.minusMonths(1);
        // One day later minus one second is the last second of today. At 14:30 on day D, the
        // period runs from 00:00 one month before D to 23:59:59 on D.
        filterDateTo = today.plusDays(1).minusSeconds(1);
        // A saved value is the toString text of a ZonedDateTime, which parse reads back; an absent
        // key keeps the default computed above.
        if (savedInstanceState != null) {
            filterDateFrom = ZonedDateTime.parse(savedInstanceState.getString("FilterDatumVon", filterDateFrom.toString()));
            filterDateTo = ZonedDateTime.parse(savedInstanceState.getString("FilterDatumBis", filterDateTo.toString()));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // ZonedDateTime.toString writes the offset and zone, which ZonedDateTime.parse in onCreate
        // needs.
        outState.putString("FilterDatumVon", filterDateFrom.toString());
        outState.putString("FilterDatumBis", filterDateTo.toString());
    }

    /**
     * Finds the checkbox and sets its start state; an id missing from the layout makes setChecked
     * throw NullPointerException.
     */
    private CheckBox check(View root, int id, boolean checked) {
        CheckBox box = root.findViewById(id);
        box.setChecked(checked);
        return box;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(ch.zenvovan.R.layout.fragment_historie_suche, container, false);
        // This one listener instance serves both date buttons, the search button and the filter
        // toggle.
        DialogButtonListener buttons = new DialogButtonListener(this, 1);
        zeitraumAlleCheckBox = check(root, ch.zenvovan.R.id.historieZeitraumAlle, false);
        // The listener is attached only after setChecked(false), so the start state does not
        // trigger it.
        zeitraumAlleCheckBox.setOnCheckedChangeListener(new CheckBoxChangeDispatcher(0, this));
        anlagenStrukturCheckBox = check(root, ch.zenvovan.R.id.historieAktuellerKnoten, false);
        // The defaults are those ManualSyncService assumes when a filter is not sent.
        statusOkCheckBox = check(root, ch.zenvovan.R.id.historieStatusOk, false);
        statusNichtOkCheckBox = check(root, ch.zenvovan.R.id.historieStatusNichtOk, true);
        statusOkMassnahmeCheckBox = check(root, ch.zenvovan.R.id.historieStatusOkMassnahme, true);
        statusKeinBetriebCheckBox = check(root, ch.zenvovan.R.id.historieStatusKeinBetrieb, false);
        statusOkBemerkungCheckBox = check(root, ch.zenvovan.R.id.historieStatusOkBemerkung, true);
        statusNichtOkMassnahmeCheckBox = check(root, ch.zenvovan.R.id.historieStatusNichtOkMassnahme, true);
        statusNichtAusgefuehrtCheckBox = check(root, ch.zenvovan.R.id.historieStatusNichtAusgefuehrt, true);
        statusEinmaligeImmerCheckBox = check(root, ch.zenvovan.R.id.historieEinmaligeImmer, true);
        statusEreignisorientierteImmerCheckBox = check(root, ch.zenvovan.R.id.historieEreignisorientierteImmer, true);
        strategieZeitorientiertCheckBox = check(root, ch.zenvovan.R.id.historieStrategieZeitorientiert, true);
        strategieMassnahmeCheckBox = check(root, ch.zenvovan.R.id.historieStrategieMassnahme, true);
        strategieZustandsorientiertCheckBox = check(root, ch.zenvovan.R.id.historieStrategieZustandsorientiert, true);
        strategieEinmaligCheckBox = check(root, ch.zenvovan.R.id.historieStrategieEinmalig, true);
        strategieEreignisorientiertCheckBox = check(root, ch.zenvovan.R.id.historieStrategieEreignisorientiert, true);
        strategieZeitUndZustandsorientiertCheckBox = check(root, ch.zenvovan.R.id.historieStrategieZeitUndZustand, true);
        strategieRollendCheckBox = check(root, ch.zenvovan.R.id.historieStrategieRollend, true);
        fromButton = root.findViewById(ch.zenvovan.R.id.button_datum_von);
        dateButton = root.findViewById(ch.zenvovan.R.id.button_datum_bis);
        fromButton.setOnClickListener(buttons);
        dateButton.setOnClickListener(buttons);
        root.findViewById(ch.zenvovan.R.id.button_suche_starten).setOnClickListener(buttons);
        root.findViewById(ch.zenvovan.R.id.layout_filter_toggle).setOnClickListener(buttons);
        expandIcon = root.findViewById(ch.zenvovan.R.id.historieFilterExpandIcon);
        expandableLayout = root.findViewById(ch.zenvovan.R.id.historieFilterLayout);
        // refresh needs the date buttons and the whole-period checkbox found above, so it must
        // come after them.
        refresh();
        return root;
    }

    /** The picked start of the period (month 1 to 12). */
    public void setDate(int year, int month, int day) {
        // The returned value replaces filterDateFrom; filterDateTo is not changed here.
        filterDateFrom = DateFactory.updateDateValue(fromButton, year, month, day, filterDateFrom);
    }

    /** Shows the period; with "whole period" the date buttons are off. */
    public void refresh() {
        // Before onCreateView has run the buttons are null, so an early call does nothing.
        if (fromButton == null) {
            return;
        }
        // MEDIUM shows the date without the time, so the end button shows the day itself although
        // it holds 23:59:59.
        DateTimeFormatter format = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM);
        fromButton.setText(filterDateFrom.format(format));
        dateButton.setText(filterDateTo.format(format));
        // With "whole period" checked, both date buttons are disabled, but the stored dates are
        // kept for when it is unchecked.
        boolean enabled = !zeitraumAlleCheckBox.isChecked();
        fromButton.setEnabled(enabled);
        dateButton.setEnabled(enabled);
    }
}
