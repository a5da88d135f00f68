/*
 * Drives a SwipeRefreshLayout's animation progress from a standard Animation: the interpolated
 * time of each frame is passed straight to setAnimationProgress.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
  public final SwipeRefreshLayout refreshLayout;

  public SwipeRefreshAnimation(SwipeRefreshLayout layout) {
    refreshLayout = layout;
  }

  @Override public final void applyTransformation(float value, Transformation transformation) {
    refreshLayout.setAnimationProgress(value);
  }
}
