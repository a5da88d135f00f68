/*
 * Lists the current piste states of the selected Anlage from the local database and keeps that
 * list in step with server syncs. onCreate wires the views, restores the search text, registers a
 * local receiver for the sync broadcast and does the first load; onResume unpauses the automatic
 * sync, reloads and starts a manual sync, and onPause pauses it again. loadPisten refills the
 * shared pisten list in place, hands it to a fresh adapter and reapplies the search text as a
 * filter. updateOnlineState recolours the toolbar and content and swaps the sync icon, but it does
 * nothing at all until onCreateOptionsMenu has stored the menu.
 */
package ch.zenvovan.view.pistenrettung;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.PistenStatus;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import java.util.ArrayList;

import unnamed.ActivityWrapper;
import unnamed.CallbackRunnable;
import unnamed.DatabaseHelper;
import unnamed.DelegatingCallback;
import unnamed.PistenStatusHost;
import unnamed.RefreshAction;
import unnamed.TeilgebietRepository;
import unnamed.UserStore;

/**
 * Piste control: the current state (open, in preparation, closed) of every piste of the chosen
 * Anlage, from the local pistenstatus table. onResume and a pull start DownloadType 44 (upload of
 * the recorded states, then the server's current states); the list is read again when the sync
 * reports back. A row opens PistenkontrolleDetail, its swipe icons record a new state at once.
 */
public class PistenkontrolleUebersicht extends OnlineAwareActivity {
    public static int defaultFilter = 0;

    public SambesiMobile app;
    public DatabaseHelper database;
    public TeilgebietRepository repository;
    public Toolbar toolbar;
    public LinearLayout contentLayout;
    public Menu optionsMenu;
    public ListView listView;
    public TextView countText;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Restored in onCreate and written in onSaveInstanceState under "SearchText"; loadPisten
     * filters only when it is non-empty, so the starting value shows every piste.
     */
    public String searchText = "";
    /**
     * Registered in onCreate and unregistered in onDestroy, which then sets it to null so a second
     * onDestroy pass does not unregister twice.
     */
    public ActivityWrapper syncReceiver;
    /**
     * Final and refilled in place by loadPisten, so the list object handed to each adapter is
     * always this same instance.
     */
    public final ArrayList<PistenStatus> pisten = new ArrayList<>();

    @Override
    public void updateOnlineState() {
        // The menu is built after onCreate, so the first call from loadPisten returns here without
        // recolouring; onCreateOptionsMenu calls this method again once the menu exists.
        if (optionsMenu == null)
            return;
        MenuItem sync = optionsMenu.findItem(R.id.menuSync);
        if (sync != null)
            sync.setIcon(app.getSyncEnabled() ? R.drawable.ic_sync : R.drawable.ic_sync_disabled);
        // Yellow only when the device has a network connection and the user is logged in; if
        // either is missing the primary colour is used.
        int color = ContextCompat.getColor(this, UserStore.isNetworkConnected(this) && app.loggedIn ? R.color.zenvovanYellow : R.color.colorPrimary);
        if (toolbar != null)
            toolbar.setBackgroundColor(color);
        if (contentLayout != null)
            contentLayout.setBackgroundColor(color);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pistenkontrolle_uebersicht);
        app = (SambesiMobile) getApplicationContext();
        database = DatabaseHelper.getInstance(this);
        repository = new TeilgebietRepository(getApplicationContext());
        // Restored before the first loadPisten below, so the initial list is already filtered
        // after a rotation.
        if (savedInstanceState != null)
            searchText = savedInstanceState.getString("SearchText", "");

