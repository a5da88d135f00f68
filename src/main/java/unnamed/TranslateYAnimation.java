/*
 * Sets the view's translationY to the value evaluate derives from the input.
 */
package unnamed;

import android.view.View;

public final class TranslateYAnimation extends ViewFloatProperty {
    @Override
    public void applyTranslationY(View view, float value) {
        view.setTranslationY(evaluate(value));
    }
}
