/*
 * Sets a view's final visibility when a visibility animation or transition ends, and keeps the
 * view VISIBLE while it runs. It also suppresses layout of the parent for the duration. Once the
 * animation is canceled, later callbacks no longer write visibility, although layout suppression
 * is still released.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;

public final class ViewVisibilityTransitionListener extends AnimatorListenerAdapter implements SceneRoot {
  public final View view;
  public final int visibility;
  public final ViewGroup parent;
  public final boolean suppressLayout;
  public boolean canceled;
  public boolean layoutSuppressed;

  /**
   * The parent is captured once here, and its layout is suppressed immediately, before any
   * callback arrives.
   */
  public ViewVisibilityTransitionListener(int visibility, View view) {
    this.canceled = false;
    this.view = view;
    this.visibility = visibility;
    this.parent = (ViewGroup) view.getParent();
    this.suppressLayout = true;
    sampleProfileOn(true);
  }

  @Override
  public final void onTransitionStart() {
    sampleProfileOn(true);
    // The view is forced VISIBLE while the transition runs so that its animation can be seen.
    if (!canceled) {
      TransitionHelper.setTransitionVisibility(view, View.VISIBLE);
    }
  }

  @Override
  public final void onTransitionEnd() {
    sampleProfileOn(false);
    if (!canceled) {
      TransitionHelper.setTransitionVisibility(view, visibility);
    }
  }

  @Override
  public final void onTransitionPause(Transition transition) {}

  @Override
  public final void onTransitionResume(Transition transition) {}

  /**
   * Removes this listener from the transition so it receives no further callbacks.
   */
  @Override
  public final void detach(Transition transition) {
    transition.removeListener(this);
  }

  /**
   * Changes the parent's suppression only when the requested state differs from the last one
   * applied, so repeated calls do nothing. With no parent, the state is not recorded either.
   */
  public final void sampleProfileOn(boolean resetPrintState) {
    if (suppressLayout && layoutSuppressed != resetPrintState) {
      if (parent != null) {
        layoutSuppressed = resetPrintState;
        ViewUtils.suppressLayout(parent, resetPrintState);
      }
    }
  }

  @Override
  public final void onAnimationStart(Animator animation) {}

  @Override
  public final void onAnimationCancel(Animator animation) {
    // Blocks all later visibility writes, including the one at the end of the animation.
    canceled = true;
  }

  @Override
  public final void onAnimationRepeat(Animator animation) {}

  @Override
  public final void onAnimationEnd(Animator animator) {
    // After the final visibility is applied, the parent is invalidated so the change is redrawn.
    // Layout is released even after a cancel.
    if (!canceled) {
      TransitionHelper.setTransitionVisibility(view, visibility);
      if (parent != null) {
        parent.invalidate();
      }
    }
    sampleProfileOn(false);
  }

  @Override
  public final void onAnimationEnd(Animator animator, boolean isReverse) {
    // The end of a reversed run changes nothing and leaves layout suppressed.
    if (!isReverse) {
      if (!canceled) {
        TransitionHelper.setTransitionVisibility(view, visibility);
        if (parent != null) {
          parent.invalidate();
        }
      }
      sampleProfileOn(false);
    }
  }

  @Override
  public final void onAnimationStart(Animator animator, boolean isReverse) {
    // A reversed run begins from the end state, so the view is made VISIBLE again and the parent
    // is redrawn.
    if (isReverse) {
      TransitionHelper.setTransitionVisibility(view, View.VISIBLE);
      if (parent != null) {
        parent.invalidate();
      }
    }
  }
}
