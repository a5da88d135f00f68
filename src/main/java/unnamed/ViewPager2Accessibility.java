/*
 * Rebuilds a ViewPager2's page accessibility actions. Each update first removes the page-left,
 * right, up and down actions. Then, if an adapter with items exists and r is set, it adds a
 * forward action while d is below itemCount - 1 and a backward action while d is above zero.
 * Horizontal pagers use page right for forward and page left for backward, swapped in
 * right-to-left layout, and vertical pagers use page down and up. Forward actions run
 * nextPageAction and backward actions run previousPageAction.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Adds accessibility actions needed to navigate {@link ViewPager2} without needing to swipe.
 *
 */
public final class ViewPager2Accessibility {

    public final ViewPager2 viewPager;

    public final AnimatorHolder nextPageAction;
  public final ViewActionHandler previousPageAction;
    public ForwardingAction pageChangeCallback;

    public ViewPager2Accessibility(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        // Both handlers are created once here and reused by every update.
        nextPageAction = new AnimatorHolder(5, this);
        previousPageAction = new ViewActionHandler(11, this);
    }

  /**
   * Clearing all four ids first keeps a stale action, such as page-right on the last item, from
   * lingering after the position changes.
   */
  public final void updateAccessibilityActions() {
        // Remove any previous actions
        ViewTagStore.removeActionWithId(
            android.R.id.accessibilityActionPageLeft, viewPager);
        ViewTagStore.notifyAccessibilityStateChanged(
            0, viewPager);
        ViewTagStore.removeActionWithId(
            android.R.id.accessibilityActionPageRight, viewPager);
        ViewTagStore.notifyAccessibilityStateChanged(
            0, viewPager);
        ViewTagStore.removeActionWithId(
            android.R.id.accessibilityActionPageUp, viewPager);
        ViewTagStore.notifyAccessibilityStateChanged(
            0, viewPager);
        ViewTagStore.removeActionWithId(
            android.R.id.accessibilityActionPageDown, viewPager);
        ViewTagStore.notifyAccessibilityStateChanged(
            0, viewPager);

        // With no adapter, no items or r false, the pager is left with no page actions at all.
        if (viewPager.getAdapter() == null) {
            return;
        }

        int itemCount = viewPager.getAdapter().a();
        if (itemCount == 0 || !viewPager.r) {
            return;
        }
        if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            // 1 is the right-to-left layout direction
            boolean rtl = viewPager.g.C() == 1;
            int nextPageId = rtl ? android.R.id.accessibilityActionPageLeft
                : android.R.id.accessibilityActionPageRight;
            int prevPageId = rtl ? android.R.id.accessibilityActionPageRight
                : android.R.id.accessibilityActionPageLeft;
            // With 5 items, d 4 gets only the backward action, d 0 gets only the forward one, and
            // d 2 gets both.
            if (viewPager.d < itemCount - 1) {
                // We can go forward
                ViewTagStore.replaceAccessibilityAction(viewPager,
                    new AccessibilityActionInfo(nextPageId, (String) null), null, nextPageAction);
            }
            if (viewPager.d > 0) {
                // We can go backward
                ViewTagStore.replaceAccessibilityAction(viewPager,
                    new AccessibilityActionInfo(prevPageId, (String) null), null, previousPageAction);
            }
        } else { // VERTICAL
            if (viewPager.d < itemCount - 1) {
                // We can go forward
                ViewTagStore.replaceAccessibilityAction(viewPager,
                    new AccessibilityActionInfo(android.R.id.accessibilityActionPageDown,
                        (String) null), null, nextPageAction);
            }
            if (viewPager.d > 0) {
                // We can go backward
                ViewTagStore.replaceAccessibilityAction(viewPager,
                    new AccessibilityActionInfo(android.R.id.accessibilityActionPageUp,
                        (String) null), null, previousPageAction);
            }
        }
    }
}
