/*
 * Runnable that runs one UI action, chosen by type, on an object passed in at construction. Each
 * case casts obj to the class that type expects. Cases 1, 2, 3 and 6 stop a swipe-refresh spinner,
 * and cases 8, 9 and 13 start one. Cases 5, 7 and 14 show a toast through the activity held by a
 * receiver or runner object, and case 10 shows one through obj as a Context.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import ch.zenvovan.view.betriebsbuch.BetriebsbuchUebersicht;
import ch.zenvovan.view.dokumente.DokumenteUebersicht;
import ch.zenvovan.view.ereignisliste.EreignislisteUebersicht;
import ch.zenvovan.view.ersatzteile.ErsatzteileLagerUebersicht;
import ch.zenvovan.view.instandhaltung.AufgabenDetail;
import ch.zenvovan.view.pistenrettung.UnfallUebersicht;

public final class DelayedTask implements Runnable {
    public final int type;
    public final Object obj;

    public DelayedTask(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }

    @Override
    public final void run() {
        // A type with no case, such as 0, 4, 11 or 12, falls through the switch and does nothing,
        // so a wrong type fails silently rather than with a cast error.
        switch (type) {
            case 1: {
                ((AufgabenDetail) ((DownloadReceiver) obj).activity).swipeRefresh.setRefreshing(false);
                return;
            }
            case 2: {
                ((TaskDetailFragment) obj).refreshLayout.setRefreshing(false);
                return;
            }
            case 3: {
                ((BetriebsbuchUebersicht) obj).swipeRefresh.setRefreshing(false);
                return;
            }
            case 5: {
                // Here obj is the runner, not the activity: the toast context is its owner, cast
                // to DokumenteUebersicht.
                Context context = (DokumenteUebersicht) ((TaskRunner2) obj).owner;
                Toast.makeText(context, context.getString(R.string.download_fehlgeschlagen), Toast.LENGTH_SHORT).show();
                return;
            }
            case 6: {
                ((EreignislisteUebersicht) obj).swipeRefresh.setRefreshing(false);
                return;
            }
            case 7: {
                Context context = (EreignislisteUebersicht) ((SyncStatusReceiver) obj).activity;
                Toast.makeText(context, context.getString(R.string.keine_netzwerkverbindung), Toast.LENGTH_SHORT).show();
                return;
            }
            case 8: {
                ((ErsatzteileLagerUebersicht) obj).swipeRefresh.setRefreshing(true);
                return;
            }
            case 9: {
                ((SparePartListFragment) obj).swipeRefresh.setRefreshing(true);
                return;
            }
            case 10: {
                Context context = (Context) obj;
                // Only this message uses LENGTH_LONG; the other toasts are short.
                Toast.makeText(context, context.getString(R.string.anmeldung_abgelaufen), Toast.LENGTH_LONG).show();
                return;
            }
            case 13: {
                ((UnfallUebersicht) obj).swipeRefresh.setRefreshing(true);
                return;
            }
            case 14: {
                // Case 14 mirrors case 7, but for the UnfallUebersicht held in the receiver's
                // target field.
                Context context = (UnfallUebersicht) ((StatusBroadcastReceiver) obj).target;
                Toast.makeText(context, context.getString(R.string.keine_netzwerkverbindung), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
