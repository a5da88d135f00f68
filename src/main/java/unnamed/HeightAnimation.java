/*
 * An Animation that grows a ViewGroup's layout height from 0 towards targetHeight, writing the
 * height on each frame and requesting a new layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class HeightAnimation extends Animation {
    public final ViewGroup parent;
    public final int targetHeight;

    public HeightAnimation(ViewGroup parent, int targetHeight) {
        this.parent = parent;
        this.targetHeight = targetHeight;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        View parent = this.parent;
        // -2 is WRAP_CONTENT, so on the final frame the view sizes itself instead of staying at
        // targetHeight. At time 0.5 with a target of 200, the height is 100.
        parent.getLayoutParams().height = interpolatedTime == 1.0f ? -2 : (int)(interpolatedTime * this.targetHeight);
        parent.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
