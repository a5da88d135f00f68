package unnamed;

import ch.zenvovan.view.AnlagenUebersicht;
import ch.zenvovan.view.betriebsbuch.BetriebsbuchPersonalUebersicht;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.verwaltung.VerwaltungUebersicht;

/**
 * Loading-indicator updates posted to a screen's SwipeRefreshLayout, chosen by kind: 1
 * AnlagenUebersicht and 2 BetriebsbuchPersonalUebersicht after their list was reloaded (hide),
 * 11 Synchronisation and 12 VerwaltungUebersicht when their loading starts (show).
 */
public final class HistorieRefreshTask implements Runnable {
    public final int kind;
    public final Object target;

    public HistorieRefreshTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // The target's type must fit the kind, or the cast fails. Unknown kinds do nothing. Kinds
        // 1 and 2 hide the indicator, 11 and 12 show it.
        switch (kind) {
            case 1:
                ((AnlagenUebersicht) target).swipeRefresh.setRefreshing(false);
                return;
            case 2:
                ((BetriebsbuchPersonalUebersicht) target).refreshLayout.setRefreshing(false);
                return;
            case 11:
                ((Synchronisation) target).refreshLayout.setRefreshing(true);
                return;
            case 12:
                ((VerwaltungUebersicht) target).refreshLayout.setRefreshing(true);
                return;
            default:
                return;
        }
    }
}
