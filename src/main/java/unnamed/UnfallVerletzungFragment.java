/*
 * Shows and preselects the injuries of an accident record: a grade, plus body part, injury kind
 * and body side for each of two injuries, each in a spinner filled from a list that
 * dataRepository.appConfig supplies. onCreate sets up the app object, repository and database that
 * onCreateView then uses to build and preselect the spinners, from the saved bundle on recreation
 * or else from the Unfallprotokoll whose id the activity's intent carries. Each choice has a
 * selected and an init field; onSaveInstanceState stores both under keys onCreateView reads back.
 * onResume shows or hides the detail controls by an app setting.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Unfallprotokoll;
import ch.zenvovan.model.helper.SpinnerListItem;

import java.util.ArrayList;

public class UnfallVerletzungFragment extends Fragment {

    /**
     * Values at first load: copied from the selected fields when the view is built without saved
     * state and restored from the bundle afterwards, so they stay as first loaded across
     * recreation while the selected fields hold the current choice.
     */
    public int initVerletzungsgrad;
    public int initKoerperteil1;
    public int initVerletzungsart1;
    public int initKoerperseite1;
    public int initKoerperteil2;
    public int initVerletzungsart2;
    public int initKoerperseite2;
    /**
     * Current choices as type ids compared with SpinnerListItem.getId(), not spinner positions; 0
     * when nothing is stored.
     */
    public int selectedVerletzungsgrad;
    public int selectedKoerperteil1;
    public int selectedVerletzungsart1;
    public int selectedKoerperseite1;
    public int selectedKoerperteil2;
    public int selectedVerletzungsart2;
    public int selectedKoerperseite2;

    /**
     * Set in onCreate; onCreateView relies on them, and the fragment lifecycle runs onCreate
     * before onCreateView.
     */
    public SambesiMobile sambesiApp;
    public TeilgebietRepository dataRepository;
    public DatabaseHelper protokollDatabase;
    /**
     * Lists of SpinnerListItem; the body part, injury kind and body side lists are each shared by
     * the spinners for injury 1 and 2, each spinner with its own adapter.
     */
    public ArrayList verletzungsgradItems;
    public ArrayList koerperteilItems;
    public ArrayList verletzungsartItems;
    public ArrayList koerperseiteItems;

    /**
     * View references set in onCreateView and used by onResume to show or hide the detail
     * controls.
     */
    public TextView headerText;
    public Spinner grad1Spinner;
    public TextView koerperseite1Label;
    public Spinner koerperseite1Spinner;
    public TextView koerperteil2Label;
    public Spinner koerperteil1Spinner;
    public Spinner verletzungsart1Spinner;
    public TextView verletzungsart2Label;
    public Spinner koerperseite2Spinner;
    public TextView koerperseite2Label;
    public Spinner koerperteil2Spinner;
    public Spinner verletzungsart2Spinner;

    /**
     * Bundle passed to onCreateView, null on a first creation; when present it takes precedence
     * over the stored record.
     */
    public Bundle savedState;

    /**
     * All init values start at 0; the selected fields also start at 0 by Java default, which is
     * what onCreateView keeps when neither a bundle nor a record exists.
     */
    public UnfallVerletzungFragment() {
        // set default
        initVerletzungsgrad = 0;
        initKoerperteil1 = 0;
        initVerletzungsart1 = 0;
        initKoerperseite1 = 0;
        initKoerperteil2 = 0;
        initVerletzungsart2 = 0;
        initKoerperseite2 = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is cast to SambesiMobile, which holds the
        // isDetailedAccidentEntry flag read in onResume.
        sambesiApp = (SambesiMobile)requireActivity().getApplicationContext();
        //  datenbank laden und initialisieren
        dataRepository = new TeilgebietRepository(requireActivity().getApplicationContext());
        // The database helper comes from getInstance with the activity as context, not from a new
        // instance.
        protokollDatabase = DatabaseHelper.getInstance(getActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container, no view is built and none of the view fields below are set.
        if (container == null) {
            return null;
        }

    	// Inflate the layout for this fragment
        ScrollView mainScrollView = (ScrollView) inflater.inflate(R.layout.fragment_unfall_verletzung, container, false);

        savedState = savedInstanceState;

        // The lists are fetched from appConfig on every view creation, not kept from an earlier
        // one.
        verletzungsgradItems = dataRepository.appConfig.getVerletzungsgradItems();
        koerperteilItems = dataRepository.appConfig.getKoerperteilItems();
        verletzungsartItems = dataRepository.appConfig.getVerletzungsartItems();
        koerperseiteItems = dataRepository.appConfig.getKoerperseiteItems();

        headerText = mainScrollView.findViewById(R.id.tv_verletzung_kopf);

        grad1Spinner = mainScrollView.findViewById(R.id.spinner_verletzungsgrad);
        // Each spinner gets its adapter, the spinner_dropdown_zeile dropdown row and a listener
        // that receives this fragment with the number shown; the other six spinners follow the
        // same steps.
        LayoutArrayAdapter listViewAdapter = new LayoutArrayAdapter(getContext(), verletzungsgradItems);
        listViewAdapter.dropDownViewResource = R.layout.spinner_dropdown_zeile;
        grad1Spinner.setAdapter(listViewAdapter);
        grad1Spinner.setOnItemSelectedListener(new SpinnerSelectionListener(1, this));

        koerperteil1Spinner = mainScrollView.findViewById(R.id.spinner_koerperteil1);
        listViewAdapter = new LayoutArrayAdapter(getContext(), koerperteilItems);
        listViewAdapter.dropDownViewResource = R.layout.spinner_dropdown_zeile;
        koerperteil1Spinner.setAdapter(listViewAdapter);
        koerperteil1Spinner.setOnItemSelectedListener(new KoerperteilSelectionListener(this));

        verletzungsart1Spinner = mainScrollView.findViewById(R.id.spinner_verletzungsart1);
        listViewAdapter = new LayoutArrayAdapter(getContext(), verletzungsartItems);
        listViewAdapter.dropDownViewResource = R.layout.spinner_dropdown_zeile;
        verletzungsart1Spinner.setAdapter(listViewAdapter);
        verletzungsart1Spinner.setOnItemSelectedListener(new VerletzungsartSelectionListener(1, this));

        koerperseite1Label = mainScrollView.findViewById(R.id.tv_koerperseite1_label);

        koerperseite1Spinner = mainScrollView.findViewById(R.id.spinner_koerperseite1);
        listViewAdapter = new LayoutArrayAdapter(getContext(), koerperseiteItems);
        listViewAdapter.dropDownViewResource = R.layout.spinner_dropdown_zeile;
        koerperseite1Spinner.setAdapter(listViewAdapter);
        koerperseite1Spinner.setOnItemSelectedListener(new KoerperseiteSelectionListener(this));

        koerperteil2Label = mainScrollView.findViewById(R.id.tv_koerperteil2_label);

        koerperteil2Spinner = mainScrollView.findViewById(R.id.spinner_koerperteil2);
        listViewAdapter = new LayoutArrayAdapter(getContext(), koerperteilItems);
        listViewAdapter.dropDownViewResource = R.layout.spinner_dropdown_zeile;
        koerperteil2Spinner.setAdapter(listViewAdapter);
        koerperteil2Spinner.setOnItemSelectedListener(new SpinnerSelectionListener2(4, this));

        verletzungsart2Label = mainScrollView.findViewById(R.id.tv_verletzungsart2_label);

        verletzungsart2Spinner = mainScrollView.findViewById(R.id.spinner_verletzungsart2);
        listViewAdapter = new LayoutArrayAdapter(getContext(), verletzungsartItems);
        listViewAdapter.dropDownViewResource = R.layout.spinner_dropdown_zeile;
        verletzungsart2Spinner.setAdapter(listViewAdapter);
        verletzungsart2Spinner.setOnItemSelectedListener(new LagerSpinnerSelectedListener(4, this));

        koerperseite2Label = mainScrollView.findViewById(R.id.tv_koerperseite2_label);

        koerperseite2Spinner = mainScrollView.findViewById(R.id.spinner_koerperseite2);
        listViewAdapter = new LayoutArrayAdapter(getContext(), koerperseiteItems);
        listViewAdapter.dropDownViewResource = R.layout.spinner_dropdown_zeile;
        koerperseite2Spinner.setAdapter(listViewAdapter);
        koerperseite2Spinner.setOnItemSelectedListener(new StatusSelectListener(3, this));

        // Initialisieren der Spinners
        long lastUnfallprotokollId = requireActivity().getIntent().getLongExtra("UnfallprotokollID", 0);
        // The record id comes from the intent extra UnfallprotokollID, 0 when the extra is absent;
        // the lookup result may be null.
        Unfallprotokoll currentUnfallprotokoll = protokollDatabase.getUnfallprotokollStore().findUnfallprotokoll(lastUnfallprotokollId);

        // The adapters are attached above, so the positions found below index the same lists the
        // spinners show. Every pair of branches checks the bundle first, so the record's getters
        // run only when the bundle is null, and the outer condition then guarantees a record
        // exists.
        if (currentUnfallprotokoll != null || savedState != null) {
            if (savedState != null) {
                // A key missing from the bundle reads as 0.
                selectedVerletzungsgrad = savedState.getInt("SelectedVerletzungsgrad", 0);
            } else {
                // A null type id in the record becomes 0.
                if (currentUnfallprotokoll.getVerletzungsgradTypID() != null) {
                    selectedVerletzungsgrad = currentUnfallprotokoll.getVerletzungsgradTypID();
                } else {
                    selectedVerletzungsgrad = 0;
                }
            }
            // Selects the index of the first item whose id equals the selected value. Example:
            // item ids 1, 2, 3 and selected 2 give index 1. With no match setSelection is not
            // called and the spinner keeps its current position.
            for (Object teilgebietObject: verletzungsgradItems) {
                SpinnerListItem teilgebiet = (SpinnerListItem)teilgebietObject;
                if (teilgebiet.getId() == selectedVerletzungsgrad) {
                    int i = verletzungsgradItems.indexOf(teilgebiet);
                    grad1Spinner.setSelection(i);
                    break;
                }
            }

            if (savedState != null) {
                selectedKoerperteil1 = savedState.getInt("SelectedVerletzung1Koerperteil", 0);
            } else {
                if (currentUnfallprotokoll.getVerletzung1KoerperteilTypID() != null) {
                    selectedKoerperteil1 = currentUnfallprotokoll.getVerletzung1KoerperteilTypID();
                } else {
                    selectedKoerperteil1 = 0;
                }
            }
            // The same load-then-match steps repeat for the other six spinners, each with its own
            // list, field and bundle key.
            for (Object teilgebietObject: koerperteilItems) {
                SpinnerListItem teilgebiet = (SpinnerListItem)teilgebietObject;
                if (teilgebiet.getId() == selectedKoerperteil1) {
                    int i = koerperteilItems.indexOf(teilgebiet);
                    koerperteil1Spinner.setSelection(i);
                    break;
                }
            }

            if (savedState != null) {
                selectedVerletzungsart1 = savedState.getInt("SelectedVerletzung1Verletzungsart", 0);
            } else {
                if (currentUnfallprotokoll.getVerletzung1VerletzungsartTypID() != null) {
                    selectedVerletzungsart1 = currentUnfallprotokoll.getVerletzung1VerletzungsartTypID();
                } else {
                    selectedVerletzungsart1 = 0;
                }
            }
            for (Object teilgebietObject: verletzungsartItems) {
                SpinnerListItem teilgebiet = (SpinnerListItem)teilgebietObject;
                if (teilgebiet.getId() == selectedVerletzungsart1) {
                    int i = verletzungsartItems.indexOf(teilgebiet);
                    verletzungsart1Spinner.setSelection(i);
                    break;
                }
            }

            if (savedState != null) {
                selectedKoerperseite1 = savedState.getInt("SelectedVerletzung1Koerperseite", 0);
            } else {
                if (currentUnfallprotokoll.getVerletzung1KoerperseiteTypID() != null) {
                    selectedKoerperseite1 = currentUnfallprotokoll.getVerletzung1KoerperseiteTypID();
                } else {
                    selectedKoerperseite1 = 0;
                }
            }
            for (Object teilgebietObject: koerperseiteItems) {
                SpinnerListItem teilgebiet = (SpinnerListItem)teilgebietObject;
                if (teilgebiet.getId() == selectedKoerperseite1) {
                    int i = koerperseiteItems.indexOf(teilgebiet);
                    koerperseite1Spinner.setSelection(i);
                    break;
                }
            }

            if (savedState != null) {
                selectedKoerperteil2 = savedState.getInt("SelectedVerletzung2Koerperteil", 0);
            } else {
                if (currentUnfallprotokoll.getVerletzung2KoerperteilTypID() != null) {
                    selectedKoerperteil2 = currentUnfallprotokoll.getVerletzung2KoerperteilTypID();
                } else {
                    selectedKoerperteil2 = 0;
                }
            }
            for (Object teilgebietObject: koerperteilItems) {
                SpinnerListItem teilgebiet = (SpinnerListItem)teilgebietObject;
                if (teilgebiet.getId() == selectedKoerperteil2) {
                    int i = koerperteilItems.indexOf(teilgebiet);
                    koerperteil2Spinner.setSelection(i);
                    break;
                }
            }

            if (savedState != null) {
                selectedVerletzungsart2 = savedState.getInt("SelectedVerletzung2Verletzungsart", 0);
            } else {
                if (currentUnfallprotokoll.getVerletzung2VerletzungsartTypID() != null) {
                    selectedVerletzungsart2 = currentUnfallprotokoll.getVerletzung2VerletzungsartTypID();
                } else {
                    selectedVerletzungsart2 = 0;
                }
            }
            for (Object teilgebietObject: verletzungsartItems) {
                SpinnerListItem teilgebiet = (SpinnerListItem)teilgebietObject;
                if (teilgebiet.getId() == selectedVerletzungsart2) {
                    int i = verletzungsartItems.indexOf(teilgebiet);
                    verletzungsart2Spinner.setSelection(i);
                    break;
                }
            }

            if (savedState != null) {
                selectedKoerperseite2 = savedState.getInt("SelectedVerletzung2Koerperseite", 0);
            } else {
                if (currentUnfallprotokoll.getVerletzung2KoerperseiteTypID() != null) {
                    selectedKoerperseite2 = currentUnfallprotokoll.getVerletzung2KoerperseiteTypID();
                } else {
                    selectedKoerperseite2 = 0;
                }
            }
            for (Object teilgebietObject: koerperseiteItems) {
                SpinnerListItem teilgebiet = (SpinnerListItem)teilgebietObject;
                if (teilgebiet.getId() == selectedKoerperseite2) {
                    int i = koerperseiteItems.indexOf(teilgebiet);
                    koerperseite2Spinner.setSelection(i);
                    break;
                }
            }

            // The status check needs the record, so with only a bundle and no record every spinner
            // stays enabled. Status 4 disables all seven spinners, which still show their values
            // but cannot be changed.
            if (currentUnfallprotokoll != null) {
                int currentStatus = currentUnfallprotokoll.getUnfallStatusTypID();
                if (currentStatus == 4) {
                    grad1Spinner.setEnabled(false);
                    koerperteil1Spinner.setEnabled(false);
                    verletzungsart1Spinner.setEnabled(false);
                    koerperseite1Spinner.setEnabled(false);
                    koerperteil2Spinner.setEnabled(false);
                    verletzungsart2Spinner.setEnabled(false);
                    koerperseite2Spinner.setEnabled(false);
                }
            }
        }

        // Init values are set only after the selected values are settled: on recreation they come
        // from the bundle, otherwise they copy the values just loaded. Example: a record with
        // grade id 3 and no bundle sets both selectedVerletzungsgrad and initVerletzungsgrad to 3;
        // after recreation both read back from the bundle.
        if (savedState != null) {
            initVerletzungsgrad = savedState.getInt("InitVerletzungsgrad", 0);
            initKoerperteil1 = savedState.getInt("InitVerletzung1Koerperteil", 0);
            initVerletzungsart1 = savedState.getInt("InitVerletzung1Verletzungsart", 0);
            initKoerperseite1 = savedState.getInt("InitVerletzung1Koerperseite", 0);
            initKoerperteil2 = savedState.getInt("InitVerletzung2Koerperteil", 0);
            initVerletzungsart2 = savedState.getInt("InitVerletzung2Verletzungsart", 0);
            initKoerperseite2 = savedState.getInt("InitVerletzung2Koerperseite", 0);
        } else {
            initVerletzungsgrad = selectedVerletzungsgrad;
            initKoerperteil1 = selectedKoerperteil1;
            initVerletzungsart1 = selectedVerletzungsart1;
            initKoerperseite1 = selectedKoerperseite1;
            initKoerperteil2 = selectedKoerperteil2;
            initVerletzungsart2 = selectedVerletzungsart2;
            initKoerperseite2 = selectedKoerperseite2;
        }

        return mainScrollView;
    }

    /**
     * Runs on every resume, so a change to isDetailedAccidentEntry applies when the fragment
     * returns. The header, grade, body side 1 and all injury 2 controls switch between VISIBLE and
     * GONE; the body part 1 and injury kind 1 spinners are not touched here and keep the
     * visibility the layout gives them.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (sambesiApp.isDetailedAccidentEntry) {
            headerText.setVisibility(View.VISIBLE);
            grad1Spinner.setVisibility(View.VISIBLE);
            koerperseite1Label.setVisibility(View.VISIBLE);
            koerperseite1Spinner.setVisibility(View.VISIBLE);
            koerperteil2Label.setVisibility(View.VISIBLE);
            koerperteil2Spinner.setVisibility(View.VISIBLE);
            verletzungsart2Label.setVisibility(View.VISIBLE);
            verletzungsart2Spinner.setVisibility(View.VISIBLE);
            koerperseite2Label.setVisibility(View.VISIBLE);
            koerperseite2Spinner.setVisibility(View.VISIBLE);
        } else {
            headerText.setVisibility(View.GONE);
            grad1Spinner.setVisibility(View.GONE);
            koerperseite1Label.setVisibility(View.GONE);
            koerperseite1Spinner.setVisibility(View.GONE);
            koerperteil2Label.setVisibility(View.GONE);
            koerperteil2Spinner.setVisibility(View.GONE);
            verletzungsart2Label.setVisibility(View.GONE);
            verletzungsart2Spinner.setVisibility(View.GONE);
            koerperseite2Label.setVisibility(View.GONE);
            koerperseite2Spinner.setVisibility(View.GONE);
        }
    }

    /**
     * Writes all fourteen values under the keys onCreateView reads, so each selected and init
     * field survives recreation; a key renamed on one side only would read back as 0.
     */
    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putInt("SelectedVerletzungsgrad", selectedVerletzungsgrad);
        savedInstanceState.putInt("SelectedVerletzung1Koerperteil", selectedKoerperteil1);
        savedInstanceState.putInt("SelectedVerletzung1Verletzungsart", selectedVerletzungsart1);
        savedInstanceState.putInt("SelectedVerletzung1Koerperseite", selectedKoerperseite1);
        savedInstanceState.putInt("SelectedVerletzung2Koerperteil", selectedKoerperteil2);
        savedInstanceState.putInt("SelectedVerletzung2Verletzungsart", selectedVerletzungsart2);
        savedInstanceState.putInt("SelectedVerletzung2Koerperseite", selectedKoerperseite2);

        savedInstanceState.putInt("InitVerletzungsgrad", initVerletzungsgrad);
        savedInstanceState.putInt("InitVerletzung1Koerperteil", initKoerperteil1);
        savedInstanceState.putInt("InitVerletzung1Verletzungsart", initVerletzungsart1);
        savedInstanceState.putInt("InitVerletzung1Koerperseite", initKoerperseite1);
        savedInstanceState.putInt("InitVerletzung2Koerperteil", initKoerperteil2);
        savedInstanceState.putInt("InitVerletzung2Verletzungsart", initVerletzungsart2);
        savedInstanceState.putInt("InitVerletzung2Koerperseite", initKoerperseite2);
    }
}
