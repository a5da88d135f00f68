/*
 * Builds the general tab of the spare-part editor. onCreateView inflates the layout. onViewCreated
 * looks up the views, fills the kind spinner with items whose ids run from 1, and copies the host
 * ErsatzteileDetail's definition into both the fields and the initial* snapshot. Null strings
 * become "", so the snapshot can be compared with the text the fields return. The host's
 * displayMode decides which views stay editable.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import ch.zenvovan.model.ErsatzteilDefinition;
import ch.zenvovan.model.helper.SpinnerListItem;
import ch.zenvovan.model.enums.EDisplayMode;
import ch.zenvovan.view.ersatzteile.ErsatzteileDetail;

import java.util.Locale;

/**
 * "General" tab of ErsatzteileDetail: name, type text, kind of part (ErsatzteilTyp_ID 1..6),
 * unit, price, currency, hint, remark and the flags active and single part. The initial* fields
 * keep the values shown first, so the screen can tell whether anything was changed.
 */
public class GeneralFragment extends Fragment {
    public EditText bezeichnungEdit;
    public EditText typEdit;
    /**
     * The current kind of part, 1-based. It starts from the definition in onViewCreated and is
     * then handed to the spinner's listener.
     */
    public int ersatzteilTyp = 1;
    public Spinner ersatzteilTypSpinner;
    public EditText einheitEdit;
    public EditText preisEdit;
    public EditText waehrungEdit;
    public EditText hinweisEdit;
    public EditText bemerkungEdit;
    public CheckBox aktivCheckBox;
    public CheckBox einzelteilCheckBox;

    /**
     * Snapshot filled in onViewCreated; after it runs, every initial string is non-null.
     */
    public String initialBezeichnung;
    public String initialTyp;
    public String initialEinheit;
    public String initialPreis;
    public String initialWaehrung;
    public String initialHinweis;
    public String initialBemerkung;
    /**
     * These defaults apply when there is no definition: kind 1, active, and not a single part.
     */
    public int initialErsatzteilTyp = 1;
    public boolean initialAktiv = true;
    public boolean initialEinzelteil;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_ersatzteil_general, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bezeichnungEdit = view.findViewById(R.id.et_general_bezeichnung);
        typEdit = view.findViewById(R.id.et_general_typ);
        ersatzteilTypSpinner = view.findViewById(R.id.sp_general_ersatzteiltyp);
        einheitEdit = view.findViewById(R.id.et_general_einheit);
        preisEdit = view.findViewById(R.id.et_general_preis);
        waehrungEdit = view.findViewById(R.id.et_general_waehrung);
        hinweisEdit = view.findViewById(R.id.et_general_hinweis);
        bemerkungEdit = view.findViewById(R.id.et_general_bemerkung);
        aktivCheckBox = view.findViewById(R.id.cb_general_aktiv);
        einzelteilCheckBox = view.findViewById(R.id.cb_general_einzelteil);

        // The kinds of part, ErsatzteilTyp_ID 1..6; LagerSpinnerSelectedListener kind 0 keeps the choice.
        java.util.ArrayList<SpinnerListItem> typen = new java.util.ArrayList<>();
        String[] namen = getResources().getStringArray(R.array.et_ersatzteiltypen);
        // Item ids are n+1, so the first array entry gets id 1 and the ids line up with
        // ErsatzteilTyp_ID.
        for (int n = 0; n < namen.length; n++) typen.add(new SpinnerListItem(n + 1, namen[n]));
        ersatzteilTypSpinner.setAdapter(new LayoutArrayAdapter(requireContext(), typen));
        ersatzteilTypSpinner.setOnItemSelectedListener(new LagerSpinnerSelectedListener(0, this));

        // The fragment must be hosted by ErsatzteileDetail; requireActivity throws when it is
        // detached, and the cast fails under any other host.
        ErsatzteileDetail detail = (ErsatzteileDetail) requireActivity();
        ErsatzteilDefinition d = detail.ersatzteilDefinition;
        if (d != null) {
            initialBezeichnung = d.getBezeichnung() == null ? "" : d.getBezeichnung();
            initialTyp = d.getTyp() == null ? "" : d.getTyp();
            initialEinheit = d.getEinheit() == null ? "" : d.getEinheit();
            // %s prints the Double through its toString, so 12.5 gives "12.5" and 3.0 gives "3.0".
            initialPreis = d.getPreis() == null ? "" : String.format(Locale.ROOT, "%s", d.getPreis());
            initialWaehrung = d.getWaehrung() == null ? "" : d.getWaehrung();
            initialHinweis = d.getHinweis() == null ? "" : d.getHinweis();
            initialBemerkung = d.getBemerkung() == null ? "" : d.getBemerkung();
            // A type id of 0 or below falls back to 1.
            initialErsatzteilTyp = d.getErsatzteilTypID() > 0 ? d.getErsatzteilTypID() : 1;
            initialAktiv = d.getAktiv();
            initialEinzelteil = d.getIsEinzelteil();
        } else {
            // With no definition, every text starts empty, while the type and flags keep their
            // declared defaults.
            initialBezeichnung = initialTyp = initialEinheit = initialPreis = initialWaehrung = initialHinweis = initialBemerkung = "";
        }
        bezeichnungEdit.setText(initialBezeichnung);
        typEdit.setText(initialTyp);
        einheitEdit.setText(initialEinheit);
        preisEdit.setText(initialPreis);
        waehrungEdit.setText(initialWaehrung);
        hinweisEdit.setText(initialHinweis);
        bemerkungEdit.setText(initialBemerkung);
        ersatzteilTyp = initialErsatzteilTyp;
        // Clamps the type to 1..6 and converts it to a 0-based position: type 4 selects position
        // 3, and 9 selects position 5.
        ersatzteilTypSpinner.setSelection(Math.min(6, Math.max(1, ersatzteilTyp)) - 1);
        aktivCheckBox.setChecked(initialAktiv);
        einzelteilCheckBox.setChecked(initialEinzelteil);
        // Whether a definition holds single parts is fixed once it exists.
        einzelteilCheckBox.setEnabled(detail.displayMode == EDisplayMode.Add);
        // ReadOnly disables every input. The single-part box is left out of this list because the
        // line above already disables it outside Add mode.
        if (detail.displayMode == EDisplayMode.ReadOnly) {
            for (View v : new View[]{bezeichnungEdit, typEdit, ersatzteilTypSpinner, einheitEdit, preisEdit, waehrungEdit,
                    hinweisEdit, bemerkungEdit, aktivCheckBox})
                v.setEnabled(false);
        }
    }
}
