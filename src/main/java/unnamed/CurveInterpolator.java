/*
 * Maps animation progress through the supplied curve, returning curve.valueAt of the input cast to
 * float.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class CurveInterpolator implements Interpolator
{
    public final SearchQueryListener curve;

    public CurveInterpolator(SearchQueryListener curve)
    {
        this.curve = curve;
    }

    @Override
    public final float getInterpolation(float i)
    {
        return (float)curve.valueAt(i);
    }
}
