/*
 * Applies the computed value as the target's Y rotation on each update and reports whether the
 * base animation still marks itself as changing.
 */
package unnamed;

import android.view.View;

/**
 * Rotation of the view around the Y axis.
 */
public final class RotationYAnimation extends ValueAnimatorBase {
    @Override
    public final boolean updateValues(final float t, final long nanos,
                                   final ViewActionHandler acceleration, final View target) {
        target.setRotationY(computeValue(t, nanos, acceleration, target));
        return changing;
    }
}
