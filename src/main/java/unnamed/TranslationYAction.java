/*
 * On each frame, moves the view vertically to the value computed by the base animator, and returns
 * whether that value is still changing.
 */
package unnamed;

import android.view.View;

public final class TranslationYAction extends ValueAnimatorBase {
  @Override
  public final boolean updateValues(float currentTimeNormalized, long deltaTimeInMillis, ViewActionHandler viewActionHandler, View currentView) {
    currentView.setTranslationY(this.computeValue(currentTimeNormalized, deltaTimeInMillis, viewActionHandler, currentView));
    return this.changing;
  }
}
