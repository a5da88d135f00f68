package ch.zenvovan.view.ersatzteile;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

import unnamed.ActionBarCompat;
import unnamed.ActivityWrapper;
import unnamed.MenuExpandListener;
import androidx.core.content.ContextCompat;
import unnamed.DelayedRunnable2;
import unnamed.DelayedTask;
import unnamed.DrawStatusListener;
import unnamed.ItemClickListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.ScrollListener;
import unnamed.DelegatingCallback;
import unnamed.StockItemAdapter;
import unnamed.TeilgebietRepository;
import unnamed.UserStore;
import androidx.appcompat.app.ActionBar;

/**
 * Stock list for one warehouse. Items are loaded via ManualSyncService and shown by showItems. The
 * orientation stays locked from the sync start until the list is refreshed.
 */
public class ErsatzteileLagerUebersicht extends OnlineAwareActivity {
    public static final int DEFAULT_VALUE = 0;
    public TextView emptyView;
    public int topViewOffset;
    public Toolbar toolbar;
    public ListView listView;
    public String searchQuery = "";
    public int lagerId;
    public ActivityWrapper syncReceiver;
    public int lastViewedPosition;
    public SwipeRefreshLayout swipeRefresh;
    public Menu optionsMenu;
    public TeilgebietRepository helper;
    public LinearLayout contentLayout;
    public SambesiMobile app;
    /**
     * Search listener kept final so the same instance is reused each time the options menu is
     * recreated.
     */
    public final DelegatingCallback queryListener = new DelegatingCallback(8, this);

