/*
 * Acts on a sync status broadcast. It reads the status and download type extras, which are 0 when
 * absent, and drops status 4 for every kind. Each kind then handles only its own download type and
 * ignores all others. Each case reloads its screen's data. Kinds 2 and 3 first set sync enabled
 * from the session's isSyncComplete. Kinds 2 to 4 report a failure by posting a DelayedRunnable2
 * with their own code to the UI thread; kind 1 shows its error toast itself.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ch.zenvovan.view.cockpit.CockpitUebersicht;
import ch.zenvovan.view.dokumente.DokumenteUebersicht;

/**
 * Sync broadcast receiver of a screen, by kind. Kind 2: the cockpit shows the downloaded recent changes
 * (DownloadType 13). Kind 3: the documents overview shows the downloaded document list (8). A failed sync
 * is reported with a toast (DelayedRunnable2).
 */
public final class SyncBroadcastReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public SyncBroadcastReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int status = intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0);
        int downloadType = intent.getIntExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", 0);
        // Status 4 stops the work before any kind is chosen.
        if (status == 4) {
            return;
        }
        switch (kind) {
            case 1: {
                // AufgabenUebersichtAnlageKnoten: the tasks of the node (DownloadType 29).
                ch.zenvovan.view.instandhaltung.AufgabenUebersichtAnlageKnoten activity =
                        (ch.zenvovan.view.instandhaltung.AufgabenUebersichtAnlageKnoten) target;
                if (downloadType != 29) {
                    return;
                }
                // A missing list keeps the tasks loaded before; dataLoaded is still set and the
                // list is still rebuilt.
                java.util.ArrayList list = intent.getParcelableArrayListExtra("ch.zenvovan.sambesi.PARCELABLEARRAYLIST");
                if (list != null) {
                    activity.aufgaben = list;
                }
                activity.dataLoaded = true;
                ch.zenvovan.view.instandhaltung.AufgabenUebersichtAnlageKnoten.reloadList(activity);
                String message = intent.getStringExtra("ch.zenvovan.sambesi.ERRORMESSAGE");
                // A toast appears only for status 2 with a non-empty error message; other statuses
                // just show the list.
                if (status == 2 && message != null && !message.isEmpty()) {
                    android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 2: {
                CockpitUebersicht cockpit = (CockpitUebersicht) target;
                if (downloadType != 13) {
                    return;
                }
                // Sync is enabled again from the session before the changes are reloaded, so the
                // screen shows the state that follows this download.
                cockpit.sambesiMobile.setSyncEnabled(cockpit.dbManager.getSession().isSyncComplete());
                CockpitUebersicht.loadChanges(cockpit);
                if (status == 2) {
                    cockpit.runOnUiThread(new DelayedRunnable2(5, this));
                }
                return;
            }
            case 3: {
                DokumenteUebersicht dokumente = (DokumenteUebersicht) target;
                if (downloadType != 8) {
                    return;
                }
                // The spinner stops first, so it ends even if the later reload steps throw.
                dokumente.swipeRefresh.setRefreshing(false);
                dokumente.application.setSyncEnabled(dokumente.databaseHelper.getSession().isSyncComplete());
                dokumente.loadDokumente();
                dokumente.updateOnlineState();
                // -1 is SCREEN_ORIENTATION_UNSPECIFIED, which lets the screen rotate again after
                // the sync.
                dokumente.setRequestedOrientation(-1);
                if (status == 2) {
                    dokumente.runOnUiThread(new DelayedRunnable2(7, this));
                }
                return;
            }
            case 4: {
                // GisUebersicht: the layer configuration was downloaded (DownloadType 11); the map
                // is built from konfigurationgis, also when offline or after an error.
                ch.zenvovan.view.gis.GisUebersicht gis = (ch.zenvovan.view.gis.GisUebersicht) target;
                if (downloadType != 11) {
                    return;
                }
                gis.setRequestedOrientation(-1);
                ch.zenvovan.view.gis.GisUebersicht.loadLayers(gis);
                // The layers are loaded whatever the status, and a message is posted for both
                // status 2 and status 5.
                if (status == 2 || status == 5) {
                    gis.runOnUiThread(new DelayedRunnable2(11, this));
                }
                return;
            }
            default:
                return;
        }
    }
}
