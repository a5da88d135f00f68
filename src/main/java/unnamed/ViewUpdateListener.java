/*
 * Animator update listener whose kind selects the action. Kind 0 invalidates the target on each
 * frame. Any other kind scrolls the target, which must then be a TabLayout, horizontally to the
 * animator's Integer value.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View target;

    public ViewUpdateListener(int kind, View target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        switch(kind) {
            case 0:
                this.target.invalidate();
                break;
            default:
                ((TabLayout)this.target).scrollTo((Integer)animator.getAnimatedValue(), 0);
        }

    }
}
