/*
 * Keeps a view's alpha and layer type consistent while a fade transition runs, pauses or is
 * cancelled. Animation start moves a view with overlapping rendering onto a hardware layer, and
 * the matching end moves it back. Pausing stores the view's transition alpha in a view tag that
 * resume clears. Cancelling, or ending in the forward direction, resets the transition alpha to 1.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.transition.Transition;

public final class FadeTransitionListener extends AnimatorListenerAdapter implements SceneRoot {
    public final View view;
    public boolean layerTypeChanged = false;

    public FadeTransitionListener(View view) {
        this.view = view;
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
    }

    @Override
    public final void onTransitionPause() {
        View view = this.view;
        // Visibility 0 is View.VISIBLE; a view that is not visible is recorded with alpha 0.
        float alpha = view.getVisibility() == 0 ? ViewAlphaUtils.impl.getTransitionAlpha(view) : 0.0f;
        view.setTag(TransitionIds.transition_pause_alpha, Float.valueOf(alpha));
    }

    @Override
    public final void onTransitionPauseEnd(Transition transition) {
    }

    @Override
    public final void onTransitionResume() {
        this.view.setTag(TransitionIds.transition_pause_alpha, null);
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        ViewAlphaUtils.setTransitionAlpha(this.view, 1.0f);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        onAnimationEnd(animator, false);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        View view = this.view;
        // Layer type 0 is none and 2 is hardware; only a view with no layer of its own is
        // switched, and layerTypeChanged records this so the end handler switches it back.
        if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
            this.layerTypeChanged = true;
            view.setLayerType(2, null);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        if (this.layerTypeChanged) {
            this.view.setLayerType(0, null);
        }
        // A reverse end leaves the transition alpha unchanged; only a forward end resets it to
        // fully opaque.
        if (isReverse) {
            return;
        }
        ViewAlphaUtils.setTransitionAlpha(this.view, 1.0f);
        ViewAlphaUtils.impl.getClass();
    }
}
