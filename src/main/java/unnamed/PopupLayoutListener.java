/*
 * On every global layout pass it keeps a cascading popup's menus in step with their anchor. If the
 * anchor view is gone or hidden, the popup is dismissed; otherwise each showing menu window is
 * shown again.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CascadingPopup popup;

    public PopupLayoutListener(CascadingPopup popup) {
        this.popup = popup;
    }

    @Override  // android.view.ViewTreeObserver$OnGlobalLayoutListener
    public final void onGlobalLayout() {
        CascadingPopup popup = this.popup;
        ArrayList showingMenus = popup.showingMenus;
        // Nothing happens when the popup is not showing, has no menus, or its first menu's window
        // is modal.
        if(!popup.isShowing() || showingMenus.size() <= 0 || ((CascadingMenuEntry)showingMenus.get(0)).window.modal) {
            return;
        }
        View anchorView = this.popup.anchorView;
        if(anchorView == null || !anchorView.isShown()) {
            this.popup.dismiss();
            return;
        }
        int size = showingMenus.size();
        // Calls show on every open window, from the first menu to the last.
        for(int i = 0; i < size; i++) {
            ((CascadingMenuEntry)showingMenus.get(i)).window.show();
        }
    }
}
