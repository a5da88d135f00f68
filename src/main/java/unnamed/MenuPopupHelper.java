/*
 * Builds and shows a menu popup for an anchor view, choosing the popup implementation from the
 * screen size. getPopup creates the popup lazily and copies the helper's current settings into it.
 * Later changes to gravity, forceShowIcon or presenterCallback do not reach it until dismiss
 * clears the cached popup. showAt can place the popup at a given point.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class MenuPopupHelper {
    public final Context context;
    public final PopupPresenter menu;
    public final boolean overflowOnly;
    public final int popupStyle;
    public View anchorView;
    public MenuPopup popup;
    public PopupWindow.OnDismissListener dismissListener;
    public final InternalDismissListener internalDismissListener;
    public MenuCallback presenterCallback;
    public boolean forceShowIcon;
    public int gravity;

    public MenuPopupHelper(
            Context context,
            PopupPresenter menu,
            View anchorView,
            boolean overflowOnly,
            int popupStyle,
            int popupMenuStyleRes) {
        // Start gravity is relative; showAt resolves it against the anchor's layout direction.
        gravity = Gravity.START;
        internalDismissListener = new InternalDismissListener(this);
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupStyle = popupStyle;
    }

    public final MenuPopup getPopup() {
        if (popup == null) {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            // getRealSize includes the system bars, so the decision uses the full display size.
            display.getRealSize(point);
            // Cascading menus are only used when the smallest screen side is wide enough
            MenuPopup popupImpl = ((Math.min(point.x, point.y) >= context.getResources()
                        .getDimensionPixelSize(Dimens.abc_cascading_menus_min_smallest_width))
                ? new CascadingMenuPopup(
                        context, anchorView, popupStyle, overflowOnly)
                : new CompactMenuPopup(
                        context, menu, anchorView, popupStyle, overflowOnly));
            popupImpl.setMenu(menu);
            popupImpl.setOnDismissListener(internalDismissListener);
            popupImpl.setAnchorView(anchorView);
            popupImpl.setPresenterCallback(presenterCallback);
            popupImpl.setForceShowIcon(forceShowIcon);
            popupImpl.setGravity(gravity);
            popup = popupImpl;
        }
        return popup;
    }

    public final boolean isShowing() {
        MenuPopup menuPopup = popup;
        return (menuPopup != null) && menuPopup.isShowing();
    }

    /**
     * The cache is cleared first, so the next getPopup builds a fresh popup. The external listener
     * is called even if nothing was showing.
     */
    public void dismiss() {
        MenuPopup menuPopup = popup;
        popup = null;
        if (menuPopup != null && menuPopup.isShowing()) {
            menuPopup.dismiss();
        }
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public final void showAt(
            int x,
            int y,
            boolean useOffsets,
            boolean showTitle) {
        MenuPopup popupImpl = getPopup();
        popupImpl.setShowTitle(showTitle);
        if (useOffsets) {
            int absGravity = Gravity.getAbsoluteGravity(gravity,
                    anchorView.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            // For right gravity, x is reduced by the anchor's width, so x 300 with a 100 px anchor
            // becomes 200.
            if (absGravity == Gravity.RIGHT) {
                x -= anchorView.getWidth();
            }
            popupImpl.setHorizontalOffset(x);
            popupImpl.setVerticalOffset(y);
            // Half the side of a 48 dp square, which is 24 px at density 1.0 or 48 px at 2.0. The
            // square is centred on (x, y) and set as the epicenter.
            int dpToPx = (int) ((48 * context.getResources().getDisplayMetrics().density) / 2);
            popupImpl.epicenter = new Rect(x - dpToPx, y - dpToPx, x + dpToPx, y + dpToPx);
        }
        // Without useOffsets, the popup is shown with whatever offsets it already had.
        popupImpl.show();
    }
}
