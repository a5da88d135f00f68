/*
 * Animator update listener that redraws something on each frame, with kind choosing what. Kind 0
 * means a badge drawable, and any other value means a view's parent.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class InvalidateListener
    implements ValueAnimator.AnimatorUpdateListener
{
    public final int kind;
    public final Object target;
    public final Object holder;

    public InvalidateListener(int i, Object obj, Object obj1)
    {
        this.kind = i;
        this.target = obj;
        this.holder = obj1;
    }

    public final void onAnimationUpdate(ValueAnimator valueanimator)
    {
        switch (kind)
        {
        default:
            ((View)((ViewHost)((DokumentDao) (target)).owner).view.getParent()).invalidate();
            break;

        case 0: // '\0'
            Drawable drawable = (BadgeDrawable)target;
            BadgeState badgestate = (BadgeState)holder;
            // Redraws only when the state is active, its state field is nonzero and the drawable
            // is visible.
            if (badgestate.isActive(true) && badgestate.state != 0 && drawable.isVisible())
                drawable.invalidateSelf();
            break;
        }
    }
}
