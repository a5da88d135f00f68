/*
 * A Property that reads and writes one of three float values, chosen by viewKind. Kind 0 is the
 * view's layout-params width. Kind 1 reads a SwitchCompat field and writes through
 * setThumbPosition. Any other kind goes through ViewPropertyHelper.
 */
package unnamed;

import android.util.Property;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public final class MultiViewProperty extends Property {
   public final int viewKind;

   public MultiViewProperty(Class type, String name, int kind) {
      super(type, name);
      this.viewKind = kind;
   }

   @Override
   public final Object get(Object obj) {
      switch (this.viewKind) {
         case 0:
            // MATCH_PARENT and WRAP_CONTENT come back as -1.0 and -2.0.
            return (float) ((View) obj).getLayoutParams().width;
         case 1:
            return ((SwitchCompat) obj).z;
         default: {
            View view = (View) obj;
            return ViewPropertyHelper.impl.getValue(view);
         }
      }
   }

   @Override
   public final void set(Object obj, Object value) {
      switch (this.viewKind) {
         case 0: {
            View view = (View) obj;
            Float width = (Float) value;
            // intValue truncates, so 120.7 becomes 120. requestLayout is needed because changing
            // LayoutParams does not by itself re-measure the view.
            view.getLayoutParams().width = width.intValue();
            view.requestLayout();
            return;
         }
         case 1:
            ((SwitchCompat) obj).setThumbPosition((Float) value);
            return;
         default:
            ViewPropertyHelper.setValue((View) obj, (Float) value);
            return;
      }
   }
}
