/*
 * While one menu item's action view is expanded, every other item in the menu is hidden, and on
 * collapse those items are shown again.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import ch.zenvovan.view.helper.OnlineAwareActivity;

public final class SearchExpandListener2 implements MenuItem.OnActionExpandListener {

   /**
    * The menu's size and items are read afresh on each callback.
    */
   public final Menu menu;
   /**
    * The loops skip this exact item by reference comparison; they do not use the item argument the
    * callbacks receive.
    */
   public final MenuItem expandedItem;
   public final int mode;


   public SearchExpandListener2(OnlineAwareActivity activity, Menu menu, MenuItem item, int mode) {
      super();
      this.mode = mode;
      this.menu = menu;
      this.expandedItem = item;
   }

   // Shows all other menu items again once the action view is collapsed.
   @Override
   public final boolean onMenuItemActionCollapse(MenuItem item){
      switch (mode) {
         case 0:
            for (int i = 0; i < this.menu.size(); i++) {
               MenuItem other = this.menu.getItem(i);
               if (other != this.expandedItem) {
                  other.setVisible(true);
               }
            }
            // Returning true lets the collapse go ahead; false would keep the action view
            // expanded.
            return true;
         default:
            for (int i = 0; i < this.menu.size(); i++) {
               MenuItem other = this.menu.getItem(i);
               if (other != this.expandedItem) {
                  other.setVisible(true);
               }
            }
            return true;
      }
   }


   // Hides all other menu items while the action view is expanded.
   @Override
   public final boolean onMenuItemActionExpand(MenuItem item) {
      switch (mode) {
         case 0:
            for (int i = 0; i < this.menu.size(); i++) {
               MenuItem other = this.menu.getItem(i);
               if (other != this.expandedItem) {
                  other.setVisible(false);
               }
            }
            // Returning true lets the action view expand.
            return true;
         default:
            for (int i = 0; i < this.menu.size(); i++) {
               MenuItem other = this.menu.getItem(i);
               if (other != this.expandedItem) {
                  other.setVisible(false);
               }
            }
            return true;
      }
   }
}
