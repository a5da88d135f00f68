/*
 * Manages a view placed in the scene root's overlay during a Visibility transition. The
 * transitioning view carries a tag pointing to the overlay view while it is shown. Pausing takes
 * the overlay view out and resuming puts it back. A reverse start re-adds it, and a forward end, a
 * plain end or a pending transition end removes it. pendingRestore records whether removal is
 * still owed.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.Visibility;

public final class OverlayTransitionListener extends AnimatorListenerAdapter implements SceneRoot {
  public final ViewGroup sceneRoot;
  public final View overlayView;
  public final View transitioningView;
  public final Visibility visibilityTransition;
  /**
   * True while the overlay view may still be attached; removeOverlayView clears it, so
   * onTransitionEnd removes only once.
   */
  public boolean pendingRestore = true;

  public OverlayTransitionListener(Visibility transition, ViewGroup sceneRoot, View overlayView, View transitioningView) {
    this.visibilityTransition = transition;
    this.sceneRoot = sceneRoot;
    this.overlayView = overlayView;
    this.transitioningView = transitioningView;
  }

  @Override
  public final void onAnimationStart(Animator animation, boolean isReverse) {
    if (isReverse) {
      // A reverse run re-attaches the overlay view and sets the tag again, undoing an earlier
      // removal.
      this.transitioningView.setTag(TransitionIds.save_overlay_view, this.overlayView);
      this.sceneRoot.getOverlay().add(this.overlayView);
      this.pendingRestore = true;
    }
  }

  @Override
  public final void onAnimationPause(Animator animator) {
    this.sceneRoot.getOverlay().remove(this.overlayView);
  }

  @Override
  public final void onAnimationResume(Animator animator) {
    View overlayView = this.overlayView;
    // If the view is still attached elsewhere, it is not re-added; the transition is called
    // instead.
    if (overlayView.getParent() == null) {
      this.sceneRoot.getOverlay().add(overlayView);
    } else {
      this.visibilityTransition.d();
    }

  }

  @Override
  public final void onTransitionStart(Transition transition) {
  }

  @Override
  public final void onTransitionEnd(Transition transition) {
    if (this.pendingRestore) {
      this.removeOverlayView();
    }

  }

  @Override
  public final void onTransitionPaused() {
  }

  @Override
  public final void onTransitionResumed() {
  }

  @Override
  public final void onAnimationEnd(Animator animation, boolean isReverse) {
    // Only a forward end removes the view here; a reverse end leaves it in place.
    if (!isReverse) {
      this.removeOverlayView();
    }

  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    this.removeOverlayView();
  }

  @Override
  public final void removeListener(Transition transition) {
    transition.A(this);
  }

  /**
   * Clears the tag before dropping the view, so nothing still points to a detached overlay view.
   */
  public final void removeOverlayView() {
    this.transitioningView.setTag(TransitionIds.save_overlay_view, null);
    this.sceneRoot.getOverlay().remove(this.overlayView);
    this.pendingRestore = false;
  }
}
