/*
 * Answers one button of a dialog, chosen by kind: kind 1 closes the dialog and nothing else
 * happens. It is the stay answer beside the listeners that call LabelProvider.performLogout.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Dialog buttons of the logout question, one case per kind.
 */
public final class ActivityIndexListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public final Object activity;

    public ActivityIndexListener(int kind, LabelProvider target, Object activity) {
        this.kind = kind;
        this.target = target;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 1:
                // Logout question of the screens: stay.
                dialog.dismiss();
                return;
            default:
                // An unknown kind throws at the tap rather than doing nothing, so a listener built
                // with a wrong kind shows up at once.
                throw new IllegalStateException("ActivityIndexListener: no dialog button for kind " + this.kind);
        }
    }
}
