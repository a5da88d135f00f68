/*
 * Listener held by a TransitionSet's child transitions, and each callback acts on the stored set.
 * In the first, a boolean field of the set guards the work so it runs only once. The second clears
 * that field after decrementing another field to zero.
 */
package unnamed;

import androidx.transition.Transition;
import androidx.transition.TransitionSet;

public final class TransitionSetChildListener extends SimpleTransitionListener {
    public TransitionSet transitionSet;

    @Override
    public final void c(Transition transition) {
        TransitionSet set = this.transitionSet;
        if (!set.G) {
            set.J();
            set.G = true;
        }

    }

    @Override
    public final void g(Transition transition) {
        TransitionSet set = this.transitionSet;
        --set.F;
        if (set.F == 0) {
            set.G = false;
            set.n();
        }

        transition.A(this);
    }
}
