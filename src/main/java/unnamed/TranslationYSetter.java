/*
 * Moves a view vertically by the offset that the inherited computeTranslation derives from the
 * fraction.
 */
package unnamed;

import android.view.View;

public final class TranslationYSetter extends PageTransformer {
   @Override
   public final void setValue(View view, float fraction) {
      view.setTranslationY(this.computeTranslation(fraction));
   }
}
