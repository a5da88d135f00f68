/*
 * On every global layout pass, keeps the spinner's popup in step with its anchor. While the
 * spinner is attached and partly visible, the popup is repositioned and shown; otherwise it is
 * dismissed.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PopupLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SpinnerPopupTouchListener popup;

    public PopupLayoutListener2(SpinnerPopupTouchListener popup) {
        this.popup = popup;
    }

    @Override
    public final void onGlobalLayout() {
        SpinnerPopupTouchListener popup = this.popup;
        View anchorView = popup.spinner;
        // getGlobalVisibleRect fills popup.visibleRect and returns false when no part of the
        // spinner is on screen. The attach check runs first.
        if (anchorView.isAttachedToWindow() && anchorView.getGlobalVisibleRect(popup.visibleRect)) {
            popup.updatePosition();
            popup.showDropdown();
            return;
        }
        popup.dismiss();
    }
}
