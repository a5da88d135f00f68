/*
 * Shows a form of up to ten numbered inputs in two parallel columns, the chamber fields and the
 * small_chamber fields, each limited by a DecimalRangeInputFilter with bounds "0" and "99999".
 * onCreate keeps the application object and the DatabaseHelper instance, and onActivityCreated,
 * which the fragment lifecycle runs later, uses them to load a BetriebsbuchFahrt and an Anlage.
 * The trip's ten getCustomZahl values fill one column and the other column's rows are hidden. The
 * resulting texts are copied into the public value fields, and the Anlage's ten getCustomZahl
 * strings become the hints of both columns, with empty ones hiding the whole numbered row.
 */
package unnamed;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Anlage;
import ch.zenvovan.model.BetriebsbuchFahrt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class TripFormFragment extends androidx.fragment.app.Fragment {

    /**
     * Set in onCreate; its editedFahrtId and selectedAnlageId are read in onActivityCreated, so it
     * is null until onCreate has run.
     */
    public SambesiMobile application;
    /**
     * Obtained from DatabaseHelper.getInstance; onActivityCreated takes the Betriebsbuch and
     * Anlage DAOs from it.
     */
    public DatabaseHelper repository;
    /**
     * The ten primary inputs bind to chamber1_edt through chamber10_edt and stay null until
     * onActivityCreated assigns them; index N receives the trip's getCustomZahlN when the trip is
     * a Bergfahrt.
     */
    public TextInputEditText primaryInput1;
    public TextInputEditText primaryInput2;
    public TextInputEditText primaryInput3;
    public TextInputEditText primaryInput4;
    public TextInputEditText primaryInput5;
    public TextInputEditText primaryInput6;
    public TextInputEditText primaryInput7;
    public TextInputEditText primaryInput8;
    public TextInputEditText primaryInput9;
    public TextInputEditText primaryInput10;
    /**
     * The ten secondary inputs bind to small_chamber1_edt through small_chamber10_edt; index N
     * receives getCustomZahlN when a trip is found and is not a Bergfahrt.
     */
    public TextInputEditText secondaryInput1;
    public TextInputEditText secondaryInput2;
    public TextInputEditText secondaryInput3;
    public TextInputEditText secondaryInput4;
    public TextInputEditText secondaryInput5;
    public TextInputEditText secondaryInput6;
    public TextInputEditText secondaryInput7;
    public TextInputEditText secondaryInput8;
    public TextInputEditText secondaryInput9;
    public TextInputEditText secondaryInput10;
    /**
     * Each value field holds the text of the matching input as read by StringUtils2.getText at the
     * end of loading. That happens after the stored trip values are written and before the Anlage
     * hints are applied, so it captures the loaded state, not later edits.
     */
    public String primaryValue1;
    public String primaryValue2;
    public String primaryValue3;
    public String primaryValue4;
    public String primaryValue5;
    public String primaryValue6;
    public String primaryValue7;
    public String primaryValue8;
    public String primaryValue9;
    public String primaryValue10;
    /**
     * Secondary snapshots are taken at the same moment as the primary ones, read pairwise per
     * index.
     */
    public String secondaryValue1;
    public String secondaryValue2;
    public String secondaryValue3;
    public String secondaryValue4;
    public String secondaryValue5;
    public String secondaryValue6;
    public String secondaryValue7;
    public String secondaryValue8;
    public String secondaryValue9;
    public String secondaryValue10;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager inserts the returned view into the
        // container itself; passing container still lets the layout params of fragment_second's
        // root be resolved.
        return inflater.inflate(R.layout.fragment_second, container, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application object is cast to SambesiMobile because its editedFahrtId and
        // selectedAnlageId fields select the records loaded in onActivityCreated.
        application = (SambesiMobile) requireActivity().getApplicationContext();
        // getActivity is non-null here, because requireActivity on the line above would already
        // have thrown if the fragment were not attached.
        repository = DatabaseHelper.getInstance(getActivity());
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        // Runs after the host activity's onCreate, so the fragment's inflated views are already
        // part of the activity hierarchy. Every lookup below goes through
        // getActivity().findViewById, which finds them only once they are attached.
        super.onActivityCreated(savedInstanceState);

        // Each numbered anlage row is cast to LinearLayout, so another view type under that id
        // fails with ClassCastException. Every id looked up here must exist in the attached
        // layout, since each result is dereferenced later without a null check.
        View anlageRow1 = (LinearLayout) requireActivity().findViewById(R.id.row_anlage1);
        View anlageRow2 = (LinearLayout) getActivity().findViewById(R.id.row_anlage2);
        View anlageRow3 = (LinearLayout) getActivity().findViewById(R.id.row_anlage3);
        View anlageRow4 = (LinearLayout) getActivity().findViewById(R.id.row_anlage4);
        View anlageRow5 = (LinearLayout) getActivity().findViewById(R.id.row_anlage5);
        View anlageRow6 = (LinearLayout) getActivity().findViewById(R.id.row_anlage6);
        View anlageRow7 = (LinearLayout) getActivity().findViewById(R.id.row_anlage7);
        View anlageRow8 = (LinearLayout) getActivity().findViewById(R.id.row_anlage8);
        View anlageRow9 = (LinearLayout) getActivity().findViewById(R.id.row_anlage9);
        View anlageRow10 = (LinearLayout) getActivity().findViewById(R.id.row_anlage10);
        // Each input gets its own filter instance. setFilters replaces the input's whole filter
        // array, so any filters declared on chamber1_edt in XML, such as a maximum length, no
        // longer apply.
        primaryInput1 =(TextInputEditText)getActivity().findViewById(R.id.chamber1_edt);
        primaryInput1.setFilters(new InputFilter[]{ new DecimalRangeInputFilter("0","99999")});

        primaryInput2 =(TextInputEditText)getActivity().findViewById(R.id.chamber2_edt);
        primaryInput2.setFilters(new InputFilter[]{ new DecimalRangeInputFilter("0","99999")});

        primaryInput3 =(TextInputEditText)getActivity().findViewById(R.id.chamber3_edt);
        primaryInput3.setFilters(new InputFilter[]{ new DecimalRangeInputFilter("0","99999")});

        primaryInput4 =(TextInputEditText)getActivity().findViewById(R.id.chamber4_edt);
        primaryInput4.setFilters(new InputFilter[]{ new DecimalRangeInputFilter("0","99999")});

        primaryInput5 =(TextInputEditText)getActivity().findViewById(R.id.chamber5_edt);
        primaryInput5.setFilters(new InputFilter[]{ new DecimalRangeInputFilter("0","99999")});

        primaryInput6 =(TextInputEditText)getActivity().findViewById(R.id.chamber6_edt);
        primaryInput6.setFilters(new InputFilter[]{ new DecimalRangeInputFilter("0","99999")});

        primaryInput7 =(TextInputEditText)getActivity().findViewById(R.id.chamber7_edt);
        primaryInput7.setFilters(new InputFilter[]{ new DecimalRangeInputFilter("0","99999")});

        primaryInput8 =(TextInputEditText)getActivity().findViewById(R.id.chamber8_edt);
        primaryInput8.setFilters(new InputFilter[]{ new DecimalRangeInputFilter("0","99999")});

        primaryInput9 =(TextInputEditText)getActivity().findViewById(R.id.chamber9_edt);
        primaryInput9.setFilters(new InputFilter[]{ new DecimalRangeInputFilter("0","99999")});

        primaryInput10 =(TextInputEditText)getActivity().findViewById(R.id.chamber10_edt);
        primaryInput10.setFilters(new InputFilter[]{ new DecimalRangeInputFilter("0","99999")});

        // The small_chamber column gets identical bounds, so both columns accept the same range.
        secondaryInput1 =(TextInputEditText)getActivity().findViewById(R.id.small_chamber1_edt);
        secondaryInput1.setFilters(new InputFilter[]{ new DecimalRangeInputFilter("0","99999")});

        secondaryInput2 =(TextInputEditText)getActivity().findViewById(R.id.small_chamber2_edt);
        secondaryInput2.setFilters(new InputFilter[]{ new DecimalRangeInputFilter("0","99999")});

        secondaryInput3 =(TextInputEditText)getActivity().findViewById(R.id.small_chamber3_edt);
        secondaryInput3.setFilters(new InputFilter[]{ new DecimalRangeInputFilter("0","99999")});

        secondaryInput4 =(TextInputEditText)getActivity().findViewById(R.id.small_chamber4_edt);
        secondaryInput4.setFilters(new InputFilter[]{ new DecimalRangeInputFilter("0","99999")});

        secondaryInput5 =(TextInputEditText)getActivity().findViewById(R.id.small_chamber5_edt);
        secondaryInput5.setFilters(new InputFilter[]{ new DecimalRangeInputFilter("0","99999")});

        secondaryInput6 =(TextInputEditText)getActivity().findViewById(R.id.small_chamber6_edt);
        secondaryInput6.setFilters(new InputFilter[]{ new DecimalRangeInputFilter("0","99999")});

        secondaryInput7 =(TextInputEditText)getActivity().findViewById(R.id.small_chamber7_edt);
        secondaryInput7.setFilters(new InputFilter[]{ new DecimalRangeInputFilter("0","99999")});

        secondaryInput8 =(TextInputEditText)getActivity().findViewById(R.id.small_chamber8_edt);
        secondaryInput8.setFilters(new InputFilter[]{ new DecimalRangeInputFilter("0","99999")});

        secondaryInput9 =(TextInputEditText)getActivity().findViewById(R.id.small_chamber9_edt);
        secondaryInput9.setFilters(new InputFilter[]{ new DecimalRangeInputFilter("0","99999")});

        secondaryInput10 =(TextInputEditText)getActivity().findViewById(R.id.small_chamber10_edt);
        secondaryInput10.setFilters(new InputFilter[]{ new DecimalRangeInputFilter("0","99999")});

        // The chamber and small_chamber row pairs are fetched so that loading can hide one column
        // per index; unlike the anlage rows, they are declared as LinearLayout.
        LinearLayout smallChamberRow1 = (LinearLayout) getActivity().findViewById(R.id.row_small_chamber1);
        LinearLayout chamberRow1 = (LinearLayout) getActivity().findViewById(R.id.row_chamber1);
        LinearLayout smallChamberRow2 = (LinearLayout) getActivity().findViewById(R.id.row_small_chamber2);
        LinearLayout chamberRow2 = (LinearLayout) getActivity().findViewById(R.id.row_chamber2);
        LinearLayout smallChamberRow3 = (LinearLayout) getActivity().findViewById(R.id.row_small_chamber3);
        LinearLayout chamberRow3 = (LinearLayout) getActivity().findViewById(R.id.row_chamber3);
        LinearLayout smallChamberRow4 = (LinearLayout) getActivity().findViewById(R.id.row_small_chamber4);
        LinearLayout chamberRow4 = (LinearLayout) getActivity().findViewById(R.id.row_chamber4);
        LinearLayout smallChamberRow5 = (LinearLayout) getActivity().findViewById(R.id.row_small_chamber5);
        LinearLayout chamberRow5 = (LinearLayout) getActivity().findViewById(R.id.row_chamber5);
        LinearLayout smallChamberRow6 = (LinearLayout) getActivity().findViewById(R.id.row_small_chamber6);
        LinearLayout chamberRow6 = (LinearLayout) getActivity().findViewById(R.id.row_chamber6);
        LinearLayout smallChamberRow7 = (LinearLayout) getActivity().findViewById(R.id.row_small_chamber7);
        LinearLayout chamberRow7 = (LinearLayout) getActivity().findViewById(R.id.row_chamber7);
        LinearLayout smallChamberRow8 = (LinearLayout) getActivity().findViewById(R.id.row_small_chamber8);
        LinearLayout chamberRow8 = (LinearLayout) getActivity().findViewById(R.id.row_chamber8);
        LinearLayout smallChamberRow9 = (LinearLayout) getActivity().findViewById(R.id.row_small_chamber9);
        LinearLayout chamberRow9 = (LinearLayout) getActivity().findViewById(R.id.row_chamber9);
        LinearLayout smallChamberRow10 = (LinearLayout) getActivity().findViewById(R.id.row_small_chamber10);
        LinearLayout chamberRow10 = (LinearLayout) getActivity().findViewById(R.id.row_chamber10);
        // The TextInputLayout wrappers carry the floating hint; both hints of an index later
        // receive the same Anlage label.
        TextInputLayout primaryHint1 = (TextInputLayout)getActivity().findViewById(R.id.chamber1_hint);
        TextInputLayout secondaryHint1 = (TextInputLayout)getActivity().findViewById(R.id.small_chamber1_hint);
        TextInputLayout primaryHint2 = (TextInputLayout)getActivity().findViewById(R.id.chamber2_hint);
        TextInputLayout secondaryHint2 = (TextInputLayout)getActivity().findViewById(R.id.small_chamber2_hint);
        TextInputLayout primaryHint3 = (TextInputLayout)getActivity().findViewById(R.id.chamber3_hint);
        TextInputLayout secondaryHint3 = (TextInputLayout)getActivity().findViewById(R.id.small_chamber3_hint);
        TextInputLayout primaryHint4 = (TextInputLayout)getActivity().findViewById(R.id.chamber4_hint);
        TextInputLayout secondaryHint4 = (TextInputLayout)getActivity().findViewById(R.id.small_chamber4_hint);
        TextInputLayout primaryHint5 = (TextInputLayout)getActivity().findViewById(R.id.chamber5_hint);
        TextInputLayout secondaryHint5 = (TextInputLayout)getActivity().findViewById(R.id.small_chamber5_hint);
        TextInputLayout primaryHint6 = (TextInputLayout)getActivity().findViewById(R.id.chamber6_hint);
        TextInputLayout secondaryHint6 = (TextInputLayout)getActivity().findViewById(R.id.small_chamber6_hint);
        TextInputLayout primaryHint7 = (TextInputLayout)getActivity().findViewById(R.id.chamber7_hint);
        TextInputLayout secondaryHint7 = (TextInputLayout)getActivity().findViewById(R.id.small_chamber7_hint);
        TextInputLayout primaryHint8 = (TextInputLayout)getActivity().findViewById(R.id.chamber8_hint);
        TextInputLayout secondaryHint8 = (TextInputLayout)getActivity().findViewById(R.id.small_chamber8_hint);
        TextInputLayout primaryHint9 = (TextInputLayout)getActivity().findViewById(R.id.chamber9_hint);
        TextInputLayout secondaryHint9 = (TextInputLayout)getActivity().findViewById(R.id.small_chamber9_hint);
        TextInputLayout primaryHint10 = (TextInputLayout)getActivity().findViewById(R.id.chamber10_hint);
        TextInputLayout secondaryHint10 = (TextInputLayout)getActivity().findViewById(R.id.small_chamber10_hint);

        // The trip is looked up by application.editedFahrtId; when nothing is found both columns
        // stay visible and empty.
        BetriebsbuchFahrt bbFahrt = repository.getBetriebsbuchDao().findFahrt(application.editedFahrtId);

        // A trip that is found takes exactly one of the two branches, so at most one column's ten
        // rows are hidden here.
        if(bbFahrt != null) {

            // Fill one column with the stored values and hide the rows of the other one
            if (bbFahrt.isBergfahrt()) {

                // getString formats the number into the current_km_chamber resource, so the shown
                // text is that template's output rather than the bare number. Because the filters
                // were installed above, TextView.setText also runs this text through
                // DecimalRangeInputFilter.
                primaryInput1.setText(getString(R.string.current_km_chamber, bbFahrt.getCustomZahl1()));
                primaryInput2.setText(getString(R.string.current_km_chamber, bbFahrt.getCustomZahl2()));
                primaryInput3.setText(getString(R.string.current_km_chamber, bbFahrt.getCustomZahl3()));
                primaryInput4.setText(getString(R.string.current_km_chamber, bbFahrt.getCustomZahl4()));
                primaryInput5.setText(getString(R.string.current_km_chamber, bbFahrt.getCustomZahl5()));
                primaryInput6.setText(getString(R.string.current_km_chamber, bbFahrt.getCustomZahl6()));
                primaryInput7.setText(getString(R.string.current_km_chamber, bbFahrt.getCustomZahl7()));
                primaryInput8.setText(getString(R.string.current_km_chamber, bbFahrt.getCustomZahl8()));
                primaryInput9.setText(getString(R.string.current_km_chamber, bbFahrt.getCustomZahl9()));
                primaryInput10.setText(getString(R.string.current_km_chamber, bbFahrt.getCustomZahl10()));

                // In the Bergfahrt branch the row_chamber rows are the ones set GONE, while the
                // values just written went into the chamberN_edt inputs; GONE removes the rows
                // from layout, not only from sight.
                chamberRow1.setVisibility(View.GONE);
                chamberRow2.setVisibility(View.GONE);
                chamberRow3.setVisibility(View.GONE);
                chamberRow4.setVisibility(View.GONE);
                chamberRow5.setVisibility(View.GONE);
                chamberRow6.setVisibility(View.GONE);
                chamberRow7.setVisibility(View.GONE);
                chamberRow8.setVisibility(View.GONE);
                chamberRow9.setVisibility(View.GONE);
                chamberRow10.setVisibility(View.GONE);

            } else {

                // This mirrors the Bergfahrt branch: getCustomZahl1 to 10 go into the
                // small_chamber inputs in the same order.
                secondaryInput1.setText(getString(R.string.current_km_chamber, bbFahrt.getCustomZahl1()));
                secondaryInput2.setText(getString(R.string.current_km_chamber, bbFahrt.getCustomZahl2()));
                secondaryInput3.setText(getString(R.string.current_km_chamber, bbFahrt.getCustomZahl3()));
                secondaryInput4.setText(getString(R.string.current_km_chamber, bbFahrt.getCustomZahl4()));
                secondaryInput5.setText(getString(R.string.current_km_chamber, bbFahrt.getCustomZahl5()));
                secondaryInput6.setText(getString(R.string.current_km_chamber, bbFahrt.getCustomZahl6()));
                secondaryInput7.setText(getString(R.string.current_km_chamber, bbFahrt.getCustomZahl7()));
                secondaryInput8.setText(getString(R.string.current_km_chamber, bbFahrt.getCustomZahl8()));
                secondaryInput9.setText(getString(R.string.current_km_chamber, bbFahrt.getCustomZahl9()));
                secondaryInput10.setText(getString(R.string.current_km_chamber, bbFahrt.getCustomZahl10()));

                // Here the row_small_chamber rows are the ones removed from layout.
                smallChamberRow1.setVisibility(View.GONE);
                smallChamberRow2.setVisibility(View.GONE);
                smallChamberRow3.setVisibility(View.GONE);
                smallChamberRow4.setVisibility(View.GONE);
                smallChamberRow5.setVisibility(View.GONE);
                smallChamberRow6.setVisibility(View.GONE);
                smallChamberRow7.setVisibility(View.GONE);
                smallChamberRow8.setVisibility(View.GONE);
                smallChamberRow9.setVisibility(View.GONE);
                smallChamberRow10.setVisibility(View.GONE);

            }

        }

        // Primary and secondary texts are read pairwise per index. The column that got no stored
        // value holds whatever its inputs had from the layout, and when no trip was found this
        // applies to both columns.
        primaryValue1 =StringUtils2.getText(primaryInput1);
        secondaryValue1 =StringUtils2.getText(secondaryInput1);
        primaryValue2 = StringUtils2.getText(primaryInput2);
        secondaryValue2 = StringUtils2.getText(secondaryInput2);
        primaryValue3 = StringUtils2.getText(primaryInput3);
        secondaryValue3 = StringUtils2.getText(secondaryInput3);
        primaryValue4 = StringUtils2.getText(primaryInput4);
        secondaryValue4 = StringUtils2.getText(secondaryInput4);
        primaryValue5 = StringUtils2.getText(primaryInput5);
        secondaryValue5 = StringUtils2.getText(secondaryInput5);
        primaryValue6 =StringUtils2.getText(primaryInput6);
        secondaryValue6 =StringUtils2.getText(secondaryInput6);
        primaryValue7 = StringUtils2.getText(primaryInput7);
        secondaryValue7 = StringUtils2.getText(secondaryInput7);
        primaryValue8 = StringUtils2.getText(primaryInput8);
        secondaryValue8 = StringUtils2.getText(secondaryInput8);
        primaryValue9 = StringUtils2.getText(primaryInput9);
        secondaryValue9 = StringUtils2.getText(secondaryInput9);
        primaryValue10 = StringUtils2.getText(primaryInput10);
        secondaryValue10 = StringUtils2.getText(secondaryInput10);

        // The Anlage is looked up by application.selectedAnlageId, a different field from the one used
        // for the trip.
        Anlage anlage = repository.getAnlageDao().findAnlage(application.selectedAnlageId);

        // Rows without a label on the Anlage are hidden
        if(anlage != null && !anlage.getCustomZahl1().equals("")) {

            // Both columns show the same caption for index 1, so the label names the field
            // whichever column the trip uses.
            primaryHint1.setHint(anlage.getCustomZahl1());
            secondaryHint1.setHint(anlage.getCustomZahl1());

        } else anlageRow1.setVisibility(View.GONE);

        // Indexes 2 to 10 repeat the index-1 rule. For example, if only getCustomZahl2 and
        // getCustomZahl5 are non-empty, rows 2 and 5 stay and the other eight anlage rows are set
        // GONE.
        if(anlage != null && !anlage.getCustomZahl2().equals("")) {

            primaryHint2.setHint(anlage.getCustomZahl2());
            secondaryHint2.setHint(anlage.getCustomZahl2());

        } else anlageRow2.setVisibility(View.GONE);

        if(anlage != null && !anlage.getCustomZahl3().equals("")) {

            primaryHint3.setHint(anlage.getCustomZahl3());
            secondaryHint3.setHint(anlage.getCustomZahl3());

        } else anlageRow3.setVisibility(View.GONE);

        if(anlage != null && !anlage.getCustomZahl4().equals("")) {

            primaryHint4.setHint(anlage.getCustomZahl4());
            secondaryHint4.setHint(anlage.getCustomZahl4());

        } else anlageRow4.setVisibility(View.GONE);

        if(anlage != null && !anlage.getCustomZahl5().equals("")) {

            primaryHint5.setHint(anlage.getCustomZahl5());
            secondaryHint5.setHint(anlage.getCustomZahl5());

        } else anlageRow5.setVisibility(View.GONE);

        if(anlage != null && !anlage.getCustomZahl6().equals("")) {

            primaryHint6.setHint(anlage.getCustomZahl6());
            secondaryHint6.setHint(anlage.getCustomZahl6());

        } else anlageRow6.setVisibility(View.GONE);

        if(anlage != null && !anlage.getCustomZahl7().equals("")) {

            primaryHint7.setHint(anlage.getCustomZahl7());
            secondaryHint7.setHint(anlage.getCustomZahl7());

        } else anlageRow7.setVisibility(View.GONE);

        if(anlage != null && !anlage.getCustomZahl8().equals("")) {

            primaryHint8.setHint(anlage.getCustomZahl8());
            secondaryHint8.setHint(anlage.getCustomZahl8());

        } else anlageRow8.setVisibility(View.GONE);

        if(anlage != null && !anlage.getCustomZahl9().equals("")) {

            primaryHint9.setHint(anlage.getCustomZahl9());
            secondaryHint9.setHint(anlage.getCustomZahl9());

        } else anlageRow9.setVisibility(View.GONE);

        // Hiding happens after the value snapshot, so a hidden row's input text is still captured
        // in its primaryValue and secondaryValue fields.
        if(anlage != null && !anlage.getCustomZahl10().equals("")) {

            primaryHint10.setHint(anlage.getCustomZahl10());
            secondaryHint10.setHint(anlage.getCustomZahl10());

        } else anlageRow10.setVisibility(View.GONE);

    }
}
