/*
 * Sets a view's elevation to the value passed through the inherited transform method.
 */
package unnamed;

import android.view.View;

public final class ElevationTransformer extends ViewFloatProperty {
    @Override
    public final void applyElevation(View view, float f) {
        view.setElevation(transform(f));
    }
}
