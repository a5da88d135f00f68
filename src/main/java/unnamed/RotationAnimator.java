/*
 * Sets the view's rotation to the value computeValue derives and returns the inherited changing
 * flag.
 */
package unnamed;

import android.view.View;

public final class RotationAnimator extends ValueAnimatorBase {
    @Override
    public boolean updateValues(float value, long time, ViewActionHandler h, View v) {
        v.setRotation(computeValue(value, time, h, v));
        return changing;
    }
}
