/*
 * Writes the computed animation value to the view's horizontal translation and reports whether the
 * value is still changing.
 */
package unnamed;

import android.view.View;

public final class TranslationXAction extends ValueAnimatorBase {
  @Override
  public final boolean updateValues(float progress, long frameTime, ViewActionHandler position, View view) {
    view.setTranslationX(computeValue(progress, frameTime, position, view));
    return changing;
  }
}
