/*
 * Collapses a ViewGroup by shrinking its layout height from initialHeight toward zero as the
 * animation progresses, then hides it once the animation finishes.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class HeightCollapseAnimation extends Animation
{
	public final ViewGroup group;
	public final int initialHeight;
	
	public HeightCollapseAnimation(final ViewGroup group, final int initialHeight)
	{
		super();
		this.group = group;
		this.initialHeight = initialHeight;
	}
	
	@Override
	public final void applyTransformation(
	    final float interpolatedTime,
	    final Transformation t)
	{
		if (interpolatedTime == 1.0f)
		{
			// At the final frame the group gets visibility 8 (View.GONE) rather than a height of
			// 0.
			group.setVisibility(8);
		}
		else
		{
			final ViewGroup.LayoutParams p = group.getLayoutParams();
			// Height falls linearly with interpolated time: with initialHeight 200 at time 0.25,
			// 200 - 50 leaves 150.
			p.height = initialHeight - (int) (initialHeight * interpolatedTime);
			group.requestLayout();
		}
	}
	
	@Override
	public final boolean willChangeBounds()
	{
		return true;
	}
}
