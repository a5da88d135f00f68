/*
 * Holds its view weakly, so the wrapper does not keep the view alive. Each method looks the view
 * up again and does nothing once it is gone. view.animate() returns the same animator for a view
 * each time, so separate calls here configure one animation.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.lang.ref.WeakReference;

/**
 * Forwards animation calls to the animator of a weakly referenced view, if it still exists.
 */
public final class ViewPropertyAnimatorWrapper {
    public final WeakReference<View> viewRef;

    public ViewPropertyAnimatorWrapper(View view) {
        this.viewRef = new WeakReference<View>(view);
    }

    public void animateAlpha(float alpha) {
        View view = viewRef.get();
        if (view != null) {
            ViewPropertyAnimator animate = view.animate();
            animate.alpha(alpha);
        }
    }

    /**
     * cancel() stops all property animations of this view's animator, including ones not started
     * through this wrapper.
     */
    public void cancelAnimation() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public void setAnimationDuration(long duration) {
        View view = viewRef.get();
        if (view != null) {
            ViewPropertyAnimator animate = view.animate();
            animate.setDuration(duration);
        }
    }

    /**
     * A null listener clears the animator's listener; otherwise the callback is wrapped together
     * with the view in an AnimationStateListener.
     */
    public void setAnimationListener(StateCallback listener) {
        View view = viewRef.get();
        if (view != null) {
            if (listener != null) {
                ViewPropertyAnimator animate = view.animate();
                animate.setListener(new AnimationStateListener(listener, view));
            } else {
                ViewPropertyAnimator animate = view.animate();
                animate.setListener(null);
            }
        }
    }

    public void animateTranslationY(float translationY) {
        View view = viewRef.get();
        if (view != null) {
            ViewPropertyAnimator animate = view.animate();
            animate.translationY(translationY);
        }
    }
}
