package unnamed;

import android.app.Activity;

import androidx.core.view.WindowCompat;

/**
 * Set-up every screen of the app runs in onCreate: the content stays clear of the system bars,
 * since each screen draws its own toolbar at the top.
 */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void prepare(Activity activity) {
        // Passing true makes the system keep the content below the status bar and above the
        // navigation bar.
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), true);
    }
}
