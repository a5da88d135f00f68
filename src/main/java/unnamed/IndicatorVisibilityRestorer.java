/*
 * Animation callback whose restoreVisibility sets the indicator's visibility to the value in its h
 * field, unless the indicator's g flag is set, in which case the indicator is left unchanged.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.material.progressindicator.BaseProgressIndicator;

public final class IndicatorVisibilityRestorer extends AnimationCallback {

  public final BaseProgressIndicator indicator;

  public IndicatorVisibilityRestorer(BaseProgressIndicator indicator) {
    this.indicator = indicator;
  }

  @Override
  public final void restoreVisibility(Drawable drawable) {
    BaseProgressIndicator indicator = this.indicator;
    if (indicator.g) {
      return;
    }
    indicator.setVisibility(indicator.h);
  }
}
