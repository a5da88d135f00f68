/*
 * When a floating action button's visibility changes, moves it horizontally and then calls its n
 * method with a new FabVisibilityCallback and true. The bar and alignment mode are fixed at
 * construction.
 */
package unnamed;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarFabAnimationListener extends StringUtils {
    public final BottomAppBar bottomAppBar;
    public final int alignmentMode;

    public BottomAppBarFabAnimationListener(BottomAppBar bottomAppBar, int alignmentMode) {
        this.bottomAppBar = bottomAppBar;
        this.alignmentMode = alignmentMode;
    }

    @Override
    public final void onVisibilityChanged(FloatingActionButton floatingActionButton) {
        int i = BottomAppBar.v0;
        // Translation X comes from the bar's E for the stored alignment mode, and is set before n
        // is called.
        floatingActionButton.setTranslationX(this.bottomAppBar.E(this.alignmentMode));
        floatingActionButton.n(new FabVisibilityCallback(), true);
    }
}
