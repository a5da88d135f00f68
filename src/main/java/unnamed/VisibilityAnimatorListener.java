/*
 * Swaps visibility between two views around an animation. When showing, the primary view becomes
 * visible and the secondary is hidden with alpha 0 at the start. When hiding, the reverse happens
 * only at the end, so the primary stays visible while it animates out.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final boolean visible;

    public final View primaryView;

    public final View secondaryView;


    public VisibilityAnimatorListener(boolean visible, View primaryView, View secondaryView) {
        super();
        this.visible = visible;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (this.visible) {
            this.primaryView.setVisibility(View.VISIBLE);
            this.secondaryView.setAlpha(0f);
            this.secondaryView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!this.visible) {
            this.primaryView.setVisibility(View.INVISIBLE);
            this.secondaryView.setAlpha(1f);
            this.secondaryView.setVisibility(View.VISIBLE);
        }
    }
}
