/*
 * Keeps a view's top at initialTop + targetOffset and its left at initialLeft by moving the view
 * relative to where it is now. setTopAndBottomOffset reapplies only when the offset changes and
 * reports whether it did.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewOffsetHelper {
   public int initialLeft;
   public int initialTop;
   public int targetOffset;
   public final View view;

   public ViewOffsetHelper(View view) {
      this.view = view;
   }

   public final void applyOffsets() {
      // Example: initialTop 10, current top 15 and target 20 give 20 - (15 - 10) = 15, so the top
      // moves to 30, which is 10 + 20.
      int offset = this.targetOffset - (this.view.getTop() - this.initialTop);
      View view = this.view;
      WeakHashMap viewMap = ViewSupport.viewMap;
      view.offsetTopAndBottom(offset);
      view.offsetLeftAndRight(0 - (view.getLeft() - this.initialLeft));
   }

   public final boolean setTopAndBottomOffset(int offset) {
      if (this.targetOffset != offset) {
         this.targetOffset = offset;
         this.applyOffsets();
         return true;
      }

      return false;
   }
}
