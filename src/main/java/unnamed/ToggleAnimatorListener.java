/*
 * Animator listener whose mode picks the subject and the reaction: mode 0 drives an
 * ExpandableRelativeLayout, mode 1 a Dispatcher's reveal info, and other modes a SearchTransition.
 * The layout constructor always sets mode 0, while the two-argument constructor accepts any mode
 * and its subject is cast only when a callback runs.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.material.search.SearchView;

public final class ToggleAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Object subject;

    public ToggleAnimatorListener(ExpandableRelativeLayout layout, int i) {
        this.mode = 0;
        this.subject = layout;
    }

    public ToggleAnimatorListener(int mode, Object subject) {
        this.mode = mode;
        this.subject = subject;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                ExpandableRelativeLayout expandableRelativeLayout = (ExpandableRelativeLayout) subject;
                // Cleared here and set in onAnimationStart, so it is true only while a mode 0
                // animation runs.
                expandableRelativeLayout.l = false;
                expandableRelativeLayout.b = (expandableRelativeLayout.b() ? expandableRelativeLayout.getLayoutParams().height : expandableRelativeLayout.getLayoutParams().width) > expandableRelativeLayout.g;
                break;
            case 1:
                Dispatcher dispatcher = (Dispatcher) subject;
                RevealInfo revealInfo = dispatcher.getRevealInfo();
                // On end the radius is set to Float.MAX_VALUE and the info is handed back through
                // setRevealInfo.
                revealInfo.radius = Float.MAX_VALUE;
                dispatcher.setRevealInfo(revealInfo);
                break;
            // Every mode other than 0 and 1 lands here and treats subject as a SearchTransition.
            default:
                SearchTransition searchTransition = (SearchTransition) subject;
                SearchView searchView = searchTransition.searchView;
                if (!searchView.h()) {
                    searchView.j();
                }
                // SHOWING is set on start for mode 2, and SHOWN here on end.
                searchView.setTransitionState(TransitionState.SHOWN);
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0:
                ((ExpandableRelativeLayout) subject).l = true;
                return;
            case 2:
                SearchTransition searchTransition = (SearchTransition) subject;
                searchTransition.rootView.setVisibility(0);
                searchTransition.searchView.setTransitionState(TransitionState.SHOWING);
                return;
            // Mode 1 and any mode other than 0 and 2 take only the adapter's default start
            // handling.
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
