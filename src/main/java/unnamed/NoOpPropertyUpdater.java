/*
 * A ViewFloatProperty whose setProperty ignores both page and position, leaving the view
 * unchanged.
 */
package unnamed;

import android.view.View;

public final
class NoOpPropertyUpdater extends ViewFloatProperty {

  @Override
  public final
  void setProperty(View page, float position) {
  }

}
