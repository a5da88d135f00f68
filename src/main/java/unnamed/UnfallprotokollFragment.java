/*
 * Edits the page of an Unfallprotokoll record with six spinners, a cost field and eleven
 * Abtransport checkboxes. onCreate fetches the application, a TeilgebietRepository and the
 * DatabaseHelper. onCreateView loads the spinner lists from the repository's appConfig, builds the
 * controls and fills them from the saved Bundle if there is one, otherwise from the record whose
 * ID the activity's intent carries. The selected fields and abtransportSelection hold the current
 * choices, and the init fields and initAbtransport hold the opening ones. onSaveInstanceState
 * writes both sets under the keys onCreateView reads, and onResume shows or hides the detail
 * controls.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Unfallprotokoll;
import ch.zenvovan.model.helper.SpinnerListItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

// Seite des Unfallprotokolls: Unfallstelle, Status, Knotenpunkt, Sportart, Tätigkeit, Mietmaterial, Kosten und Abtransport
public class UnfallprotokollFragment extends Fragment {
    /**
     * Maps an Abtransport type ID to its checked flag. onCreateView swaps in a fresh map from
     * createAbtransportMap, with IDs 1 to 11 all false, before restoring, and
     * setAbtransportChecked keeps it in step with the checkboxes.
     */
    public HashMap<Integer, Boolean> abtransportSelection = new HashMap<>();
    /**
     * Spinner item lists from appConfig, with SpinnerListItem elements; the restore loops in
     * onCreateView search them by getId to turn a stored ID into a position.
     */
    public ArrayList unfallstelleItems;
    public ArrayList mietmaterialItems;
    public ArrayList sportartItems;
    public ArrayList taetigkeitItems;
    public ArrayList statusItems;
    public ArrayList knotenpunktItems;
    /**
     * Current choices as saved in the Bundle. Unfallstelle, Sportart, Taetigkeit and StatusTyp
     * hold item IDs that are looked up in their lists; Knotenpunkt and Mietmaterial hold spinner
     * positions directly, with 1 for true, 2 for false and 0 when unknown.
     */
    public int selectedUnfallstelle = 0;
    public int selectedMietmaterial = 0;
    public int selectedSportart = 0;
    public int selectedTaetigkeit = 0;
    public int selectedStatusTyp = 0;
    public int selectedKnotenpunkt = 0;
    public SambesiMobile app;
    /**
     * repository looks up the record by ID, while databaseHelper supplies the spinner lists
     * through its appConfig.
     */
    public DatabaseHelper repository;
    public TeilgebietRepository databaseHelper;
    public Spinner unfallstelleSpinner;
    public Spinner mietmaterialSpinner;
    public Spinner sportartSpinner;
    public Spinner taetigkeitSpinner;
    public Spinner statusSpinner;
    public Spinner knotenpunktSpinner;
    /**
     * Checkbox N stands for Abtransport type ID N; setAbtransportChecked and createAbtransportMap
     * use the same numbering.
     */
    public CheckBox abtransportCheckBox1;
    public CheckBox abtransportCheckBox2;
    public CheckBox abtransportCheckBox3;
    public CheckBox abtransportCheckBox4;
    public CheckBox abtransportCheckBox5;
    public CheckBox abtransportCheckBox6;
    public CheckBox abtransportCheckBox7;
    public CheckBox abtransportCheckBox8;
    public CheckBox abtransportCheckBox9;
    public CheckBox abtransportCheckBox10;
    public CheckBox abtransportCheckBox11;
    public EditText costEditText;
    public LinearLayout abtransportLayout;
    /**
     * Each label is shown or hidden together with its spinner in onResume.
     */
    public TextView unfallstelleLabel;
    public TextView mietmaterialLabel;
    public TextView sportartLabel;
    public TextView taetigkeitLabel;
    public TextView statusLabel;
    public TextView knotenpunktLabel;

    public Bundle savedState;
    /**
     * Opening values of the page, restored from the Bundle on recreation so they stay those of the
     * first opening. initKnotenpunkt and initMietmaterial are Integer and initKosten is a String;
     * onSaveInstanceState writes each of these only when it is non-null.
     */
    public int initUnfallstelle = 0;
    public int initStatusTyp = 0;
    public Integer initKnotenpunkt = 0;
    public int initSportart = 0;
    public int initTaetigkeit = 0;
    public Integer initMietmaterial = null;
    public String initKosten = null;
    public HashMap initAbtransport;
    /**
     * Uses no grouping and up to three decimals, so 1234.5 prints as "1234.5" and 3 prints as "3".
     * The decimal sign comes from the default locale, which is why a comma is replaced with a
     * point where the format is used.
     */
    public final DecimalFormat costFormat = new DecimalFormat(
            "#######0.###");

    /**
     * Gives every type ID from 1 to 11 an entry, all false, so each key exists before anything is
     * checked; onSaveInstanceState later keeps only the true ones.
     */
    public static HashMap createAbtransportMap() {
        HashMap res = new HashMap();
        res.put(1, false);
        res.put(2, false);
        res.put(3, false);
        res.put(4, false);
        res.put(5, false);
        res.put(6, false);
        res.put(11, Boolean.valueOf(false));
        res.put(10, Boolean.valueOf(false));
        res.put(7, Boolean.valueOf(false));
        res.put(8, Boolean.valueOf(false));
        res.put(9, Boolean.valueOf(false));
        return res;
    }

    /**
     * Sets one checkbox and records the flag under the same ID. Null is ignored entirely. An ID
     * outside 1 to 11 changes no checkbox but is still added to abtransportSelection as a new key.
     * setChecked also fires the box's listener when the state changes and a listener is attached.
     */
    public final void setAbtransportChecked(boolean checked, Integer abtransportTypID) {
        if (abtransportTypID == null) {
            return;
        }
        switch (abtransportTypID) {
            case 1:
                this.abtransportCheckBox1.setChecked(checked);
                break;
            case 2:
                this.abtransportCheckBox2.setChecked(checked);
                break;
            case 3:
                this.abtransportCheckBox3.setChecked(checked);
                break;
            case 4:
                this.abtransportCheckBox4.setChecked(checked);
                break;
            case 5:
                this.abtransportCheckBox5.setChecked(checked);
                break;
            case 6:
                this.abtransportCheckBox6.setChecked(checked);
                break;
            case 7:
                this.abtransportCheckBox7.setChecked(checked);
                break;
            case 8:
                this.abtransportCheckBox8.setChecked(checked);
                break;
            case 9:
                this.abtransportCheckBox9.setChecked(checked);
                break;
            case 10:
                this.abtransportCheckBox10.setChecked(checked);
                break;
            case 11:
                this.abtransportCheckBox11.setChecked(checked);
                break;
        }
        this.abtransportSelection.put(abtransportTypID, checked);
    }

    /**
     * Runs before onCreateView, which needs app, databaseHelper and repository. The application
     * context must be a SambesiMobile, or the cast throws.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        this.app = (SambesiMobile) requireActivity().getApplicationContext();
        this.databaseHelper = new TeilgebietRepository(requireActivity().getApplicationContext());
        this.repository = DatabaseHelper.getInstance(getActivity());
    }

    /**
     * Builds the page and restores its state in a fixed order: load the lists, set the adapters,
     * reset the Abtransport map, apply the Bundle or the record, attach the checkbox listeners,
     * then record the opening values.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container no view is built and the view fields stay unset.
        if (container == null) {
            return null;
        }
        ScrollView rootView = (ScrollView) inflater.inflate(R.layout.fragment_unfallprotokoll_page, container, false);
        this.savedState = savedInstanceState;

        // The lists must be in place before the adapters are built and before the restore loops
        // look up IDs in them.
        this.unfallstelleItems = this.databaseHelper.appConfig.getUnfallstelleItems();
        this.sportartItems = this.databaseHelper.appConfig.getSportartItems();
        this.taetigkeitItems = this.databaseHelper.appConfig.getTaetigkeitItems();
        this.mietmaterialItems = this.databaseHelper.appConfig.getKnotenpunktItems();
        this.statusItems = this.databaseHelper.appConfig.getStatusItems();
        this.knotenpunktItems = this.databaseHelper.appConfig.getKnotenpunktItems();

        this.unfallstelleLabel = (TextView)rootView.findViewById(R.id.unfallstelleLabel);
        this.unfallstelleSpinner = (Spinner)rootView.findViewById(R.id.unfallstelleSpinner);
        // Each spinner follows the same pattern: an adapter over its list, a drop-down item layout
        // and a selection listener.
        LayoutArrayAdapter dataAdapter1 = new LayoutArrayAdapter(getContext(), this.unfallstelleItems);
        dataAdapter1.dropDownViewResource = R.layout.layout_spinner_item;
        this.unfallstelleSpinner.setAdapter(dataAdapter1);
        this.unfallstelleSpinner.setOnItemSelectedListener(new SpinnerSelectionListener2(2, this));

        this.statusLabel = (TextView)rootView.findViewById(R.id.statusLabel);
        this.statusSpinner = (Spinner)rootView.findViewById(R.id.statusSpinner);
        LayoutArrayAdapter dataAdapter4 = new LayoutArrayAdapter(getContext(), this.statusItems);
        dataAdapter4.dropDownViewResource = R.layout.layout_spinner_item;
        this.statusSpinner.setAdapter(dataAdapter4);
        this.statusSpinner.setOnItemSelectedListener(new StatusSelectListener(1, this));

        this.knotenpunktLabel = (TextView)rootView.findViewById(R.id.knotenpunktLabel);
        this.knotenpunktSpinner = (Spinner)rootView.findViewById(R.id.knotenpunktSpinner);
        LayoutArrayAdapter dataAdapter6 = new LayoutArrayAdapter(getContext(), this.knotenpunktItems);
        dataAdapter6.dropDownViewResource = R.layout.layout_spinner_item;
        this.knotenpunktSpinner.setAdapter(dataAdapter6);
        this.knotenpunktSpinner.setOnItemSelectedListener(new KnotenpunktSelectListener(2, this));

        this.sportartSpinner = (Spinner)rootView.findViewById(R.id.sportartSpinner);
        LayoutArrayAdapter dataAdapter2 = new LayoutArrayAdapter(getContext(), this.sportartItems);
        dataAdapter2.dropDownViewResource = R.layout.layout_spinner_item;
        this.sportartSpinner.setAdapter(dataAdapter2);
        this.sportartSpinner.setOnItemSelectedListener(new SportartSelectListener(2, this));
        this.sportartLabel = (TextView)rootView.findViewById(R.id.sportartLabel);

        this.taetigkeitSpinner = (Spinner)rootView.findViewById(R.id.taetigkeitSpinner);
        LayoutArrayAdapter dataAdapter3 = new LayoutArrayAdapter(getContext(), this.taetigkeitItems);
        dataAdapter3.dropDownViewResource = R.layout.layout_spinner_item;
        this.taetigkeitSpinner.setAdapter(dataAdapter3);
        this.taetigkeitSpinner.setOnItemSelectedListener(new TaetigkeitSelectListener(3, this));
        this.taetigkeitLabel = (TextView)rootView.findViewById(R.id.taetigkeitLabel);

        this.mietmaterialSpinner = (Spinner)rootView.findViewById(R.id.mietmaterialSpinner);
        LayoutArrayAdapter dataAdapter5 = new LayoutArrayAdapter(getContext(), this.mietmaterialItems);
        dataAdapter5.dropDownViewResource = R.layout.layout_spinner_item;
        this.mietmaterialSpinner.setAdapter(dataAdapter5);
        this.mietmaterialSpinner.setOnItemSelectedListener(new MietmaterialSelectListener(1, this));

        this.mietmaterialLabel = (TextView)rootView.findViewById(R.id.mietmaterialLabel);

        this.abtransportLayout = (LinearLayout)rootView.findViewById(R.id.abtransportLayout);

        this.costEditText = (EditText)rootView.findViewById(R.id.costEditText);
        // InputFilters run in array order, and each one sees the text the one before it let
        // through.
        this.costEditText.setFilters(new InputFilter[]{
                new DecimalRangeInputFilter("0", "99999999.99"), // High = 99.999.999,99
                new DecimalDigitsInputFilter(8, 2) // Vorkomma = max. 8-stellig, 2 Nachkomma-Stellen
            }
        );

        // Reset before any restore, so every type missing from the Bundle or the record ends up
        // false.
        this.abtransportSelection = createAbtransportMap();
        this.abtransportCheckBox1 = (CheckBox)rootView.findViewById(R.id.abtransportCheckBox1);
        this.abtransportCheckBox2 = (CheckBox)rootView.findViewById(R.id.abtransportCheckBox2);
        this.abtransportCheckBox3 = (CheckBox)rootView.findViewById(R.id.abtransportCheckBox3);
        this.abtransportCheckBox4 = (CheckBox)rootView.findViewById(R.id.abtransportCheckBox4);
        this.abtransportCheckBox5 = (CheckBox)rootView.findViewById(R.id.abtransportCheckBox5);
        this.abtransportCheckBox6 = (CheckBox)rootView.findViewById(R.id.abtransportCheckBox6);
        this.abtransportCheckBox11 = (CheckBox)rootView.findViewById(R.id.abtransportCheckBox11);
        this.abtransportCheckBox10 = (CheckBox)rootView.findViewById(R.id.abtransportCheckBox10);
        this.abtransportCheckBox7 = (CheckBox)rootView.findViewById(R.id.abtransportCheckBox7);
        this.abtransportCheckBox8 = (CheckBox)rootView.findViewById(R.id.abtransportCheckBox8);
        this.abtransportCheckBox9 = (CheckBox)rootView.findViewById(R.id.abtransportCheckBox9);

        Activity act = requireActivity();
        Intent intent = act.getIntent();
        // A missing extra yields ID 0.
        long unfallprotokollID = intent.getLongExtra("UnfallprotokollID", 0);
        Unfallprotokoll model = repository.getUnfallprotokollStore().findUnfallprotokoll(unfallprotokollID);
        // In every branch below the Bundle wins over the record, so the model is read only when
        // the Bundle is null, and in that case this condition guarantees the model is non-null.
        if ((model != null) || (savedInstanceState != null)) {

            // Unfallstelle

            if (savedInstanceState != null) {
                // A missing Bundle key reads as 0, the same value used when the record has no ID.
                this.selectedUnfallstelle = savedInstanceState.getInt("SelectedUnfallstelle", 0);
            } else if (model.getUnfallstelleTypID() != null) {
                this.selectedUnfallstelle = model.getUnfallstelleTypID();
            } else {
                this.selectedUnfallstelle = 0;
            }

            // The stored value is an ID, not a position: the loop finds the item with that ID and
            // selects its index, so ID 7 at position 2 selects position 2. If nothing matches, the
            // spinner keeps its default while the field still holds the ID.
            for (Object unfallstelleItem: this.unfallstelleItems) {
                SpinnerListItem item = (SpinnerListItem)unfallstelleItem;
                if (item.getId() == this.selectedUnfallstelle) {
                    int index = this.unfallstelleItems.indexOf(item);
                    this.unfallstelleSpinner.setSelection(index);
                    break;
                }
            }

            // Status

            if (savedInstanceState != null) {
                this.selectedStatusTyp = savedInstanceState.getInt("SelectedUnfallstelleStatusTyp", 0);
            } else if (model.getUnfallstelleStatusTypID() != null) {
                this.selectedStatusTyp = model.getUnfallstelleStatusTypID();
            } else {
                this.selectedStatusTyp = 0;
            }

            for (Object statusItem: this.statusItems) {
                SpinnerListItem item = (SpinnerListItem)statusItem;
                if (item.getId() == this.selectedStatusTyp) {
                    int index = this.statusItems.indexOf(item);
                    this.statusSpinner.setSelection(index);
                    break;
                }
            }

            // Knotenpunkt

            if (savedInstanceState != null) {
                // Knotenpunkt is stored as a position: true gives 1, false gives 2 and null gives
                // 0. The value goes straight to setSelection without an ID search, so the list
                // order decides which entry each value shows.
                this.selectedKnotenpunkt = savedInstanceState.getInt("SelectedIstKnotenpunkt", 0);
            } else if (model.getIstKnotenpunkt() != null) {
                if (model.getIstKnotenpunkt().booleanValue()) {
                    this.selectedKnotenpunkt = 1;
                }
                if (!model.getIstKnotenpunkt().booleanValue()) {
                    this.selectedKnotenpunkt = 2;
                }
            } else {
                this.selectedKnotenpunkt = 0;
            }
            this.knotenpunktSpinner.setSelection(this.selectedKnotenpunkt);

            // Sportart

            if (savedInstanceState != null) {
                this.selectedSportart = savedInstanceState.getInt("SelectedSportart", 0);
            } else if (model.getSportartTypID() != null) {
                this.selectedSportart = model.getSportartTypID();
            } else {
                this.selectedSportart = 0;
            }

            for (Object sportartItem: this.sportartItems) {
                SpinnerListItem item = (SpinnerListItem)sportartItem;
                if (item.getId() == this.selectedSportart) {
                    int index = this.sportartItems.indexOf(item);
                    this.sportartSpinner.setSelection(index);
                    break;
                }
            }

            // Taetigkeit

            if (savedInstanceState != null) {
                this.selectedTaetigkeit = savedInstanceState.getInt("SelectedTaetigkeit", 0);
            } else if (model.getTaetigkeitTypID() != null) {
                this.selectedTaetigkeit = model.getTaetigkeitTypID();
            } else {
                this.selectedTaetigkeit = 0;
            }

            for (Object taetigkeitItem: this.taetigkeitItems) {
                SpinnerListItem item = (SpinnerListItem)taetigkeitItem;
                if (item.getId() == this.selectedTaetigkeit) {
                    int index = this.taetigkeitItems.indexOf(item);
                    this.taetigkeitSpinner.setSelection(index);
                    break;
                }
            }

            // Mietmaterial

            if (savedInstanceState != null) {
                // Uses the same three-way encoding as Knotenpunkt, applied straight to the
                // spinner.
                this.selectedMietmaterial = savedInstanceState.getInt("SelectedMietmaterial", 0);
            } else if (model.getIstMietmaterial() != null) {
                if (model.getIstMietmaterial().booleanValue()) {
                    this.selectedMietmaterial = 1;
                }
                if (!model.getIstMietmaterial().booleanValue()) {
                    this.selectedMietmaterial = 2;
                }
            } else {
                this.selectedMietmaterial = 0;
            }
            this.mietmaterialSpinner.setSelection(this.selectedMietmaterial);

            // Abtransport/Kosten

            if (savedInstanceState != null) {
                // An absent cost in the Bundle becomes an empty field.
                this.costEditText.setText(savedInstanceState.getString("Unfallkosten",""));
            } else if (model.getUnfallkosten() != null) {
                // In a locale with a decimal comma, 12.5 formats as "12,5" and is shown as "12.5".
                String strVal = costFormat.format(model.getUnfallkosten()).replaceAll(",", ".");
                this.costEditText.setText(strVal);
            } else {
                this.costEditText.setText(null);
            }

            // The Bundle holds only the checked IDs, while the record supplies its list of
            // Abtransport type IDs. Each ID is checked through setAbtransportChecked, which also
            // marks it true in abtransportSelection.
            ArrayList<Integer> abtransportItems = savedInstanceState != null ? savedInstanceState.getIntegerArrayList("SelectedAbtransporttypen") : new ArrayList<Integer>(model.getAbtransportTypen());
            for (Integer key: abtransportItems) {
                setAbtransportChecked(true, key);
            }

            // Runs after restoring, even on recreation from a Bundle, so the record's status
            // always decides whether the page is locked; the null check covers a recreation
            // without a stored record. Status ID 4 disables every spinner, the cost field and all
            // eleven checkboxes.
            if (model != null) {
                if (model.getUnfallStatusTypID() == 4) {
                    this.unfallstelleSpinner.setEnabled(false);
                    this.statusSpinner.setEnabled(false);
                    this.knotenpunktSpinner.setEnabled(false);
                    this.sportartSpinner.setEnabled(false);
                    this.taetigkeitSpinner.setEnabled(false);
                    this.mietmaterialSpinner.setEnabled(false);
                    this.costEditText.setEnabled(false);
                    this.abtransportCheckBox1.setEnabled(false);
                    this.abtransportCheckBox2.setEnabled(false);
                    this.abtransportCheckBox3.setEnabled(false);
                    this.abtransportCheckBox4.setEnabled(false);
                    this.abtransportCheckBox5.setEnabled(false);
                    this.abtransportCheckBox6.setEnabled(false);
                    this.abtransportCheckBox11.setEnabled(false);
                    this.abtransportCheckBox10.setEnabled(false);
                    this.abtransportCheckBox7.setEnabled(false);
                    this.abtransportCheckBox8.setEnabled(false);
                    this.abtransportCheckBox9.setEnabled(false);

                }
            }

        }

        // Attached only after the restore above, so the setChecked calls made there do not reach
        // these listeners.
        this.abtransportCheckBox1.setOnCheckedChangeListener(new AbtransportCheckListener1(1, this));
        this.abtransportCheckBox2.setOnCheckedChangeListener(new AbtransportCheckListener2(1, this));
        this.abtransportCheckBox3.setOnCheckedChangeListener(new AbtransportCheckListener3(0, this));
        this.abtransportCheckBox4.setOnCheckedChangeListener(new CheckedChangeListener(0, this));
        this.abtransportCheckBox5.setOnCheckedChangeListener(new AbtransportCheckListener5(1, this));
        this.abtransportCheckBox6.setOnCheckedChangeListener(new AbtransportCheckListener6(0, this));
        this.abtransportCheckBox11.setOnCheckedChangeListener(new AbtransportCheckListener11(0, this));
        this.abtransportCheckBox10.setOnCheckedChangeListener(new AbtransportCheckListener10(0, this));
        this.abtransportCheckBox7.setOnCheckedChangeListener(new AbtransportCheckListener7(0, this));
        this.abtransportCheckBox8.setOnCheckedChangeListener(new AbtransportCheckListener8(1, this));
        this.abtransportCheckBox9.setOnCheckedChangeListener(new AbtransportCheckListener9(1, this));

        // On recreation the opening values come back from the Bundle. On first creation they are
        // copied from the state just restored, so they equal what the page showed when it first
        // opened.
        if (savedInstanceState != null) {
            this.initUnfallstelle = savedInstanceState.getInt("InitUnfallstelle", 0);
            this.initStatusTyp = savedInstanceState.getInt("InitUnfallstelleStatusTyp", 0);
            this.initKnotenpunkt = savedInstanceState.getInt("InitIstKnotenpunkt", 0);
            this.initSportart = savedInstanceState.getInt("InitSportart", 0);
            this.initTaetigkeit = savedInstanceState.getInt("InitTaetigkeit", 0);
            // getInt returns 0 for a missing key, so after recreation initMietmaterial and
            // initKnotenpunkt are never null.
            this.initMietmaterial = savedInstanceState.getInt("InitMietmaterial", 0);
            // Stays null when no cost was saved, matching the case where onSaveInstanceState
            // skipped the key.
            this.initKosten = savedInstanceState.getString("InitUnfallkosten", null);
            // A missing list leaves every type false in the rebuilt map.
            ArrayList<Integer> initAbtransportKeys = savedInstanceState.getIntegerArrayList("InitAbtransporttypen");
            initAbtransport = createAbtransportMap();
            // Gespeicherte Schlüssel mit wahr belegen
            if (initAbtransportKeys != null) {
                for (Integer abtransportTypID: initAbtransportKeys) {
                    initAbtransport.put(abtransportTypID, true);
                }
            }
        } else {
            this.initUnfallstelle = this.selectedUnfallstelle;
            this.initStatusTyp = this.selectedStatusTyp;
            this.initKnotenpunkt = this.selectedKnotenpunkt;
            this.initSportart = this.selectedSportart;
            this.initTaetigkeit = this.selectedTaetigkeit;
            this.initMietmaterial = this.selectedMietmaterial;
            // This is the text set above; an empty field gives "" here, so initKosten is non-null
            // after first creation.
            this.initKosten = costEditText.getText().toString();
            // A shallow copy, so later changes to abtransportSelection do not alter the opening
            // set.
            initAbtransport = (HashMap)this.abtransportSelection.clone();
        }

        return rootView;
    }


    @Override
    public final void onResume() {
        super.onResume();

        // Checked on every resume, so a change to app.isDetailedAccidentEntry takes effect when
        // the page returns. GONE also frees the space of the hidden controls; costEditText is in
        // neither list, so its visibility is left to the layout.
        if (this.app.isDetailedAccidentEntry) {
            this.unfallstelleLabel.setVisibility(View.VISIBLE);
            this.unfallstelleSpinner.setVisibility(View.VISIBLE);
            this.statusLabel.setVisibility(View.VISIBLE);
            this.statusSpinner.setVisibility(View.VISIBLE);
            this.knotenpunktLabel.setVisibility(View.VISIBLE);
            this.knotenpunktSpinner.setVisibility(View.VISIBLE);
            this.sportartLabel.setVisibility(View.VISIBLE);
            this.sportartSpinner.setVisibility(View.VISIBLE);
            this.taetigkeitSpinner.setVisibility(View.VISIBLE);
            this.taetigkeitLabel.setVisibility(View.VISIBLE);
            this.mietmaterialSpinner.setVisibility(View.VISIBLE);
            this.mietmaterialLabel.setVisibility(View.VISIBLE);
            this.abtransportLayout.setVisibility(View.VISIBLE);
        } else {
            this.unfallstelleLabel.setVisibility(View.GONE);
            this.unfallstelleSpinner.setVisibility(View.GONE);
            this.statusLabel.setVisibility(View.GONE);
            this.statusSpinner.setVisibility(View.GONE);
            this.knotenpunktLabel.setVisibility(View.GONE);
            this.knotenpunktSpinner.setVisibility(View.GONE);
            this.sportartLabel.setVisibility(View.GONE);
            this.sportartSpinner.setVisibility(View.GONE);
            this.taetigkeitSpinner.setVisibility(View.GONE);
            this.taetigkeitLabel.setVisibility(View.GONE);
            this.mietmaterialSpinner.setVisibility(View.GONE);
            this.mietmaterialLabel.setVisibility(View.GONE);
            this.abtransportLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Writes the current choices under the Selected keys and the opening values under the Init
     * keys. onCreateView reads these same key strings back, so a key renamed here must be renamed
     * there too.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt("SelectedUnfallstelle", this.selectedUnfallstelle);
        outState.putInt("SelectedUnfallstelleStatusTyp", this.selectedStatusTyp);
        outState.putInt("SelectedIstKnotenpunkt", this.selectedKnotenpunkt);
        outState.putInt("SelectedSportart", this.selectedSportart);
        outState.putInt("SelectedTaetigkeit", this.selectedTaetigkeit);
        outState.putInt("SelectedMietmaterial", this.selectedMietmaterial);

        if (costEditText.getText().toString() != null) {
            outState.putString("Unfallkosten", costEditText.getText().toString());
        }

        // Nur die angewählten Abtransporttypen sichern
        ArrayList<Integer> selectedAbtransportKeys = new ArrayList<>();
        // Boolean.TRUE.equals also treats a null value as unchecked.
        for (Integer key : (Set<Integer>) this.abtransportSelection.keySet()) {
            if (Boolean.TRUE.equals(this.abtransportSelection.get(key))) {
                selectedAbtransportKeys.add(key);
            }
        }
        // Always written, even when empty, so a later restore finds a list.
        outState.putIntegerArrayList("SelectedAbtransporttypen", selectedAbtransportKeys);

        outState.putInt("InitUnfallstelle", this.initUnfallstelle);
        outState.putInt("InitUnfallstelleStatusTyp", this.initStatusTyp);

        // Knotenpunkt
        if (this.initKnotenpunkt != null) {
            outState.putInt("InitIstKnotenpunkt", this.initKnotenpunkt.intValue());
        }

        outState.putInt("InitSportart", this.initSportart);
        outState.putInt("InitTaetigkeit", this.initTaetigkeit);

        // Left out when null; a later restore then reads 0 for it.
        if (this.initMietmaterial != null) {
            outState.putInt("InitMietmaterial", this.initMietmaterial.intValue());
        }

        if (this.initKosten != null) {
            outState.putString("InitUnfallkosten", this.initKosten);
        }

        // Abtransport
        ArrayList<Integer> initAbtransportKeys = new ArrayList();
        // Here each value is unboxed directly, so every entry of initAbtransport must be a
        // non-null Boolean; both ways onCreateView builds the map give that.
        for (Integer key : (Set<Integer>) this.initAbtransport.keySet()) {
            if ((Boolean) this.initAbtransport.get(key)) {
                initAbtransportKeys.add(key);
            }
        }
        outState.putIntegerArrayList("InitAbtransporttypen", initAbtransportKeys);
    }
}
