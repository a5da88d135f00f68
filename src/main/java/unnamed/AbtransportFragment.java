/*
 * onCreate obtains the application, a TeilgebietRepository and the shared DatabaseHelper;
 * onCreateView builds the accident-type spinner and one checkbox per configured Schutzartikel
 * item, fills them, disables them for a closed protocol and only then takes the init* snapshot.
 * The lambda listeners and the restore steps go through setAbtransportChecked, which keeps
 * schutzartikelSelection and the boxes in step. onSaveInstanceState stores both the live and the
 * initial values, so after recreation the baseline stays the first load rather than the restored
 * edits.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Unfallprotokoll;
import ch.zenvovan.model.helper.SpinnerListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Transport page of an accident protocol: the accident type (Hergang), the protective articles
 * worn (Schutzartikel, ids 1 to 13) and the name of the patroller. Values come from saved state
 * when there is any, otherwise from the protocol whose id is the activity's "UnfallprotokollID"
 * extra; the init* fields keep the values as first loaded, for UnfallDetail's unsaved-changes
 * check.
 */
public class AbtransportFragment extends Fragment {
    /**
     * Each id here becomes a false key in createSchutzartikelMap; a configured item with another
     * id still gets a box, and gets a key once setAbtransportChecked records it.
     */
    public static final int[] SCHUTZARTIKEL_IDS = {1, 2, 3, 4, 5, 6, 7, 10, 11, 12, 13, 8, 9};

    public SambesiMobile app;
    public TeilgebietRepository dataHelper;
    public DatabaseHelper database;
    public Spinner unfallTypSpinner;
    public EditText patrouilleurNameText;
    public EditText patrouilleurVornameText;
    public LinearLayout schutzartikelLayout;
    /**
     * Keyed by item id so that setAbtransportChecked can reach the box for a given id.
     */
    public final HashMap<Integer, CheckBox> schutzartikelCheckBoxes = new HashMap<>();
    public ArrayList unfallTypItems;
    /**
     * Live checked state per id; onCreateView replaces it with a fresh all-false map, so a rebuilt
     * view takes its checks only from saved state or the protocol.
     */
    public HashMap<Integer, Boolean> schutzartikelSelection = createSchutzartikelMap();
    /**
     * 0 when neither saved state nor the protocol gives an id; the spinner then keeps its default
     * row unless an item has id 0.
     */
    public int selectedUnfallTyp = 0;
    public int initUnfallTyp = 0;
    public String initName = "";
    public String initVorname = "";
    /**
     * Kept apart from the live values so that comparing the two shows what was edited since the
     * first load.
     */
    public HashMap<Integer, Boolean> initSchutzartikel = createSchutzartikelMap();

    /** Every Schutzartikel id present and unchecked. */
    public static HashMap<Integer, Boolean> createSchutzartikelMap() {
        HashMap<Integer, Boolean> map = new HashMap<>();
        for (int id : SCHUTZARTIKEL_IDS)
            map.put(id, false);
        return map;
    }

