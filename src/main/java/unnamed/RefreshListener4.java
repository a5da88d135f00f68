package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.view.ereignisliste.EreignislisteUebersicht;

/**
 * Pull-to-refresh of the event list: downloads the events of the current filter again (DownloadType 10).
 */
public final class RefreshListener4 implements SwipeRefreshLayout.OnRefreshListener {
    public final EreignislisteUebersicht overview;

    public RefreshListener4(EreignislisteUebersicht overview) {
        this.overview = overview;
    }

    @Override
    public void onRefresh() {
        // Every pull starts the same manual sync, and the overview's current filter decides which
        // events are downloaded.
        overview.startManualSync(0, false);
    }
}
