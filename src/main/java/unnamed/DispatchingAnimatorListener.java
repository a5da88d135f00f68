/*
 * Animator listener whose behaviour is picked by the type code given at construction. Type 1
 * resets a HideAnimationTarget's view translation when the animation ends. Type 0 acts on a
 * BottomAppBar when the animation starts. Every other combination falls back to the adapter's
 * empty handlers.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class DispatchingAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public final Object target;

    public DispatchingAnimatorListener(int type, Object target) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public void onAnimationEnd(Animator animator) {
        // Only type 1 reacts to the end; type 0 and any other code reach the superclass call.
        switch(this.type) {
            case 1: {
                HideAnimationTarget hideAnimationTarget = (HideAnimationTarget)this.target;
                // Clears the translation on the view, then passes the same zero to
                // updateTranslation.
                hideAnimationTarget.view.setTranslationY(0.0f);
                hideAnimationTarget.updateTranslation(0.0f);
                return;
            }
            default: {
                super.onAnimationEnd(animator);
            }
        }
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public void onAnimationStart(Animator animator) {
        switch(this.type) {
            case 0: {
                // When the bar's n0 flag is set, break leads to the superclass call instead of G.
                if(((BottomAppBar)this.target).n0) {
                    break;
                }
                BottomAppBar bottomAppBar = (BottomAppBar)this.target;
                bottomAppBar.G(bottomAppBar.b0, bottomAppBar.o0);
                return;
            }
            default: {
                super.onAnimationStart(animator);
            }
        }
    }
}