    /** Checks the box of one Schutzartikel id and records it in schutzartikelSelection. */
    public final void setAbtransportChecked(boolean checked, Integer schutzartikelId) {
        // A null id, for instance a null entry in a stored list, is dropped instead of becoming a
        // null key.
        if (schutzartikelId == null)
            return;
        CheckBox box = schutzartikelCheckBoxes.get(schutzartikelId);
        // setChecked fires the box's listener, which for most ids calls back into this method; by
        // then the box already matches checked, so the guard ends the round trip and the map is
        // written once more with the same value.
        if (box != null && box.isChecked() != checked)
            box.setChecked(checked);
        schutzartikelSelection.put(schutzartikelId, checked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (SambesiMobile) requireActivity().getApplicationContext();
        dataHelper = new TeilgebietRepository(requireActivity().getApplicationContext());
        database = DatabaseHelper.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container no view is built and all view fields stay null, which
        // onSaveInstanceState detects through patrouilleurNameText.
        if (container == null)
            return null;
        ScrollView layout = (ScrollView) inflater.inflate(R.layout.fragment_unfall_abtransport, container, false);
        unfallTypItems = dataHelper.appConfig.getUnfallTypItems();
        unfallTypSpinner = layout.findViewById(R.id.unfallTypSpinner);
        LayoutArrayAdapter adapter = new LayoutArrayAdapter(getContext(), unfallTypItems);
        adapter.dropDownViewResource = R.layout.spinner_dropdown_zeile;
        unfallTypSpinner.setAdapter(adapter);
        unfallTypSpinner.setOnItemSelectedListener(new StatusSelectListener(4, this));
        patrouilleurNameText = layout.findViewById(R.id.patrouilleurNameText);
        patrouilleurVornameText = layout.findViewById(R.id.patrouilleurVornameText);
        schutzartikelLayout = layout.findViewById(R.id.schutzartikelLayout);

        schutzartikelSelection = createSchutzartikelMap();
        List schutzartikelItems = dataHelper.appConfig.getSchutzartikelItems();
        for (Object o : schutzartikelItems) {
            SpinnerListItem item = (SpinnerListItem) o;
            CheckBox box = new CheckBox(getContext());
            box.setText(item.getName());
            // A duplicate item id replaces the earlier box in the map, though both boxes stay on
            // screen.
            schutzartikelCheckBoxes.put(item.getId(), box);
            schutzartikelLayout.addView(box);
            final int id = item.getId();
            // Articles 4, 8 and 11 keep the listeners the shared listener classes name for them.
            if (id == 4)
                box.setOnCheckedChangeListener(new CheckBoxChangeDispatcher(1, this));
            else if (id == 8)
                box.setOnCheckedChangeListener(new AbtransportCheckListener11(1, this));
            else if (id == 11)
                box.setOnCheckedChangeListener(new CheckedChangeListener(2, this));
            else
                box.setOnCheckedChangeListener((button, checked) -> setAbtransportChecked(checked, id));
        }

        // Without the extra the id is 0; if findUnfallprotokoll returns null, the fields stay
        // empty and nothing is disabled.
        long id = requireActivity().getIntent().getLongExtra("UnfallprotokollID", 0);
        Unfallprotokoll prot = database.getUnfallprotokollStore().findUnfallprotokoll(id);
        // Saved state wins over the stored protocol, so edits made before recreation survive; prot
        // is still loaded for the read-only check below.
        if (savedInstanceState != null) {
            selectedUnfallTyp = savedInstanceState.getInt("SelectedUnfallTyp", 0);
            patrouilleurNameText.setText(savedInstanceState.getString("PatrouilleurName", ""));
            patrouilleurVornameText.setText(savedInstanceState.getString("PatrouilleurVorname", ""));
            // Only checked ids were saved, and each goes through setAbtransportChecked so that box
            // and map agree.
            ArrayList<Integer> checked = savedInstanceState.getIntegerArrayList("SelectedSchutzartikel");
            if (checked != null)
                for (Integer key : checked)
                    setAbtransportChecked(true, key);
        } else if (prot != null) {
            selectedUnfallTyp = prot.getUnfallTypID() != null ? prot.getUnfallTypID() : 0;
            patrouilleurNameText.setText(prot.getPatrouilleurName() != null ? prot.getPatrouilleurName() : "");
            patrouilleurVornameText.setText(prot.getPatrouilleurVorname() != null ? prot.getPatrouilleurVorname() : "");
            if (prot.getSchutzartikel() != null)
                for (Object key : prot.getSchutzartikel())
                    setAbtransportChecked(true, (Integer) key);
        }
        // Linear search by item id: with items of ids 3, 5 and 7 and selectedUnfallTyp 5, the
        // spinner goes to row 1; no match leaves the selection unchanged.
        for (int i = 0; i < unfallTypItems.size(); i++) {
            if (((SpinnerListItem) unfallTypItems.get(i)).getId() == selectedUnfallTyp) {
                unfallTypSpinner.setSelection(i);
                break;
            }
        }
        // A closed protocol (status 4) is read-only.
        if (prot != null && Integer.valueOf(4).equals(prot.getUnfallStatusTypID())) {
            unfallTypSpinner.setEnabled(false);
            patrouilleurNameText.setEnabled(false);
            patrouilleurVornameText.setEnabled(false);
            for (CheckBox box : schutzartikelCheckBoxes.values())
                box.setEnabled(false);
        }

        // The baseline is read from the filled views, so it matches what is shown; on recreation
        // it is restored instead, so the comparison still runs against the first load.
        if (savedInstanceState != null) {
            initUnfallTyp = savedInstanceState.getInt("InitUnfallTyp", 0);
            initName = savedInstanceState.getString("InitPatrouilleurName", "");
            initVorname = savedInstanceState.getString("InitPatrouilleurVorname", "");
            initSchutzartikel = createSchutzartikelMap();
            ArrayList<Integer> initKeys = savedInstanceState.getIntegerArrayList("InitSchutzartikel");
            if (initKeys != null)
                for (Integer key : initKeys)
                    initSchutzartikel.put(key, true);
        } else {
            initUnfallTyp = selectedUnfallTyp;
            initName = patrouilleurNameText.getText().toString();
            initVorname = patrouilleurVornameText.getText().toString();
            // A copy, because schutzartikelSelection keeps changing with the boxes.
            initSchutzartikel = new HashMap<>(schutzartikelSelection);
        }
        return layout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing to store when onCreateView built no views.
        if (patrouilleurNameText == null)
            return;
        outState.putInt("SelectedUnfallTyp", selectedUnfallTyp);
        outState.putString("PatrouilleurName", patrouilleurNameText.getText().toString());
        outState.putString("PatrouilleurVorname", patrouilleurVornameText.getText().toString());
        // Stored as lists of checked ids; on restore the unchecked ids come back as false from
        // createSchutzartikelMap.
        outState.putIntegerArrayList("SelectedSchutzartikel", checkedKeys(schutzartikelSelection));
        outState.putInt("InitUnfallTyp", initUnfallTyp);
        outState.putString("InitPatrouilleurName", initName);
        outState.putString("InitPatrouilleurVorname", initVorname);
        outState.putIntegerArrayList("InitSchutzartikel", checkedKeys(initSchutzartikel));
    }

    /**
     * Collects the ids whose value is Boolean.TRUE, in HashMap order; for example {1=true,
     * 2=false, 8=true} gives 1 and 8 in some order.
     */
    private static ArrayList<Integer> checkedKeys(HashMap<Integer, Boolean> map) {
        ArrayList<Integer> keys = new ArrayList<>();
        for (Integer key : map.keySet())
            if (Boolean.TRUE.equals(map.get(key)))
                keys.add(key);
        return keys;
    }
}
