/*
 * Runs one of several small UI actions on a screen, chosen by an integer type fixed at
 * construction: a short "no network" or "no GIS object" toast, or switching a swipe-refresh
 * indicator on or off. The target is either the screen itself or a receiver whose activity or
 * target field holds the screen, and each case casts it to the exact class it expects.
 */
package unnamed;

import android.widget.Toast;

import ch.zenvovan.view.betriebsbuch.BetriebsbuchDetail;
import ch.zenvovan.view.betriebsbuch.BetriebsbuchUebersicht;
import ch.zenvovan.view.einstellungen.PasswortAendern;
import ch.zenvovan.view.ereignisliste.EreignislisteUebersicht;
import ch.zenvovan.view.ersatzteile.ErsatzteileLagerUebersicht;
import ch.zenvovan.view.gis.GisUebersicht;
import ch.zenvovan.view.instandhaltung.AufgabenDetail;
import ch.zenvovan.view.instandhaltung.AufgabenUebersichtAnlageKnoten;
import ch.zenvovan.view.instandhaltung.AufgabenUebersichtNfc;
import ch.zenvovan.view.pistenrettung.PistenkontrolleUebersicht;
import ch.zenvovan.view.prozessbeschreibung.ProzessbeschreibungUebersicht;

public final class CallbackRunnable implements Runnable {
    /**
     * Selects the branch in run; values without a case, such as 0, 8, 9 or 12, make run return
     * without doing anything.
     */
    public final int type;
    /**
     * Must match the class the chosen case casts to, otherwise run fails with a
     * ClassCastException.
     */
    public final Object target;

    public CallbackRunnable(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        // Toast duration 0 is Toast.LENGTH_SHORT; text comes from string resources resolved on the
        // activity, or, for case 11, on the fragment with its host activity as the toast context.
        switch (i) {
            case 1:
                AufgabenDetail context2 = (AufgabenDetail) ((DownloadReceiver) obj).activity;
                Toast.makeText(context2, context2.getString(R.string.keine_netzwerkverbindung), 0).show();
                return;
            case 2:
                ((AufgabenUebersichtAnlageKnoten) ((SyncBroadcastReceiver) obj).target).swipeRefresh.setRefreshing(false);
                return;
            case 3:
                AufgabenUebersichtNfc context3 = (AufgabenUebersichtNfc) ((BroadcastHandler) obj).target;
                Toast.makeText(context3, context3.getString(R.string.keine_netzwerkverbindung), 0).show();
                return;
            case 4:
                ((BetriebsbuchDetail) obj).swipeRefresh.setRefreshing(true);
                return;
            case 5:
                ((BetriebsbuchUebersicht) obj).swipeRefresh.setRefreshing(false);
                return;
            case 6:
                EreignislisteUebersicht context4 = (EreignislisteUebersicht) ((SyncStatusReceiver) obj).activity;
                Toast.makeText(context4, context4.getString(R.string.keine_netzwerkverbindung), 0).show();
                return;
            case 7:
                ((ErsatzteileLagerUebersicht) obj).swipeRefresh.setRefreshing(true);
                return;
            case 10:
                GisUebersicht context5 = (GisUebersicht) ((SyncBroadcastReceiver) obj).target;
                Toast.makeText(context5, context5.getString(R.string.keine_netzwerkverbindung), 0).show();
                return;
            case 11:
                MapFragment mapFragment = (MapFragment) obj;
                Toast.makeText(mapFragment.getActivity(), mapFragment.getString(R.string.gis_kein_objekt), 0).show();
                return;
            case 13:
                ((PasswortAendern) ((SyncStatusReceiver) obj).activity).swipeRefresh.setRefreshing(false);
                return;
            case 14:
                ((PendenzenHistorieFragment) obj).swipeRefresh.setRefreshing(true);
                return;
            case 15:
                ((PistenkontrolleUebersicht) obj).swipeRefresh.setRefreshing(true);
                return;
            case 16:
                ProzessbeschreibungUebersicht context6 = (ProzessbeschreibungUebersicht) ((SyncStatusReceiver) obj).activity;
                Toast.makeText(context6, context6.getString(R.string.keine_netzwerkverbindung), 0).show();
                return;
        }
    }
}
