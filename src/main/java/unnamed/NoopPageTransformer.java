/*
 * Overrides setValue with an empty body, so every value passed in is discarded.
 */
package unnamed;

import android.view.View;

public final class NoopPageTransformer extends ViewValueSetter {
    @Override
    public final void setValue(View view, float value) {
    }
}
