/*
 * Animation callback for a fade: on start it makes the holder's view visible and passes its
 * parent, if a View, to ViewSupport.update; on end it resets alpha to 1 and detaches and clears
 * the holder's animator.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewFadeListener extends BaseAnimationCallback {
    public final FadeViewHolder holder;
    public ViewFadeListener(FadeViewHolder holder) {
        super(0);
        this.holder = holder;
    }
    @Override
    public final void onAnimationEnd() {
        holder.view.setAlpha(1.0f);
        holder.animator.setListener(null);
        holder.animator = null;
    }
    @Override
    public final void onAnimationStart() {
        holder.view.setVisibility(0);
        if (holder.view.getParent() instanceof View) {
            View parent = (View) holder.view.getParent();
            WeakHashMap views = ViewRegistry.VIEWS;
            ViewSupport.update(parent);
        }
    }
}
