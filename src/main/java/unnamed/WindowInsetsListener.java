/*
 * Single callback receiving a view, a gf2 and InsetsParams, returning gf2.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener {
   gf2 onApplyWindowInsets(View view, gf2 windowInsetsCompat, InsetsParams combined);
}
