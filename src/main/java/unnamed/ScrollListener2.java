package unnamed;

import android.widget.AbsListView;

/**
 * Scroll listener, chosen by kind: 1 SparePartListFragment keeps the first visible row and its
 * offset, which it restores when the list is shown again.
 */
public final class ScrollListener2 implements AbsListView.OnScrollListener {
    public final int kind;
    public final Object target;

    public ScrollListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        switch (kind) {
            case 1: {
                SparePartListFragment fragment = (SparePartListFragment) target;
                // Kept on every scroll event, so the latest position is there whenever the list is
                // shown again.
                fragment.lastPosition = firstVisibleItem;
                android.view.View first = view.getChildAt(0);
                // Pixel offset of the first row. It is negative when the row is partly scrolled
                // out, and 0 for an empty list.
                fragment.topOffset = first == null ? 0 : first.getTop();
                return;
            }
            default:
                return;
        }
    }
}
