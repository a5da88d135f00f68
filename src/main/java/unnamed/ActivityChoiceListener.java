package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Dialog buttons of the logout question, one case per kind.
 */
public final class ActivityChoiceListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public final Object activity;

    /**
     * onClick never reads target. For kind 1, activity must be an Activity.
     */
    public ActivityChoiceListener(LabelProvider target, Object activity, int kind) {
        this.kind = kind;
        this.target = target;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 1:
                // Logout question of the screens (LabelProvider.logout): log out although data is not uploaded yet.
                LabelProvider.performLogout((Activity) this.activity);
                return;
            default:
                // An unsupported kind fails only when a button is pressed, not at construction.
                throw new IllegalStateException("ActivityChoiceListener: no dialog button for kind " + this.kind);
        }
    }
}
