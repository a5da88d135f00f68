/*
 * Animator listener whose kind selects the action. Kind 0 notifies a TransitionGroup's callbacks
 * on start, kind 1 finishes an AnimatedPanel on end, and kind 2 drives a SearchTransition's search
 * view on both start and end. Other kinds, and events a kind does not handle, only call the base
 * adapter.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;

import java.util.ArrayList;

public final class TransitionListener extends AnimatorListenerAdapter
{
    public final int kind;
    public final Object target;

    public TransitionListener(int i, Object obj)
    {
        super();
        this.kind = i;
        this.target = obj;
    }

    public void onAnimationEnd(Animator animator)
    {
        int i = kind;
        Object obj = target;
        switch (i)
        {
        default:
            super.onAnimationEnd(animator);
            break;

        case 1: // '\001'
            super.onAnimationEnd(animator);
            AnimatedPanel animatedpanel = (AnimatedPanel)obj;
            // finishAnimation runs before the callback is told, and the callback is optional.
            animatedpanel.finishAnimation();
            AnimationCallback callback = animatedpanel.callback;
            if (callback != null)
                callback.onEnd((PanelState)animatedpanel.state);
            break;

        case 2: // '\002'
            SearchTransition searchtransition = (SearchTransition)obj;
            SearchView searchview = searchtransition.searchView;
            SearchView searchview1 = searchtransition.searchView;
            // j() is called only when h() returns false, but the SHOWN state is set in both cases.
            if (!searchview.h())
                searchview1.j();
            searchview1.setTransitionState(TransitionState.SHOWN);
            break;
        }
    }

    public void onAnimationStart(Animator animator)
    {
        int i = kind;
        Object obj = target;
        switch (i)
        {
        default:
            super.onAnimationStart(animator);
            break;

        case 2: // '\002'
            SearchTransition searchtransition = (SearchTransition)obj;
            // Visibility 0 is View.VISIBLE, so the root view appears as the animation starts. The
            // search bar's centre view, if any, is made fully transparent.
            searchtransition.rootView.setVisibility(0);
            SearchBar searchbar = searchtransition.searchBar;
            searchbar.f0.getClass();
            View centerview = searchbar.getCenterView();
            if (centerview != null)
                centerview.setAlpha(0.0F);
            break;

        case 0: // '\0'
            super.onAnimationStart(animator);
            TransitionGroup transitiongroup = (TransitionGroup)obj;
            ArrayList callbacks = transitiongroup.callbacks;
            // Callbacks are skipped when the group is cancelled or has no list.
            if (callbacks != null && !transitiongroup.cancelled)
            {
                // The size is read once, so callbacks added during the loop are not run.
                int k = callbacks.size();
                int j = 0;
                while (j < k) 
                {
                    AnimationCallback obj1 = (AnimationCallback)callbacks.get(j);
                    j++;
                    obj1.onStart(transitiongroup);
                }
            }
            break;
        }
    }
}
