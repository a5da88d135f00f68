package unnamed;

import android.view.View;

/**
 * Sets the view's Y rotation from the mapped value.
 */
public final class RotationYProperty extends ViewFloatProperty {
    @Override
    public void applyRotation(View view, float rotation) {
        // The incoming rotation is not applied directly; it is first mapped through valueAt.
        view.setRotationY(valueAt(rotation));
    }
}
