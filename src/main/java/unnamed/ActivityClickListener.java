package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Dialog buttons of the logout question, one case per kind.
 */
public final class ActivityClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Here target is the activity itself and is cast to Activity for kind 1.
     */
    public ActivityClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 1:
                // ModulUebersicht: log out although data is not uploaded yet.
                LabelProvider.performLogout((Activity) this.target);
                return;
            default:
                // Every kind other than 1 throws when its button is pressed.
                throw new IllegalStateException("ActivityClickListener: no dialog button for kind " + this.kind);
        }
    }
}
