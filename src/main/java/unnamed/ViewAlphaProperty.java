/*
 * Float property that reads and sets a view's alpha, so animators can drive its opacity; the
 * target object must be a View.
 */
package unnamed;

import android.view.View;

public final class ViewAlphaProperty extends ViewFloatProperty {
    @Override
    public final void setValue(Object object, float value) {
        ((View) object).setAlpha(value);
    }

    @Override
    public final float getValue(Object object) {
        return ((View) object).getAlpha();
    }
}
