/*
 * Handles sync broadcasts for a MesswertFragment and acts only when the download type extra is 45.
 * Status 1 copies each received delta onto the Messwert with the same ID and refreshes with limit
 * highlighting on. Statuses 2, 0 and 5 refresh with highlighting off, and status 2 also queues one
 * more runnable on the UI thread. Apart from status 1 without data, each handled status then posts
 * a runnable to swipeRefresh and clears the requested orientation.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ch.zenvovan.model.Messwert;
import ch.zenvovan.model.MesswertDelta;

import java.util.ArrayList;

public final class SyncStatusReceiver2 extends BroadcastReceiver {
    public final MesswertFragment syncFragment;

    public SyncStatusReceiver2(MesswertFragment fragment) {
        this.syncFragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int syncStatus = intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0);
        int downloadType = intent.getIntExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", 0);
        if(downloadType == 45) {
            ArrayList deltas = intent.getParcelableArrayListExtra("ch.zenvovan.sambesi.PARCELABLEARRAYLIST");
            MesswertFragment fragment = this.syncFragment;
            // Statuses other than 0, 1, 2 and 5 are ignored.
            switch(syncStatus) {
                case 1:
                    // Without deltas or a loaded list, status 1 does nothing, not even the
                    // refresh.
                    if (deltas != null && fragment.messwertList != null) {
                        for (Object next : deltas) {
                            MesswertDelta delta = (MesswertDelta) next;

                            for (Object next1 : fragment.messwertList) {
                                Messwert messwert = (Messwert) next1;
                                // Each delta updates only the first Messwert with its ID; a delta
                                // with no match is skipped.
                                if (messwert.getIdMesswertSambesi() == delta.getIdMesswertSambesi()) {
                                    messwert.setDiffNaechsteFaelligkeit(delta.getDelta());
                                    break;
                                }
                            }
                        }
                        fragment.showLimitHighlight = true;
                        fragment.updateListView();
                        fragment.swipeRefresh.post(new DelayedRunnable3(2, fragment));
                        // -1 is SCREEN_ORIENTATION_UNSPECIFIED, so the activity may rotate again.
                        fragment.requireActivity().setRequestedOrientation(-1);
                    }
                    break;
                case 2:
                    fragment.requireActivity().runOnUiThread(new DelayedRunnable3(3, fragment));
                    // falls through
                case 0:
                case 5:
                    fragment.showLimitHighlight = false;
                    fragment.updateListView();
                    fragment.swipeRefresh.post(new DelayedRunnable3(2, fragment));
                    fragment.requireActivity().setRequestedOrientation(-1);
                    break;
            }
        }
    }
}
