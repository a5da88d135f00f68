/*
 * Accessibility delegate for a DrawerLayout. It reports the layout's class name on events and node
 * info, and strips focus and the focus actions from the node. For event type 32 it fills the event
 * text itself instead of forwarding; other calls go to platformDelegate.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.List;

public final class DrawerAccessibilityDelegate extends AccessibilityDelegateBase {
    public final DrawerLayout drawerLayout;

    public DrawerAccessibilityDelegate(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    /**
     * For event type 32 the text gets at most one title. The gravity from j() for the view from
     * g() is made absolute using the layout direction; LEFT takes w and RIGHT takes x. Any other
     * gravity, a null view or a null title adds nothing, and true is returned without calling
     * platformDelegate.
     */
    @Override
    public boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
        if (event.getEventType() == 32) {
            // Announce the title of the open drawer
            List<CharSequence> eventText = event.getText();
            View visibleDrawer = drawerLayout.g();
            if (visibleDrawer != null) {
                int gravity = drawerLayout.j(visibleDrawer);
                int absoluteGravity = Gravity.getAbsoluteGravity(gravity, drawerLayout.getLayoutDirection());
                CharSequence title;
                if (absoluteGravity == Gravity.LEFT) {
                    title = drawerLayout.w;
                } else if (absoluteGravity == Gravity.RIGHT) {
                    title = drawerLayout.x;
                } else {
                    title = null;
                }
                if (title != null) {
                    eventText.add(title);
                }
            }

            return true;
        } else {
            return platformDelegate.dispatchPopulateAccessibilityEvent(view, event);
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(view, event);
        event.setClassName("androidx.drawerlayout.widget.DrawerLayout");
    }

    /**
     * The platform delegate fills the node first, so the class name and focus settings applied
     * afterwards override what it set.
     */
    @Override
    public void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper info) {
        int[] ignore = drawerLayout.E;
        AccessibilityNodeInfo node = info.nodeInfo;
        platformDelegate.onInitializeAccessibilityNodeInfo(view, node);
        info.setClassName("androidx.drawerlayout.widget.DrawerLayout");
        node.setFocusable(false);
        node.setFocused(false);
        node.removeAction((AccessibilityNodeInfo.AccessibilityAction) NodeAction.FOCUS.action);
        node.removeAction((AccessibilityNodeInfo.AccessibilityAction) NodeAction.CLEAR_FOCUS.action);
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup group, View view, AccessibilityEvent event) {
        int[] ignore = drawerLayout.E;
        return platformDelegate.onRequestSendAccessibilityEvent(group, view, event);
    }
}
