/*
 * Handles the result broadcasts of background downloads for several screens. The kind given at
 * construction picks one branch in onReceive. Each branch casts the held activity to its own
 * screen type, so kind and activity must be paired or the cast fails. Each branch reads the status
 * and download type extras and ignores download types it does not own. Depending on the status
 * value, it then reloads lists, finishes loading or queues UI tasks on the activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Betriebsbuch;
import ch.zenvovan.view.betriebsbuch.BetriebsbuchDetail;
import ch.zenvovan.view.betriebsbuch.BetriebsbuchPersonalUebersicht;
import ch.zenvovan.view.betriebsbuch.FahrtenlogUebersicht;
import ch.zenvovan.view.ersatzteile.KontakteUebersicht;
import ch.zenvovan.view.helper.OnlineAwareActivity;
import ch.zenvovan.view.instandhaltung.PendenzDurchfuehren;

import com.google.gson.Gson;

import java.util.ArrayList;

/* Receives download results and passes them to the activity chosen by kind */
public final class FragmentHolder extends BroadcastReceiver{

    /**
     * Kind value that selects the Betriebsbuch detail branch.
     */
    public static final int DETAIL_KIND = 0;

    public final int kind;
    public final OnlineAwareActivity activity;

    public FragmentHolder(OnlineAwareActivity act, int k) {
        super();
        kind = k;
        activity = act;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Kinds 0 to 3 have their own branch, and any other value falls to the default branch.
        switch (kind) {
            case 0:
            {
                BetriebsbuchDetail detail = (BetriebsbuchDetail) activity;
                // Missing status or download type extras read as 0.
                int status = intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0);
                int downloadType = intent.getIntExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", 0);
                String json = intent.getStringExtra("ch.zenvovan.sambesi.JSONRESULT");
                Betriebsbuch received = null;
                if (json != null) {
                    // The JSON payload is parsed with Gson before the download type is checked, so
                    // it is parsed even for broadcasts this branch ignores.
                    received = new Gson().fromJson(json, Betriebsbuch.class);
                }
                if (downloadType == 21) {
                    // The swipe refresh view gets its task for every status of download type 21,
                    // before the status is inspected.
                    detail.swipeRefresh.post(new SwitchRunnable(3, this));
                    // Status 0 and 5 reach finishLoading below, while status 1 and 2 return from
                    // their own blocks. Any other status returns without finishing.
                    if (status != 0) {
                        if (status == 1) {
                            BetriebsbuchDao dao = detail.dbHelper.getBetriebsbuchDao();
                            SambesiMobile app = detail.app;
                            // The stored entry is reloaded from the database for the application's
                            // selected Anlage id and day and kept on the activity as book.
                            Betriebsbuch stored = detail.book = dao.findBetriebsbuch(app.selectedAnlageId, app.selectedBetriebsbuchDay);
                            // With no downloaded entry there is nothing to compare, so loading
                            // just finishes.
                            if (received != null) {
                                // only ask when the downloaded entry is newer than the stored one
                                if (stored != null && received.getLastModified() <= detail.book.getLastModified()) {
                                    BetriebsbuchDetail.finishLoading(detail);
                                    return;
                                }
                                // Loading is not finished on this path; the confirm listener
                                // receives the downloaded entry. Example: stored lastModified 100
                                // and received 150 reach this dialog, while received 100 or less
                                // finishes at once.
                                AlertDialog.Builder builder = new AlertDialog.Builder(detail);
                                builder.setTitle(detail.getString(R.string.betriebsbuch_neuer_eintrag_titel));
                                builder.setMessage(detail.getString(R.string.betriebsbuch_neuer_eintrag_meldung));
                                builder.setPositiveButton(detail.getString(R.string.ok),
                                        new ConfirmClickListener(1, this, received));
                                builder.setNegativeButton(detail.getString(R.string.abbrechen), new DismissClickListener(0));
                                builder.show();
                                // The sync menu item is enabled again only if the options menu has
                                // already been created.
                                Menu menu = detail.optionsMenu;
                                if (menu != null) {
                                    menu.findItem(ch.zenvovan.R.id.hp_sync).setEnabled(true);
                                }
                                return;
                            }
                            BetriebsbuchDetail.finishLoading(detail);
                            return;
                        }
                        if (status == 2) {
                            BetriebsbuchDetail.finishLoading(detail);
                            detail.runOnUiThread(new IndexedTask(5, this));
                            return;
                        }
                        if (status != 5) {
                            return;
                        }
                    }
                    BetriebsbuchDetail.finishLoading(detail);
                }
                return;
            }
            case 1:
            {
                int status = intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0);
                int downloadType = intent.getIntExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", 0);
                BetriebsbuchPersonalUebersicht uebersicht = (BetriebsbuchPersonalUebersicht) activity;
                // The error message extra is stored for every broadcast, even ones whose download
                // type is then ignored, so it can be overwritten with null.
                uebersicht.cachedText = intent.getStringExtra("ch.zenvovan.sambesi.ERRORMESSAGE");
                if (downloadType == 19 || downloadType == 20) {
                    // Status 0, 1 and 5 only reload entries, while status 2 reloads and then
                    // queues either a message task or a refresh task. Other statuses do nothing.
                    if (status != 0 && status != 1) {
                        if (status == 2) {
                            BetriebsbuchPersonalUebersicht.reloadEntries(uebersicht);
                            String message = uebersicht.cachedText;
                            if (message != null && message.length() > 0) {
                                uebersicht.runOnUiThread(new MessageTask(5, this));
                                // The stored text is cleared after the message task is queued, so
                                // a later status 2 without a message queues the refresh task
                                // instead.
                                uebersicht.cachedText = null;
                                return;
                            }
                            uebersicht.runOnUiThread(new RefreshTask(2, this));
                            return;
                        }
                        if (status != 5) {
                            return;
                        }
                    }
                    BetriebsbuchPersonalUebersicht.reloadEntries(uebersicht);
                }
                return;
            }
            case 2:
            {
                int status = intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0);
                int downloadType = intent.getIntExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", 0);
                FahrtenlogUebersicht uebersicht = (FahrtenlogUebersicht) activity;
                // Mirrors the kind 1 branch, keeping the error text in the activity's title field
                // and handling download types 5 and 6.
                uebersicht.title = intent.getStringExtra("ch.zenvovan.sambesi.ERRORMESSAGE");
                if (downloadType == 5 || downloadType == 6) {
                    if (status != 0 && status != 1) {
                        if (status == 2) {
                            FahrtenlogUebersicht.refreshEntries(uebersicht);
                            String message = uebersicht.title;
                            if (message != null && message.length() > 0) {
                                uebersicht.runOnUiThread(new MessageTask(11, this));
                                uebersicht.title = null;
                                return;
                            }
                            uebersicht.runOnUiThread(new RefreshTask(8, this));
                            return;
                        }
                        if (status != 5) {
                            return;
                        }
                    }
                    FahrtenlogUebersicht.refreshEntries(uebersicht);
                }
                return;
            }
            case 3:
            {
                KontakteUebersicht uebersicht = (KontakteUebersicht) activity;
                int status = intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0);
                int downloadType = intent.getIntExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", 0);
                // Here the error message is passed straight into the task instead of being stored
                // on the activity.
                final String message = intent.getStringExtra("ch.zenvovan.sambesi.ERRORMESSAGE");
                if (downloadType == 37) {
                    // The result list is read only for download type 37 and may be null if the
                    // extra is absent.
                    ArrayList results = intent.getParcelableArrayListExtra("ch.zenvovan.sambesi.PARCELABLEARRAYLIST");
                    if (status != 0 && status != 1) {
                        // Status 2 and 5 show contacts and then queue a message or refresh task.
                        // Statuses other than 0, 1, 2 and 5 leave the screen unchanged.
                        if (status == 2 || status == 5) {
                            KontakteUebersicht.showContacts(uebersicht, results);
                            if (message != null && message.length() > 0) {
                                uebersicht.runOnUiThread(new TextTask(1, this, message));
                            } else {
                                uebersicht.runOnUiThread(new RefreshTask(10, this));
                            }
                        }
                    } else {
                        KontakteUebersicht.showContacts(uebersicht, results);
                    }
                }
                return;
            }
            default:
            {
                int status = intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0);
                // Only download type 3 with status 0, 1, 2 or 5 updates the online state, and the
                // activity must be a PendenzDurchfuehren.
                if (intent.getIntExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", 0) == 3
                        && (status == 0 || status == 1 || status == 2 || status == 5)) {
                    ((PendenzDurchfuehren) activity).updateOnlineState();
                }
                return;
            }
        }
    }

}
