/*
 * When an animator finishes, sets the controller delegate's progress to its end value of 1.0 and
 * then hides the stored view through ViewUtils.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final AnimationControllerCompat controller;

    public final View view;

    public AnimationEndListener(AnimationControllerCompat animationControllerCompat, View view) {
        super();
        this.controller = animationControllerCompat;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        // Progress is forced to 1.0 even when the animator was cancelled, because Android also
        // calls onAnimationEnd after a cancel.
        this.controller.delegate.setProgress(1.0f);
        ViewUtils.hideView(this.view);
    }
}
