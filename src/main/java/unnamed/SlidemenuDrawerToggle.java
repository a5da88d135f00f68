/*
 * Couples the drawer's open and close events to the navigation fragment and the activity's options
 * menu. The fragment's entries are only rebuilt while it is attached, but the options menu is
 * invalidated on every open and close, whatever the fragment's state.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import ch.zenvovan.view.helper.SlidemenuFragmentDrawer;

/**
 * The toolbar's drawer button of the screens: opening the drawer brings its entries up to date
 * (chosen Anlage, Dienst) and redraws the menu.
 */
public final class SlidemenuDrawerToggle extends ActionBarDrawerToggle {
    public final SlidemenuFragmentDrawer fragment;
    public final Activity activity;

    public SlidemenuDrawerToggle(SlidemenuFragmentDrawer fragment, Activity activity, DrawerLayout drawerLayout,
            Toolbar toolbar, Toolbar unused) {
        super(activity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // Skipped while the fragment is detached, so no entries are rebuilt then; the menu below
        // is still invalidated.
        if (this.fragment.isAdded()) {
            this.fragment.updateNavigationItems();
            // menuListView can be null before the fragment's view exists, and the instanceof test
            // also fails on a null adapter, so only a NavigationDrawerAdapter is told to redraw.
            if (this.fragment.menuListView != null && this.fragment.menuListView.getAdapter() instanceof NavigationDrawerAdapter) {
                ((NavigationDrawerAdapter) this.fragment.menuListView.getAdapter()).notifyDataSetChanged();
            }
        }
        // Makes the activity prepare its options menu again, so its items can follow the drawer's
        // new state.
        this.activity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        this.activity.invalidateOptionsMenu();
    }
}
