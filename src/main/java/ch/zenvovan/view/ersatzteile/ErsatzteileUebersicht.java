/*
 * Shows a two-tab screen, one tab for spare parts and one for stock, inside a ViewPager, with a
 * navigation drawer, a search field in the action bar, and toolbar and tab colours that reflect
 * the online and login state. onCreate fills the pager adapter with both fragments and records
 * each tab key's pager position in tabIndexMap, which getTabIndex later reads to place the tab
 * icons. It then sets up the drawer and registers a local broadcast receiver, which onDestroy
 * unregisters. onPause and onResume switch AutomaticSyncService.syncPaused, and onResume also
 * selects drawer entry 18 again. getFragment finds a live pager fragment by a tag built from the
 * pager id and the adapter item id.
 */
package ch.zenvovan.view.ersatzteile;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;
import ch.zenvovan.view.helper.SlidemenuFragmentDrawer;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseHelper;
import unnamed.SparePartListFragment;
import unnamed.DatabaseListFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MenuExpandListener;
import unnamed.MessageFormatter;
import unnamed.SyncReceiver;
import unnamed.TabPagerAdapter;
import unnamed.TeilgebietRepository;
import unnamed.UserStore;

public class ErsatzteileUebersicht extends OnlineAwareActivity {
    public static final int DEFAULT_VALUE = 0;
    public Menu optionsMenu;
    public Toolbar toolbar;
    public TabPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public SlidemenuFragmentDrawer drawer;
    /**
     * Maps a tab key to its pager position; it is filled only in onCreate, with key 1 to position
     * 0 and key 2 to position 1.
     */
    public final HashMap<Integer, Integer> tabIndexMap = new HashMap<>();
    public TeilgebietRepository helper;
    public SyncReceiver syncReceiver;
    public SambesiMobile app;
    public final DatabaseHelper queryListener = new DatabaseHelper(8, this);

