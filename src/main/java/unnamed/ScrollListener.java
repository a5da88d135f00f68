package unnamed;

import android.widget.AbsListView;

import ch.zenvovan.view.verwaltung.AnlageKnotenDetailHistorieResultat;

/**
 * List scroll listener, by kind. Kind 0 on the Anlageknoten history: reaching the end of the list requests
 * the next page of 100 rows, unless a request runs or the last page has come.
 */
public final class ScrollListener implements AbsListView.OnScrollListener {
    public final Object target;
    public final int kind;

    public ScrollListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        switch (kind) {
            case 0:
                if (target instanceof AnlageKnotenDetailHistorieResultat) {
                    AnlageKnotenDetailHistorieResultat detail = (AnlageKnotenDetailHistorieResultat) target;
                    // This fires only at the bottom, once page 1 has come, and when no request is
                    // running. The running-request guard stops repeated scroll events from asking
                    // twice. For example, with 100 rows and rows 92 to 99 visible, 92 + 8 >= 100
                    // asks for page 2.
                    if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                            && !detail.isSyncRequested && !detail.isLastDataReached && detail.lastLoadedPage > 0) {
                        detail.requestSyncPage(detail.lastLoadedPage + 1);
                    }
                } else {
                    // Other lists share kind 0 and only get the refresh gate.
                    enableRefreshAtTop(view, firstVisibleItem);
                }
                return;
            case 1:
                // FahrtenlogUebersicht: pull-to-refresh only while the list is at its top.
                enableRefreshAtTop(view, firstVisibleItem);
                return;
            default:
                return;
        }
    }

    /**
     * BetriebsbuchPersonalUebersicht and ErsatzteileLagerUebersicht (kind 0), FahrtenlogUebersicht
     * (kind 1): the list's SwipeRefreshLayout may start a refresh only while the list is at its top.
     */
    private static void enableRefreshAtTop(AbsListView view, int firstVisibleItem) {
        android.view.ViewParent parent = view.getParent();
        while (parent != null && !(parent instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout)) parent = parent.getParent();
        if (parent != null) {
            android.view.View first = view.getChildAt(0);
            ((android.view.View) parent).setEnabled(firstVisibleItem == 0 && (first == null || first.getTop() >= view.getPaddingTop()));
        }
    }
}
