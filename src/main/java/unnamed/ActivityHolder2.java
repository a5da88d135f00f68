package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ch.zenvovan.view.betriebsbuch.BetriebsbuchUebersicht;

/**
 * Receives the ManualSyncService broadcasts ("ch.zenvovan.sambesi.BROADCAST") for one screen,
 * chosen by kind: 2 BetriebsbuchUebersicht (DownloadTypes 4 and 17). The screen is held both as
 * activity and as fragment, since some callers hold a fragment.
 */
public final class ActivityHolder2 extends BroadcastReceiver {
    public final int kind;
    public final Object activity;
    public final Object fragment;

    /**
     * activity and fragment hold the same object. Each case casts the one it needs.
     */
    public ActivityHolder2(int kind, Object target) {
        this.kind = kind;
        this.activity = target;
        this.fragment = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Missing extras read as 0. No case handles download type 0, so such broadcasts are
        // ignored.
        int status = intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0);
        int downloadType = intent.getIntExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", 0);
        String message = intent.getStringExtra("ch.zenvovan.sambesi.ERRORMESSAGE");
        switch (kind) {
            case 1: {
                // AnlagenUebersicht: the Anlagen were downloaded (DownloadType 1); the list is
                // rebuilt from the table, which also stops the spinner.
                if (downloadType != 1 || status == 4) {
                    return;
                }
                ch.zenvovan.view.AnlagenUebersicht uebersicht = (ch.zenvovan.view.AnlagenUebersicht) activity;
                ch.zenvovan.view.AnlagenUebersicht.populateList(uebersicht);
                // Only status 2 shows the message. Other statuses stay silent even if a message
                // came.
                if (status == 2 && message != null && !message.isEmpty()) {
                    android.widget.Toast.makeText(uebersicht, message, android.widget.Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 2: {
                BetriebsbuchUebersicht uebersicht = (BetriebsbuchUebersicht) activity;
                if (downloadType != 4 && downloadType != 17) return;
                // 4 = started: the spinner already runs.
                if (status == 4) return;
                // 5 = no connection or no web service: a toast, and the local data stays shown.
                if (status == 5) uebersicht.runOnUiThread(new ActionRunnable2(6, this));
                uebersicht.onSyncResult(status, message);
                return;
            }
            case 3: {
                // DiensteUebersicht: the Dienste of the user were downloaded (DownloadType 2).
                if (downloadType != 2 || status == 4) {
                    return;
                }
                ch.zenvovan.view.instandhaltung.DiensteUebersicht uebersicht = (ch.zenvovan.view.instandhaltung.DiensteUebersicht) activity;
                ch.zenvovan.view.instandhaltung.DiensteUebersicht.loadDienste(uebersicht);
                uebersicht.updateOnlineState();
                if (status == 2 && message != null && !message.isEmpty()) {
                    android.widget.Toast.makeText(uebersicht, message, android.widget.Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 5: {
                // TaskListFragment: the open Pendenzen were downloaded (DownloadType 32), or an
                // upload (3) ended.
                TaskListFragment list = (TaskListFragment) fragment;
                // A null activity means the fragment is detached. Stopping here keeps
                // requireActivity below from throwing.
                if ((downloadType != 32 && downloadType != 3) || status == 4 || list.getActivity() == null) {
                    return;
                }
                // Only a type 32 broadcast that carries the list rebuilds it. An upload end (3)
                // can at most show the error toast. A null list shows as empty.
                if (downloadType == 32 && intent.hasExtra("ch.zenvovan.sambesi.PARCELABLEARRAYLIST")) {
                    java.util.ArrayList tasks = intent.getParcelableArrayListExtra("ch.zenvovan.sambesi.PARCELABLEARRAYLIST");
                    list.isDataLoaded = true;
                    list.displayTasks(tasks != null ? tasks : new java.util.ArrayList());
                    list.updateFabVisibility();
                    list.refreshLayout.setRefreshing(false);
                    // This releases the orientation lock held while the download ran.
                    list.requireActivity().setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
                if (status == 2 && message != null && !message.isEmpty()) {
                    android.widget.Toast.makeText(list.getActivity(), message, android.widget.Toast.LENGTH_LONG).show();
                }
                return;
            }
            default:
                return;
        }
    }
}
