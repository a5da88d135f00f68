/*
 * Hides every other item of a menu while one item's action view is expanded, and shows them again
 * when it collapses. The listener keeps the menu and the expanding item, compares items by
 * identity and leaves the expanding item itself untouched. The mode picks a switch branch, but
 * every branch runs the same loop and differs only in which screen constant it reads. Both
 * callbacks return true, so the expand or collapse goes ahead.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import ch.zenvovan.view.dokumente.DokumenteUebersicht;
import ch.zenvovan.view.ereignisliste.EreignislisteUebersicht;
import ch.zenvovan.view.ersatzteile.ErsatzteileUebersicht;
import ch.zenvovan.view.helper.OnlineAwareActivity;
import ch.zenvovan.view.instandhaltung.AufgabenUebersichtNfc;
import ch.zenvovan.view.pistenrettung.UnfallUebersicht;

public final class MenuExpandListener
        implements MenuItem.OnActionExpandListener {

    /**
     * Values 0 to 3 select a named branch; any other value takes the default branch, which behaves
     * the same way.
     */
    public final int mode;
    public final MenuItem item;
    public final Menu menu;

    /**
     * Collapsing makes every other item visible, including items that were already hidden before
     * the expand, because their earlier visibility is not stored.
     */
    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        switch (this.mode) {
            case 1: {
                int defaultPosition = DokumenteUebersicht.DEFAULT_POSITION;
                // The item count is read from the menu on each pass; a menu that holds only the
                // expanding item changes nothing.
                for (int i = 0; i < this.menu.size(); ++i) {
                    MenuItem itemAtPosition = this.menu.getItem(i);
                    // This is a reference comparison, so only the exact MenuItem object given at
                    // construction is skipped.
                    if (itemAtPosition == this.item) continue;
                    itemAtPosition.setVisible(true);
                }
                return true;
            }
            case 3: {
                int defaultValue = ErsatzteileUebersicht.DEFAULT_VALUE;
                for (int i = 0; i < this.menu.size(); ++i) {
                    MenuItem itemAtPosition = this.menu.getItem(i);
                    if (itemAtPosition == this.item) continue;
                    itemAtPosition.setVisible(true);
                }
                return true;
            }
            case 2: {
                int defaultFlag = EreignislisteUebersicht.DEFAULT_FLAG;
                for (int i = 0; i < this.menu.size(); ++i) {
                    MenuItem itemAtPosition = this.menu.getItem(i);
                    if (itemAtPosition == this.item) continue;
                    itemAtPosition.setVisible(true);
                }
                return true;
            }
            // Placing the default label before case 0 does not change matching: mode 0 still runs
            // its own branch.
            default: {
                int defaultFlag = UnfallUebersicht.DEFAULT_FLAG;
                for (int i = 0; i < this.menu.size(); ++i) {
                    MenuItem itemAtPosition = this.menu.getItem(i);
                    if (itemAtPosition == this.item) continue;
                    itemAtPosition.setVisible(true);
                }
                return true;
            }
            case 0: {
                int defaultRequest = AufgabenUebersichtNfc.DEFAULT_REQUEST;
                for (int i = 0; i < this.menu.size(); ++i) {
                    MenuItem itemAtPosition = this.menu.getItem(i);
                    if (itemAtPosition == this.item) continue;
                    itemAtPosition.setVisible(true);
                }
                return true;
            }
        }
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        switch (this.mode) {
            case 0: {
                int defaultRequest = AufgabenUebersichtNfc.DEFAULT_REQUEST;
                for (int i = 0; i < this.menu.size(); ++i) {
                    MenuItem itemAtPosition = this.menu.getItem(i);
                    if (itemAtPosition == this.item) continue;
                    itemAtPosition.setVisible(false);
                }
                return true;
            }
            case 1: {
                int defaultPosition = DokumenteUebersicht.DEFAULT_POSITION;
                for (int i = 0; i < this.menu.size(); ++i) {
                    MenuItem itemAtPosition = this.menu.getItem(i);
                    if (itemAtPosition == this.item) continue;
                    itemAtPosition.setVisible(false);
                }
                return true;
            }
            case 3: {
                int defaultValue = ErsatzteileUebersicht.DEFAULT_VALUE;
                for (int i = 0; i < this.menu.size(); ++i) {
                    MenuItem itemAtPosition = this.menu.getItem(i);
                    if (itemAtPosition == this.item) continue;
                    itemAtPosition.setVisible(false);
                }
                return true;
            }
            case 2: {
                int defaultFlag = EreignislisteUebersicht.DEFAULT_FLAG;
                for (int i = 0; i < this.menu.size(); ++i) {
                    MenuItem itemAtPosition = this.menu.getItem(i);
                    if (itemAtPosition == this.item) continue;
                    itemAtPosition.setVisible(false);
                }
                return true;
            }
            default: {
                int defaultFlag = UnfallUebersicht.DEFAULT_FLAG;
                for (int i = 0; i < this.menu.size(); ++i) {
                    MenuItem itemAtPosition = this.menu.getItem(i);
                    if (itemAtPosition == this.item) continue;
                    itemAtPosition.setVisible(false);
                }
                return true;
            }
        }
    }

    /**
     * The item must be the same object the menu returns from getItem, since matching is by
     * reference.
     */
    public MenuExpandListener(OnlineAwareActivity onlineAwareActivity, Menu menu, MenuItem menuItem, int mode) {
        this.mode = mode;
        this.menu = menu;
        this.item = menuItem;
    }
}
