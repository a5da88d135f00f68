/*
 * Makes a NestedScrollView present itself to accessibility services as a plain ScrollView and lets
 * them page through it vertically. Event setup reports the scroll position and range. Node setup
 * adds up/backward and down/forward actions depending on where the view sits in its range. Action
 * handling first lets the base delegate try, then scrolls by one visible height minus vertical
 * padding, clamped to the range.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollViewAccessibilityDelegate extends AccessibilityDelegateBase {

   @Override
   public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
      super.onInitializeAccessibilityEvent(view, event);
      NestedScrollView scrollView = (NestedScrollView)view;
      event.setClassName(ScrollView.class.getName());
      // The view counts as scrollable only when its content is taller than the viewport, so the
      // scroll range is positive.
      event.setScrollable(scrollView.getScrollRange() > 0);
      event.setScrollX(scrollView.getScrollX());
      event.setScrollY(scrollView.getScrollY());
      event.setMaxScrollX(scrollView.getScrollX());
      event.setMaxScrollY(scrollView.getScrollRange());
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
      originalDelegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo);
      NestedScrollView scrollView = (NestedScrollView)view;
      info.setClassName(ScrollView.class.getName());
      if(scrollView.isEnabled()) {
         int scrollRange = scrollView.getScrollRange();
         if(scrollRange > 0) {
            info.setScrollable(true);
            // Backward actions are added only when the view is below the top, and forward actions
            // only when it is above the range end. With scrollY 0 and range 500, only down and
            // forward are added.
            if(scrollView.getScrollY() > 0) {
               info.addAction(AccessibilityActionCompat.ACTION_SCROLL_UP);
               info.addAction(AccessibilityActionCompat.ACTION_SCROLL_BACKWARD);
            }

            if(scrollView.getScrollY() < scrollRange) {
               info.addAction(AccessibilityActionCompat.ACTION_SCROLL_DOWN);
               info.addAction(AccessibilityActionCompat.ACTION_SCROLL_FORWARD);
            }
         }
      }

   }

   @Override
   public final boolean performAccessibilityAction(View view, int action, Bundle arguments) {
      if(super.performAccessibilityAction(view, action, arguments)) {
         return true;
      } else {
         NestedScrollView scrollView = (NestedScrollView)view;
         boolean scrolled = false;
         if(scrollView.isEnabled()) {
            int height = scrollView.getHeight();
            Rect visibleRect = new Rect();
            // The on-screen visible height replaces the full height only when the view has no
            // transform and is at least partly visible.
            if(scrollView.getMatrix().isIdentity() && scrollView.getGlobalVisibleRect(visibleRect)) {
               height = visibleRect.height();
            }

            int target;
            switch(action) {
            // 4096 and 8192 are the platform's ACTION_SCROLL_FORWARD and ACTION_SCROLL_BACKWARD
            // values, handled like scroll down and scroll up.
            case 4096:
            case android.R.id.accessibilityActionScrollDown:
               // Example: with scrollY 100, height 800, padding 20 top and bottom, and range 1000,
               // target is min(860, 1000) = 860. From scrollY 500 it clamps to 1000.
               target = Math.min(scrollView.getScrollY() + height - scrollView.getPaddingBottom() - scrollView.getPaddingTop(), scrollView.getScrollRange());
               if(target != scrollView.getScrollY()) {
                  // The call passes the offset from the current position, not the absolute target.
                  scrollView.u(-scrollView.getScrollX(), target - scrollView.getScrollY(), true);
                  scrolled = true;
               }
               break;
            case 8192:
            case android.R.id.accessibilityActionScrollUp:
               // This mirrors the down case but clamps at zero: scrollY 300 with a 760 page gives
               // 0.
               target = Math.max(scrollView.getScrollY() - (height - scrollView.getPaddingBottom() - scrollView.getPaddingTop()), 0);
               if(target != scrollView.getScrollY()) {
                  scrollView.u(-scrollView.getScrollX(), target - scrollView.getScrollY(), true);
                  scrolled = true;
               }
            }
         }

         // The result is false when the view is disabled, the action is not handled, or the view
         // is already at the limit.
         return scrolled;
      }
   }
}
