/*
 * Routes Animator callbacks to one of several targets chosen by the kind value given at
 * construction; each handled callback casts target to the type its kind implies and either
 * forwards the event or clears one field on it. Kinds a callback doesn't handle fall to the empty
 * AnimatorListenerAdapter method. Because of this, a target that doesn't match its kind fails with
 * ClassCastException only when a handled callback runs.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.behavior.HideViewOnScrollBehavior;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

// One listener class for several animations; kind selects what target is and how it reacts.
public final class AnimatorDelegate extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorDelegate(int n, Object object) {
        this.kind = n;
        this.target = object;
    }

    /**
     * Only kind 3 reacts to cancel: its case label leaves the switch and reaches the handleCancel
     * call below it, while every other kind returns from the default branch.
     */
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            default: {
                super.onAnimationCancel(animator);
                return;
            }
            case 3: 
        }
        ((BehaviorCallback)this.target).handleCancel();
    }

    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            default: {
                super.onAnimationEnd(animator);
                return;
            }
            case 1: {
                ((ObservableEventDispatcher)this.target).handleEnd();
                return;
            }
            // Kind 2 only sets the behavior's field b to null when the animation finishes.
            case 2: {
                ((ExpandableTransformationBehavior)this.target).b = null;
                return;
            }
            case 3: {
                ((BehaviorCallback)this.target).handleEnd();
                return;
            }
            // Kind 4 sets field l to null; there is no return, but nothing follows the switch.
            case 4: {
                ((HideViewOnScrollBehavior)this.target).l = null;
            }
        }
    }

    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            default: {
                super.onAnimationStart(animator);
                return;
            }
            case 1: {
                ((ObservableEventDispatcher)this.target).handleStart();
                return;
            }
            case 3: {
                ((BehaviorCallback)this.target).handleStart(animator);
                return;
            }
            // Kind 0 first passes the start to the bar's t0 listener, then sets the horizontal
            // translation of the view from C() to the value BottomAppBar.x gives.
            case 0: {
                BottomAppBar bottomAppBar = (BottomAppBar)this.target;
                bottomAppBar.t0.onAnimationStart(animator);
                View view = bottomAppBar.C();
                FloatingActionButton button = view instanceof FloatingActionButton ? (FloatingActionButton) view : null;
                // A view that isn't a FloatingActionButton, or null, leaves the translation
                // unchanged.
                if (button == null) return;
                button.setTranslationX(BottomAppBar.x(bottomAppBar));
            }
        }
    }
}
