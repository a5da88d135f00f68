/*
 * Exposes the virtual children of VirtualViewAccessibilityHelper's host view to the accessibility
 * framework. Node requests are copied from the helper's node info. Focus lookups read the helper's
 * two focus ids, where Integer.MIN_VALUE means no child holds that focus. Actions go either to the
 * host view itself or to the helper's focus bookkeeping. Accessibility focus changes update the
 * helper's shared focused id, redraw the host and send the matching accessibility events.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.WeakHashMap;

public final class HostAccessibilityProvider extends AdapterTask {
    public final VirtualViewAccessibilityHelper helper;

    public HostAccessibilityProvider(VirtualViewAccessibilityHelper accessibilityHelper) {
        this.helper = accessibilityHelper;
    }

    @Override
    public final AccessibilityNodeInfoCompat getNavItem(int i) {
        // The helper's node is copied with obtain, so the caller gets its own instance.
        AccessibilityNodeInfo nodeInfo = AccessibilityNodeInfo.obtain(this.helper.obtainNodeInfo(i).info);
        return new AccessibilityNodeInfoCompat(nodeInfo);
    }

    @Override
    public final AccessibilityNodeInfoCompat getNavItemAlt(int i) {
        VirtualViewAccessibilityHelper accessibilityHelper = this.helper;
        // Focus type 2 is accessibility focus; any other type reads the keyboard (input) focus id.
        int i2 = i == 2 ? accessibilityHelper.accessibilityFocusedId : accessibilityHelper.keyboardFocusedId;
        if (i2 == Integer.MIN_VALUE) {
            return null;
        }
        return getNavItem(i2);
    }

    @Override
    public final boolean handleTransact(int view, int event, Bundle bundle) {
        VirtualViewAccessibilityHelper accessibilityHelper = this.helper;
        View view2 = accessibilityHelper.hostView;
        // -1 addresses the host view itself.
        if (view == -1) {
            WeakHashMap weakHashMap = ViewCompatBase.viewMap;
            return view2.performAccessibilityAction(event, bundle);
        }
        // Action 1 requests input focus and action 2 clears it; both are left to the helper.
        if (event != 1) {
            if (event != 2) {
                // Action 64 moves accessibility focus to the virtual view. It only succeeds while
                // touch exploration is on and the view does not already hold that focus.
                if (event == 64) {
                    AccessibilityManager accessibilityManager = accessibilityHelper.accessibilityManager;
                    if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
                        int i2 = accessibilityHelper.accessibilityFocusedId;
                        if (i2 != view) {
                            // The previous holder first loses focus and gets a focus-cleared event
                            // (65536), so that at most one virtual view is focused.
                            if (i2 != Integer.MIN_VALUE) {
                                accessibilityHelper.accessibilityFocusedId = Integer.MIN_VALUE;
                                view2.invalidate();
                                accessibilityHelper.sendEventForVirtualView(i2, 65536);
                            }
                            // The new holder is then recorded, the host is redrawn and a focused
                            // event (32768) is sent, which returns true.
                            accessibilityHelper.accessibilityFocusedId = view;
                            view2.invalidate();
                            accessibilityHelper.sendEventForVirtualView(view, 32768);
                            return true;
                        }
                    }
                    return false;
                } else if (event != 128) {
                    // Any action other than 1, 2, 64 and 128 is passed to the helper's own
                    // per-view handling.
                    return accessibilityHelper.performVirtualViewAction(view, event, bundle);
                } else {
                    // Action 128 clears accessibility focus, but only when this view holds it;
                    // otherwise it returns false.
                    int i4 = accessibilityHelper.accessibilityFocusedId;
                    if (i4 != view) {
                        return false;
                    }
                    accessibilityHelper.accessibilityFocusedId = Integer.MIN_VALUE;
                    view2.invalidate();
                    accessibilityHelper.sendEventForVirtualView(view, 65536);
                    return true;
                }
            } else {
                return accessibilityHelper.clearKeyboardFocus(view);
            }
        } else {
            return accessibilityHelper.requestKeyboardFocus(view);
        }
    }
}
