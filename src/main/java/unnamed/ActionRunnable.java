package unnamed;

import ch.zenvovan.view.ereignisliste.EreignislisteUebersicht;
import ch.zenvovan.view.verwaltung.AnlageKnotenDetailHistorieResultat;

/**
 * UI runnable, by kind. Kind 0: the Anlageknoten history shows its loading spinner; kind 9: the event's or the
 * node's document list after a download; kind 10: the event list's
 * spinner stops after a sync.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Each kind casts target to one fixed type. A wrong pairing throws ClassCastException on
        // the UI thread. Unknown kinds do nothing.
        switch (kind) {
            // Kind 0 starts this spinner. Kinds 3, 10 and 19 stop their screens' spinners, and
            // kinds 5, 12 and 14 start them.
            case 0:
                ((AnlageKnotenDetailHistorieResultat) target).swipeRefresh.setRefreshing(true);
                return;
            // A target of any other type is ignored without notice.
            case 9:
                // A document of the event's document tab has been downloaded: the list shows its new state.
                if (target instanceof DokumentListFragment) {
                    ((DokumentListFragment) target).loadDokumentList();
                } else if (target instanceof DocumentSelectionFragment) {
                    ((DocumentSelectionFragment) target).loadDokumentList();
                }
                return;
            case 10:
                ((EreignislisteUebersicht) target).swipeRefresh.setRefreshing(false);
                return;
            case 5:
                // BetriebsbuchPersonalUebersicht: the staff download runs.
                ((ch.zenvovan.view.betriebsbuch.BetriebsbuchPersonalUebersicht) target).refreshLayout.setRefreshing(true);
                return;
            case 12:
                // FahrtenlogUebersicht: the trip download runs.
                ((ch.zenvovan.view.betriebsbuch.FahrtenlogUebersicht) target).swipeRefresh.setRefreshing(true);
                return;
            case 3:
                ((ch.zenvovan.view.instandhaltung.AufgabenUebersichtNfc) target).swipeRefreshLayout.setRefreshing(false);
                return;
            // Kinds 6 and 15 receive the SambesiDownloadReceiver, not the screen, and reach the
            // screen through its target field.
            case 6: {
                // ChecklistenUebersicht: the checklist download failed without a message.
                android.app.Activity overview = (android.app.Activity) ((SambesiDownloadReceiver) target).target;
                android.widget.Toast.makeText(overview, overview.getString(R.string.keine_netzwerkverbindung),
                        android.widget.Toast.LENGTH_SHORT).show();
                return;
            }
            case 14:
                // TaskListFragment: the Pendenzen download runs.
                ((TaskListFragment) target).refreshLayout.setRefreshing(true);
                return;
            case 15: {
                // PendenzenHistorieFragment: the executed Pendenz could not be loaded.
                PendenzenHistorieFragment fragment = (PendenzenHistorieFragment) ((SambesiDownloadReceiver) target).target;
                // requireActivity throws if the fragment has been detached by the time this runs.
                android.widget.Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.keine_netzwerkverbindung),
                        android.widget.Toast.LENGTH_SHORT).show();
                return;
            }
            case 19:
                // UnfallUebersicht: the list is filled, the pull indicator stops.
                ((ch.zenvovan.view.pistenrettung.UnfallUebersicht) target).swipeRefresh.setRefreshing(false);
                return;
            default:
                return;
        }
    }
}
