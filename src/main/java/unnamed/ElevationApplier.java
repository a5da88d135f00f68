/*
 * Sets the page's elevation to the spline's value at its position.
 */
package unnamed;

import android.view.View;

public final class ElevationApplier extends ViewAttributeSpline {
  @Override
  public final void applyElevation(View page, float position) {
    page.setElevation(this.valueAt(position));
  }
}
