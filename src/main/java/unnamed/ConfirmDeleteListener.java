/*
 * On a click on the dialog (the which value is not checked), marks the given tasks as completed in
 * the local database. It then updates the app's sync-enabled flag from the session and pins the
 * screen to its current orientation. Finally, it flags the overview to restore its scroll position
 * and starts a manual sync.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.view.instandhaltung.AufgabenUebersicht;

import java.util.ArrayList;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final DeleteConfirmation confirmation;
    public final ArrayList items;

    public ConfirmDeleteListener(DeleteConfirmation confirmation, ArrayList items) {
        this.confirmation = confirmation;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AufgabenUebersicht activity = this.confirmation.activity;
        // The list of items goes to the DAO unchanged.
        AufgabeDao.getInstance((SQLiteDatabase) activity.database.database).markAsCompleted(this.items);
        activity.app.setSyncEnabled(activity.database.getSession().isSyncComplete());
        activity.setRequestedOrientation(ActionBarCompat.getCurrentOrientation(activity));
        // Set before the sync starts, so the overview can restore its scroll position afterwards.
        activity.restoringScroll = true;
        Intent intent = new Intent(activity, ManualSyncService.class);
        intent.putExtra("DownloadType", 3);
        ManualSyncService.startManualSync(activity, intent);
    }
}
