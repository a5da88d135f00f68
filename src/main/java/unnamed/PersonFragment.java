/*
 * Holds the person part of an accident report form across its lifecycle. onCreate must run first,
 * since it sets app, dataHelper and database, which onCreateView uses to load the spinner lists
 * and the report. onResume and onSaveInstanceState then read the view fields that onCreateView
 * assigned. onCreateView fills every field from one source, the saved bundle or the report, and
 * only then takes the init snapshot. The selected ids and the birthday live in fields, not only in
 * the widgets, and onSaveInstanceState writes them and the snapshot under the keys onCreateView
 * reads back.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Unfallprotokoll;
import ch.zenvovan.model.helper.SpinnerListItem;

import java.util.ArrayList;
import java.util.Iterator;
import org.threeten.bp.ZonedDateTime;

/**
 * Form for the person section of an accident report ("Unfallprotokoll"). Fields come from saved
 * instance state when there is any, otherwise from the report whose id arrives in the activity
 * intent. The init* fields keep the values as first loaded and survive recreation alongside the
 * current ones.
 */
public class PersonFragment extends Fragment {
    // Person
    public EditText nameInput;
    public EditText firstNameInput;
    public EditText streetInput;
    public EditText postalCodeInput;
    public EditText cityInput;
    public EditText phoneInput;
    public EditText emailInput;
    public Spinner nationalitySpinner;
    public Spinner countrySpinner;
    public Spinner genderSpinner;
    // Ursprungswerte festhalten
    public String initName;
    public String initFirstName;
    /**
     * These are item ids like the selected fields, not spinner positions, and 0 is the value when
     * nothing was loaded.
     */
    public int initNationality = 0;
    public int initCountry = 0;
    public String initStreet;
    public String initPostalCode;
    public String initCity;
    public String initPhone;
    public String initEmail;
    public int initGender = 0;
    /**
     * Null when no birthday was loaded, and saved only when set.
     */
    public ZonedDateTime initBirthday = null;
    // Current selection
    public int selectedNationality = 0;
    public int selectedCountry = 0;
    public int selectedGender = 0;
    /**
     * Null means no birthday is set, and updateBirthday then starts from the current date in the
     * server time zone.
     */
    public ZonedDateTime birthday = null;
    // Controls
    public Button submitButton;
    public TextView headerView;
    public TextView headerLabel;
    /**
     * Raw lists whose elements are cast to SpinnerListItem. nationalityItems backs both the
     * nationality and the country spinner.
     */
    public ArrayList nationalityItems;
    public ArrayList genderItems;
    // Daten
    public TeilgebietRepository dataHelper;
    public DatabaseHelper database;
    public final BackPressListener submitClickListener = new BackPressListener(3, this);
    public SambesiMobile app;
    public Bundle savedState;

    /**
     * Applies a picked date to birthday. With no birthday yet, the current date is used as the
     * base, so DateFactory.updateDate always receives a non-null date. Its result replaces
     * birthday.
     */
    public final void updateBirthday(int year, int month, int day) {
        ZonedDateTime now;
        if (birthday == null) {
            // The server time zone is the same one dateFromMillis gets in onCreateView, so picked
            // and restored dates share a zone.
            now = DateFactory.now(app.serverTimeZone);
            birthday = now;
        }

        now = DateFactory.updateDate(submitButton, year, month, day, birthday);
        birthday = now;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the application class to be SambesiMobile. Any other application class
        // throws ClassCastException here.
        app = (SambesiMobile) requireActivity().getApplicationContext();
        TeilgebietRepository helper = new TeilgebietRepository(requireActivity().getApplicationContext());
        dataHelper = helper;
        DatabaseHelper database = DatabaseHelper.getInstance(getActivity());
        this.database = database;
    }

