/*
 * On each update, sets the view's X rotation to the value computeValue yields and returns the
 * changing flag.
 */
package unnamed;

import android.view.View;

public final class RotationXTransform extends ValueAnimatorBase
{

    public RotationXTransform()
    {
    }

    @Override
    public final boolean updateValues(float f, long l, ViewActionHandler viewactionhandler, View view)
    {
        view.setRotationX(computeValue(f, l, viewactionhandler, view));
        return changing;
    }
}
