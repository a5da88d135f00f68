package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.view.betriebsbuch.BetriebsbuchPersonalUebersicht;
import ch.zenvovan.view.betriebsbuch.FahrtenlogUebersicht;
import ch.zenvovan.view.ersatzteile.ErsatzteileLagerUebersicht;

/**
 * Pull-to-refresh of list screens, chosen by kind: 0 staff of the day
 * (BetriebsbuchPersonalUebersicht), 3 stock of a warehouse (ErsatzteileLagerUebersicht), 4 trips
 * of the day (FahrtenlogUebersicht). Each starts its screen's download again.
 */
public final class DrawStatusListener implements SwipeRefreshLayout.OnRefreshListener,
        com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener {
    /**
     * One object serves both listener roles. kind decides which screen target is and which
     * callback acts.
     */
    public final int kind;
    public final Object target;

    public DrawStatusListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        // Kinds other than 0, 3 and 4 ignore the pull.
        switch (kind) {
            case 0:
                ((BetriebsbuchPersonalUebersicht) target).startManualSync();
                return;
            case 3:
                ((ErsatzteileLagerUebersicht) target).startManualSync();
                return;
            case 4:
                ((FahrtenlogUebersicht) target).startManualSync();
                return;
            default:
                return;
        }
    }

    /**
     * Draw status of a map view, by kind. Kind 7 (MapFragment): the map has drawn, so the busy
     * spinner stops (the map view reports a change when the drawing is complete).
     */
    @Override
    public void drawStatusChanged(com.esri.arcgisruntime.mapping.view.DrawStatusChangedEvent event) {
        // The event's status is not checked, so any reported change stops the spinner. The refresh
        // layout may not exist yet.
        if (kind == 7) {
            MapFragment fragment = (MapFragment) target;
            if (fragment.refreshLayout != null) {
                fragment.refreshLayout.setRefreshing(false);
            }
        }
    }
}
