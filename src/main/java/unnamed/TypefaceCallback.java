/*
 * Receives a loaded font and applies it to a TextView that is held only weakly. On API 28 and
 * above, a weight other than -1 yields a weighted typeface, which is italic when bit 2 of style is
 * set. The typeface is stored and applied only while fontState.isRequested is true. A view
 * attached to a window gets it through a posted runnable; a detached view gets it directly. Failed
 * requests are ignored.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TypefaceCallback extends FontLoadCallback {
   public final FontState fontState;
   public final int weight;
   public final int style;
   public final WeakReference viewRef;

   public TypefaceCallback(FontState fontState, int weight, int style, WeakReference viewRef) {
      this.fontState = fontState;
      this.weight = weight;
      this.style = style;
      this.viewRef = viewRef;
   }

   @Override
   public final void onFontRetrieved(Typeface typeface) {
      if (Build.VERSION.SDK_INT >= 28 && weight != -1) {
         typeface = Api28Typefaces.create(typeface, this.weight, (style & 2) != 0);
      }

      FontState localState = fontState;
      if (localState.isRequested) {
         localState.typeface = typeface;
         // If the view has been collected, the typeface is still kept in fontState.
         TextView view = (TextView)viewRef.get();
         if (view != null) {
            boolean attachedToWindow = view.isAttachedToWindow();
            int textStyle = localState.textStyle;
            if (attachedToWindow) {
               view.post(new TypefaceApplier(view, typeface, textStyle));
            } else {
               view.setTypeface(typeface, textStyle);
            }
         }
      }
   }

   @Override
   public final void onFontRequestFailed(int reasonCode) {
   }
}
