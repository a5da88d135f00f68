package unnamed;

import android.view.View;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Scroll listener of a list inside a SwipeRefreshLayout. Kind 1: pull-to-refresh is enabled only while the
 * list is scrolled to its top, so scrolling up inside the list does not start a sync.
 */
public final class ListScrollListener implements AbsListView.OnScrollListener {
    public final Object target;
    public final int kind;

    public ListScrollListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        switch (kind) {
            case 1: {
                // Walks up to the nearest SwipeRefreshLayout, so the list may sit at any depth
                // inside it. With no such ancestor, nothing happens.
                View parent = (View) view.getParent();
                while (parent != null && !(parent instanceof SwipeRefreshLayout)) {
                    parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
                }
                if (parent != null) {
                    View first = view.getChildAt(0);
                    // firstVisibleItem 0 alone is not enough, because the first row may be partly
                    // scrolled off. An empty list, with no child, counts as top.
                    boolean atTop = firstVisibleItem == 0 && (first == null || first.getTop() >= view.getPaddingTop());
                    parent.setEnabled(atTop);
                }
                return;
            }
            default:
                return;
        }
    }
}
