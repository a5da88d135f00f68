/*
 * Connects an AlertDialogWrapper that lists a menu's items to that menu. Choosing an entry runs
 * the item through the menu, dismissing the dialog reports the close to listHolder, and a close
 * request for the menu dismisses the dialog. Menu and back keys are tracked from press to release,
 * so only a full press closes; other keys go to the menu as shortcuts. The menu and listHolder
 * fields must be set before the dialog receives input.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class MenuDialogListener implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, MenuCallback {

    public BaseSwitchView menu;
    public AlertDialogWrapper dialog;
    public ListHolder listHolder;

    @Override
    public final void onCloseMenu(PopupPresenter popupPresenter, boolean z) {
        // Dismisses when the flag is true or when the closing presenter is this dialog's own menu;
        // a null dialog is skipped.
        if (z || popupPresenter == this.menu) {
            AlertDialogWrapper alertDialog = this.dialog;
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        }
    }

    @Override
    public final boolean onOpenSubMenu(PopupPresenter popupPresenter) {
        return false;
    }

    @Override  // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        PopupPresenter popupPresenter = this.menu;
        ListHolder listHolder = this.listHolder;
        // Creates the ListHolder adapter on demand so the clicked position maps to a menu item.
        if (listHolder.adapter == null) {
            listHolder.adapter = new ListAdapter(listHolder);
        }
        popupPresenter.performItemAction(listHolder.adapter.getItem(i), null, 0);
    }

    @Override  // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.listHolder.onCloseMenu(this.menu, true);
    }

    @Override  // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        PopupPresenter popupPresenter = this.menu;
        // Key codes 82 and 4 are KEYCODE_MENU and KEYCODE_BACK; actions 0 and 1 are ACTION_DOWN
        // and ACTION_UP.
        if (i == 82 || i == 4) {
            if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        KeyEvent.DispatcherState keyDispatcherState = decorView.getKeyDispatcherState();
                        if (keyDispatcherState != null) {
                            // Tracking the press lets the matching release be recognized, so a
                            // cancelled or untracked release does not close the menu.
                            keyDispatcherState.startTracking(keyEvent, this);
                            return true;
                        }
                    }
                }
            } else if (keyEvent.getAction() == 1 && !keyEvent.isCanceled()) {
                Window window2 = this.dialog.getWindow();
                if (window2 != null) {
                    View decorView2 = window2.getDecorView();
                    if (decorView2 != null) {
                        KeyEvent.DispatcherState keyDispatcherState2 = decorView2.getKeyDispatcherState();
                        if (keyDispatcherState2 != null && keyDispatcherState2.isTracking(keyEvent)) {
                            popupPresenter.close(true);
                            dialogInterface.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        // Other keys, repeated presses and menu or back presses with no dispatcher state available
        // are all tried as menu shortcuts.
        return popupPresenter.performShortcut(i, keyEvent, 0);
    }
}
