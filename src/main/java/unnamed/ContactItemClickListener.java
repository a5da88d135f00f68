package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ch.zenvovan.model.Kontakt;
import ch.zenvovan.view.ersatzteile.KontakteUebersicht;

/**
 * Item clicks of a contact list, chosen by kind: 3 KontakteUebersicht, which returns the tapped
 * contact (extra "Kontakt") and whether it was chosen as maker (extra "IsHerstellerWahl").
 */
public final class ContactItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * kind must match the type of target, because kind 3 casts it to KontakteUebersicht.
     */
    public final int kind;
    public final Object target;

    public ContactItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only kind 3 acts, and other kinds ignore the click.
        switch (kind) {
            case 3: {
                KontakteUebersicht screen = (KontakteUebersicht) target;
                Kontakt kontakt = (Kontakt) parent.getItemAtPosition(position);
                Intent result = new Intent();
                result.putExtra("Kontakt", kontakt);
                result.putExtra("IsHerstellerWahl", screen.manufacturerChoice);
                // The result is set before finish so that the calling screen receives it.
                screen.setResult(Activity.RESULT_OK, result);
                screen.finish();
                return;
            }
            default:
                return;
        }
    }
}
