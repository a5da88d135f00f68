package unnamed;

import ch.zenvovan.view.verwaltung.AnlageKnotenDetailHistorieResultat;

/**
 * Starts a screen's refresh spinner, by kind. Kind 1: the Anlageknoten history while an executed task is
 * downloaded.
 */
public final class SwipeRefreshRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwipeRefreshRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Any kind other than 1 does nothing.
        switch (kind) {
            case 1:
                ((AnlageKnotenDetailHistorieResultat) target).swipeRefresh.setRefreshing(true);
                return;
            default:
                return;
        }
    }
}
