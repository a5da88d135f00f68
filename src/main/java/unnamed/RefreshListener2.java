package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Swipe to refresh, by kind. Kind 3: the open Pendenzen (TaskListFragment) are downloaded again; kind 5: the Pendenzen history. */
public final class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {

    public final int kind;
    public final Object target;

    public RefreshListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        // Kind decides target's type: TaskListFragment for 3, PendenzenHistorieFragment for 5,
        // UnfallUebersicht for 6. Other kinds ignore the pull.
        switch (kind) {
            case 3:
                ((TaskListFragment) target).startManualSync();
                return;
            case 5:
                // PendenzenHistorieFragment: the history is loaded again from page 1.
                ((PendenzenHistorieFragment) target).loadPage(1, true);
                return;
            case 6:
                // UnfallUebersicht: the accident list is downloaded again.
                ((ch.zenvovan.view.pistenrettung.UnfallUebersicht) target).startManualSync();
                return;
            default:
                return;
        }
    }
}