    /**
     * Needs app, dataHelper and database from onCreate, and returns the inflated scroll view or
     * null when there is no container.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container no view is built, and none of the view fields are assigned.
        if (container == null) {
            return null;
        }
        // Inflated with attachToRoot false, so the container only supplies layout parameters.
        ScrollView layout = (ScrollView) inflater.inflate(R.layout.fragment_unfall_person, container, false);
        // Kept so that after recreation the restore branches below, not the report, decide every
        // field.
        savedState = savedInstanceState;

        // Read on every view creation. The positions chosen below index into these same list
        // objects, which the adapters also hold.
        nationalityItems = dataHelper.appConfig.getNationalities();
        genderItems = dataHelper.appConfig.getGenders();

        headerView = (TextView) layout.findViewById(R.id.tv_kopf);
        nationalitySpinner = (Spinner) layout.findViewById(R.id.spinner_nationalitaet);
        // Nationality and country get separate adapter objects, each over the same list.
        LayoutArrayAdapter nationalityAdapter = new LayoutArrayAdapter(this.getContext(), nationalityItems);
        nationalityAdapter.dropDownViewResource = R.layout.spinner_dropdown_zeile;
        nationalitySpinner.setAdapter(nationalityAdapter);
        nationalitySpinner.setOnItemSelectedListener(new LagerSpinnerSelectedListener(3, this));
        countrySpinner = (Spinner) layout.findViewById(R.id.spinner_land);
        // The country spinner shares the nationality list, so country ids are also looked up in
        // nationalityItems.
        LayoutArrayAdapter countryAdapter = new LayoutArrayAdapter(this.getContext(), nationalityItems);
        countryAdapter.dropDownViewResource = R.layout.spinner_dropdown_zeile;
        countrySpinner.setAdapter(countryAdapter);
        countrySpinner.setOnItemSelectedListener(new SpinnerSelectionListener2(3, this));
        genderSpinner = (Spinner) layout.findViewById(R.id.spinner_geschlecht);
        LayoutArrayAdapter genderAdapter = new LayoutArrayAdapter(this.getContext(), genderItems);
        genderAdapter.dropDownViewResource = R.layout.spinner_dropdown_zeile;
        genderSpinner.setAdapter(genderAdapter);
        genderSpinner.setOnItemSelectedListener(new StatusSelectListener(2, this));
        nameInput = (EditText) layout.findViewById(R.id.edit_name);
        firstNameInput = (EditText) layout.findViewById(R.id.edit_vorname);
        streetInput = (EditText) layout.findViewById(R.id.edit_strasse);
        postalCodeInput = (EditText) layout.findViewById(R.id.edit_plz);
        cityInput = (EditText) layout.findViewById(R.id.edit_ort);
        phoneInput = (EditText) layout.findViewById(R.id.edit_telefon);
        headerLabel = (TextView) layout.findViewById(R.id.tv_kopf_label);
        emailInput = (EditText) layout.findViewById(R.id.edit_email);
        submitButton = (Button) layout.findViewById(R.id.accident_submit_button);
        submitButton.setOnClickListener(new DismissListener2(this, 7));

        Intent intent = this.requireActivity().getIntent();
        // A missing extra yields id 0.
        long id = intent.getLongExtra("UnfallprotokollID", 0);
        Unfallprotokoll prot = database.getUnfallprotokollStore().findUnfallprotokoll(id);
        // Fields are filled only when there is a report or saved state, and saved state always
        // wins over the report. With neither, the fields keep their layout defaults and the init
        // values below capture those.
        if (prot != null || savedState != null) {
            // The else-if branches that read prot are reached only when savedState is null, and
            // the outer condition then guarantees that prot is non-null.
            if (savedState != null) {
                // Saved ids replace the report's even when a report also exists.
                selectedNationality = savedState.getInt("SelectedNationalitaet", 0);
            } else if (prot.getNationalitaetID() != null) {
                // A non-null Integer is unboxed into the int field, and a null id falls to 0.
                selectedNationality = prot.getNationalitaetID();
            } else {
                selectedNationality = 0;
            }
            // Selects the position whose item id matches. With no match the spinner keeps its
            // default position.
            Iterator iterator = nationalityItems.iterator();

            SpinnerListItem item;
            int index;
            while(iterator.hasNext()) {
                item = (SpinnerListItem)iterator.next();
                if (item.getId() == selectedNationality) {
                    // indexOf gives the position of the first equal element. For example, ids [3,
                    // 5, 7] with selected id 7 give position 2, which setSelection then shows.
                    index = nationalityItems.indexOf(item);
                    nationalitySpinner.setSelection(index);
                    // The search stops at the first item with that id.
                    break;
                }
            }

            if (savedState != null) {
                // The country id is restored from its own key, separate from nationality, even
                // though both spinners use the same list.
                selectedCountry = savedState.getInt("SelectedLand", 0);
            } else if (prot.getLandID() != null) {
                selectedCountry = prot.getLandID();
            } else {
                selectedCountry = 0;
            }

            iterator = nationalityItems.iterator();

            while(iterator.hasNext()) {
                item = (SpinnerListItem)iterator.next();
                if (item.getId() == selectedCountry) {
                    index = nationalityItems.indexOf(item);
                    countrySpinner.setSelection(index);
                    break;
                }
            }

            if (savedState != null) {
                selectedGender = savedState.getInt("SelectedGeschlecht", 0);
            } else if (prot.getGeschlechtTypID() != null) {
                selectedGender = prot.getGeschlechtTypID();
            } else {
                selectedGender = 0;
            }

            // Gender ids are searched in the separate gender list.
            iterator = genderItems.iterator();

            while(iterator.hasNext()) {
                item = (SpinnerListItem)iterator.next();
                if (item.getId() == selectedGender) {
                    index = genderItems.indexOf(item);
                    genderSpinner.setSelection(index);
                    break;
                }
            }

            ZonedDateTime date;
            // containsKey is needed because getLong returns 0 for an absent key, and 0 would
            // become a real date instead of no birthday.
            if (savedState != null && savedState.containsKey("SelectedGeburtstag")) {
                long millis = savedState.getLong("SelectedGeburtstag");
                // Restored in the server time zone, the same zone used for the report's birthday
                // below.
                date = DateFactory.dateFromMillis(millis, app.serverTimeZone);
                birthday = date;
                // Sent through updateBirthday so the restored date takes the same
                // DateFactory.updateDate path as a picked one.
                updateBirthday(birthday.getYear(), birthday.getMonthValue(), birthday.getDayOfMonth());
            } else if (savedState == null && prot.getGeburtsdatum() != null) {
                // The report's birthday is used only without saved state. A restore whose bundle
                // lacks the key clears birthday even if the report has one.
                date = DateFactory.dateFromMillis(prot.getGeburtsdatum(), app.serverTimeZone);
                birthday = date;
                updateBirthday(birthday.getYear(), birthday.getMonthValue(), birthday.getDayOfMonth());
            } else {
                // Reached when neither source has a date, so the form shows no birthday.
                date = null;
                birthday = date;
            }

            if (savedState != null) {
                // Absent keys give empty text rather than the report's values, because saved state
                // replaces the report entirely.
                nameInput.setText(savedState.getString("Name", ""));
                firstNameInput.setText(savedState.getString("Vorname", ""));
                streetInput.setText(savedState.getString("StrasseNr", ""));
                postalCodeInput.setText(savedState.getString("Plz", ""));
                cityInput.setText(savedState.getString("Ort", ""));
                phoneInput.setText(savedState.getString("Telefon", ""));
                emailInput.setText(savedState.getString("EMail", ""));
            } else {
                // Report strings go in unchanged, with no empty default as in the restore branch.
                nameInput.setText(prot.getName());
                firstNameInput.setText(prot.getVorname());
                streetInput.setText(prot.getStrasseNr());
                postalCodeInput.setText(prot.getPlz());
                cityInput.setText(prot.getOrt());
                phoneInput.setText(prot.getTelefon());
                emailInput.setText(prot.getEmail());
            }

            // Status 4 makes the form read-only, including submit. Only the loaded report's status
            // counts, so a restore without a report stays editable.
            if (prot != null && Integer.valueOf(4).equals(prot.getUnfallStatusTypID())) {
                nationalitySpinner.setEnabled(false);
                countrySpinner.setEnabled(false);
                genderSpinner.setEnabled(false);
                nameInput.setEnabled(false);
                firstNameInput.setEnabled(false);
                streetInput.setEnabled(false);
                postalCodeInput.setEnabled(false);
                cityInput.setEnabled(false);
                phoneInput.setEnabled(false);
                emailInput.setEnabled(false);
                // Nothing in this class enables these views again.
                submitButton.setEnabled(false);
            }
        }

        // On recreation the first-loaded values come back from the bundle. Otherwise they are a
        // snapshot of the fields just filled, so they match the report.
        if (savedState != null) {
            initName = savedState.getString("InitName", "");
            initFirstName = savedState.getString("InitVorname", "");
            initNationality = savedState.getInt("InitNationalitaet", 0);
            initCountry = savedState.getInt("InitLand", 0);
            initStreet = savedState.getString("InitStrasseNr", "");
            initPostalCode = savedState.getString("InitPlz", "");
            initCity = savedState.getString("InitOrt", "");
            initPhone = savedState.getString("InitTelefon", "");
            initEmail = savedState.getString("InitEMail", "");
            initGender = savedState.getInt("InitGeschlecht", 0);
            long millis = savedState.getLong("InitGeburtstag");
            // InitGeburtstag is written only when non-null, so an absent key reads as 0 and leaves
            // initBirthday null.
            if (millis > 0L) {
                initBirthday = DateFactory.dateFromMillis(millis, app.serverTimeZone);
            }
        } else {
            // Taken after all filling, so the snapshot holds exactly what the form first shows.
            initName = nameInput.getText().toString();
            initFirstName = firstNameInput.getText().toString();
            // Copies ids, so a later comparison of init and selected values works by id.
            initNationality = selectedNationality;
            initCountry = selectedCountry;
            initStreet = streetInput.getText().toString();
            initPostalCode = postalCodeInput.getText().toString();
            initCity = cityInput.getText().toString();
            initPhone = phoneInput.getText().toString();
            initEmail = emailInput.getText().toString();
            initGender = selectedGender;
            // Shares the same object as birthday. ZonedDateTime is immutable and updateBirthday
            // replaces the reference, so later picks do not alter the snapshot.
            initBirthday = birthday;
        }

        return layout;
    }

    /**
     * Uses view fields from onCreateView, so it requires that a view was built with a container.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // 0 is View.VISIBLE and 8 is View.GONE. The extra fields follow the app-wide flag, which
        // is re-read on every resume.
        if (app.isDetailedAccidentEntry) {
            // Only the header, its label, the nationality spinner and the email field are toggled.
            // The country and gender spinners always stay visible.
            headerView.setVisibility(0);
            nationalitySpinner.setVisibility(0);
            headerLabel.setVisibility(0);
            emailInput.setVisibility(0);
        } else {
            headerView.setVisibility(8);
            nationalitySpinner.setVisibility(8);
            headerLabel.setVisibility(8);
            emailInput.setVisibility(8);
        }

    }

    /**
     * Keys written here must match the ones read back in onCreateView.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        if (nameInput.getText().toString() != null) {
            // The current text is saved even when unchanged, so a restore never falls back to the
            // report.
            outState.putString("Name", nameInput.getText().toString());
        }

        if (firstNameInput.getText().toString() != null) {
            outState.putString("Vorname", firstNameInput.getText().toString());
        }

        // Ids, not positions, are saved, and the restore looks each position up again by id.
        outState.putInt("SelectedNationalitaet", selectedNationality);
        outState.putInt("SelectedLand", selectedCountry);
        if (streetInput.getText().toString() != null) {
            outState.putString("StrasseNr", streetInput.getText().toString());
        }

        if (postalCodeInput.getText().toString() != null) {
            outState.putString("Plz", postalCodeInput.getText().toString());
        }

        if (cityInput.getText().toString() != null) {
            outState.putString("Ort", cityInput.getText().toString());
        }

        if (phoneInput.getText().toString() != null) {
            outState.putString("Telefon", phoneInput.getText().toString());
        }

        if (emailInput.getText().toString() != null) {
            outState.putString("EMail", emailInput.getText().toString());
        }

        outState.putInt("SelectedGeschlecht", selectedGender);
        // Birthdays are written only when set. Both date keys are read back with getLong, which
        // gives 0 when absent.
        if (birthday != null) {
            MessageFormatter.putDate(birthday, outState, "SelectedGeburtstag");
        }

        // Null init strings are left out, and onCreateView reads them back with an empty default.
        if (initName != null) {
            // Written back on every save, so the snapshot survives any number of recreations and
            // still holds the first loaded values.
            outState.putString("InitName", initName);
        }

        if (initFirstName != null) {
            outState.putString("InitVorname", initFirstName);
        }

        // The int ids are written unconditionally, unlike the strings and dates.
        outState.putInt("InitNationalitaet", initNationality);
        outState.putInt("InitLand", initCountry);
        if (initStreet != null) {
            outState.putString("InitStrasseNr", initStreet);
        }

        if (initPostalCode != null) {
            outState.putString("InitPlz", initPostalCode);
        }

        if (initCity != null) {
            outState.putString("InitOrt", initCity);
        }

        if (initPhone != null) {
            outState.putString("InitTelefon", initPhone);
        }

        if (initEmail != null) {
            outState.putString("InitEMail", initEmail);
        }

        outState.putInt("InitGeschlecht", initGender);
        if (initBirthday != null) {
            MessageFormatter.putDate(initBirthday, outState, "InitGeburtstag");
        }

    }
}
