/*
 * MenuItem whose methods all ignore their input and describe an empty item: getters return null,
 * false, zero or the NUL char, and setters change nothing. It holds no state, so all instances
 * behave the same.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class EmptyMenuItem implements MenuItem {
    public final boolean collapseActionView() {
        // Expansion requests always report failure, and isActionViewExpanded stays false to match.
        return false;
    }

    public final boolean expandActionView() {
        return false;
    }

    public final ActionProvider getActionProvider() {
        return null;
    }

    public final View getActionView() {
        return null;
    }

    public final char getAlphabeticShortcut() {
        // Both shortcut getters return the NUL character, since no shortcut is ever stored.
        return '\0';
    }

    public final int getGroupId() {
        // Group, item id and order are all 0, so instances cannot be told apart by id.
        return 0;
    }

    public final Drawable getIcon() {
        return null;
    }

    public final Intent getIntent() {
        return null;
    }

    public final int getItemId() {
        return 0;
    }

    public final ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    public final char getNumericShortcut() {
        return '\0';
    }

    public final int getOrder() {
        return 0;
    }

    public final SubMenu getSubMenu() {
        return null;
    }

    public final CharSequence getTitle() {
        // Title and condensed title are null, not empty strings, so code that renders a title must
        // handle null.
        return null;
    }

    public final CharSequence getTitleCondensed() {
        return null;
    }

    public final boolean hasSubMenu() {
        return false;
    }

    public final boolean isActionViewExpanded() {
        return false;
    }

    public final boolean isCheckable() {
        // It is never checkable or checked, whatever setCheckable or setChecked received.
        return false;
    }

    public final boolean isChecked() {
        return false;
    }

    public final boolean isEnabled() {
        // Enabled and visible both report false whatever setter was called.
        return false;
    }

    public final boolean isVisible() {
        return false;
    }

    public final MenuItem setActionProvider(ActionProvider actionprovider) {
        // Every setter that returns MenuItem returns null instead of this item, so a chained call
        // such as setTitle(t).setIcon(d) would throw NullPointerException.
        return null;
    }

    public final MenuItem setActionView(int i) {
        return null;
    }

    public final MenuItem setActionView(View view) {
        return null;
    }

    public final MenuItem setAlphabeticShortcut(char c) {
        return null;
    }

    public final MenuItem setCheckable(boolean flag) {
        return null;
    }

    public final MenuItem setChecked(boolean flag) {
        return null;
    }

    public final MenuItem setEnabled(boolean flag) {
        return null;
    }

    public final MenuItem setIcon(int i) {
        return null;
    }

    public final MenuItem setIcon(Drawable drawable) {
        return null;
    }

    public final MenuItem setIntent(Intent intent) {
        return null;
    }

    public final MenuItem setNumericShortcut(char c) {
        return null;
    }

    public final MenuItem setOnActionExpandListener(
            android.view.MenuItem.OnActionExpandListener onactionexpandlistener) {
        return null;
    }

    public final MenuItem setOnMenuItemClickListener(
            android.view.MenuItem.OnMenuItemClickListener onmenuitemclicklistener) {
        return null;
    }

    public final MenuItem setShortcut(char c, char c1) {
        return null;
    }

    /**
     * The one void setter does nothing.
     */
    public final void setShowAsAction(int i) {}

    public final MenuItem setShowAsActionFlags(int i) {
        return null;
    }

    public final MenuItem setTitle(int i) {
        return null;
    }

    public final MenuItem setTitle(CharSequence charsequence) {
        return null;
    }

    public final MenuItem setTitleCondensed(CharSequence charsequence) {
        return null;
    }

    public final MenuItem setVisible(boolean flag) {
        // setVisible(true) is discarded too, and isVisible still returns false.
        return null;
    }
}
