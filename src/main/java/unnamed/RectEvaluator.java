package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

/**
 * This evaluator can be used to perform type interpolation between integer
 * values that represent Rect objects.
 */
public final class RectEvaluator implements TypeEvaluator {

    /**
     * When null, a new Rect is returned on every evaluate call. When non-null,
     * this Rect is mutated and returned on every evaluate call.
     */
    public Rect reusableRect;

    /**
     * This function returns the result of linearly interpolating the start and
     * end Rect values, with <code>fraction</code> representing the proportion
     * between the start and end values. The calculation is a simple parametric
     * calculation on each of the separate components in the Rect objects
     * (left, top, right, and bottom).
     *
     * <p>If <code>reusableRect</code> is set, the object returned will be that Rect.</p>
     *
     * @param fraction   The fraction from the starting to the ending values
     * @param startValue The start Rect
     * @param endValue   The end Rect
     * @return A linear interpolation between the start and end values, given the
     * <code>fraction</code> parameter.
     */
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Rect start = (Rect) startValue;
        Rect end = (Rect) endValue;
        // Each edge is scaled, then truncated toward zero by the int cast. For example, left going
        // from 0 to 10 at fraction 0.25 gives 0 + (int) 2.5 = 2. Fractions outside 0..1
        // extrapolate past the end values.
        int left = start.left + (int) ((end.left - start.left) * fraction);
        int top = start.top + (int) ((end.top - start.top) * fraction);
        int right = start.right + (int) ((end.right - start.right) * fraction);
        int bottom = start.bottom + (int) ((end.bottom - start.bottom) * fraction);
        if (reusableRect == null) {
            return new Rect(left, top, right, bottom);
        } else {
            // The same object is overwritten on the next call, so callers that keep a result must
            // copy it.
            reusableRect.set(left, top, right, bottom);
            return reusableRect;
        }
    }
}
