/*
 * Runs a list of view property animations as a group: start pushes the optional delay,
 * interpolator and listener to each, then starts each view's animator; cancel stops them all. The
 * started flag makes repeated calls of either method no-ops until the other runs.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

/**
 * Starts and cancels a group of view animations together.
 */
public final class ViewAnimatorSet {

    public final ArrayList/*<ViewPropertyAnimation>*/ animators =
            new ArrayList<>();

    /**
     * -1 means no delay was set; any value of 0 or more is pushed to every animator on start.
     */
    public long startDelay = -1;

    public Interpolator interpolator;

    public ViewAnimationListener listener;

    public boolean started;

    /**
     * Built once with this set, so the same forwarding listener is attached to every animator.
     */
    public final ForwardingAnimationListener updateListener =
            new ForwardingAnimationListener(this);

    /**
     * Starts all attached animators and returns immediately.
     */
    public final void start() {
        if (started) {
            return;
        }

        for (Object object : animators) {

            final ViewPropertyAnimation animator =
                    (ViewPropertyAnimation) object;
            final long startDelay = this.startDelay;
            if (startDelay >= 0) {
                animator.setStartDelay(startDelay);
            }

            if (interpolator != null) {
                // viewRef may return null; such an animator gets no interpolator and is not
                // started.
                final View view = (View) animator.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            if (listener != null) {
                animator.setListener(updateListener);
            }
            final View view = (View) animator.viewRef.get();
            if (view != null) {
                view.animate().start();
            }
        }
        // Set only after the loop, so an exception midway leaves started false.
        started = true;
    }

    /**
     * Cancels all attached animators.
     *
     */
    public final void cancel() {
        if (!started) {
            return;
        }
        for (Object object : animators) {
            final ViewPropertyAnimation animator =
                    (ViewPropertyAnimation) object;
            animator.cancel();
        }
        started = false;
    }

}
