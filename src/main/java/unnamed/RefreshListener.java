/*
 * Forwards a swipe-refresh gesture to the screen chosen by kind, casting target to that screen's
 * type. Kinds 0 and 4 start a manual sync. Any other kind ignores the gesture, so that layout's
 * spinner is not stopped here.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.view.cockpit.CockpitUebersicht;

/**
 * Pull-to-refresh, by kind. Kind 0: the cockpit downloads the recent changes again.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    public RefreshListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 0:
                ((CockpitUebersicht) target).startManualSync();
                return;
            case 4:
                // ErsatzteileEinzelteileAuswahl: download the single parts again.
                ((ch.zenvovan.view.ersatzteile.ErsatzteileEinzelteileAuswahl) target).startManualSync();
                return;
            default:
                return;
        }
    }
}
