package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * An {@link AnimatorListenerAdapter} that keeps track of whether its animation was cancelled, taking
 * some action when the animation ends if it wasn't.
 */
public final class ExpandCollapseAnimatorListener extends AnimatorListenerAdapter {
    public final FastScrollerDecoration owner;
    public boolean wasCancelled;

    public ExpandCollapseAnimatorListener(final FastScrollerDecoration owner) {
        this.owner = owner;
        this.wasCancelled = false;
    }

    @Override
    public void onAnimationCancel(final Animator animation) {
        this.wasCancelled = true;
    }

    /**
     * After a cancel, only the flag is reset, so a cancelled run changes no state. Otherwise an
     * end value of exactly 0 means hidden (state 0), and anything else sets state 2 and redraws.
     */
    @Override
    public void onAnimationEnd(final Animator animation) {
        if(this.wasCancelled)
            this.wasCancelled = false;
        else {
            // The cast requires the animated value to be a Float.
            if((float)this.owner.showHideAnimator.getAnimatedValue() == 0.0F) {
                this.owner.animationState = 0;
                this.owner.setState(0);
            }
            else {
                this.owner.animationState = 2;
                this.owner.recyclerView.invalidate();
            }
        }
    }
}
