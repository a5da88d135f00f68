/*
 * Handles sync broadcasts by kind and acts only for kind 1. It skips anything other than download
 * type 26, and also status 4. It then takes the delivered task list, marks the screen loaded,
 * toasts any error text when status is not 1, reloads the list and unlocks the orientation.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.Toast;

import ch.zenvovan.view.instandhaltung.AufgabenUebersichtNfc;

import java.util.ArrayList;

/**
 * Sync broadcasts for a screen, by kind. Kind 1: AufgabenUebersichtNfc receives the tasks of the
 * scanned tag (DownloadType 26, list in PARCELABLEARRAYLIST) and shows them; a failure shows the
 * service's message and the tasks stored so far.
 */
public final class ChangeReceiver extends BroadcastReceiver {

    public final int kind;
    public final Object target;

    public ChangeReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int type = intent.getIntExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", 0);
        int status = intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0);
        switch (kind) {
            case 1: {
                if (type != 26 || status == 4) {
                    return;
                }
                AufgabenUebersichtNfc overview = (AufgabenUebersichtNfc) target;
                ArrayList list = intent.getParcelableArrayListExtra("ch.zenvovan.sambesi.PARCELABLEARRAYLIST");
                // A missing list keeps the tasks already held, so a failure still shows them.
                if (list != null) {
                    overview.aufgaben = list;
                }
                overview.dataLoaded = true;
                String message = intent.getStringExtra("ch.zenvovan.sambesi.ERRORMESSAGE");
                // Status 1 suppresses the toast; a null or empty message shows none either.
                if (status != 1 && message != null && !message.isEmpty()) {
                    Toast.makeText(overview, message, Toast.LENGTH_LONG).show();
                }
                AufgabenUebersichtNfc.reloadList(overview);
                // Unspecified hands the orientation choice back to the system.
                overview.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                return;
            }
            default:
                return;
        }
    }
}
