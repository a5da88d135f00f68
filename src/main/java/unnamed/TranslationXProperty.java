/*
 * Applies get(f), inherited from ViewFloatProperty, as the view's horizontal translation.
 */
package unnamed;

import android.view.View;

public final class TranslationXProperty extends ViewFloatProperty {
    @Override
    public final void setProperty(View view, float f) {
        view.setTranslationX(get(f));
    }
}
