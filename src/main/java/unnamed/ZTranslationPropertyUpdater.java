/*
 * Sets a page's Z translation to the value get returns for its position.
 */
package unnamed;

import android.view.View;

public final
class ZTranslationPropertyUpdater extends PageTransformer {

  @Override
  public final
  void setProperty(View page, float position) {
    page.setTranslationZ(get(position));
  }

}
