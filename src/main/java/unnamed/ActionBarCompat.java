package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.Surface;
import androidx.core.view.WindowCompat;

/**
 * The app's screen statics that the shrinker had merged into one class with the action bar (the
 * screens' action bar itself is {@link androidx.appcompat.app.ActionBar}).
 *
 * The orientation helpers give the orientation the screen shows now, as a value for
 * {@link Activity#setRequestedOrientation}: a screen locks itself to it while a download runs, so
 * that turning the device does not recreate it halfway, and releases the lock with
 * {@link ActivityInfo#SCREEN_ORIENTATION_UNSPECIFIED} afterwards.
 */
public final class ActionBarCompat {

    private ActionBarCompat() {
    }

    /** The current orientation of the activity's screen, as a fixed orientation value. */
    public static int getCurrentOrientation(Activity activity) {
        // A null activity yields UNSPECIFIED. Passed to setRequestedOrientation, that releases any
        // lock instead of fixing one.
        if (activity == null) {
            return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
        // The rotation alone cannot tell portrait from landscape, because a device's natural
        // orientation may be either. The configuration orientation decides which pair of values
        // applies.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape) {
            // In landscape, ROTATION_0 or ROTATION_90 gives LANDSCAPE and ROTATION_180 or
            // ROTATION_270 gives REVERSE_LANDSCAPE. A landscape-natural device at ROTATION_0
            // therefore locks to LANDSCAPE.
            return rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        }
        // In portrait, ROTATION_0 or ROTATION_270 gives PORTRAIT and the rest give
        // REVERSE_PORTRAIT. A landscape-natural device held upright at ROTATION_270 locks to
        // PORTRAIT.
        return rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
    }

    /** See {@link #getCurrentOrientation}. */
    public static int currentOrientation(Activity activity) {
        // Each alias below returns exactly getCurrentOrientation and changes nothing on the
        // activity.
        return getCurrentOrientation(activity);
    }

    /** See {@link #getCurrentOrientation}. */
    public static int getOrientation(Activity activity) {
        return getCurrentOrientation(activity);
    }

    /** See {@link #getCurrentOrientation}. */
    public static int getLockedOrientation(Activity activity) {
        return getCurrentOrientation(activity);
    }

    /** See {@link #getCurrentOrientation}. */
    public static int getOrientationLock(Activity activity) {
        return getCurrentOrientation(activity);
    }

    /** See {@link #getCurrentOrientation}. */
    public static int getPreferredOrientation(Activity activity) {
        return getCurrentOrientation(activity);
    }

    /** See {@link #getCurrentOrientation}. */
    public static int getScreenOrientation(Activity activity) {
        return getCurrentOrientation(activity);
    }

    /** See {@link #getCurrentOrientation}. */
    public static int orientationFor(Activity activity) {
        return getCurrentOrientation(activity);
    }

    /** See {@link #getCurrentOrientation}. */
    public static int lockOrientation(Activity activity) {
        // Despite its name, this only reads the orientation. The caller must pass the result to
        // setRequestedOrientation to lock.
        return getCurrentOrientation(activity);
    }

    /**
     * Window set-up of the settings screens, which are plain AppCompat activities: the content
     * (with its own Toolbar) is laid out below the status bar and above the navigation bar.
     */
    public static void applyTheme(Activity activity) {
        // There is no null check, unlike getCurrentOrientation. With true, the system insets the
        // content, so the layout needs no inset handling of its own.
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), true);
    }

    /** See {@link #applyTheme}. */
    public static void setup(Activity activity) {
        applyTheme(activity);
    }
}
