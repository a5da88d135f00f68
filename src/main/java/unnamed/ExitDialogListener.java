/*
 * Handles a dialog button whose action depends on kind; only kind 1 does anything. It sets
 * exitRequested on the application, then dismisses the dialog and finishes the Activity given as
 * target; all other kinds do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import ch.zenvovan.control.SambesiMobile;

/**
 * Dialog button, by kind. Kind 1: "back to the login": every open screen finishes itself (exit requested,
 * SambesiMobile.exitRequested) and this one closes now.
 */
public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ExitDialogListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1: {
                Activity activity = (Activity) target;
                ((SambesiMobile) activity.getApplicationContext()).exitRequested = true;
                dialog.dismiss();
                activity.finish();
                return;
            }
            default:
                return;
        }
    }
}
