/*
 * Reads and writes a View's vertical scale for PropertyBase, casting the target object to View on
 * each call.
 */
package unnamed;

import android.view.View;

public final class ScaleYProperty extends PropertyBase {
    @Override
    public final void setValue(Object obj, float value) {
        ((View) obj).setScaleY(value);
    }

    @Override
    public final float getValue(Object obj) {
        return ((View) obj).getScaleY();
    }
}
