/*
 * Inflates the price tab and fills it in onViewCreated from the host ErsatzteileDetail's
 * definition. The maker and supplier are kept as id/name pairs in fields. A button click runs
 * chooseContact, which opens KontakteUebersicht. onActivityResult stores the picked contact, and
 * showContacts redraws both button labels. Only the two contacts go into the saved state;
 * onViewCreated reads them back and falls back to the definition's values.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import ch.zenvovan.model.ErsatzteilDefinition;
import ch.zenvovan.model.Kontakt;
import ch.zenvovan.model.enums.EDisplayMode;
import ch.zenvovan.view.ersatzteile.ErsatzteileDetail;
import ch.zenvovan.view.ersatzteile.KontakteUebersicht;

/**
 * "Price" tab of ErsatzteileDetail: maker and supplier (chosen from the contacts in
 * KontakteUebersicht) with maker, drawing, CE and catalogue numbers and the delivery time in days.
 * The initial* fields keep the values shown first, so the screen can tell whether anything changed.
 */
public class PriceFragment extends Fragment {
    /**
     * The request code tells onActivityResult which of the two buttons opened the chooser.
     */
    public static final int REQUEST_HERSTELLER = 1;
    public static final int REQUEST_LIEFERANT = 2;

    public int herstellerId;
    public String herstellerName;
    public Button herstellerButton;
    public EditText herstellerNrEdit;
    public EditText zeichnungsNrEdit;
    public EditText ceNrEdit;
    public int lieferantId;
    public String lieferantName;
    public Button lieferantButton;
    public EditText katalogNrEdit;
    public EditText lieferfristEdit;

    public int initialHerstellerId;
    public String initialHerstellerNr;
    public String initialZeichnungsNr;
    public String initialCeNr;
    public int initialLieferantId;
    public String initialKatalogNr;
    public String initialLieferfrist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ersatzteil_price, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        herstellerButton = view.findViewById(R.id.bt_price_hersteller);
        herstellerNrEdit = view.findViewById(R.id.et_price_hersteller_nr);
        zeichnungsNrEdit = view.findViewById(R.id.et_price_zeichnungs_nr);
        ceNrEdit = view.findViewById(R.id.et_price_ce_nr);
        lieferantButton = view.findViewById(R.id.bt_price_lieferant);
        katalogNrEdit = view.findViewById(R.id.et_price_katalog_nr);
        lieferfristEdit = view.findViewById(R.id.et_price_lieferfrist);

        // The fragment must be hosted by ErsatzteileDetail, or this cast throws.
        ErsatzteileDetail detail = (ErsatzteileDetail) requireActivity();
        ErsatzteilDefinition d = detail.ersatzteilDefinition;
        if (d != null) {
            initialHerstellerId = d.getHerstellerID();
            herstellerName = d.getHerstellerName();
            // A null text becomes "" so that an untouched empty field compares equal to its
            // initial value.
            initialHerstellerNr = d.getHerstellerNr() == null ? "" : d.getHerstellerNr();
            initialZeichnungsNr = d.getZeichnungsNr() == null ? "" : d.getZeichnungsNr();
            initialCeNr = d.getCeNr() == null ? "" : d.getCeNr();
            initialLieferantId = d.getLieferantID();
            lieferantName = d.getLieferantName();
            initialKatalogNr = d.getKatalogNr() == null ? "" : d.getKatalogNr();
            // The delivery time is shown as its decimal text, so 14 becomes "14"; a missing value
            // shows an empty field.
            initialLieferfrist = d.getLieferfrist() == null ? "" : String.valueOf(d.getLieferfrist());
        } else {
            // With no definition, every initial text is "" and both initial ids keep their default
            // 0, so the buttons show the choose prompt.
            initialHerstellerNr = initialZeichnungsNr = initialCeNr = initialKatalogNr = initialLieferfrist = "";
        }
        // After a recreation the contacts picked before are restored; an absent key falls back to
        // the definition's id and name.
        if (savedInstanceState != null) {
            herstellerId = savedInstanceState.getInt("HerstellerID", initialHerstellerId);
            herstellerName = savedInstanceState.getString("HerstellerName", herstellerName);
            lieferantId = savedInstanceState.getInt("LieferantID", initialLieferantId);
            lieferantName = savedInstanceState.getString("LieferantName", lieferantName);
        } else {
            herstellerId = initialHerstellerId;
            lieferantId = initialLieferantId;
        }
        // Each text field is set to its initial value here.
        herstellerNrEdit.setText(initialHerstellerNr);
        zeichnungsNrEdit.setText(initialZeichnungsNr);
        ceNrEdit.setText(initialCeNr);
        katalogNrEdit.setText(initialKatalogNr);
        lieferfristEdit.setText(initialLieferfrist);
        // This must run after the ids and names are settled above, because the labels are derived
        // from them.
        showContacts();

        herstellerButton.setOnClickListener(v -> chooseContact(true));
        lieferantButton.setOnClickListener(v -> chooseContact(false));
        // In read-only mode every input is disabled, so the attached click listeners cannot open
        // the chooser.
        if (detail.displayMode == EDisplayMode.ReadOnly) {
            for (View v : new View[]{herstellerButton, herstellerNrEdit, zeichnungsNrEdit, ceNrEdit, lieferantButton,
                    katalogNrEdit, lieferfristEdit})
                v.setEnabled(false);
        }
    }

    private void showContacts() {
        String choose = getString(R.string.et_kontakt_waehlen);
        // A name is shown only if the id is positive and the name is non-empty. For example, id 0
        // with name "X" shows the prompt.
        herstellerButton.setText(herstellerId > 0 && herstellerName != null && !herstellerName.isEmpty() ? herstellerName : choose);
        lieferantButton.setText(lieferantId > 0 && lieferantName != null && !lieferantName.isEmpty() ? lieferantName : choose);
    }

    /** Opens the contact chooser for the maker (true) or the supplier (false). */
    public final void chooseContact(boolean hersteller) {
        Intent intent = new Intent(requireActivity(), KontakteUebersicht.class);
        intent.putExtra("IsHerstellerWahl", hersteller);
        // Starting from the fragment sends the result back to this fragment's onActivityResult
        // with the same request code.
        startActivityForResult(intent, hersteller ? REQUEST_HERSTELLER : REQUEST_LIEFERANT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or a missing intent leaves both selections unchanged.
        if (resultCode != android.app.Activity.RESULT_OK || data == null) return;
        Kontakt kontakt = data.getParcelableExtra("Kontakt");
        if (kontakt == null) return;
        // An unknown request code changes nothing; the redraw below then shows the same labels.
        if (requestCode == REQUEST_HERSTELLER) {
            herstellerId = kontakt.getIdKontaktSambesi();
            herstellerName = kontakt.getName();
        } else if (requestCode == REQUEST_LIEFERANT) {
            lieferantId = kontakt.getIdKontaktSambesi();
            lieferantName = kontakt.getName();
        }
        showContacts();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onViewCreated; the text fields are not written
        // here.
        outState.putInt("HerstellerID", herstellerId);
        outState.putString("HerstellerName", herstellerName);
        outState.putInt("LieferantID", lieferantId);
        outState.putString("LieferantName", lieferantName);
    }
}
