/*
 * Sets the view's vertical pivot to what pivotFor computes from value.
 */
package unnamed;

import android.view.View;

public final class PivotYTransition extends PageTransformer
{
    @Override
    public final void applyPivotY(View view, float value)
    {
        view.setPivotY(pivotFor(value));
    }
}
