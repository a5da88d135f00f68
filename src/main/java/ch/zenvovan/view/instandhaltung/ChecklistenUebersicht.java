/*
 * Shows the checklists of the selected Anlage as a two-level list and keeps that list in step with
 * the local database and a background sync. onCreate builds the views, registers the sync
 * broadcast receiver and fills the list from the database with loadChecklists. It starts a sync
 * only when no sync ran before a recreation, which the saved flag dataLoaded records. buildRows
 * turns the flat checklist list into season group rows with their checklists under them. Tapping a
 * group row opens or closes it, and tapping a checklist row opens its task list. onResume reloads
 * the list so its counters show changes made on other screens.
 */
package ch.zenvovan.view.instandhaltung;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.Checkliste;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.helper.OnlineAwareActivity;
import ch.zenvovan.view.helper.SlidemenuFragmentDrawer;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionBarCompat;
import unnamed.ChecklisteAdapter;
import unnamed.DatabaseHelper;
import unnamed.LongClickHandler;
import unnamed.SambesiDownloadReceiver;
import unnamed.TreeNode2;
import unnamed.UserStore;
import unnamed.ViewActionHandler;

/**
 * Checklisten Übersicht
 *
 * Lists the checklists of the chosen Anlage, grouped by season, each with its task counters.
 * The server decides which checklists come down (pref checklisten_filter: the current ones, or
 * also the previous and next); swipe or the sync icon fetches them (DownloadType 7: upload of
 * what is pending, then checklists and tasks). Tapping a checklist opens its tasks
 * (AufgabenUebersicht); a long press offers "complete checklist" (ChecklistenAbschluss).
 */
public class ChecklistenUebersicht extends OnlineAwareActivity {

    public static final String EXTRA_CHECKLISTE_ID = "ChecklisteID";
    public static final String EXTRA_CHECKLISTE_NAME = "ChecklisteBezeichnung";