        ((TextView) findViewById(R.id.pistenkontrolleAnlage)).setText(app.selectedAnlageName);
        countText = findViewById(R.id.pistenkontrolleCount);
        toolbar = findViewById(R.id.toolbarPistenkontrolle);
        contentLayout = findViewById(R.id.pistenkontrolleContentRoot);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // With a known server URL the title reads the user name, then " / ", then the URL; a
            // null or empty URL leaves only the user name.
            String serverInfo = app.lastServerUrl != null && !app.lastServerUrl.equals("") ? " / " + app.lastServerUrl : "";
            actionBar.setTitle(app.userName + serverInfo);
        }
        listView = findViewById(R.id.listViewPistenkontrolle);
        // The empty view takes the list's place whenever the adapter reports no rows.
        listView.setEmptyView(findViewById(R.id.pistenkontrolleEmpty));
        swipeRefresh = findViewById(R.id.pullToRefreshPistenkontrolle);
        swipeRefresh.setOnRefreshListener(new RefreshAction(1, this));

        // The receiver is registered with LocalBroadcastManager, so only intents sent through that
        // same in-process manager with this action reach it; adding the default category also lets
        // it accept intents that carry CATEGORY_DEFAULT.
        IntentFilter filter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        syncReceiver = new ActivityWrapper(2, this);
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, filter);
        // The first load runs before the options menu exists, so its colour update is skipped
        // until the menu is created.
        loadPisten();
    }

    /** Reads the current states of the Anlage's pistes and shows them, with the search applied. */
    public final void loadPisten() {
        pisten.clear();
        pisten.addAll(database.getUnfallprotokollStore().findCurrentPistenStatus(app.selectedAnlageId));
        // A new adapter is built on every load, which drops any earlier filter; that is why the
        // search text is applied again below.
        PistenStatusHost adapter = new PistenStatusHost(this, pisten);
        listView.setAdapter(adapter);
        // Computed from the full list before the filter runs, so the count covers every loaded
        // state and not just the matches.
        countText.setText(getString(R.string.pr_anzahl_pisten, pisten.size()));
        if (searchText != null && !searchText.isEmpty())
            adapter.getFilter().filter(searchText);
        updateOnlineState();
    }

    /** Uploads recorded states and fetches the current ones (DownloadType 44). */
    public void startManualSync() {
        // Posted to the refresh view's message queue instead of run at once, so it runs on the UI
        // thread after the current lifecycle callback returns.
        swipeRefresh.post(new CallbackRunnable(15, this));
        Intent intent = new Intent(this, ManualSyncService.class);
        intent.putExtra("DownloadType", 44);
        // The Anlage id is read now, so a later change of the selection does not alter this
        // request.
        intent.putExtra("AnlageID", app.selectedAnlageId);
        ManualSyncService.startManualSync(this, intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pistenkontrolle_uebersicht, menu);
        // Kept for updateOnlineState, which cannot set the sync icon until this menu exists.
        optionsMenu = menu;
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        if (searchView != null) {
            searchView.setOnQueryTextListener(new DelegatingCallback(2, this));
            // With no width cap the expanded search field can fill the whole toolbar.
            searchView.setMaxWidth(Integer.MAX_VALUE);
        }
        updateOnlineState();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        if (id == R.id.menuSync) {
            // The sync menu entry opens the synchronisation settings screen; it does not start a
            // sync itself.
            startActivity(new Intent(this, Synchronisation.class));
            return true;
        }
        if (id == R.id.menuHelp) {
            repository.appConfig.showDialog(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // finish only schedules the close, so the steps below still run once before the screen
        // goes.
        if (app.exitRequested)
            finish();
        // A static flag shared with the automatic sync; it is cleared while this screen is in
        // front and set again in onPause.
        AutomaticSyncService.syncPaused = false;
        // The list is reloaded from the local database first so it shows at once; the sync result
        // then arrives through the registered receiver.
        loadPisten();
        startManualSync();
    }

    @Override
    public void onPause() {
        super.onPause();
        AutomaticSyncService.syncPaused = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads back.
        outState.putString("SearchText", searchText);
    }

    @Override
    public void onDestroy() {
        if (syncReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
            syncReceiver = null;
        }
        super.onDestroy();
    }
}
