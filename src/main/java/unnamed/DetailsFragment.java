/*
 * Collects the details of a Pendenz on one page and keeps them in public fields that the hosting
 * screen reads. The texts live in the EditTexts, jobtyp and dienstId come from the two spinners,
 * the start and due days are DateValue objects, and the component is knotenId with its name.
 * onCreate sets the defaults (today, today plus seven days, and the component from the intent) and
 * lets saved state override them. onCreateView builds the views and calls showValues, and every
 * later change (the date picker, the component result, setKnoten) calls showValues again.
 * onSaveInstanceState writes the same keys that onCreate reads back.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.AnlageKnoten;
import ch.zenvovan.view.verwaltung.PendenzKomponentenwahl;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

import java.util.ArrayList;
import java.util.Date;

/**
 * The details page of PendenzDetail (a new Pendenz or a follow-up Massnahme): name, help text,
 * place, who executes it, job type, Dienst, start and due date, and the component, picked in
 * PendenzKomponentenwahl (result code 3: AnlageKnotenId, AnlageKnotenName) or by scanning its NFC
 * tag (NfcReadTask → {@link #setKnoten}).
 */
public class DetailsFragment extends Fragment {

    /** A day chosen on a date button. */
    public static final class DateValue {
        public final LocalDate day;

        public DateValue(LocalDate day) {
            this.day = day;
        }

        /** Start of the day in the device's zone. */
        public Date getDate() {
            // The conversion uses the device's zone, so the same day gives different instants in
            // different zones. For example, a day in a UTC+1 zone starts at 23:00 UTC on the
            // previous day.
            return new Date(day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        }

        public boolean isBefore(DateValue other) {
            // Only calendar days are compared, so a day is never before itself.
            return day.isBefore(other.day);
        }

        public boolean isSameAs(DateValue other) {
            // A null argument gives false, so a missing value counts as different.
            return other != null && day.equals(other.day);
        }
    }

