package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Dialog button that closes the screen it was shown on. Kind 0: the cockpit's "leave although not
 * everything is uploaded", the event editor's "discard the changes".
 */
public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public FinishOnClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Kinds 0 and 1 need target to be an Activity. Any other kind does nothing.
        switch (kind) {
            case 0:
                // The dialog is dismissed before the activity finishes, so its window is not left
                // behind.
                dialog.dismiss();
                ((Activity) target).finish();
                return;
            case 1:
                // ModulUebersicht: log out (back to the login screen).
                LabelProvider.performLogout((Activity) target);
                return;
            default:
                return;
        }
    }
}
