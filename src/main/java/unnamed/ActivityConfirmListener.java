package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The "yes" of the logout question of the screens (LabelProvider.logout) when everything is
 * uploaded: log out.
 */
public final class ActivityConfirmListener implements DialogInterface.OnClickListener {
    public final LabelProvider target;
    public final Object activity;

    public ActivityConfirmListener(LabelProvider target, Object activity) {
        this.target = target;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This logs out whichever button it is attached to. target is unused, and activity must be
        // an Activity.
        LabelProvider.performLogout((Activity) this.activity);
    }
}
