/*
 * Static entry point that forwards to ViewStateHelper.setMode with the two arguments in swapped
 * order.
 */
package unnamed;

import android.view.View;

public abstract class ViewModeUtils {

    public static void applyMode(View view, int mode) {
        ViewStateHelper.setMode(mode, view);
    }
}
