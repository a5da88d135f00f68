/*
 * Reacts to the sync service's result broadcasts for one of three screens, chosen by kind, reading
 * status, download type and error message from the intent extras. Each case ignores other download
 * types and the status 4 start notice. On a result it stops the pull-to-refresh spinner or
 * refreshes the view, rereads local data, and shows a non-empty error message as a long toast.
 * Kinds outside 0 to 2 do nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Sync broadcast receiver of a screen, by kind. Kind 0: the attribute list of an Anlageknoten after an
 * attribute was sent (DownloadType 27) or deleted (28) on the server: the list is read again.
 */
public final class ActivityWrapper extends BroadcastReceiver {
    public final int kind;
    public final Object host;

    /**
     * host must be of the type the chosen case casts to, or onReceive fails with a
     * ClassCastException.
     */
    public ActivityWrapper(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Missing extras default to 0 for status and type, and no case handles type 0, so such a
        // broadcast is ignored.
        int status = intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0);
        int downloadType = intent.getIntExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", 0);
        String error = intent.getStringExtra("ch.zenvovan.sambesi.ERRORMESSAGE");
        switch (kind) {
            case 0: {
                AnlageKnotenListFragment fragment = (AnlageKnotenListFragment) host;
                // A null getActivity() means the fragment is detached, and the views and Toast
                // below need it, so the broadcast is dropped.
                if ((downloadType != 27 && downloadType != 28) || status == 4 || fragment.getActivity() == null) {
                    return;
                }
                fragment.swipeRefresh.setRefreshing(false);
                fragment.refreshList();
                // Passes the session's isSyncComplete result to setSyncEnabled, so the app's sync
                // state follows the data after the change.
                fragment.sambesiApp.setSyncEnabled(fragment.repository.getSession().isSyncComplete());
                if (status == 2 && error != null && error.length() > 0) {
                    Toast.makeText(fragment.getActivity(), error, Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 1: {
                // ErsatzteileLagerUebersicht: the stock of one warehouse (DownloadType 39).
                ch.zenvovan.view.ersatzteile.ErsatzteileLagerUebersicht screen = (ch.zenvovan.view.ersatzteile.ErsatzteileLagerUebersicht) host;
                // DownloadType 40 is handled before 39. After the view is refreshed, status 1 with
                // a definition extra opens ErsatzteileDetail for it with request code 2; otherwise
                // a non-empty error is toasted.
                if (downloadType == 40 && status != 4) {
                    screen.refreshView();
                    ch.zenvovan.model.ErsatzteilDefinition definition = intent.getParcelableExtra("ch.zenvovan.sambesi.PARCELABLEOBJECTLIST");
                    if (status == 1 && definition != null) {
                        Intent detail = new Intent(screen, ch.zenvovan.view.ersatzteile.ErsatzteileDetail.class);
                        detail.putExtra("ErsatzteilDefinition", definition);
                        screen.startActivityForResult(detail, 2);
                    } else if (error != null && error.length() > 0) {
                        Toast.makeText(screen, error, Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                if (downloadType != 39 || status == 4) {
                    return;
                }
                // The list is null when the extra is missing, and it is passed on to showItems as
                // it is.
                java.util.ArrayList stocks = intent.getParcelableArrayListExtra("ch.zenvovan.sambesi.PARCELABLEARRAYLIST");
                ch.zenvovan.view.ersatzteile.ErsatzteileLagerUebersicht.showItems(screen, stocks);
                // Unlike case 0, status 5 also toasts here, so a no-connection message reaches the
                // user.
                if ((status == 2 || status == 5) && error != null && error.length() > 0) {
                    Toast.makeText(screen, error, Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 2: {
                // PistenkontrolleUebersicht: piste states sent and fetched (DownloadType 44).
                ch.zenvovan.view.pistenrettung.PistenkontrolleUebersicht screen = (ch.zenvovan.view.pistenrettung.PistenkontrolleUebersicht) host;
                if (downloadType != 44) {
                    return;
                }
                // The start notice does not refresh anything. It posts ActionRunnable2 kind 14 to
                // the refresh view, so it runs on the UI thread.
                if (status == 4) {
                    screen.swipeRefresh.post(new ActionRunnable2(14, this));
                    return;
                }
                screen.swipeRefresh.setRefreshing(false);
                screen.app.setSyncEnabled(screen.database.getSession().isSyncComplete());
                screen.loadPisten();
                // Any finished status other than 1 with a message is toasted, status 5 included.
                if (status != 1 && error != null && error.length() > 0) {
                    Toast.makeText(screen, error, Toast.LENGTH_LONG).show();
                }
                return;
            }
            default:
                return;
        }
    }
}
