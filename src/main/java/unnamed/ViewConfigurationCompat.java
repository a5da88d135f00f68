/*
 * Static pass-throughs that return a ViewConfiguration's scaled horizontal and vertical scroll
 * factors, which are multiplied by a scroll event's axis value to get pixels.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class ViewConfigurationCompat {
    public static float getHorizontalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    public static float getVerticalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }
}
