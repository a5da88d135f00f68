package unnamed;

import android.widget.AbsListView;

/**
 * Paging of the Pendenzen history: when the last row comes into view and no request runs, the
 * next page (100 rows) is loaded, until the server returned a short page (lastDataReached).
 */
public final class HistoryScrollListener implements AbsListView.OnScrollListener {

    public final PendenzenHistorieFragment fragment;
    /** Row count when the last page was asked for: no new page until more rows arrived. */
    private int requestedAt = -1;

    public HistoryScrollListener(PendenzenHistorieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The last row must be visible and no request may be running. The last page must not be
        // reached yet. Paging starts only after a first page loaded (lastLoadedPage > 0).
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && !fragment.serviceRequested && !fragment.lastDataReached && fragment.lastLoadedPage > 0
                && totalItemCount != requestedAt) {
            // onScroll fires again and again while the bottom stays visible. With 100 rows, once
            // page 2 is asked for, further calls at 100 rows are skipped until new rows arrive.
            requestedAt = totalItemCount;
            // The page number is raised first, so loadPage gets the next page.
            fragment.lastLoadedPage++;
            fragment.loadPage(fragment.lastLoadedPage, false);
        }
    }
}
