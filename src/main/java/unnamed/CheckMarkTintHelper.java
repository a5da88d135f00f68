/*
 * Applies a stored tint list and tint mode to the check-mark drawable of an
 * AppCompatCheckedTextView. Other code fills in the fields. Each has-flag decides whether its
 * value is applied, so a null tint list can still be set on purpose. applyCheckMarkTint then puts
 * the values on a mutated copy of the drawable and gives that copy back to the view.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatCheckedTextView;

public final class CheckMarkTintHelper {
    public final AppCompatCheckedTextView view;
    public boolean pendingUpdate;
    public ColorStateList checkMarkTintList = null;
    public PorterDuff.Mode checkMarkTintMode = null;
    public boolean hasCheckMarkTint = false;
    public boolean hasCheckMarkTintMode = false;

    public CheckMarkTintHelper(AppCompatCheckedTextView appCompatCheckedTextView) {
        this.view = appCompatCheckedTextView;
    }

    public final void applyCheckMarkTint() {
        Drawable checkMarkDrawable = this.view.getCheckMarkDrawable();
        if (checkMarkDrawable != null) {
            // Unless a tint or mode was set, nothing happens and the view keeps its drawable
            // unchanged.
            if (this.hasCheckMarkTint || this.hasCheckMarkTintMode) {
                // mutate() keeps the tint from spreading to other drawables that share the same
                // constant state.
                Drawable mutate = checkMarkDrawable.mutate();
                if (this.hasCheckMarkTint) {
                    DrawableTintCompat.setTintList(mutate, this.checkMarkTintList);
                }
                if (this.hasCheckMarkTintMode) {
                    DrawableTintCompat.setTintMode(mutate, this.checkMarkTintMode);
                }
                // A stateful drawable needs the view's current state so it picks the matching tint
                // color at once.
                if (mutate.isStateful()) {
                    mutate.setState(this.view.getDrawableState());
                }
                this.view.setCheckMarkDrawable(mutate);
            }
        }
    }
}
