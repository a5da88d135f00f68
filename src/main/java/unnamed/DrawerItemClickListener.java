/*
 * Dispatches list item clicks by kind. Only kind 3, the navigation drawer, is handled; any other
 * kind throws IllegalStateException instead of ignoring the click.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ch.zenvovan.model.helper.NavigationItem;
import ch.zenvovan.view.helper.SlidemenuFragmentDrawer;

/**
 * List item clicks, one case per kind. Kind 3: an entry of the navigation drawer opens the screen
 * of its key (headers do nothing).
 */
public final class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public DrawerItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (this.kind) {
            case 3: {
                SlidemenuFragmentDrawer drawer = (SlidemenuFragmentDrawer) this.target;
                // position indexes navigationItems directly, so the drawer must show exactly that
                // list in the same order.
                NavigationItem item = (NavigationItem) drawer.navigationItems.get(position);
                // Header rows are labels only, so a click on one is ignored.
                if (!item.isHeader()) {
                    drawer.navigateTo(item.getItemKey());
                }
                return;
            }
            default:
                throw new IllegalStateException("DrawerItemClickListener: no item click for kind " + this.kind);
        }
    }
}
