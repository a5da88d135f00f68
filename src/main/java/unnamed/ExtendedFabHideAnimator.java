/*
 * Hide-animation callbacks for an extended FAB. At start, any animator still recorded in the
 * shared tracker is cancelled, the new one is recorded, the button stays visible and K is set to
 * 1. At end, the tracker is cleared, K is reset to 0 and the button is hidden unless the run was
 * cancelled.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * A class that manages the Animators used to hide a FAB.
 */
public final class ExtendedFabHideAnimator extends BehaviorCallback {

  public final ExtendedFloatingActionButton fab;

  /**
   * Set by onAnimationCancel and cleared at the next start, so a cancelled hide leaves the button
   * visible.
   */
  public boolean isCancelled;

  public ExtendedFabHideAnimator(
      ExtendedFloatingActionButton fab, AnimatorHolder impl) {
    super(fab, impl);

    this.fab = fab;
  }

  @Override
  public final int getDefaultMotionSpecResource() {
    return AnimatorResources.mtrl_extended_fab_hide_motion_spec;
  }

  @Override
  public final void onAnimationCancel() {
    super.onAnimationCancel();
    isCancelled = true;
  }

  @Override
  public final void onAnimationEnd() {
    animatorTracker.value = null;
    fab.K = 0;
    if (!isCancelled) {
      fab.setVisibility(View.GONE);
    }
  }

  @Override
  public final void onAnimationStart(
      Animator animator) {
    Animator current = (Animator) animatorTracker.value;
    if (current != null) {
      current.cancel();
    }
    animatorTracker.value = animator;
    isCancelled = false;
    fab.setVisibility(View.VISIBLE);
    fab.K = 1;
  }

  @Override
  public final void performNow() {
    fab.setVisibility(View.GONE);
  }

  @Override
  public final boolean shouldCancel() {
    return fab.getVisibility() == View.VISIBLE
        ? fab.K == 1
        : fab.K != 2;
  }
}
