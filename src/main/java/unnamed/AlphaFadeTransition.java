/*
 * Sets each view's alpha to the value valueAt returns for that view's position.
 */
package unnamed;

import android.view.View;

public final class AlphaFadeTransition extends ProgressTransformer {
    @Override
    public final void applyProgress(View view, float position) {
        view.setAlpha(valueAt(position));
    }
}