    // Called when options item is requested to be opened
    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_syncronisation:
                startActivity(new Intent(this, Synchronisation.class));
                return true;
            case R.id.action_settings:
                startActivityForResult(new Intent(this, SambesiPreferences.class), 0);
                return true;
            case R.id.action_logout:
                helper.appConfig.logout(this);
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 0:
                // Preferences Activity was closed
                if (resultCode == 0) {
                    if (!app.loadSettings(this)) {
                        final Toast toast = Toast.makeText(this, getString(R.string.connectionError), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
                break;
            case 2:
                if (resultCode == -1) {
                    startManualSync();
                }
                break;
            default:
                break;
        }
    }

    // Updates layout if online/offline
    @Override
    public final void updateOnlineState() {
        // Update the sync menu icon
        if (optionsMenu != null) {
            final MenuItem syncItem = optionsMenu.findItem(R.id.action_syncronisation);
            if (app.getSyncEnabled()) {
                syncItem.setIcon(R.drawable.ic_menu_sync_gray);
            } else {
                syncItem.setIcon(R.drawable.ic_menu_sync_red);
            }
        }

        if (UserStore.isNetworkConnected(this) && app.loggedIn) {
            if (toolbar != null) {
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.greenTitleColor));
            }
            if (contentLayout != null) {
                contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.greenTitleColor));
            }
        } else {
            if (toolbar != null) {
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.zenvovanGrey));
            }
            if (contentLayout != null) {
                contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.zenvovanGrey));
            }
        }
    }

    // Updates the layout after loading and unlocks the screen orientation
    public final void refreshView() {
        updateOnlineState();
        // Posted rather than run directly so it runs after the SwipeRefreshLayout is laid out.
        swipeRefresh.post(new DelayedRunnable2(9, this));

        // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED. It releases the lock set in
        // startManualSync, so rotation works again once data is shown.
        final int requestedOrientation = -1;
        setRequestedOrientation(requestedOrientation);
    }

    // Called when activity is first created, and (re)created
    // (e.g. on rotation)
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_lager_uebersicht_screen);
        app = (SambesiMobile) getApplicationContext();
        helper = new TeilgebietRepository(getApplication());
        final Intent intent = getIntent();
        // Without a "LagerID" extra this falls back to 0, and the sync request then asks for
        // warehouse 0.
        lagerId = intent.getIntExtra("LagerID", DEFAULT_VALUE);
        final String lagerBezeichnung = intent.getStringExtra("LagerBezeichnung");

        final TextView lagerBezeichnungView = findViewById(R.id.lagerHeaderBez);
        lagerBezeichnungView.setText(lagerBezeichnung);

        emptyView = findViewById(R.id.listViewEmpty);
        listView = findViewById(R.id.lagerListView);
        listView.setTextFilterEnabled(true);
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(new ItemClickListener(1, this));
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        // Set title of activity
        setTitle(getString(R.string.lager));

        // Check whether we're recreating a previously destroyed instance
        if (savedInstanceState != null) {
            // Restores the scroll position saved in onSaveInstanceState. onResume and showItems
            // apply it with setSelectionFromTop.
            lastViewedPosition = savedInstanceState.getInt("LastViewedPosition");
            topViewOffset = savedInstanceState.getInt("TopViewOffset");
        } else {
            lastViewedPosition = 0;
            topViewOffset = 0;
        }

        // Set up an ActionBar and/or tabs
        toolbar = findViewById(R.id.calculator_toolbar);
        contentLayout = findViewById(R.id.pager_container);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            final ActionBar actionBar = getSupportActionBar();

            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setHomeButtonEnabled(true);
                actionBar.setTitle(app.userName);
            }
        }

        // Set Swipe Refresh Layout
        swipeRefresh = findViewById(R.id.swiper);
        // Disabled so the user cannot start a pull-to-refresh; the spinner is driven only by sync
        // progress.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefresh.setOnRefreshListener(new DrawStatusListener(3, this));

        listView.setOnScrollListener(new ScrollListener(this, DEFAULT_VALUE));

        // Here we setup a BroadcastReceiver which will register itself
        // for receiving messages. An IntentFilter defines which broadcasts
        // should be received: In this case all broadcasts with the action
        // "ch.zenvovan.sambesi.BROADCAST" are received.
        final IntentFilter myFilter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");

        // specify the category
        myFilter.addCategory(Intent.CATEGORY_DEFAULT);

        // setup and register the receiver
        syncReceiver = new ActivityWrapper(1, this);
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, myFilter);

        // Every creation, including a rotation, starts a new download for this warehouse.
        startManualSync();
    }

    // Called on creation of options menu
    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_generic_menu, menu);
        // Kept so updateOnlineState can change the sync icon. Until this runs, optionsMenu is null
        // and that method skips the icon.
        optionsMenu = menu;

        final MenuItem searchItem = menu.findItem(R.id.search);
        final SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(queryListener);
        searchView.setMaxWidth(Integer.MAX_VALUE);

        final MenuExpandListener expandListener = new MenuExpandListener(this, menu, searchItem, 1);
        searchItem.setOnActionExpandListener(expandListener);

        updateOnlineState();

        return super.onCreateOptionsMenu(menu);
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
        // Captures the scroll state before leaving the screen. An empty list has no child 0, so
        // the offset falls back to 0.
        lastViewedPosition = listView.getFirstVisiblePosition();
        final View view = listView.getChildAt(0);
        topViewOffset = view == null ? 0 : view.getTop();

        // Set while paused and cleared in onResume. The flag is only set here; its effect depends
        // on AutomaticSyncService.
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

        // If the app reports exitRequested, this screen closes itself on resume. The remaining
        // steps still run in this call.
        if (app.exitRequested) {
            finish();
        }

        listView.setSelectionFromTop(lastViewedPosition, topViewOffset);
        updateOnlineState();
        AutomaticSyncService.syncPaused = false;
    }

    // Save UI state changes to the savedInstanceState.
    // This bundle will be passed to onCreate if the process is
    // killed and restarted.
    @Override
    public final void onSaveInstanceState(final Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("LastViewedPosition", lastViewedPosition);
        savedInstanceState.putInt("TopViewOffset", topViewOffset);
    }

    // Shows the loaded stock items in the list
    public static void showItems(final ErsatzteileLagerUebersicht activity, ArrayList stocks) {
        // A null result is treated as an empty list, so the empty view shows "no result" instead
        // of failing.
        if (stocks == null) {
            stocks = new ArrayList<>();
        }

        // Show list and configure datatables (adapters/filters etc.)
        final Context context = activity.getApplicationContext();
        final StockItemAdapter adapter = new StockItemAdapter(context, R.layout.lager_listrow, stocks);
        // Example: 1234567.5 is shown as "1,234,567.5" with the default grouping symbols; at most
        // two decimals, and whole numbers show no fraction.
        adapter.numberFormat = new DecimalFormat("##,###,##0.##");
        adapter.context = context;
        // Both the full and the filtered list start as the same instance, so an unfiltered adapter
        // shows every item.
        adapter.items = stocks;
        adapter.filteredItems = stocks;
        activity.listView.setAdapter(adapter);
        activity.emptyView.setText(activity.getString(R.string.noResultFound));
        final String query = activity.searchQuery;

        // (Re)-apply filter
        if (activity.listView != null && activity.listView.getAdapter() != null) {
            ((StockItemAdapter) activity.listView.getAdapter()).getFilter().filter(query);
        }

        activity.listView.setSelectionFromTop(activity.lastViewedPosition, activity.topViewOffset);

        // Ends the loading state and unlocks the orientation locked in startManualSync.
        activity.refreshView();
    }

    // Requests the items for the screen
    public final void startManualSync() {
        // Lock screen orientation to prevent it being recreated while we're downloading data
        final int currentOrientation = ActionBarCompat.getOrientation(this);
        setRequestedOrientation(currentOrientation);

        swipeRefresh.post(new DelayedTask(8, this));

        final Intent intent = new Intent(this, ManualSyncService.class);
        // 39 selects the stock download for the warehouse given by "LagerID".
        final int downloadType = 39;
        intent.putExtra("DownloadType", downloadType);
        final int id = lagerId;
        intent.putExtra("LagerID", id);

        ManualSyncService.startManualSync(this, intent);
    }
}
