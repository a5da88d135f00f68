/*
 * Runs an action once, just before the view's next draw, then removes itself as both pre-draw and
 * attach listener; runOnPreDraw registers it. Attach events keep the stored observer current, and
 * a detach before any draw unregisters it without running the action.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OnPreDrawOnceListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final View view;
    public ViewTreeObserver observer;
    public final Runnable action;

    public OnPreDrawOnceListener(View view, Runnable action) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.action = action;
    }
    public static void runOnPreDraw(View view, Runnable runnable) {
        if (view != null) {
            OnPreDrawOnceListener listener = new OnPreDrawOnceListener(view, runnable);
            view.getViewTreeObserver().addOnPreDrawListener(listener);
            view.addOnAttachStateChangeListener(listener);
            return;
        }
        // A null view only logs; the action never runs.
        Logger2.error("view == null");
    }
    public final boolean onPreDraw() {
        // An observer that is no longer alive cannot be used, so removal then goes through the
        // view's current observer.
        if (this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)this);
        }
        this.view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener)this);
        this.action.run();
        // Returning true lets the pending draw go ahead.
        return true;
    }
    public final void onViewAttachedToWindow(final View view) {
        this.observer = view.getViewTreeObserver();
    }
    public final void onViewDetachedFromWindow(final View view) {
        if (this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)this);
        }
        this.view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener)this);
    }
}
