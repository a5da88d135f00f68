/*
 * Runs one small UI action on the object in target, chosen by kind, so one Runnable class can be
 * posted for many screens. Some kinds start or stop a swipe-refresh indicator, and others show a
 * short toast from a string resource. target must have the type its kind expects, or the cast
 * throws ClassCastException. Kinds with no case, such as 6, 12, 13 or anything above 18, do
 * nothing.
 */
package unnamed;

import android.widget.Toast;

import ch.zenvovan.view.AnlagenUebersicht;
import ch.zenvovan.view.betriebsbuch.BetriebsbuchPersonalUebersicht;
import ch.zenvovan.view.betriebsbuch.FahrtenlogUebersicht;
import ch.zenvovan.view.cockpit.CockpitUebersicht;
import ch.zenvovan.view.dokumente.DokumenteUebersicht;
import ch.zenvovan.view.ereignisliste.EreignislisteUebersicht;
import ch.zenvovan.view.ersatzteile.ErsatzteileLagerUebersicht;
import ch.zenvovan.view.gis.GisUebersicht;
import ch.zenvovan.view.instandhaltung.AufgabenUebersichtAnlageKnoten;
import ch.zenvovan.view.instandhaltung.AufgabenUebersichtNfc;
import ch.zenvovan.view.pistenrettung.PistenkontrolleUebersicht;
import ch.zenvovan.view.verwaltung.AnlageKnotenDetailHistorieResultat;

public final class DelayedRunnable2 implements Runnable {
    /**
     * Selects the action in run(); each value fixes the type that target must have.
     */
    public final int kind;
    /**
     * For some kinds this is the screen itself; for others it is a receiver, holder or runner
     * whose field leads to the screen.
     */
    public final Object target;

    public DelayedRunnable2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // The switch has no default, so an unmatched kind returns without effect.
        switch (this.kind) {
            case 0:
                // The screen is reached through the receiver's activity field. It serves both as
                // the toast's Context and to resolve the keine_netzwerkverbindung string.
                AnlageKnotenDetailHistorieResultat anlageKnotenDetailHistorieResultat = (AnlageKnotenDetailHistorieResultat) ((DownloadReceiver) this.target).activity;
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(anlageKnotenDetailHistorieResultat, anlageKnotenDetailHistorieResultat.getString(R.string.keine_netzwerkverbindung), 0).show();
                return;
            // Kinds 1, 3, 4, 8 and 16 turn the refresh indicator on; kinds 2, 9, 10, 14 and 17
            // turn it off.
            case 1:
                ((AnlagenUebersicht) this.target).swipeRefresh.setRefreshing(true);
                return;
            case 2:
                ((AufgabenUebersichtAnlageKnoten) ((SyncBroadcastReceiver) this.target).target).swipeRefresh.setRefreshing(false);
                return;
            case 3:
                ((AufgabenUebersichtNfc) ((BroadcastHandler) this.target).target).swipeRefreshLayout.setRefreshing(true);
                return;
            case 4:
                ((BetriebsbuchPersonalUebersicht) this.target).refreshLayout.setRefreshing(true);
                return;
            case 5:
                // Kinds 5, 7 and 11 follow the pattern of kind 0, but reach the screen through the
                // receiver's target field.
                CockpitUebersicht cockpitUebersicht = (CockpitUebersicht) ((SyncBroadcastReceiver) this.target).target;
                Toast.makeText(cockpitUebersicht, cockpitUebersicht.getString(R.string.keine_netzwerkverbindung), 0).show();
                return;
            case 7:
                DokumenteUebersicht dokumenteUebersicht = (DokumenteUebersicht) ((SyncBroadcastReceiver) this.target).target;
                Toast.makeText(dokumenteUebersicht, dokumenteUebersicht.getString(R.string.keine_netzwerkverbindung), 0).show();
                return;
            case 8:
                ((EreignislisteUebersicht) this.target).swipeRefresh.setRefreshing(true);
                return;
            case 9:
                ((ErsatzteileLagerUebersicht) this.target).swipeRefresh.setRefreshing(false);
                return;
            case 10:
                ((FahrtenlogUebersicht) this.target).swipeRefresh.setRefreshing(false);
                return;
            case 11:
                GisUebersicht gisUebersicht = (GisUebersicht) ((SyncBroadcastReceiver) this.target).target;
                Toast.makeText(gisUebersicht, gisUebersicht.getString(R.string.keine_netzwerkverbindung), 0).show();
                return;
            case 14:
                ((TaskListFragment) this.target).refreshLayout.setRefreshing(false);
                return;
            case 15:
                // Here the toast's Context is the fragment's host activity, while the string is
                // resolved through the fragment itself.
                androidx.fragment.app.Fragment taskListFragment = (TaskListFragment) ((ActivityHolder2) this.target).fragment;
                Toast.makeText(taskListFragment.getActivity(), taskListFragment.getString(R.string.keine_netzwerkverbindung), 0).show();
                return;
            case 16:
                ((PendenzenHistorieFragment) this.target).swipeRefresh.setRefreshing(true);
                return;
            case 17:
                ((PistenkontrolleUebersicht) this.target).swipeRefresh.setRefreshing(false);
                return;
            case 18:
                // Same fragment pattern, but it shows the download_fehlgeschlagen string instead
                // of the network message.
                androidx.fragment.app.Fragment processNodeFragment = (ProcessNodeFragment) ((AsyncTaskRunner) this.target).fragment;
                Toast.makeText(processNodeFragment.getActivity(), processNodeFragment.getString(R.string.download_fehlgeschlagen), 0).show();
                return;
        }
    }
}
