/*
 * Relays an Animator's start, end and cancel callbacks to three matching methods on AnimationHost,
 * whichever animator fired them.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimationStateListener extends AnimatorListenerAdapter {

    public final AnimationHost animationHost;

    public final View view;

    public AnimationStateListener(AnimationHost animationHost, View view) {
        super();

        this.animationHost = animationHost;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // On Android a cancelled animator calls onAnimationEnd after onAnimationCancel, so the
        // host receives a cancel followed by a finish.
        this.animationHost.onAnimationCancelled();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.animationHost.onAnimationFinished();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.animationHost.onAnimationStarted();
    }
}
