/*
 * Handles a dialog button chosen by kind. Kind 0 logs out from the activity held in target through
 * LabelProvider.performLogout; any other kind throws.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Dialog buttons of the logout question, one case per kind.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ConfirmDialogListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The pressed button (which) is not checked, so every button given this listener logs out.
        switch (this.kind) {
            case 0:
                // AnlagenUebersicht: back to the login.
                LabelProvider.performLogout((Activity) this.target);
                return;
            // Fails at once instead of ignoring the click, so a listener built with a wrong kind
            // is noticed.
            default:
                throw new IllegalStateException("ConfirmDialogListener: no dialog button for kind " + this.kind);
        }
    }
}
