/*
 * Gives the button a rounded-rectangle outline that matches its width and height, which are read
 * on each call, so the outline follows size changes.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.MotionButton;

public final class RoundedOutlineProvider extends ViewOutlineProvider {

    public final MotionButton button;

    public RoundedOutlineProvider(MotionButton button) {
        super();
        this.button = button;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        MotionButton btn = this.button;
        outline.setRoundRect(0, 0, btn.getWidth(), btn.getHeight(), btn.e);
    }
}
