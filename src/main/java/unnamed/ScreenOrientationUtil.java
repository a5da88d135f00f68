package unnamed;

import android.app.Activity;

/** The orientation lock of the task list, as the shrinker had outlined it. */
public final class ScreenOrientationUtil {

    private ScreenOrientationUtil() {
    }

    /** See {@link ActionBarCompat#getCurrentOrientation}. */
    public static int getLockedOrientation(Activity activity) {
        // Passes straight on; the value is whatever ActionBarCompat returns.
        return ActionBarCompat.getCurrentOrientation(activity);
    }
}
