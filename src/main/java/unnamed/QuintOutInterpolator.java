/*
 * Quintic ease-out curve f(t) = (t−1)^5 + 1, giving 0 at t=0 and 1 at t=1.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuintOutInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float t) {
        t -= 1.0f;
        return (t * t * t * t * t) + 1.0f;
    }
}
