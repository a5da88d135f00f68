/*
 * Listens to sync result broadcasts for one screen chosen by kind and updates it once the matching
 * download type finishes. On a result the screen's online state is refreshed and the orientation
 * lock released. For status 2, a non-empty error is shown in a long toast. Kinds other than 0 and
 * 2 do nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import ch.zenvovan.view.verwaltung.AnlageKnotenDetail;
import ch.zenvovan.view.verwaltung.PendenzKomponentenwahl;

/**
 * Sync broadcast receiver, by kind. Kind 0: AnlageKnotenDetail after the written NFC tag was sent
 * (DownloadType 16). Kind 2: PendenzKomponentenwahl after the asset structure was downloaded (15): the tree
 * is read from the database.
 */
public final class BarrierWeight extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public BarrierWeight(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int status = intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0);
        int downloadType = intent.getIntExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", 0);
        String error = intent.getStringExtra("ch.zenvovan.sambesi.ERRORMESSAGE");
        // This runs before the switch and before any cast, so the start notice never touches
        // either screen, whatever the kind.
        if (status == 4) {
            return;
        }
        switch (kind) {
            case 0: {
                AnlageKnotenDetail detail = (AnlageKnotenDetail) target;
                if (downloadType != 16) {
                    return;
                }
                // The session's completeness decides whether sync is offered again after the tag
                // upload.
                detail.app.setSyncEnabled(detail.dataAccess.getSession().isSyncComplete());
                detail.updateOnlineState();
                // -1 is SCREEN_ORIENTATION_UNSPECIFIED: it releases any fixed orientation so the
                // screen follows the device again.
                detail.setRequestedOrientation(-1);
                if (status == 2 && error != null && error.length() > 0) {
                    Toast.makeText(detail, error, Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 2: {
                PendenzKomponentenwahl wahl = (PendenzKomponentenwahl) target;
                if (downloadType != 15) {
                    return;
                }
                // dataLoaded is set for every finished status, errors included, and before
                // reloadTree(true) runs.
                wahl.dataLoaded = true;
                wahl.refreshLayout.setRefreshing(false);
                wahl.setRequestedOrientation(-1);
                wahl.updateOnlineState();
                // The tree is rebuilt from the database even when the download failed, so the last
                // stored structure is shown.
                wahl.reloadTree(true);
                if (status == 2 && error != null && error.length() > 0) {
                    Toast.makeText(wahl, error, Toast.LENGTH_LONG).show();
                }
                return;
            }
            default:
                return;
        }
    }
}
