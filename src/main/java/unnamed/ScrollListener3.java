/*
 * Re-evaluated on every scroll callback, this keeps the owner's refresh layout enabled only while
 * its list shows the first item with that item's top at 0. Scroll-state changes are ignored, and
 * the owner's listView is checked rather than the list passed in.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.AbsListView;

public final class ScrollListener3 implements AbsListView.OnScrollListener {
    public final TaskListFragment owner;

    public ScrollListener3(TaskListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        TaskListFragment taskListFragment = owner;
        ViewGroup viewGroup = taskListFragment.listView;
        // Pull-to-refresh is only allowed while the list is scrolled to its very top
        boolean enabled = false;
        // A missing or empty list leaves refresh disabled.
        if (viewGroup != null && viewGroup.getChildCount() > 0) {
            boolean atFirstItem = taskListFragment.listView.getFirstVisiblePosition() == 0;
            // Position 0 alone is not enough, because the first item may be partly scrolled off;
            // its top must be exactly 0.
            boolean atTop = taskListFragment.listView.getChildAt(0).getTop() == 0;
            if (atFirstItem && atTop) {
                enabled = true;
            }
        }
        taskListFragment.refreshLayout.setEnabled(enabled);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }
}
