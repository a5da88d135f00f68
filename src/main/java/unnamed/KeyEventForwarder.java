/*
 * Adapts an AlertDialogWrapper to KeyEventDispatcherComponent by handing each key event to the
 * dialog's dispatchKeyEvent and returning its result.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventForwarder implements KeyEventDispatcherComponent {
    public final AlertDialogWrapper dialog;

    public KeyEventForwarder(AlertDialogWrapper alertDialogWrapper) {
        this.dialog = alertDialogWrapper;
    }

    @Override // unnamed.KeyEventDispatcherComponent
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.dialog.dispatchKeyEvent(keyEvent);
    }
}
