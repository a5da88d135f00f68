/*
 * Sets the view's scaleX to the base class's computed value and returns its changing flag.
 */
package unnamed;

import android.view.View;

public final class ScaleXInterpolatorAnimation extends ValueAnimatorBase {
    @Override
    public final boolean updateValues(float fraction, long time, ViewActionHandler viewActionHandler, View view) {
        view.setScaleX(computeValue(fraction, time, viewActionHandler, view));
        return this.changing;
    }
}
