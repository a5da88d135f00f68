/*
 * Mutable holder with no behaviour that groups a view with its transition, animator, window id,
 * name and captured values.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

import androidx.transition.Transition;

public final class ViewTransitionInfo {
    public CapturedValues info;
    public View view;
    public Transition transition;
    public String name;
    public Animator animator;
    public WindowId windowId;

}
