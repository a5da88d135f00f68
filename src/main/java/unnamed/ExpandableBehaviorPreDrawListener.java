/*
 * Runs once, just before the next draw of anchorView. It unregisters itself and, if behavior.a
 * still equals expectedState, calls behavior.w with the child, the anchor and a value read from
 * the child as a FloatingActionButton.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

/**
 * One-shot pre-draw listener that applies the widget's expanded state to the behavior
 * if the behavior is still in the expected state.
 */
public final class ExpandableBehaviorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ExpandableBehavior behavior;
    public final View anchorView;
    public final int expectedState;
    public final ExpandableWidget child;

    public ExpandableBehaviorPreDrawListener(
            final ExpandableBehavior behavior,
            final View anchorView,
            final int expectedState,
            final ExpandableWidget child) {
        this.behavior = behavior;
        this.anchorView = anchorView;
        this.expectedState = expectedState;
        this.child = child;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first, so the check applies to one frame only.
        anchorView.getViewTreeObserver().removeOnPreDrawListener(this);
        if (behavior.a == expectedState) {
            // The cast requires child to be a FloatingActionButton; any other ExpandableWidget
            // throws ClassCastException here.
            behavior.w((View) child, anchorView, ((FloatingActionButton) child).o.b,
                    false);
        }
        // Returning false cancels the current draw pass.
        return false;
    }
}
