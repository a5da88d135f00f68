/*
 * Accessibility delegate for a navigation menu view that reports the menu to accessibility
 * services as a single-column list whose row count includes only items of view types 0 and 1.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.internal.NavigationMenuView;

public final class NavigationMenuAccessibilityDelegate extends ViewAccessibilityHelper {
    public final NavigationMenuPresenter presenter;

    public NavigationMenuAccessibilityDelegate(NavigationMenuPresenter navigationMenuPresenter, NavigationMenuView navigationMenuView) {
        super(navigationMenuView);
        this.presenter = navigationMenuPresenter;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        // Counts rows through the presenter reached via the adapter. For item types 0, 1, 2, 0,
        // three rows are reported and the type 2 item is left out.
        NavigationMenuPresenter navigationMenuPresenter = this.presenter.adapter.presenter;
        int i = 0;
        for (int i2 = 0; i2 < navigationMenuPresenter.adapter.items.size(); i2++) {
            int itemViewType = navigationMenuPresenter.adapter.getItemViewType(i2);
            if (itemViewType == 0 || itemViewType == 1) {
                i++;
            }
        }
        // CollectionInfo.obtain takes rows, columns and hierarchical, so this is i rows, 1 column
        // and a flat list.
        accessibilityNodeInfoCompat.a.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(i, 1, false));
    }
}
