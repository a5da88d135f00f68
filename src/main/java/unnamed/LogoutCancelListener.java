/*
 * Handles the cancel button of the logout question. Kind 1, the drawer, only closes the dialog;
 * any other kind throws IllegalStateException at the first tap, so a listener built with an
 * unsupported kind fails at once.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Dialog buttons of the logout question, one case per kind.
 */
public final class LogoutCancelListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The target is stored, but kind 1 does not read it.
     */
    public LogoutCancelListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 1:
                // Drawer: stay; the dialog closes and the current module stays checked.
                dialog.dismiss();
                return;
            default:
                throw new IllegalStateException("LogoutCancelListener: no dialog button for kind " + this.kind);
        }
    }
}
