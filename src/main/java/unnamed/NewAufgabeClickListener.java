package unnamed;

import android.content.Intent;
import android.view.View;

import ch.zenvovan.view.instandhaltung.AufgabenUebersichtAnlageKnoten;
import ch.zenvovan.view.instandhaltung.PendenzDetail;

/** "New task" on the task list of an Anlageknoten: a new Pendenz with that node as its component. */
public final class NewAufgabeClickListener implements View.OnClickListener {

    public final AufgabenUebersichtAnlageKnoten activity;
    public final String anlageKnotenName;

    public NewAufgabeClickListener(AufgabenUebersichtAnlageKnoten activity, String anlageKnotenName) {
        this.activity = activity;
        this.anlageKnotenName = anlageKnotenName;
    }

    /**
     * The node id is read from the activity at click time; the name stays as given at
     * construction. The result comes back to the activity under request code 1.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PendenzDetail.class);
        intent.putExtra("AnlageKnotenId", activity.anlageKnotenId);
        intent.putExtra("AnlageKnotenName", anlageKnotenName);
        activity.startActivityForResult(intent, 1);
    }
}
