/*
 * Adds display-cutout handling on top of StandardInsetsImpl, built from a WindowInsetsWrapper and
 * the platform WindowInsets. Consuming the cutout wraps the platform result with a null first
 * argument, and a missing cutout gives null rather than an empty wrapper.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutWindowInsets extends StandardInsetsImpl {
    public DisplayCutoutWindowInsets(WindowInsetsWrapper insetsWrapper, WindowInsets insets) {
        super(insetsWrapper, insets);
    }

    @Override
    public WindowInsetsWrapper consumeDisplayCutout() {
        return WindowInsetsWrapper.wrap(null, this.platformInsets.consumeDisplayCutout());
    }

    @Override
    public DisplayCutoutWrapper getDisplayCutout() {
        DisplayCutout cutout = this.platformInsets.getDisplayCutout();
        return cutout == null ? null : new DisplayCutoutWrapper(cutout);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DisplayCutoutWindowInsets)) {
            return false;
        } else {
            InsetsImpl otherInsets = (DisplayCutoutWindowInsets) other;
            return Objects.equals(this.platformInsets, otherInsets.platformInsets) && Objects.equals(this.visibleInsets, otherInsets.visibleInsets);
        }
    }

    /**
     * Equality compares both platformInsets and visibleInsets, while the hash uses only
     * platformInsets, so equal objects still get equal hashes.
     */
    @Override
    public int hashCode() {
        return this.platformInsets.hashCode();
    }
}
