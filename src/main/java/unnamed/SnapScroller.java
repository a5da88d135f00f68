/*
 * Smooth scroller for a center snap helper. When the target view is reached, it asks the helper
 * for the remaining snap offset and scrolls by it, with a duration derived from a capped time
 * value.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public final class SnapScroller extends androidx.recyclerview.widget.d {

	public final CenterSnapHelper owner;

	public SnapScroller(CenterSnapHelper owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public final void c(View targetView, SmoothScrollAction action) {
		int[] snapDistances = owner.calculateDistanceToFinalSnap(
				owner.recyclerView.getLayoutManager(), targetView);
		final int dx = snapDistances[0];
		final int dy = snapDistances[1];
		// The larger offset drives the duration: for dx -120 and dy 40 the distance is 120.
		final int distance = Math.max(Math.abs(dx), Math.abs(dy));
		// Stretch the scrolling time so the snap decelerates towards the target
		final int time = (int) Math.ceil(i(distance) / 0.3356);
		// Because i is capped at 100, time never exceeds ceil(100 / 0.3356) = 298; a non-positive
		// time leaves the action untouched.
		if (time > 0) {
			action.dx = dx;
			action.dy = dy;
			action.duration = time;
			action.interpolator = j;
			action.changed = true;
		}
	}

	@Override
	public final float h(DisplayMetrics displayMetrics) {
		// 100 divided by the screen density; at 400 dpi this returns 0.25.
		return 100.0F / displayMetrics.densityDpi;
	}

	@Override
	public final int i(int dx) {
		final int MILLISECONDS_PER_INCH = 100;
		return Math.min(MILLISECONDS_PER_INCH, super.i(dx));
	}

}
