/*
 * Shows the given drawable as the dispatcher's circular reveal overlay for the length of an
 * animation, setting it on start and clearing it with null on end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

public final class RevealOverlayListener extends AnimatorListenerAdapter
{

    public RevealOverlayListener(Dispatcher dispatcher, Drawable drawable)
    {
        view = dispatcher;
        overlay = drawable;
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        view.setCircularRevealOverlayDrawable(null);
    }

    @Override
    public final void onAnimationStart(Animator animator)
    {
        view.setCircularRevealOverlayDrawable(overlay);
    }

    public final Dispatcher view;
    public final Drawable overlay;
}
