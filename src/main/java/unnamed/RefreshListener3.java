/*
 * Sends a pull-to-refresh to SparePartListFragment.startManualSync when kind is 1. Other kinds
 * ignore the gesture.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull-to-refresh, chosen by kind: 1 SparePartListFragment downloads the spare parts again. */
public final class RefreshListener3 implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Kind picks the case in onRefresh, and target must be the type that case casts to.
     */
    public final int kind;
    public final Object target;

    public RefreshListener3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 1:
                ((SparePartListFragment) target).startManualSync();
                return;
            default:
                return;
        }
    }
}