    public SambesiMobile app;
    public DatabaseHelper dbHelper;
    public EditText bezeichnung;
    public EditText hilfetext;
    public EditText ort;
    public EditText ausfuehrenDurch;
    public Spinner jobtypSpinner;
    public Spinner dienstSpinner;
    public Button startButton;
    public Button dueButton;
    public TextView komponenteText;
    /** 1 Inspektion, 2 Wartung, 3 Instandsetzung. */
    public int jobtyp = 1;
    /**
     * 0 means no Dienst, which matches the first spinner entry built in onCreateView.
     */
    public int dienstId = 0;
    public String dienstBezeichnung = "";
    /** The dates as the page opened (to detect changes) and as chosen. */
    public DateValue startPicker;
    public DateValue duePicker;
    public DateValue startDate;
    public DateValue dueDate;
    /** Component (Anlageknoten id, 0 = the Anlage itself) as opened and as chosen. */
    public int originalKnotenId = 0;
    public int knotenId = 0;
    public String komponente = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (SambesiMobile) requireActivity().getApplicationContext();
        dbHelper = DatabaseHelper.getInstance(getActivity());
        // The *Picker fields keep the opening defaults. startDate and dueDate start as the same
        // objects and are replaced by later choices, so comparing the two shows whether a date was
        // changed.
        LocalDate today = LocalDate.now();
        startPicker = new DateValue(today);
        duePicker = new DateValue(today.plusDays(7));
        startDate = startPicker;
        dueDate = duePicker;
        // a component given by the caller (task list of a node, follow-up Massnahme)
        android.content.Intent intent = requireActivity().getIntent();
        // originalKnotenId is set only from the intent and never from saved state, so it always
        // holds the caller's component, or 0 when no extra is given.
        knotenId = originalKnotenId = intent.getIntExtra("AnlageKnotenId", 0);
        String name = intent.getStringExtra("AnlageKnotenName");
        komponente = name == null ? "" : name;
        // After recreation the saved values win over both the defaults and the intent. The
        // fallbacks repeat the defaults above for keys that are missing.
        if (savedInstanceState != null) {
            startDate = new DateValue(LocalDate.ofEpochDay(savedInstanceState.getLong("StartDate", today.toEpochDay())));
            dueDate = new DateValue(LocalDate.ofEpochDay(savedInstanceState.getLong("DueDate", today.plusDays(7).toEpochDay())));
            knotenId = savedInstanceState.getInt("KnotenId", 0);
            komponente = savedInstanceState.getString("Komponente", "");
            jobtyp = savedInstanceState.getInt("Jobtyp", 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pendenz_details, container, false);
        bezeichnung = view.findViewById(R.id.pendenz_bezeichnung);
        hilfetext = view.findViewById(R.id.pendenz_hilfetext);
        ort = view.findViewById(R.id.pendenz_ort);
        ausfuehrenDurch = view.findViewById(R.id.pendenz_ausfuehren_durch);
        // The executor and the place are preset only on a fresh start, so that recreation does not
        // overwrite what the user typed.
        if (savedInstanceState == null) {
            ausfuehrenDurch.setText(app.userName);
            String presetOrt = requireActivity().getIntent().getStringExtra("Ort");
            if (presetOrt != null) {
                ort.setText(presetOrt);
            }
        }
        jobtypSpinner = view.findViewById(R.id.pendenz_jobtyp);
        jobtypSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                new String[] {getString(R.string.jobtyp_inspektion), getString(R.string.jobtyp_wartung),
                        getString(R.string.jobtyp_instandsetzung)}));
        // Spinner positions are 0-based and jobtyp is 1-based, so jobtyp 2 (Wartung) selects
        // position 1. Math.max keeps a jobtyp of 0 or less at position 0.
        jobtypSpinner.setSelection(Math.max(0, jobtyp - 1));
        jobtypSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // This is the reverse mapping: position 0 gives jobtyp 1, and position 2 gives 3.
                jobtyp = position + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The two lists are index-aligned. Position 0 is the "no Dienst" entry with id 0, followed
        // by the user's Dienste in sortNr order, so a spinner position indexes both lists.
        final ArrayList<Integer> dienstIds = new ArrayList<>();
        final ArrayList<String> dienstNamen = new ArrayList<>();
        dienstIds.add(0);
        dienstNamen.add(getString(R.string.pendenz_kein_dienst));
        SQLiteDatabase db = (SQLiteDatabase) dbHelper.database;
        // Without an open database, only the "no Dienst" entry is offered.
        if (db != null) {
            // Bind arguments of rawQuery may not be null, so a missing user name is sent as an
            // empty string.
            Cursor c = db.rawQuery("SELECT id_dienst_sambesi, bezeichnung FROM dienste WHERE username=? ORDER BY sortNr",
                    new String[] {app.userName == null ? "" : app.userName});
            while (c.moveToNext()) {
                dienstIds.add(c.getInt(0));
                dienstNamen.add(c.getString(1));
            }
            c.close();
        }
        dienstSpinner = view.findViewById(R.id.pendenz_dienst);
        dienstSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, dienstNamen));
        // indexOf gives -1 when the app's selected Dienst is not among the user's Dienste.
        // Math.max then falls back to position 0, no Dienst.
        int selected = app.hasSelectedDienstId() ? dienstIds.indexOf(app.getSelectedDienstId()) : 0;
        dienstSpinner.setSelection(Math.max(0, selected));
        dienstSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                dienstId = dienstIds.get(position);
                // Position 0 leaves the name empty, so "no Dienst" carries no text.
                dienstBezeichnung = position == 0 ? "" : dienstNamen.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        startButton = view.findViewById(R.id.pendenz_beginnt_am);
        dueButton = view.findViewById(R.id.pendenz_faellig_am);
        startButton.setOnClickListener(v -> pickDate(true));
        dueButton.setOnClickListener(v -> pickDate(false));
        komponenteText = view.findViewById(R.id.pendenz_komponente_text);
        view.findViewById(R.id.pendenz_komponente).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), PendenzKomponentenwahl.class);
            // Request code 3 is matched in onActivityResult, and the picker must also answer with
            // result code 3.
            startActivityForResult(intent, 3);
        });
        showValues();
        return view;
    }

    private void pickDate(final boolean start) {
        // The picker opens on the day currently chosen for that button, not on the opening
        // default.
        LocalDate day = (start ? startDate : dueDate).day;
        new DatePickerDialog(requireContext(), (picker, year, month, dayOfMonth) -> {
            // DatePickerDialog months are 0-based while LocalDate months are 1-based, so picker
            // month 0 becomes January (1). The opposite shift is applied when the dialog is opened
            // below.
            DateValue value = new DateValue(LocalDate.of(year, month + 1, dayOfMonth));
            if (start) {
                startDate = value;
            } else {
                dueDate = value;
            }
            showValues();
        }, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth()).show();
    }

    public void showValues() {
        DateTimeFormatter format = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM);
        startButton.setText(getString(R.string.pendenz_beginnt_am, startDate.day.format(format)));
        dueButton.setText(getString(R.string.pendenz_faellig_am, dueDate.day.format(format)));
        // knotenId 0 stands for the Anlage itself, so the selected Anlage's name is shown instead
        // of an empty component name.
        komponenteText.setText(knotenId > 0 ? komponente : app.selectedAnlageName);
    }

    /** The component of the Pendenz (from the tree or a scanned tag). */
    public void setKnoten(int id, String name) {
        knotenId = id;
        komponente = name == null ? "" : name;
        // Before onCreateView the views do not exist, so only the fields are set. The showValues
        // call at the end of onCreateView then draws them.
        if (komponenteText != null) {
            showValues();
        }
    }

    /** The Anlageknoten of the current Anlage with this NFC tag, or null. */
    public AnlageKnoten findKnotenByNfcTag(String tag) {
        if (tag == null || tag.isEmpty()) {
            return null;
        }
        // Nodes without a tag never match, because equalsIgnoreCase(null) is false. Case is
        // ignored, so "04AB" matches "04ab". If two nodes share a tag, the first one in
        // getKnotenByRoot order wins.
        for (AnlageKnoten k : dbHelper.getAnlageDao().getKnotenByRoot(app.selectedAnlageId)) {
            if (tag.equalsIgnoreCase(k.getNfcTag())) {
                return k;
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 3. A cancelled picker returns another result code and leaves the
        // component unchanged.
        if (requestCode == 3 && resultCode == 3 && data != null) {
            setKnoten(data.getIntExtra("AnlageKnotenId", 0), data.getStringExtra("AnlageKnotenName"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Days are stored as epoch days, the form that onCreate reads back with ofEpochDay; for
        // example, 1970-01-11 is stored as 10.
        outState.putLong("StartDate", startDate.day.toEpochDay());
        outState.putLong("DueDate", dueDate.day.toEpochDay());
        outState.putInt("KnotenId", knotenId);
        outState.putString("Komponente", komponente);
        outState.putInt("Jobtyp", jobtyp);
    }
}