    @Override
    public final void updateOnlineState() {
        // Everything here, including the colours, waits until optionsMenu is set, so calls made
        // before onCreateOptionsMenu change nothing.
        if (optionsMenu != null) {
            // Update the sync menu icon
            final MenuItem syncItem = optionsMenu.findItem(R.id.action_syncronisation);

            if (app.getSyncEnabled()) {
                syncItem.setIcon(R.drawable.ic_menu_sync_gray);
            } else {
                syncItem.setIcon(R.drawable.ic_menu_sync_red);
            }

            // Green needs both a network connection and a logged-in user; for example, logged in
            // but offline gives grey.
            if (UserStore.isNetworkConnected(this) && app.loggedIn) {
                if (toolbar != null) {
                    toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.greenTitleColor));
                }
                if (tabLayout != null) {
                    tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.greenTitleColor));
                }
            } else {
                if (toolbar != null) {
                    toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.zenvovanGrey));
                }
                if (tabLayout != null) {
                    tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.zenvovanGrey));
                }
            }
        }
    }

    // Called on creation of options menu
    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_generic_menu, menu);
        // Must be assigned before the updateOnlineState call below, otherwise that call returns
        // without updating anything.
        optionsMenu = menu;

        final MenuItem searchItem = menu.findItem(R.id.search);
        final SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(queryListener);
        searchView.setMaxWidth(Integer.MAX_VALUE);

        final MenuExpandListener expandListener = new MenuExpandListener(this, menu, searchItem, 3);
        searchItem.setOnActionExpandListener(expandListener);

        updateOnlineState();
        return super.onCreateOptionsMenu(menu);
    }

    // Called when options item is requested to be opened
    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        final int itemId = menuItem.getItemId();

        switch (itemId) {
            case R.id.action_settings:
                startActivityForResult(new Intent(this, SambesiPreferences.class), 0);
                return true;
            case R.id.action_logout:
                helper.appConfig.logout(this);
                return true;
            case R.id.action_syncronisation:
                startActivity(new Intent(this, Synchronisation.class));
                return true;
            default:
                // Items not handled here, including the home button, go to the superclass instead
                // of returning false.
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public final void onBackPressed() {
        // A back press first closes an open drawer; only when the drawer is closed does it leave
        // through the superclass.
        if (drawer.isStartDrawerOpen()) {
            drawer.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 matches the settings launch in onOptionsItemSelected. A result code of 0
        // is RESULT_CANCELED, which is what the settings screen returns when it is closed.
        if (requestCode == 0) {
            // Preferences Activity was closed
            if (resultCode == 0) {
                if (!app.loadSettings(this)) {
                    final String connectionError = getString(R.string.connectionError);
                    final Toast toast = Toast.makeText(this, connectionError, Toast.LENGTH_SHORT);
                    toast.show();
                }
                // Reselects this screen's drawer entry whether or not loading the settings
                // succeeded.
                drawer.navigateTo(18);
            }
        }
    }

    // Called when instance is terminated
    @Override
    public final void onDestroy() {

        // unregister the receiver
        if (syncReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
            syncReceiver = null;
        }
        super.onDestroy();
    }

    // Called when Activity is no longer visible
    @Override
    public final void onPause() {
        super.onPause();
        AutomaticSyncService.syncPaused = true;
    }

    /**
     * We are back here (either from a PreferenceActivity or if
     * the Application was minimzed in the background
     * The phone was rotated or
     * the device was locked.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // finish() does not return early, so the rest of this method still runs on a finishing
        // activity.
        if (app.exitRequested) {
            finish();
        }

        // The current module and the drawer selection are set again on every resume, not only in
        // onCreate.
        app.currentModule = 18;
        drawer.navigateTo(18);

        AutomaticSyncService.syncPaused = false;
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        app = (SambesiMobile) getApplicationContext();
        // Mark the current navigation entry
        app.currentModule = 18;

        // Show the layout
        setContentView(R.layout.stock_maindrawer_screen);
        helper = new TeilgebietRepository(getApplicationContext());

        // Set the starting title
        setTitle(getString(R.string.ersatzteile));

        // Set up an ActionBar and/or tabs
        toolbar = findViewById(R.id.calculator_toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            final ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
                // Stays empty unless lastServerUrl is non-null and non-empty; for a server URL u
                // the title gets " / u" appended after the user name.
                String titleExtension = "";
                if (app.lastServerUrl != null && !app.lastServerUrl.equals("")) {
                    titleExtension = " / " + app.lastServerUrl;
                }
                MessageFormatter.appendTitle(new StringBuilder(), app.userName, titleExtension, actionBar);
            }
        }
        // Create Tabs
        viewPager = findViewById(R.id.pager);
        // The order of the addFragment calls below sets the tab positions, and tabIndexMap has to
        // be kept in step with that order.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // Setup and display fragments
        final SparePartListFragment fragment1 = new SparePartListFragment();
        final String tabTitle1 = getString(R.string.ersatzteile);
        pagerAdapter.addFragment(fragment1, tabTitle1);
        // Key 1 maps to position 0 because the spare part fragment is added first; if the add
        // order changes, this entry must change with it.
        tabIndexMap.put(1, 0);

        final DatabaseListFragment stockFragment = new DatabaseListFragment();
        final String tabTitle2 = getString(R.string.label_lager);
        pagerAdapter.addFragment(stockFragment, tabTitle2);
        tabIndexMap.put(2, 1);

        viewPager.setAdapter(pagerAdapter);
        tabLayout = findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);

        // getTabIndex returns -1 for a key that is not in the map, which skips the icon, and
        // getTabAt can still return null, so both checks are needed.
        final int index1 = getTabIndex(1);
        if (index1 >= 0) {
            final TabLayout.Tab tab1 = tabLayout.getTabAt(index1);
            if (tab1 != null) {
                tab1.setIcon(R.drawable.ic_stock_gray);
            }
        }

        final int index2 = getTabIndex(2);
        if (index2 >= 0) {
            final TabLayout.Tab tab2 = tabLayout.getTabAt(index2);
            if (tab2 != null) {
                tab2.setIcon(R.drawable.ic_stock_contacts_white);
            }
        }

        // With a limit of 2 and only two pages, both fragments stay alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);

        // Initialize the navigation drawer
        drawer = (SlidemenuFragmentDrawer) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_navigation_drawer);

        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // Needs the toolbar set up above and the drawer fragment found in the layout. The drawer
        // field is used without a null check in onBackPressed, onResume and onActivityResult.
        drawer.setUpDrawer(drawerLayout, toolbar, 18);

        // Here we setup a BroadcastReceiver which will register itself
        // for receiving messages. An IntentFilter defines which broadcasts
        // should be received: In this case all broadcasts with the action
        // "ch.zenvovan.sambesi.BROADCAST" are received.
        final IntentFilter myFilter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");

        // specify the category
        myFilter.addCategory(Intent.CATEGORY_DEFAULT);

        // setup and register the receiver
        syncReceiver = new SyncReceiver(this, 1);
        // Registered only here and unregistered in onDestroy, which also sets the field to null so
        // the receiver is not unregistered twice.
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, myFilter);
    }

    // Returns the tab position saved for the given tab key, or -1
    public final Integer getTabIndex(final Integer tabKey) {
        // Returns the stored position for a known key; any unknown key, including null, yields -1.
        if (tabIndexMap.containsKey(tabKey)) {
            return tabIndexMap.get(tabKey);
        }
        return -1;
    }

    // Returns the pager fragment at the given position
    public static Fragment getFragment(final ErsatzteileUebersicht activity, final int position) {
        final FragmentManager manager = activity.getSupportFragmentManager();
        // Returns null if no fragment with this tag is attached, for example before the pager has
        // created that page.
        final String tag = "android:switcher:" + activity.viewPager.getId() + ":" + activity.pagerAdapter.getItemId(position);
        return manager.findFragmentByTag(tag);
    }

}
