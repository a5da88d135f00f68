package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ch.zenvovan.model.Auftraggeber;

/**
 * Auswahl-Listener: übernimmt einen gewählten Auftraggeber oder leitet die Auswahl an eine SearchView weiter
 */
public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * kind 0 means target is a SelectionHolder; other kinds do nothing (appcompat's SearchView role left the class).
     */
    public final Object target;
    public final int kind;

    public ItemSelectedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch(this.kind) {
            case 0:
                SelectionHolder holder = (SelectionHolder) this.target;
                //AktuelllePosition der Liste
                Object obj = parent.getItemAtPosition(position);
                if (obj != null) {
                    Auftraggeber auftraggeber = (Auftraggeber) obj;
                    // Leerer Eintrag ohne Bezeichnung und ID setzt die Auswahl auf 0
                    if (auftraggeber.getBezeichnung().equals("") && auftraggeber.getId() == 0L) {
                        holder.auftraggeberId = 0;
                    } else {
                        holder.auftraggeberId = auftraggeber.getIdAuftraggeberSambesi();
                    }
                }

                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        // No kind reacts when the selection is cleared.
        int kind = this.kind;
        switch(kind) {
        }
    }
}
