/*
 * Sets the view's translation Z to the value computeValue returns and reports the inherited
 * changing flag back to the caller.
 */
package unnamed;

import android.view.View;

public final class TranslationZTransition extends ValueAnimatorBase {
    @Override
    public final boolean updateValues(float position, long time, ViewActionHandler handler, View view) {
        view.setTranslationZ(this.computeValue(position, time, handler, view));
        return this.changing;
    }
}
