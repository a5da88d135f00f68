/*
 * Slides a view vertically: its travel distance is its measured height plus its bottom margin, and
 * the animation sets translationY.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class SlideTransition extends Interpolator2 {
    @Override // unnamed.Interpolator2
    public final int getTotalHeight(View view, ViewGroup.MarginLayoutParams params) {
        // For a view 56 high with a bottom margin of 8, the distance is 64.
        return view.getMeasuredHeight() + params.bottomMargin;
    }

    @Override // unnamed.Interpolator2
    public final int getSlideEdge() {
        return 1;
    }

    @Override // unnamed.Interpolator2
    public final ViewPropertyAnimator animateTranslation(int i, View view) {
        // The returned animator has only its target set, so the caller controls duration and
        // start.
        return view.animate().translationY(i);
    }
}
