/*
 * Animator listener with two behaviours chosen by constructor. For a plain View it makes the view
 * visible when a show animation starts and invisible when a hide animation ends. For a
 * SearchTransition it sets progress to the start value on start, and on end sets the final value
 * and resets alpha, clipping and the corner layout.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.search.SearchBar;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final boolean show;
    public final Object subject;

    public RevealAnimatorListener(SearchTransition searchTransition, boolean show) {
        mode = 1;
        subject = searchTransition;
        this.show = show;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                if (!show) {
                    ((View) subject).setVisibility(4);
                    break;
                }
                break;
            default:
                SearchTransition searchTransition = (SearchTransition) subject;
                View view = searchTransition.contentView;
                // Final progress is 1 after showing and 0 after hiding; onAnimationStart set the
                // opposite value.
                SearchTransition.applyProgress(searchTransition, show ? 1.0f : 0.0f);
                view.setAlpha(1.0f);
                SearchBar searchBar = searchTransition.searchBar;
                if (searchBar != null) {
                    searchBar.getTextView().setAlpha(1.0f);
                }
                // A null clip bound removes the clipping applied during the animation.
                view.setClipBounds(null);
                ClippableRoundedCornerLayout layout = searchTransition.rootView;
                layout.a = null;
                layout.b = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
                layout.invalidate();
                // After a hide the tracker's target is cleared; after a show it is kept.
                if (!show) {
                    searchTransition.tracker.target = null;
                    break;
                }
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0:
                if (show) {
                    ((View) subject).setVisibility(0);
                    break;
                }
                break;
            default:
                SearchTransition.applyProgress((SearchTransition) subject, show ? 0.0f : 1.0f);
                break;
        }
    }

    /**
     * Mode 0; subject must be a View, because the callbacks cast it.
     */
    public RevealAnimatorListener(View view, boolean show) {
        mode = 0;
        this.show = show;
        subject = view;
    }
}
