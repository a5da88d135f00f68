/*
 * Reads the status and download type of each broadcast and acts by kind. For kind 1 it finds the
 * warehouse page through the screen's tab index before redrawing it, and shows the error text only
 * for statuses 2 and 5.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import ch.zenvovan.view.ersatzteile.ErsatzteileUebersicht;

/**
 * Receives the ManualSyncService broadcasts for one screen, chosen by kind: 1 ErsatzteileUebersicht,
 * whose warehouse tab (DatabaseListFragment) shows the warehouses again after DownloadType 12.
 */
public final class SyncReceiver extends BroadcastReceiver {
    /**
     * Held as Object and cast in onReceive, so the kind given must match the screen's real class
     * or the cast throws.
     */
    public final Object activity;
    public final int kind;

    public SyncReceiver(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int status = intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0);
        int downloadType = intent.getIntExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", 0);
        switch (kind) {
            case 1: {
                // Broadcasts of any other download type, and all with status 4, leave the screen
                // untouched.
                if (downloadType != 12 || status == 4) return;
                ErsatzteileUebersicht screen = (ErsatzteileUebersicht) activity;
                int position = screen.getTabIndex(2);
                // A negative tab index skips the page lookup. The page is then redrawn only if it
                // is a DatabaseListFragment whose view already exists.
                Fragment fragment = position >= 0 ? ErsatzteileUebersicht.getFragment(screen, position) : null;
                if (fragment instanceof DatabaseListFragment && fragment.getView() != null)
                    ((DatabaseListFragment) fragment).showLager();
                String message = intent.getStringExtra("ch.zenvovan.sambesi.ERRORMESSAGE");
                // A null or empty message shows no toast, even for status 2 or 5.
                if ((status == 2 || status == 5) && message != null && !message.isEmpty())
                    Toast.makeText(screen, message, Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                return;
        }
    }
}
