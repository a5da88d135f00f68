/*
 * A search action listener that hides every other menu item while the search item is expanded and
 * shows them all again on collapse.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import ch.zenvovan.view.instandhaltung.AufgabenUebersicht;

public final class SearchExpandListener3 implements MenuItem.OnActionExpandListener {
   public final Menu menu;
   public final MenuItem expandItem;

   public SearchExpandListener3(AufgabenUebersicht uebersicht, Menu menu, MenuItem menuItem) {
      this.menu = menu;
      this.expandItem = menuItem;
   }

   @Override
   public final boolean onMenuItemActionExpand(MenuItem item) {
      int i = 0;

      for(int count = this.menu.size(); i < count; ++i) {
         MenuItem menuItem = this.menu.getItem(i);
         // The expanding item is compared by identity, so only that exact MenuItem stays visible.
         if (menuItem != this.expandItem) {
            menuItem.setVisible(false);
         }
      }
   // Returning true lets the expand go ahead.
   return true;
   }

   @Override
   public final boolean onMenuItemActionCollapse(MenuItem item) {
      int i = 0;

      for(int count = this.menu.size(); i < count; ++i) {
         MenuItem menuItem = this.menu.getItem(i);
         if (menuItem != this.expandItem) {
            menuItem.setVisible(true);
         }
      }
      // Returning true lets the collapse go ahead, after every other item has been made visible
      // again.
      return true;
   }
}
