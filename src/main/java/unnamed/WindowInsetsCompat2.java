/*
 * Works out the system window insets that remain after a view consumes its share.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsCompat2 {
   public static void computeInsets(View view, Rect rect, Rect rect2) {
      // Builds WindowInsets whose system window insets are rect, then lets the view compute what
      // is left, filling rect2 with the part the view takes.
      Insets insets = view.computeSystemWindowInsets((new WindowInsets.Builder()).setSystemWindowInsets(Insets.of(rect)).build(), rect2).getSystemWindowInsets();
      // rect is both input and output; it ends up holding the remaining insets.
      rect.set(insets.left, insets.top, insets.right, insets.bottom);
   }
}
