/*
 * Applies and restores a view's clip bounds around a transition. saveAndSetClipBounds stores the
 * current clip in the view's transition_clip tag and applies the start rectangle.
 * restoreClipBounds puts the stored clip back and clears the tag. When the animator ends, the clip
 * is set to the start or end rectangle depending on the flag. Cancel, pause and resume do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.view.View;

import androidx.transition.ChangeClipBounds;
import androidx.transition.Transition;

public final class ClipBoundsTransitionListener extends AnimatorListenerAdapter implements TransitionCallback {
    public final Rect clipRectEnd;
    public final Rect clipRectStart;
    public final View view;

    @Override // unnamed.TransitionCallback
    public final void onTransitionCancel(Transition transition) {
    }

    @Override // unnamed.TransitionCallback
    public final void onTransitionPause(Transition transition) {
    }

    @Override // unnamed.TransitionCallback
    public final void onTransitionResume(Transition transition) {
    }

    public ClipBoundsTransitionListener(View view, Rect rect, Rect rect2) {
        this.view = view;
        // The first Rect argument becomes the end clip and the second becomes the start clip.
        this.clipRectEnd = rect;
        this.clipRectStart = rect2;
    }

    @Override // unnamed.TransitionCallback
    public final void saveAndSetClipBounds() {
        View view = this.view;
        Rect clipBounds = view.getClipBounds();
        if (clipBounds == null) {
            // A view without a clip stores the ChangeClipBounds fallback rectangle instead of
            // null. restoreClipBounds later applies that rectangle.
            clipBounds = ChangeClipBounds.E;
        }
        view.setTag(TransitionIds.transition_clip, clipBounds);
        view.setClipBounds(this.clipRectStart);
    }

    @Override // unnamed.TransitionCallback
    public final void restoreClipBounds() {
        int i = TransitionIds.transition_clip;
        View view = this.view;
        view.setClipBounds((Rect) view.getTag(i));
        // Clearing the tag after restoring means a second restore applies a null clip.
        view.setTag(i, null);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // The one-argument form delegates with false, so it applies the start rectangle.
        onAnimationEnd(animator, false);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator, boolean z) {
        View view = this.view;
        // A false flag applies clipRectStart and a true flag applies clipRectEnd.
        if (!z) {
            view.setClipBounds(this.clipRectStart);
        } else {
            view.setClipBounds(this.clipRectEnd);
        }
    }
}
