/*
 * One animator update listener with two behaviours chosen by kind: kind 0 resizes an expandable
 * layout to the animated integer, any other kind fades two layers of an overlay by the animated
 * float.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

public final class ExpandOrFadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public ExpandOrFadeUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        Object target = this.target;
        int opacity = 0;
        switch (kind) {
            case 0:
                ExpandableRelativeLayout expandableLayout = (ExpandableRelativeLayout) target;
                if (expandableLayout.b()) {
                    // The animator must produce Integer values here; requestLayout below makes the
                    // new size take effect.
                    expandableLayout.getLayoutParams().height = (Integer) valueAnimator.getAnimatedValue();
                } else {
                    expandableLayout.getLayoutParams().width = (Integer) valueAnimator.getAnimatedValue();
                }
                expandableLayout.requestLayout();
                return;
            default:
                // A float of 0.5 gives (int) 127.5 = 127, and 1.0 gives 255, full opacity.
                opacity = (int) (255.0f * ((Float) valueAnimator.getAnimatedValue()).floatValue());
                FadingOverlay adapter = (FadingOverlay) target;
                adapter.firstLayer.setAlpha(opacity);
                adapter.secondLayer.setAlpha(opacity);
                // Both layers get the same alpha; invalidating the host view redraws them.
                adapter.hostView.invalidate();
                return;
        }
    }
}
