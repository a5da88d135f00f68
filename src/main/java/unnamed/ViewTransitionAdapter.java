/*
 * Implements the view helper operations by calling the matching View methods directly: transition
 * alpha, layout bounds, animation matrix and local or global matrix transforms. Visibility alone
 * goes through ViewVisibilityHelper instead of View.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public final class ViewTransitionAdapter extends ViewUtilsBase {

    @Override
    public final void setTransitionAlpha(final View view, final float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public final float getTransitionAlpha(final View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public final void setLeftTopRightBottom(final View view, final int left, final int top,
            final int right, final int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public final void setAnimationMatrix(final View view, final Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }

    @Override
    public final void setVisibility(final View view, final int visibility) {
        // The helper takes visibility first, the reverse of this method's parameter order.
        ViewVisibilityHelper.applyVisibility(visibility, view);
    }

    @Override
    public final void transformToLocal(final View view, final Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public final void transformToGlobal(final View view, final Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }
}
