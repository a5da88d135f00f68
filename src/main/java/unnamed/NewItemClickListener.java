/*
 * Opens PendenzDurchfuehren for the node shown by the owning AufgabenUebersichtAnlageKnoten. It
 * passes the node id from the activity and the name given at construction as the extras
 * "AnlageKnotenId" and "AnlageKnotenName". The screen is started for a result with request code 1,
 * which comes back to that activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import ch.zenvovan.view.instandhaltung.AufgabenUebersichtAnlageKnoten;
import ch.zenvovan.view.instandhaltung.PendenzDurchfuehren;

/** Second button of the task list of an Anlageknoten: records work done on that node (PendenzDurchfuehren). */
public final class NewItemClickListener implements View.OnClickListener {

    public final AufgabenUebersichtAnlageKnoten activity;
    public final String anlageKnotenName;

    public NewItemClickListener(AufgabenUebersichtAnlageKnoten activity, String anlageKnotenName) {
        this.activity = activity;
        this.anlageKnotenName = anlageKnotenName;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PendenzDurchfuehren.class);
        // The id is read from the activity at click time, so it is the node shown then, not at
        // construction.
        intent.putExtra("AnlageKnotenId", activity.anlageKnotenId);
        intent.putExtra("AnlageKnotenName", anlageKnotenName);
        // Request code 1 is the same one NewAufgabeClickListener uses, so the result cannot tell
        // which screen returned.
        activity.startActivityForResult(intent, 1);
    }
}
