/*
 * Attach-state listener whose action is picked by the type given at construction. For type 0 the
 * target is a View, and the first attach hands it to ViewAttachHelper.onAttached. For any other
 * type the target is a HideViewOnScrollBehavior, and only detach does anything.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideViewOnScrollBehavior;

import java.util.WeakHashMap;

public final class AttachStateListener implements android.view.View.OnAttachStateChangeListener {
    public final int type;
    public final Object target;

    public AttachStateListener(int type, Object target){
        this.type = type;
        this.target = target;

    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        switch (this.type) {
            case 0:
                View view = (View) this.target;
                // Removed first, so later attaches of the same view do not call the helper again.
                view.removeOnAttachStateChangeListener(this);
                WeakHashMap viewMap = ViewRegistry.viewMap;
                ViewAttachHelper.onAttached(view);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        switch (this.type) {
            case 0:
                break;
            default:
                HideViewOnScrollBehavior behavior = (HideViewOnScrollBehavior) this.target;
                TouchExplorationListener listener = behavior.c;
                // The listener held in c is unregistered and c is cleared only when both c and the
                // AccessibilityManager in b are non-null; otherwise c is left as it is.
                if (listener != null) {
                    AccessibilityManager accessibilityManager = behavior.b;
                    if (accessibilityManager != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(listener);
                        behavior.c = null;
                    }
                }
                break;
        }
    }

        private final void onAttached(View v){
        }
    private final void onDetached(View v){
    }
}
