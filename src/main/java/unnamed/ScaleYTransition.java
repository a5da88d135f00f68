/*
 * Sets the view's vertical scale to the value computeValue yields and returns the inherited
 * changing flag.
 */
package unnamed;

import android.view.View;

public final class ScaleYTransition extends ValueAnimatorBase {
    @Override
    public final boolean updateValues(float progress, long time, ViewActionHandler viewActionHandler, View view) {
        view.setScaleY(computeValue(progress, time, viewActionHandler, view));
        return changing;
    }
}
