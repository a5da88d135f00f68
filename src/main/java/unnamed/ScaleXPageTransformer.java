/*
 * Scales a view horizontally by the value valueAt returns for the fraction.
 */
package unnamed;

import android.view.View;

public final class ScaleXPageTransformer extends PageTransformer {
    @Override
    public final void apply(View view, float fraction) {
        float scale = this.valueAt(fraction);
        view.setScaleX(scale);
    }
}
