/*
 * Receives menu mode changes and item selections from a PopupPresenter.
 */
package unnamed;

import android.view.MenuItem;

public interface ActionMenuCallback {

    void onMenuModeChange(PopupPresenter menu);

    boolean onMenuItemSelected(PopupPresenter menu, MenuItem item);
}
