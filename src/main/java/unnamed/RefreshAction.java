/*
 * Pull-to-refresh handler whose action picks the target type. Action 0 reloads page 1 of the
 * history fragment, and any other value starts a manual sync on the slope patrol overview. A
 * target of the wrong type fails with ClassCastException.
 */
package unnamed;

import ch.zenvovan.view.pistenrettung.PistenkontrolleUebersicht;

public final class RefreshAction implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    public final int action;
    public final Object target;

    public RefreshAction(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                PendenzenHistorieFragment fragment = (PendenzenHistorieFragment) target;
                fragment.loadPage(1, true);
                return;
            default:
                PistenkontrolleUebersicht uebersicht = (PistenkontrolleUebersicht) target;
                int defaultFilter = PistenkontrolleUebersicht.defaultFilter;
                uebersicht.startManualSync();
                return;
        }
    }
}
