/*
 * Shows and prepares ten free-text fields for one Betriebsbuch entry: the one chosen by the
 * application's selected Anlage id and selected day. onCreate fetches the application object and
 * the DatabaseHelper, and onCreateView inflates the layout. onActivityCreated then looks up the
 * views, fills them through loadBetriebsbuchFields, and sets up each slot from the selected
 * Anlage. For each slot the Anlage supplies the hint text and whether to offer suggestions, which
 * are the distinct values already stored in that slot's column for that Anlage. The selection held
 * in sambesiApp is the shared state that ties the Anlage lookup, the loaded entry and the
 * suggestion queries together.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Anlage;
import ch.zenvovan.model.Betriebsbuch;
import ch.zenvovan.view.helper.InstantAutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class BetriebsbuchFragment extends Fragment {
    /**
     * Application object cast in onCreate. Its selectedAnlageId and selectedBetriebsbuchDay choose
     * both the entry that is loaded and the rows that feed the suggestions.
     */
    public SambesiMobile sambesiApp;
    /**
     * Source of both DAOs used below. onActivityCreated and loadBetriebsbuchFields read it, so it
     * is assigned in onCreate, which the fragment lifecycle runs before them.
     */
    public DatabaseHelper dataManager;
    /**
     * The ten editable fields, found by id in onActivityCreated. Slot N pairs customTextNField
     * with column customtextN of the betriebsbuch table, with the Anlage's getCustomTextN label
     * and getCustomTextNAutocomplete flag, and with the layout TextInputLayout_customtextN.
     */
    public InstantAutoCompleteTextView customText1Field;
    public InstantAutoCompleteTextView customText2Field;
    public InstantAutoCompleteTextView customText3Field;
    public InstantAutoCompleteTextView customText4Field;
    public InstantAutoCompleteTextView customText5Field;
    public InstantAutoCompleteTextView customText6Field;
    public InstantAutoCompleteTextView customText7Field;
    public InstantAutoCompleteTextView customText8Field;
    public InstantAutoCompleteTextView customText9Field;
    public InstantAutoCompleteTextView customText10Field;
    /**
     * Text each field shows right after loadBetriebsbuchFields runs. In this class only that
     * method assigns them, so they do not follow later typing. When no entry is found they hold
     * whatever text the fields already contained.
     */
    public String customText1Value;
    public String customText2Value;
    public String customText3Value;
    public String customText4Value;
    public String customText5Value;
    public String customText6Value;
    public String customText7Value;
    public String customText8Value;
    public String customText9Value;
    public String customText10Value;

    /**
     * Only inflates. attachToRoot is false because the fragment machinery adds the returned view
     * to container itself, while passing container still lets the root's layout parameters be
     * resolved.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_betriebsbuch, container, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the application class to be SambesiMobile; any other application type
        // throws ClassCastException here, before any view is built.
        sambesiApp = (SambesiMobile) requireActivity().getApplicationContext();
        // Assigned here so it is ready when onActivityCreated and loadBetriebsbuchFields read it
        // later in the lifecycle.
        dataManager = DatabaseHelper.getInstance(getActivity());
    }

    /**
     * Runs after onCreateView, so the inflated layout is already in the activity's hierarchy and
     * the activity-level findViewById calls below can reach the fragment's views. The order of
     * steps is: find every view, load the stored values, then for each slot either set its label
     * and suggestions or hide it.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Lookups go through the activity rather than through this fragment's own view. An id
        // absent from the hierarchy yields null, and the later setText or setHint on that
        // reference would throw NullPointerException.
        customText1Field = (InstantAutoCompleteTextView) requireActivity().findViewById(R.id.customtext1);
        customText2Field = (InstantAutoCompleteTextView) getActivity().findViewById(R.id.customtext2);
        customText3Field = getActivity().findViewById(R.id.customtext3);
        customText4Field = getActivity().findViewById(R.id.customtext4);
        customText5Field = getActivity().findViewById(R.id.customtext5);
        customText6Field = getActivity().findViewById(R.id.customtext6);
        customText7Field = getActivity().findViewById(R.id.customtext7);
        customText8Field = getActivity().findViewById(R.id.customtext8);
        customText9Field = getActivity().findViewById(R.id.customtext9);
        customText10Field = getActivity().findViewById(R.id.customtext10);

        // Each wrapper layout carries the hint for its slot and is the view that is hidden when
        // the slot is unused.
        TextInputLayout customText1InputLayout = getActivity().findViewById(R.id.TextInputLayout_customtext1);
        TextInputLayout customText2InputLayout = getActivity().findViewById(R.id.TextInputLayout_customtext2);
        TextInputLayout customText3InputLayout = getActivity().findViewById(R.id.TextInputLayout_customtext3);
        TextInputLayout customText4InputLayout = getActivity().findViewById(R.id.TextInputLayout_customtext4);
        TextInputLayout customText5InputLayout = getActivity().findViewById(R.id.TextInputLayout_customtext5);
        TextInputLayout customText6InputLayout = getActivity().findViewById(R.id.TextInputLayout_customtext6);
        TextInputLayout customText7InputLayout = getActivity().findViewById(R.id.TextInputLayout_customtext7);
        TextInputLayout customText8InputLayout = getActivity().findViewById(R.id.TextInputLayout_customtext8);
        TextInputLayout customText9InputLayout = getActivity().findViewById(R.id.TextInputLayout_customtext9);
        TextInputLayout customText10InputLayout = getActivity().findViewById(R.id.TextInputLayout_customtext10);

        // Runs before the slots are set up, so text is written into all ten fields, including
        // those whose layouts are hidden below.
        loadBetriebsbuchFields();
        // The same sambesiApp.selectedAnlageId is used below as id_anlage_sambesi for every suggestion
        // query. The looked-up Anlage and the suggestion rows therefore always refer to the same
        // value.
        Anlage activeAnlageTyp = dataManager.getAnlageDao().findAnlage(sambesiApp.selectedAnlageId);
        // A slot is shown only when the Anlage has a non-empty label for it, and that label
        // becomes the hint. Example: labels "Temperatur" for slot 1 and "" for slot 2 show slot 1
        // with the hint "Temperatur" and hide slot 2's layout.
        if (activeAnlageTyp != null && !activeAnlageTyp.getCustomText1().equals("")) {
            customText1InputLayout.setHint(activeAnlageTyp.getCustomText1());
            // Suggestions are attached only when the Anlage enables them for this slot. Otherwise
            // the field stays a plain text field with its hint and no drop-down icon.
            if (activeAnlageTyp.getCustomText1Autocomplete()) {
                BetriebsbuchDao betriebsbuchDao = dataManager.getBetriebsbuchDao();
                int activeAnlageID = sambesiApp.selectedAnlageId;

                List<String> customText1Suggestions = new ArrayList<String>();
                // Reads the DAO's database field directly. If it is null, no query runs and the
                // adapter below is built from an empty list, still with the drop-down icon set.
                SQLiteDatabase database = betriebsbuchDao.database;
                if (database != null) {
                    // distinct=true and groupBy on the same column both collapse repeated values,
                    // and the order clause sorts the list ascending by SQLite's text comparison.
                    // The selection string is built by SqlQuery.j from activeAnlageID, and
                    // selectionArgs is null, so nothing is bound separately.
                    Cursor cursor = database.query(true, "betriebsbuch", new String[]{"customtext1"}, SqlQuery.j(activeAnlageID, "id_anlage_sambesi = "), null, "customtext1", null, "customtext1 ASC", null);
                    // On an empty result, moveToFirst finds no row and isAfterLast reports true,
                    // so the loop adds nothing and the list stays empty.
                    cursor.moveToFirst();

                    while (!cursor.isAfterLast()) {
                        // NULL values are dropped. Stored values "B", NULL, "A", "B" come back as
                        // NULL, "A", "B", because SQLite sorts NULL first in ascending order;
                        // skipping the NULL leaves the suggestions ["A", "B"].
                        if (cursor.getString(0) != null) {
                            customText1Suggestions.add(cursor.getString(0));
                        }

                        cursor.moveToNext();
                    }

                    // Closed once the list is filled. The strings copied into the list are plain
                    // Java objects and stay usable after the cursor is closed.
                    cursor.close();
                }

                // simple_list_item_1 renders each suggestion as one line of text in the drop-down.
                ArrayAdapter<String> customText1SuggestionsAdapter = new ArrayAdapter<>(
                        getActivity(),
                        android.R.layout.simple_list_item_1,
                        customText1Suggestions
                );

                customText1Field.setAdapter(customText1SuggestionsAdapter);
                // The four arguments are the left, top, right and bottom drawable resource ids,
                // where 0 means none, so the arrow appears only at the right-hand end of the
                // field.
                customText1Field.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_drop_down_icon_dark_color, 0);
            }
        }
        else {
            // Reached when the Anlage is null or its label for slot 1 is empty. GONE takes the
            // layout out of the layout pass, so no blank gap remains.
            customText1InputLayout.setVisibility(View.GONE);
        }

        // Slot 2 follows the slot 1 pattern with column customtext2: the label becomes the hint,
        // suggestions are optional, and the slot is hidden when there is no label.
        if (activeAnlageTyp != null && !activeAnlageTyp.getCustomText2().equals("")) {
            customText2InputLayout.setHint(activeAnlageTyp.getCustomText2());

            if (activeAnlageTyp.getCustomText2Autocomplete()) {
                BetriebsbuchDao betriebsbuchDao = dataManager.getBetriebsbuchDao();
                int activeAnlageID = sambesiApp.selectedAnlageId;

                List<String> customText2Suggestions = new ArrayList<String>();
                SQLiteDatabase database = betriebsbuchDao.database;
                if (database != null) {
                    // Only the column name differs from the slot 1 query. The filter value is the
                    // same activeAnlageID, so each slot draws its suggestions from the same set of
                    // rows.
                    Cursor cursor = database.query(true, "betriebsbuch", new String[]{"customtext2"}, SqlQuery.j(activeAnlageID, "id_anlage_sambesi = "), null, "customtext2", null, "customtext2 ASC", null);
                    cursor.moveToFirst();

                    while (!cursor.isAfterLast()) {
                        if (cursor.getString(0) != null) {
                            customText2Suggestions.add(cursor.getString(0));
                        }

                        cursor.moveToNext();
                    }

                    cursor.close();
                }

                ArrayAdapter<String> customText2SuggestionsAdapter = new ArrayAdapter<>(
                        getActivity(),
                        android.R.layout.simple_list_item_1,
                        customText2Suggestions
                );

                customText2Field.setAdapter(customText2SuggestionsAdapter);
                customText2Field.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_drop_down_icon_dark_color, 0);
            }
        }
        else {
            // A hidden layout keeps any text loadBetriebsbuchFields put into its field; hiding
            // changes only visibility.
            customText2InputLayout.setVisibility(View.GONE);
        }

        // Slot 3 uses column customtext3 and the Anlage's third label and flag.
        if (activeAnlageTyp != null && !activeAnlageTyp.getCustomText3().equals("")) {
            customText3InputLayout.setHint(activeAnlageTyp.getCustomText3());

            if (activeAnlageTyp.getCustomText3Autocomplete()) {
                BetriebsbuchDao betriebsbuchDao = dataManager.getBetriebsbuchDao();
                int activeAnlageID = sambesiApp.selectedAnlageId;

                List<String> customText3Suggestions = new ArrayList<String>();
                SQLiteDatabase database = betriebsbuchDao.database;
                if (database != null) {
                    // Each slot runs its own query, so with autocomplete enabled on all ten slots,
                    // ten queries run while the view is being set up.
                    Cursor cursor = database.query(true, "betriebsbuch", new String[]{"customtext3"}, SqlQuery.j(activeAnlageID, "id_anlage_sambesi = "), null, "customtext3", null, "customtext3 ASC", null);
                    cursor.moveToFirst();

                    while (!cursor.isAfterLast()) {
                        if (cursor.getString(0) != null) {
                            customText3Suggestions.add(cursor.getString(0));
                        }

                        cursor.moveToNext();
                    }

                    cursor.close();
                }

                ArrayAdapter<String> customText3SuggestionsAdapter = new ArrayAdapter<String>(
                        getActivity(),
                        android.R.layout.simple_list_item_1,
                        customText3Suggestions
                );

                customText3Field.setAdapter(customText3SuggestionsAdapter);
                customText3Field.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_drop_down_icon_dark_color, 0);
            }
        }
        else {
            // Hidden when the Anlage is missing or its third label is empty.
            customText3InputLayout.setVisibility(View.GONE);
        }

        // Slot 4 uses column customtext4 and the Anlage's fourth label and flag.
        if (activeAnlageTyp != null && !activeAnlageTyp.getCustomText4().equals("")) {
            customText4InputLayout.setHint(activeAnlageTyp.getCustomText4());

            if (activeAnlageTyp.getCustomText4Autocomplete()) {
                BetriebsbuchDao betriebsbuchDao = dataManager.getBetriebsbuchDao();
                int activeAnlageID = sambesiApp.selectedAnlageId;

                List<String> customText4Suggestions = new ArrayList<String>();
                SQLiteDatabase database = betriebsbuchDao.database;
                if (database != null) {
                    Cursor cursor = database.query(true, "betriebsbuch", new String[]{"customtext4"}, SqlQuery.j(activeAnlageID, "id_anlage_sambesi = "), null, "customtext4", null, "customtext4 ASC", null);
                    cursor.moveToFirst();

                    while (!cursor.isAfterLast()) {
                        if (cursor.getString(0) != null) {
                            customText4Suggestions.add(cursor.getString(0));
                        }

                        cursor.moveToNext();
                    }

                    cursor.close();
                }

                // Same items and row layout as the adapters of the other slots.
                ArrayAdapter<String> customText4SuggestionsAdapter = new ArrayAdapter (
                        getActivity(),
                        android.R.layout.simple_list_item_1,
                        customText4Suggestions
                );

                customText4Field.setAdapter(customText4SuggestionsAdapter);
                customText4Field.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_drop_down_icon_dark_color, 0);
            }
        }
        else {
            // Hidden when the Anlage is missing or its fourth label is empty.
            customText4InputLayout.setVisibility(View.GONE);
        }

        // Slot 5 uses column customtext5 and the Anlage's fifth label and flag.
        if (activeAnlageTyp != null && !activeAnlageTyp.getCustomText5().equals("")) {
            customText5InputLayout.setHint(activeAnlageTyp.getCustomText5());

            if (activeAnlageTyp.getCustomText5Autocomplete()) {
                BetriebsbuchDao betriebsbuchDao = dataManager.getBetriebsbuchDao();
                int activeAnlageID = sambesiApp.selectedAnlageId;

                List<String> customText5Suggestions = new ArrayList<String>();
                SQLiteDatabase database = betriebsbuchDao.database;
                if (database != null) {
                    // Values are compared exactly, so "A" and "a" are kept as two separate
                    // suggestions.
                    Cursor cursor = database.query(true, "betriebsbuch", new String[]{"customtext5"}, SqlQuery.j(activeAnlageID, "id_anlage_sambesi = "), null, "customtext5", null, "customtext5 ASC", null);
                    cursor.moveToFirst();

                    while (!cursor.isAfterLast()) {
                        if (cursor.getString(0) != null) {
                            customText5Suggestions.add(cursor.getString(0));
                        }

                        cursor.moveToNext();
                    }

                    cursor.close();
                }

                ArrayAdapter<String> customText5SuggestionsAdapter = new ArrayAdapter<String>(
                        getActivity(),
                        android.R.layout.simple_list_item_1,
                        customText5Suggestions
                );

                customText5Field.setAdapter(customText5SuggestionsAdapter);
                customText5Field.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_drop_down_icon_dark_color, 0);
            }
        }
        else {
            // Hidden when the Anlage is missing or its fifth label is empty.
            customText5InputLayout.setVisibility(View.GONE);
        }

        // Slot 6 uses column customtext6 and the Anlage's sixth label and flag.
        if (activeAnlageTyp != null && !activeAnlageTyp.getCustomText6().equals("")) {
            customText6InputLayout.setHint(activeAnlageTyp.getCustomText6());

            if (activeAnlageTyp.getCustomText6Autocomplete()) {
                BetriebsbuchDao betriebsbuchDao = dataManager.getBetriebsbuchDao();
                int activeAnlageID = sambesiApp.selectedAnlageId;

                List<String> customText6Suggestions = new ArrayList<String>();
                // Only the local name differs; it is the same DAO database field read in every
                // other slot.
                SQLiteDatabase customtext6Database = betriebsbuchDao.database;
                if (customtext6Database != null) {
                    Cursor cursor = customtext6Database.query(true, "betriebsbuch", new String[]{"customtext6"}, SqlQuery.j(activeAnlageID, "id_anlage_sambesi = "), null, "customtext6", null, "customtext6 ASC", null);
                    cursor.moveToFirst();

                    while (!cursor.isAfterLast()) {
                        if (cursor.getString(0) != null) {
                            customText6Suggestions.add(cursor.getString(0));
                        }

                        cursor.moveToNext();
                    }

                    cursor.close();
                }

                ArrayAdapter<String> customText6SuggestionsAdapter = new ArrayAdapter<String>(
                        getActivity(),
                        android.R.layout.simple_list_item_1,
                        customText6Suggestions
                );

                customText6Field.setAdapter(customText6SuggestionsAdapter);
                customText6Field.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_drop_down_icon_dark_color, 0);
            }
        }
        else {
            // Hidden when the Anlage is missing or its sixth label is empty.
            customText6InputLayout.setVisibility(View.GONE);
        }

        // Slot 7 uses column customtext7 and the Anlage's seventh label and flag.
        if (activeAnlageTyp != null && !activeAnlageTyp.getCustomText7().equals("")) {
            customText7InputLayout.setHint(activeAnlageTyp.getCustomText7());

            if (activeAnlageTyp.getCustomText7Autocomplete()) {
                BetriebsbuchDao betriebsbuchDao = dataManager.getBetriebsbuchDao();
                int activeAnlageID = sambesiApp.selectedAnlageId;

                List<String> customText7Suggestions = new ArrayList<String>();
                SQLiteDatabase customtext7Database = betriebsbuchDao.database;
                if (customtext7Database != null) {
                    Cursor cursor = customtext7Database.query(true, "betriebsbuch", new String[]{"customtext7"}, SqlQuery.j(activeAnlageID, "id_anlage_sambesi = "), null, "customtext7", null, "customtext7 ASC", null);
                    cursor.moveToFirst();

                    while (!cursor.isAfterLast()) {
                        if (cursor.getString(0) != null) {
                            customText7Suggestions.add(cursor.getString(0));
                        }

                        cursor.moveToNext();
                    }

                    cursor.close();
                }

                ArrayAdapter<String> customText7SuggestionsAdapter = new ArrayAdapter<String>(
                        getActivity(),
                        android.R.layout.simple_list_item_1,
                        customText7Suggestions
                );

                // The adapter replaces whatever adapter the field had before, so the suggestions
                // reflect the rows present at this moment only.
                customText7Field.setAdapter(customText7SuggestionsAdapter);
                customText7Field.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_drop_down_icon_dark_color, 0);
            }
        }
        else {
            // Hidden when the Anlage is missing or its seventh label is empty.
            customText7InputLayout.setVisibility(View.GONE);
        }

        // Slot 8 uses column customtext8 and the Anlage's eighth label and flag.
        if (activeAnlageTyp != null && !activeAnlageTyp.getCustomText8().equals("")) {
            customText8InputLayout.setHint(activeAnlageTyp.getCustomText8());

            if (activeAnlageTyp.getCustomText8Autocomplete()) {
                BetriebsbuchDao betriebsbuchDao = dataManager.getBetriebsbuchDao();
                int activeAnlageID = sambesiApp.selectedAnlageId;

                List<String> customText8Suggestions = new ArrayList<String>();
                SQLiteDatabase customtext8Database = betriebsbuchDao.database;
                if (customtext8Database != null) {
                    Cursor cursor = customtext8Database.query(true, "betriebsbuch", new String[]{"customtext8"}, SqlQuery.j(activeAnlageID, "id_anlage_sambesi = "), null, "customtext8", null, "customtext8 ASC", null);
                    cursor.moveToFirst();

                    while (!cursor.isAfterLast()) {
                        if (cursor.getString(0) != null) {
                            customText8Suggestions.add(cursor.getString(0));
                        }

                        cursor.moveToNext();
                    }

                    cursor.close();
                }

                ArrayAdapter<String> customText8SuggestionsAdapter = new ArrayAdapter<String>(
                        getActivity(),
                        android.R.layout.simple_list_item_1,
                        customText8Suggestions
                );

                customText8Field.setAdapter(customText8SuggestionsAdapter);
                customText8Field.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_drop_down_icon_dark_color, 0);
            }
        }
        else {
            // Hidden when the Anlage is missing or its eighth label is empty.
            customText8InputLayout.setVisibility(View.GONE);
        }

        // Slot 9 uses column customtext9 and the Anlage's ninth label and flag.
        if (activeAnlageTyp != null && !activeAnlageTyp.getCustomText9().equals("")) {
            customText9InputLayout.setHint(activeAnlageTyp.getCustomText9());

            if (activeAnlageTyp.getCustomText9Autocomplete()) {
                BetriebsbuchDao betriebsbuchDao = dataManager.getBetriebsbuchDao();
                int activeAnlageID = sambesiApp.selectedAnlageId;

                List<String> customText9Suggestions = new ArrayList<String>();
                SQLiteDatabase customtext9Database = betriebsbuchDao.database;
                if (customtext9Database != null) {
                    Cursor cursor = customtext9Database.query(true, "betriebsbuch", new String[]{"customtext9"}, SqlQuery.j(activeAnlageID, "id_anlage_sambesi = "), null, "customtext9", null, "customtext9 ASC", null);
                    cursor.moveToFirst();

                    while (!cursor.isAfterLast()) {
                        if (cursor.getString(0) != null) {
                            customText9Suggestions.add(cursor.getString(0));
                        }

                        cursor.moveToNext();
                    }

                    cursor.close();
                }

                ArrayAdapter<String> customText9SuggestionsAdapter = new ArrayAdapter<String>(
                        getActivity(),
                        android.R.layout.simple_list_item_1,
                        customText9Suggestions
                );

                customText9Field.setAdapter(customText9SuggestionsAdapter);
                customText9Field.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_drop_down_icon_dark_color, 0);
            }
        }
        else {
            // Hidden when the Anlage is missing or its ninth label is empty.
            customText9InputLayout.setVisibility(View.GONE);
        }

        // Slot 10 uses column customtext10 and the Anlage's tenth label and flag; it is the last
        // of the ten slots.
        if (activeAnlageTyp != null && !activeAnlageTyp.getCustomText10().equals("")) {
            customText10InputLayout.setHint(activeAnlageTyp.getCustomText10());

            if (activeAnlageTyp.getCustomText10Autocomplete()) {
                BetriebsbuchDao betriebsbuchDao = dataManager.getBetriebsbuchDao();
                int activeAnlageID = sambesiApp.selectedAnlageId;

                List<String> customText10Suggestions = new ArrayList<String>();
                SQLiteDatabase customtext10Database = betriebsbuchDao.database;
                if (customtext10Database != null) {
                    Cursor cursor = customtext10Database.query(true, "betriebsbuch", new String[]{"customtext10"}, SqlQuery.j(activeAnlageID, "id_anlage_sambesi = "), null, "customtext10", null, "customtext10 ASC", null);
                    cursor.moveToFirst();

                    while (!cursor.isAfterLast()) {
                        if (cursor.getString(0) != null) {
                            customText10Suggestions.add(cursor.getString(0));
                        }

                        cursor.moveToNext();
                    }

                    cursor.close();
                }

                ArrayAdapter<String> customText10SuggestionsAdapter = new ArrayAdapter<String>(
                        getActivity(),
                        android.R.layout.simple_list_item_1,
                        customText10Suggestions
                );

                customText10Field.setAdapter(customText10SuggestionsAdapter);
                customText10Field.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_drop_down_icon_dark_color, 0);
            }
        }
        else {
            // Hidden when the Anlage is missing or its tenth label is empty.
            customText10InputLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the entry keyed by Anlage id sambesiApp.selectedAnlageId and sambesiApp.selectedBetriebsbuchDay,
     * and copies its ten values into the fields. It then records what each field shows in
     * customTextNValue. All ten fields must already be assigned, or this throws
     * NullPointerException.
     */
    public final void loadBetriebsbuchFields() {
        BetriebsbuchDao betriebsbuchDao = dataManager.getBetriebsbuchDao();
        // Both keys are read from sambesiApp at call time, so a later call after the selection has
        // changed loads a different entry into the same fields.
        int activeAnlageID = sambesiApp.selectedAnlageId;
        long activeBeID = sambesiApp.selectedBetriebsbuchDay;
        // May return null when no entry exists for this Anlage and day; that case is handled next.
        Betriebsbuch betriebsbuchData = betriebsbuchDao.findBetriebsbuch(activeAnlageID, activeBeID);

        // With no matching entry the fields keep their current text, so nothing is cleared.
        if (betriebsbuchData != null) {
            customText1Field.setText(betriebsbuchData.getCustomText1());
            customText2Field.setText(betriebsbuchData.getCustomText2());
            customText3Field.setText(betriebsbuchData.getCustomText3());
            customText4Field.setText(betriebsbuchData.getCustomText4());
            customText5Field.setText(betriebsbuchData.getCustomText5());
            customText6Field.setText(betriebsbuchData.getCustomText6());
            customText7Field.setText(betriebsbuchData.getCustomText7());
            customText8Field.setText(betriebsbuchData.getCustomText8());
            customText9Field.setText(betriebsbuchData.getCustomText9());
            customText10Field.setText(betriebsbuchData.getCustomText10());
        }

        // Read back from the fields rather than from betriebsbuchData, so the values are right
        // whether or not an entry was found. TextView shows a null text as "", so a null stored
        // value ends up here as "".
        customText1Value = customText1Field.getText().toString();
        customText2Value = customText2Field.getText().toString();
        customText3Value = customText3Field.getText().toString();
        customText4Value = customText4Field.getText().toString();
        customText5Value = customText5Field.getText().toString();
        customText6Value = customText6Field.getText().toString();
        customText7Value = customText7Field.getText().toString();
        customText8Value = customText8Field.getText().toString();
        customText9Value = customText9Field.getText().toString();
        customText10Value = customText10Field.getText().toString();
    }
}
