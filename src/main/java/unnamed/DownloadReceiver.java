/*
 * Reacts to the sync service's result broadcasts for one screen, reading the status and
 * DownloadType from the extras. Status 4 is ignored in every handled branch, status 1 counts as
 * success, and any other status as failure. Kind 0 pages in a node's history or opens a fetched
 * task. Kind 1 finishes a pending save in AufgabenDetail once its task was fetched. Both kinds
 * unlock the screen orientation once a result has arrived.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.AnlageKnotenHistorie;
import ch.zenvovan.view.helper.OnlineAwareActivity;
import ch.zenvovan.view.instandhaltung.AufgabenDetail;
import ch.zenvovan.view.verwaltung.AnlageKnotenDetailHistorieResultat;

import java.util.ArrayList;

/**
 * Sync broadcast receiver of a screen, by kind. Kind 0: AnlageKnotenDetailHistorieResultat takes a page of
 * the node's history (DownloadType 24) and opens a downloaded executed task read-only (DownloadType 25).
 * Kind 1: AufgabenDetail saves an edited executed task once it was fetched again (DownloadType 25).
 */
public final class DownloadReceiver extends BroadcastReceiver {
    public final OnlineAwareActivity activity;
    public final int kind;

    public DownloadReceiver(OnlineAwareActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int status = intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0);
        int downloadType = intent.getIntExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", 0);
        switch (kind) {
            case 0: {
                AnlageKnotenDetailHistorieResultat detail = (AnlageKnotenDetailHistorieResultat) activity;
                if (downloadType == 24) {
                    if (status == 4) {
                        return;
                    }
                    // The request is marked finished before the result is examined, so another
                    // page can be requested whether or not this one succeeded.
                    detail.isSyncRequested = false;
                    if (status == 1) {
                        ArrayList<AnlageKnotenHistorie> page = intent.getParcelableArrayListExtra("ch.zenvovan.sambesi.PARCELABLEARRAYLIST");
                        if (page == null) {
                            page = new ArrayList<>();
                        }
                        // lastLoadedPage counts only pages that were received successfully.
                        detail.lastLoadedPage++;
                        // A page shorter than the requested 100 rows is the last one.
                        if (page.size() < 100) {
                            // For example, 100 rows keep further loading possible and 37 rows end
                            // it. When the last page holds exactly 100 rows, one more request
                            // returns an empty page and ends it.
                            detail.isLastDataReached = true;
                        }
                        detail.buildGroupedList(page);
                    } else {
                        detail.runOnUiThread(new DelayedRunnable2(0, this));
                    }
                    detail.swipeRefresh.setRefreshing(false);
                    detail.updateOnlineState();
                    // -1 is SCREEN_ORIENTATION_UNSPECIFIED, which lets the screen rotate again.
                    detail.setRequestedOrientation(-1);
                } else if (downloadType == 25) {
                    if (status == 4) {
                        return;
                    }
                    detail.swipeRefresh.setRefreshing(false);
                    detail.setRequestedOrientation(-1);
                    Parcelable result = intent.getParcelableExtra("ch.zenvovan.sambesi.PARCELABLEOBJECTLIST");
                    // instanceof also rejects a missing object, so a success without a task is
                    // handled like a failure.
                    if (status == 1 && result instanceof Aufgabe) {
                        Intent open = new Intent(detail, AufgabenDetail.class);
                        // The task goes in as the history extra, which the AufgabenDetail
                        // fragments treat as read-only.
                        open.putExtra("AufgabenHistorie", (Aufgabe) result);
                        open.putExtra("NavigatedFromVerwaltung", true);
                        open.putExtra("IsDurchfuehrenAndNextVisible", false);
                        detail.startActivity(open);
                    } else {
                        detail.runOnUiThread(new DelayedRunnable2(0, this));
                    }
                }
                return;
            }
            case 1: {
                // AufgabenDetail in edit mode: the executed task was fetched again (DownloadType 25)
                // before the changes are saved; a failed fetch leaves the form open.
                AufgabenDetail detail = (AufgabenDetail) activity;
                // Only a type 25 result that arrives while this screen waits for one is handled.
                // syncStarted is cleared at once, so a repeated broadcast cannot save twice.
                if (downloadType != 25 || !detail.syncStarted || status == 4) {
                    return;
                }
                detail.syncStarted = false;
                detail.runOnUiThread(new DelayedTask(1, this));
                detail.setRequestedOrientation(-1);
                // Whatever the outcome, the three save items are enabled again. The null check
                // covers a menu that has not been built yet.
                if (detail.optionsMenu != null) {
                    detail.optionsMenu.findItem(R.id.menu_ok).setEnabled(true);
                    detail.optionsMenu.findItem(R.id.menu_ok_weiter).setEnabled(true);
                    detail.optionsMenu.findItem(R.id.menu_speichern).setEnabled(true);
                }
                if (status == 1) {
                    // Only a successful fetch leads to the save, and closeAfterSave as stored on
                    // the screen decides whether the screen closes afterwards.
                    detail.saveAufgaben(detail.closeAfterSave);
                } else {
                    // The server's error text is preferred; a null or empty one falls back to the
                    // no-network message.
                    String error = intent.getStringExtra("ch.zenvovan.sambesi.ERRORMESSAGE");
                    android.widget.Toast.makeText(detail, error != null && error.length() > 0 ? error
                            : detail.getString(ch.zenvovan.R.string.keine_netzwerkverbindung), android.widget.Toast.LENGTH_LONG).show();
                }
                return;
            }
            default:
                return;
        }
    }
}
