/*
 * Passes node-info setup to the wrapped delegate, then calls k(false) on the wrapper.
 */
package unnamed;

import android.view.View;

public final class NodeInfoDelegate extends AccessibilityDelegateBase {
  @Override public final void initializeNodeInfo(View view, r0 nodeInfo) {
    delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.a);
    nodeInfo.k(false);
  }
}
