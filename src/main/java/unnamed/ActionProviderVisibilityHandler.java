/*
 * Passes action-provider visibility changes to a menu. When a holder has been attached through the
 * public field, it marks the holder's menu as having stale visible items and asks it to refresh.
 */
package unnamed;

import android.view.ActionProvider;

public final class ActionProviderVisibilityHandler extends ChooserPopup
    implements ActionProvider.VisibilityListener {
  public DatabaseHelper menuHolder;
  public final ActionProvider provider;

  public ActionProviderVisibilityHandler(MenuBuilder builder, ActionProvider provider) {
    this.provider = provider;
  }

  @Override
  public final void onActionProviderVisibilityChanged(boolean isVisible) {
    // Action provider requesting to show/hide menu items. Propagate.
    DatabaseHelper holder = menuHolder;
    // The holder is assigned after construction, so any change before that is dropped. The
    // isVisible flag is ignored; the menu recomputes which items are visible.
    if (holder != null) {
      MenuModel menu = ((PopupPresenter) holder.target).menu;
      menu.visibleItemsStale = true;
      menu.onItemsChanged(true);
    }
  }
}