    public SambesiMobile app;
    public DatabaseHelper databaseHelper;
    public ListView listView;
    public SwipeRefreshLayout swipeRefresh;
    public TextView emptyView;
    public Toolbar toolbar;
    public RelativeLayout contentLayout;
    public Menu optionsMenu;
    /** The open action mode of a long-pressed checklist (its tag: the row position). */
    public ActionMode drawerHelper;
    /**
     * Key 3 matches the drawer key and currentModule value of the Instandhaltung screens.
     */
    public final ViewActionHandler eventHandler = new ViewActionHandler(3, this);
    /** Message of the last sync broadcast (shown once). */
    public String currentTitle;
    public SambesiDownloadReceiver receiver;
    public ArrayList<Checkliste> checklisten = new ArrayList<>();
    /**
     * Open or closed state of each season group, kept across reloads in this activity so that
     * loadChecklists does not reopen groups the user closed.
     */
    public final HashMap<String, Boolean> expanderStates = new HashMap<>();
    /**
     * True once a sync has been started. It is saved with the instance state, so a recreated
     * activity does not start another sync.
     */
    public boolean dataLoaded = false;
    public SlidemenuFragmentDrawer drawerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checklisten_uebersicht);
        app = (SambesiMobile) getApplicationContext();
        databaseHelper = DatabaseHelper.getInstance(this);

        toolbar = findViewById(R.id.custom_toolbar);
        contentLayout = findViewById(R.id.container_layout);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            String server = app.lastServerUrl != null && !app.lastServerUrl.isEmpty() ? " / " + app.lastServerUrl : "";
            actionBar.setTitle(app.userName + server);
        }
        // the module drawer of the Instandhaltung screens (key 3)
        drawerFragment = (SlidemenuFragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        // Must run after setSupportActionBar, because the drawer toggle is tied to the toolbar
        // installed as the action bar.
        drawerFragment.setUpDrawer((DrawerLayout) findViewById(R.id.drawer_layout), toolbar, 3);
        ((TextView) findViewById(R.id.checklisten_anlage)).setText(app.selectedAnlageName);

        emptyView = findViewById(R.id.checklisten_empty);
        listView = findViewById(R.id.checklistenListView);
        // While the adapter has no rows, the ListView shows emptyView in its place.
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener((parent, view, position, id) -> openChecklist(position));
        // The long press opens the action mode whose tag holds the row position.
        listView.setOnItemLongClickListener(new LongClickHandler(0, this));

        swipeRefresh = findViewById(R.id.swipeContainer);
        swipeRefresh.setOnRefreshListener(this::startManualSync);

        IntentFilter filter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        receiver = new SambesiDownloadReceiver(0, this);
        // Registered here and unregistered in onDestroy. Both must stay paired, or a destroyed
        // activity would keep receiving sync broadcasts.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

        if (savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState.
            dataLoaded = savedInstanceState.getBoolean("IsDataFromServiceLoaded", false);
        }
        // Local data shows at once, before any sync result arrives.
        loadChecklists();
        if (!dataLoaded) {
            startManualSync();
        }
    }

    /** DownloadType 7: uploads what is pending, then fetches the checklists and tasks of the Anlage. */
    public void startManualSync() {
        // The requested orientation is set from ActionBarCompat.getOrientation before the refresh
        // spinner starts.
        setRequestedOrientation(ActionBarCompat.getOrientation(this));
        swipeRefresh.setRefreshing(true);
        // The flag is set at the start rather than on completion, so a rotation during the sync
        // does not start a second one.
        dataLoaded = true;
        Intent intent = new Intent(this, ManualSyncService.class);
        intent.putExtra("DownloadType", 7);
        ManualSyncService.startManualSync(this, intent);
    }

    /** Reads the checklists of the Anlage from the database and shows them grouped by season. */
    public void loadChecklists() {
        // The current time is passed in epoch seconds (milliseconds divided by 1000), together
        // with the selected Dienst and user.
        checklisten = databaseHelper.checklistDao().getChecklisten(app.selectedAnlageId,
                System.currentTimeMillis() / 1000L, app.getSelectedDienstId(), app.userName);
        // A new adapter is built on every load. buildRows reads expanderStates so that groups keep
        // their open or closed state.
        listView.setAdapter(new ChecklisteAdapter(this, buildRows(checklisten, expanderStates)));
        emptyView.setText(getString(R.string.checklisten_keine));
    }

    /**
     * The rows of the list: per season a group row (type 0), below it its checklists (type 1,
     * data = Checkliste), in the given order; a checklist without a season has no group row.
     */
    public static ArrayList<TreeNode2> buildRows(ArrayList<Checkliste> checklisten, HashMap<String, Boolean> expanded) {
        ArrayList<TreeNode2> rows = new ArrayList<>();
        HashMap<String, TreeNode2> groups = new HashMap<>();
        // Checklists are visited once in their database order. Group rows are created on the first
        // checklist of a season, so groups appear in the order their first checklist appears.
        for (Checkliste c : checklisten) {
            TreeNode2 group = null;
            if (c.getSaisonBezeichnung() != null && !c.getSaisonBezeichnung().isEmpty()) {
                String name = c.getSaisonBezeichnung();
                String key = "0-" + name;
                group = groups.get(key);
                if (group == null) {
                    Boolean open = expanded.get(key);
                    // A group with no stored state starts open. Only a stored false closes it.
                    group = new TreeNode2(key, name, 0, null, open == null || open, false);
                    groups.put(key, group);
                    rows.add(group);
                }
            }
            // below the season's last checklist, also when one of another season came in between
            int at = group == null ? rows.size() : rows.indexOf(group) + 1;
            while (group != null && at < rows.size() && rows.get(at).parent == group) at++;
            rows.add(at, new TreeNode2("1-" + c.getIdChecklisteSambesi(), c.getChecklistenBezeichnung(), 1, c, group, true));
        }
        return rows;
    }

    public void openChecklist(int position) {
        ChecklisteAdapter adapter = (ChecklisteAdapter) listView.getAdapter();
        // A null row is ignored, so a tap on a stale position does nothing.
        TreeNode2 node = adapter.getItem(position);
        if (node == null) {
            return;
        }
        if (node.type == 0) {
            // A group row is not opened. It toggles, the new state goes into expanderStates, and
            // the adapter refreshes without a database reload.
            node.toggleExpanded();
            expanderStates.put(node.title, node.expanded);
            adapter.refresh();
            return;
        }
        // Rows of type 1 always carry their Checkliste as data, as set in buildRows.
        Checkliste checkliste = (Checkliste) node.data;
        Intent intent = new Intent(this, AufgabenUebersicht.class);
        intent.putExtra(EXTRA_CHECKLISTE_ID, checkliste.getIdChecklisteSambesi());
        intent.putExtra(EXTRA_CHECKLISTE_NAME, checkliste.getChecklistenBezeichnung());
        startActivity(intent);
    }

    /** Pref checklisten_filter: "aktuelle" or "aktuelleInklPrevAndNext"; the next sync uses it. */
    public void setFilter(boolean prevAndNext) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // apply() writes the preference asynchronously. The app field is set as well, so the sync
        // started below and the menu check marks use the new value at once.
        prefs.edit().putString("checklisten_filter", prevAndNext ? "aktuelleInklPrevAndNext" : "aktuelle").apply();
        app.showPrevAndNextChecklists = prevAndNext;
        // Rebuilds the menu so that onCreateOptionsMenu moves the check mark to the chosen filter.
        invalidateOptionsMenu();
        startManualSync();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.checklisten_uebersicht, menu);
        optionsMenu = menu;
        menu.findItem(R.id.checklisten_filter_aktuelle).setChecked(!app.showPrevAndNextChecklists);
        menu.findItem(R.id.checklisten_filter_prev_next).setChecked(app.showPrevAndNextChecklists);
        // Runs again here because the menu did not exist when onResume first called
        // updateOnlineState.
        updateOnlineState();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.checklisten_sync) {
            startManualSync();
            return true;
        } else if (id == R.id.checklisten_filter_aktuelle) {
            setFilter(false);
            return true;
        } else if (id == R.id.checklisten_filter_prev_next) {
            setFilter(true);
            return true;
        } else if (id == R.id.checklisten_einstellungen) {
            // Request code 0 is the one onActivityResult checks after the settings screen closes.
            startActivityForResult(new Intent(this, SambesiPreferences.class), 0);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Settings are reloaded whatever resultCode is. A short toast appears only when
        // loadSettings reports failure.
        if (requestCode == 0 && !app.loadSettings(this)) {
            Toast.makeText(this, getString(R.string.checklisten_einstellungen_fehler), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updateOnlineState() {
        // Returns early before the menu is created. onCreateOptionsMenu calls this method again
        // once the menu exists.
        if (optionsMenu == null) {
            return;
        }
        optionsMenu.findItem(R.id.checklisten_sync).setIcon(app.getSyncEnabled() ? R.drawable.ic_sync_an : R.drawable.ic_sync_aus);
        // The bars turn the primary color only when the network is up and loggedIn is exactly
        // TRUE. A null loggedIn counts as offline and turns them gray.
        int color = UserStore.isNetworkConnected(this) && Boolean.TRUE.equals(app.loggedIn)
                ? R.color.colorPrimary : android.R.color.darker_gray;
        toolbar.setBackgroundColor(ContextCompat.getColor(this, color));
        contentLayout.setBackgroundColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked before any reload, so an exit request closes the screen without touching the
        // database.
        if (app.exitRequested) {
            finish();
            return;
        }
        // back from a task list or the completion: the counters changed
        loadChecklists();
        updateOnlineState();
        app.currentModule = 3;
        // Marks this module as current in the app and in the drawer.
        drawerFragment.navigateTo(3);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when the drawer is closed.
        if (drawerFragment.isStartDrawerOpen()) {
            drawerFragment.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("IsDataFromServiceLoaded", dataLoaded);
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }
}
