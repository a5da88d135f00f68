/*
 * Shows the installations (Anlage rows) from the local database as a flat list of collapsible
 * groups, with one header per grunddatenBezeichnung, plus menu entries for search, expand-all,
 * collapse-all, settings and sync. onCreate wires the views, restores the group-state map and
 * registers a local broadcast receiver, which onDestroy removes. onResume picks moduleKey, starts
 * a manual sync and looks up swipeRefresh. The static populateList then builds the rows and the
 * adapter from the activity's fields, so it must run after onResume has set swipeRefresh.
 * expanderStates, keyed by header title, is shared by populateList, the expand and collapse
 * actions and onSaveInstanceState. The list scroll position passes through the application object
 * from onPause to populateList.
 */
package ch.zenvovan.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.Anlage;
import ch.zenvovan.model.User;
import ch.zenvovan.model.enums.ESambesiModul;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.DatabaseHelper;
import unnamed.ItemClickListener;
import unnamed.CredentialDialogClickListener;
import unnamed.DismissListener;
import unnamed.ConfirmDialogListener;
import unnamed.MenuExpandListener;
import unnamed.TeilgebietRepository;
import unnamed.DelayedRunnable2;
import unnamed.HistorieRefreshTask;
import unnamed.UserStore;
import androidx.core.content.ContextCompat;
import unnamed.ActionBarCompat;
import unnamed.TreeNode2;
import unnamed.MessageFormatter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.AnlageListAdapter;
import unnamed.AnlageClickListener;
import unnamed.AnlageDao;
import unnamed.ActivityHolder2;
import unnamed.SearchQueryListener;
import androidx.appcompat.app.ActionBar;

public class AnlagenUebersicht extends OnlineAwareActivity {
    public static final int INITIAL_MODULE = 0;
    public SambesiMobile app;
    public DatabaseHelper dbHelper;
    public Toolbar toolbar;
    public Menu optionsMenu;
    /**
     * Gives access to syncService, used for the module checks, the user lookup and the back
     * decision, and to appConfig, used for the help dialog.
     */
    public TeilgebietRepository sessionManager;
    /**
     * Last search text; populateList reapplies it to every new adapter, and an empty value filters
     * nothing and leaves the groups as they are.
     */
    public String filterText = "";
    /**
     * Module key chosen in onResume, using NavigationItem's numbering; populateList narrows its
     * query only for 19.
     */
    public int moduleKey;
    public ListView listView;
    public TextView emptyView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Raw map from header title to a Boolean expanded flag, so every read needs a cast; onCreate
     * replaces this initial instance in every case.
     */
    public HashMap expanderStates = new HashMap();
    /**
     * Attached to the search view in onCreateOptionsMenu.
     */
    public final SearchQueryListener queryListener = new SearchQueryListener(1, this);
    /**
     * Registered in onCreate, then unregistered and set to null in onDestroy.
     */
    public ActivityHolder2 syncReceiver;

    /**
     * Rebuilds the list from scratch: it reads the installations, turns them into header and row
     * nodes, installs a new adapter, and then restores the filter, the scroll position and the
     * online state. It reads listView, emptyView, swipeRefresh, dbHelper and app from the passed
     * activity, so all of them must already be assigned.
     */
    public static void populateList(AnlagenUebersicht anlagenUebersicht)
    {
        // 19 equals NavigationItem.PistenRettungsdienst.
        boolean pisten = anlagenUebersicht.moduleKey == 19;
        AnlageDao anlageDao = anlagenUebersicht.dbHelper.getAnlageDao();
        ArrayList anlagen = new ArrayList();
        SQLiteDatabase database = anlageDao.database;
        // Without an open database no rows are read, but the adapter is still installed, so the
        // empty-view text appears.
        if (database != null) {
            // the piste rescue module only lists installations of type 23
            String selection = pisten ? "anlagenTyp_ID=23" : null;
            // The sort by grunddatenBezeichnung matters: each row is appended to the end of
            // treeList, so rows sit under their header only because all rows of one group arrive
            // one after another.
            Cursor cursor = database.query("anlagen", anlageDao.anlageColumns, selection, null, null, null, "grunddatenBezeichnung ASC, knotenNummer ASC");
            // For an empty result isAfterLast is already true, and the loop adds nothing.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                anlagen.add(AnlageDao.cursorToAnlage(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        }
        ArrayList<TreeNode2> treeList = new ArrayList<TreeNode2>();
        ArrayList<TreeNode2> headerList = new ArrayList<TreeNode2>();
        for (Anlage anlage : (ArrayList<Anlage>) anlagen) {
            String type = anlage.getGrunddatenBezeichnung();
            TreeNode2 treeNode = null;
            // Linear search over the headers built so far, comparing titles with equals.
            for (TreeNode2 tn : headerList) {
                if (tn.title.equals(type)) {
                    treeNode = tn;
                    break;
                }
            }
            if (treeNode == null) {
                // A group seen for the first time opens expanded and its true is stored, so that
                // expand-all and collapse-all can reach it later; a stored value, such as false
                // after collapse-all, wins.
                Boolean expanded = true;
                if (anlagenUebersicht.expanderStates.containsKey(type)) {
                    expanded = (Boolean)anlagenUebersicht.expanderStates.get(type);
                } else {
                    anlagenUebersicht.expanderStates.put(type, expanded);
                }
                treeNode = new TreeNode2(type, type, 0, null, null, expanded.booleanValue());
                headerList.add(treeNode);
                treeList.add(treeNode);
            }
            // The row node keeps its Anlage and a link to its header node.
            treeList.add(new TreeNode2("", "", 1, anlage, treeNode, true));
        }
        Context context = anlagenUebersicht.getApplicationContext();
        AnlageListAdapter adapter = new AnlageListAdapter(context, R.layout.row_anlage, treeList);
        adapter.context = context;
        adapter.items = treeList;
        adapter.filteredItems = treeList;
        // visibleItems is built only after items and filteredItems point at the new list.
        adapter.visibleItems = adapter.buildVisibleItems();
        adapter.repository = new TeilgebietRepository(context.getApplicationContext());
        anlagenUebersicht.listView.setAdapter(adapter);
        anlagenUebersicht.emptyView.setText(anlagenUebersicht.getString(R.string.anlagen_leer));
        // A non-empty filterText also expands all groups through filterList.
        anlagenUebersicht.filterList(anlagenUebersicht.filterText);
        // Restores the position saved by onPause, e.g. first visible row 12 with its top 30 pixels
        // above the list, stored as offset -30.
        anlagenUebersicht.listView.setSelectionFromTop(anlagenUebersicht.app.anlagenScrollPosition, anlagenUebersicht.app.anlagenScrollOffset);
        anlagenUebersicht.updateOnlineState();
        // Posting queues the task on the UI thread after the current work; swipeRefresh is null
        // before the first onResume.
        anlagenUebersicht.swipeRefresh.post(new HistorieRefreshTask(1, anlagenUebersicht));
        // Replaces the orientation requested in onCreate once the list is built.
        anlagenUebersicht.setRequestedOrientation(-1);
    }

    @Override
    public void updateOnlineState() {
        if (this.optionsMenu != null) {
            MenuItem syncMenuItem = this.optionsMenu.findItem(R.id.menu_synchronisation);
            if (this.app.getSyncEnabled()) {
                syncMenuItem.setIcon(R.drawable.ic_sync_an);
            } else {
                syncMenuItem.setIcon(R.drawable.ic_sync_aus);
            }
            if (UserStore.isNetworkConnected(this) && this.app.loggedIn) {
                if (this.toolbar != null) {
                    this.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_online));
                }
            } else if (this.toolbar != null) {
                this.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_offline));
            }
        }
    }

    /**
     * Sets every node, headers and rows alike, to expanded and rebuilds the visible rows; does
     * nothing while the list has no adapter.
     */
    public final void expandAll() {
        if (this.listView != null && this.listView.getAdapter() != null) {
            AnlageListAdapter anlageAdapter = (AnlageListAdapter)this.listView.getAdapter();
            Iterator expItems = anlageAdapter.items.iterator();
            while (expItems.hasNext()) {
                TreeNode2 treeNode = (TreeNode2)expItems.next();
                treeNode.expanded = true;
            }
            anlageAdapter.visibleItems = anlageAdapter.buildVisibleItems();
            anlageAdapter.notifyDataSetChanged();
            // Also sets every recorded group to true, so the next populateList keeps the groups
            // open; titles not yet in the map are left untouched.
            Iterator stateIterator = this.expanderStates.entrySet().iterator();
            while (stateIterator.hasNext()) {
                Map.Entry<String, Boolean> entry = (Map.Entry)stateIterator.next();
                entry.setValue(true);
            }
        }
    }

    /**
     * Hands the query to the adapter's Filter, which works asynchronously; a non-empty query also
     * expands all groups, so matches inside collapsed groups show. For null or an empty string
     * nothing is expanded.
     */
    public void filterList(String query)
    {
        if (this.listView != null && this.listView.getAdapter() != null) {
            AnlageListAdapter anlageAdapter = (AnlageListAdapter)this.listView.getAdapter();
            anlageAdapter.getFilter().filter(query);
            if (query != null && !query.equals("")) {
                this.expandAll();
            }
        }
    }

    /**
     * Finishes at once when the sync service reports the mobile overview as active. Otherwise a
     * dialog asks first. With sync disabled, its yes button goes to CredentialDialogClickListener;
     * with sync enabled, it goes to ConfirmDialogListener. The no button of the second dialog has
     * no listener and only closes it.
     */
    public void handleBack() {
        if (!this.sessionManager.syncService.isMobileOverviewActive()) {
            if (!this.app.getSyncEnabled()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(this.getString(R.string.sync_deaktiviert_titel));
                builder.setMessage(this.getString(R.string.sync_deaktiviert_frage));
                builder.setPositiveButton(this.getString(R.string.ja), new CredentialDialogClickListener(0, this));
                builder.setNegativeButton(this.getString(R.string.nein), new DismissListener(0));
                builder.show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(this.getString(R.string.verlassen_titel));
                builder.setMessage(this.getString(R.string.verlassen_frage));
                builder.setPositiveButton(this.getString(R.string.ja), new ConfirmDialogListener(0, this));
                builder.setNegativeButton(this.getString(R.string.nein), null);
                builder.show();
            }
        } else {
            this.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the settings screen started from onOptionsItemSelected; with result
        // code 0 the settings are reloaded, and a toast appears only if loading fails.
        if (requestCode == 0 && resultCode == 0 && !this.app.loadSettings(this)) {
            Toast.makeText(this, this.getString(R.string.einstellungen_nicht_geladen), 0).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key and the home item share handleBack.
        this.handleBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_anlagen_uebersicht);
        // The cast requires the application class to be SambesiMobile.
        this.app = ((SambesiMobile)this.getApplicationContext());
        this.sessionManager = new TeilgebietRepository(this.getApplicationContext());
        this.dbHelper = DatabaseHelper.getInstance(this);
        this.emptyView = (TextView)this.findViewById(R.id.tv_leer);
        this.listView = (ListView)this.findViewById(R.id.list_anlagen);
        // The empty view shows whenever the adapter has no rows.
        this.listView.setEmptyView(this.emptyView);
        this.listView.setOnItemClickListener(new AnlageClickListener(this));
        this.setTitle(this.getString(R.string.titel_anlagen));
        this.toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        if (this.toolbar != null) {
            this.setSupportActionBar(this.toolbar);
            ActionBar actionBar = this.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                String sub = "";
                // The subtitle suffix is added only for a non-empty server URL, giving " / "
                // followed by the URL.
                if (this.app.lastServerUrl != null && !this.app.lastServerUrl.equals("")) {
                    sub = " / " + this.app.lastServerUrl;
                }
                StringBuilder title = new StringBuilder();
                MessageFormatter.appendTitle(title, this.app.userName, sub, actionBar);
            }
        }
        // After recreation the saved group states return; on a fresh start the map is empty, so
        // every group opens expanded on the first build.
        if (savedInstanceState != null) {
            this.expanderStates = (HashMap)savedInstanceState.getSerializable("expanderStates");
        } else {
            this.expanderStates = new HashMap();
        }
        // LocalBroadcastManager delivers only broadcasts sent within this app process that match
        // this action and the DEFAULT category.
        IntentFilter filter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
        filter.addCategory("android.intent.category.DEFAULT");
        this.syncReceiver = new ActivityHolder2(1, this);
        LocalBroadcastManager.getInstance(this).registerReceiver(this.syncReceiver, filter);
        // populateList replaces this orientation once the list is built.
        this.setRequestedOrientation(ActionBarCompat.getPreferredOrientation(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        this.getMenuInflater().inflate(R.menu.anlagen_uebersicht, menu);
        this.optionsMenu = menu;
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView)searchMenuItem.getActionView();
        searchView.setOnQueryTextListener(this.queryListener);
        // Integer.MAX_VALUE lifts the default width limit, so the search field can span the
        // toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchMenuItem.setOnActionExpandListener(new MenuExpandListener(this, menu, searchMenuItem, 0));
        // Now that the menu exists, the sync icon and the toolbar colour can be applied.
        this.updateOnlineState();
        return true;
    }

    @Override
    public void onDestroy()
    {
        // The null check and the reset stop a second call from unregistering twice.
        if (this.syncReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.syncReceiver);
            this.syncReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            case 16908332:
                // Handled like the back key.
                this.handleBack();
                return true;
            case R.id.menu_hilfe:
                this.sessionManager.appConfig.showDialog(this);
                return true;
            // Mirror of expandAll with false: collapses every node and records every known group
            // as collapsed for the next rebuild.
            case R.id.menu_collapse_all:
                if (this.listView != null && this.listView.getAdapter() != null) {
                    AnlageListAdapter anlageAdapter = (AnlageListAdapter)this.listView.getAdapter();
                    Iterator itemIterator = anlageAdapter.items.iterator();
                    while (itemIterator.hasNext()) {
                        TreeNode2 treeNode = (TreeNode2)itemIterator.next();
                        treeNode.expanded = false;
                    }
                    anlageAdapter.visibleItems = anlageAdapter.buildVisibleItems();
                    anlageAdapter.notifyDataSetChanged();
                    Iterator stateIterator = this.expanderStates.entrySet().iterator();
                    while (stateIterator.hasNext()) {
                        Map.Entry<String, Boolean> entry = (Map.Entry)stateIterator.next();
                        entry.setValue(false);
                    }
                }
                return true;
            case R.id.menu_expand_all:
                this.expandAll();
                return true;
            case R.id.menu_settings:
                // Request code 0 is the one onActivityResult checks before reloading settings.
                this.startActivityForResult(new Intent(this, SambesiPreferences.class), 0);
                return true;
            case R.id.menu_synchronisation:
                this.startActivity(new Intent(this, Synchronisation.class));
                return true;
            default:
                // Unhandled items return false, so the default handling can run.
                return false;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Saves the first visible position and the top child's pixel offset, or 0 when no child
        // exists; populateList restores both.
        this.app.anlagenScrollPosition = this.listView.getFirstVisiblePosition();
        View v = this.listView.getChildAt(0);
        this.app.anlagenScrollOffset = v == null ? 0 : v.getTop();
        // Static flag shared with AutomaticSyncService; onResume sets it back to false.
        AutomaticSyncService.syncPaused = true;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The activity finishes when an exit is requested, but the rest of onResume still runs.
        if (this.app.exitRequested) {
            this.finish();
        }
        // swipeRefresh is looked up here on every resume, not in onCreate.
        this.swipeRefresh = (SwipeRefreshLayout)this.findViewById(R.id.swipe_container);
        this.swipeRefresh.post(new DelayedRunnable2(1, this));
        // The swipe gesture is turned off; the colours apply to the refresh indicator.
        this.swipeRefresh.setEnabled(false);
        this.swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        int type = this.app.currentModule;
        // -1, NavigationItem.Undefiniert, means no module has been chosen yet, so the user's start
        // module decides.
        if (type == -1) {
            User user = this.sessionManager.syncService.dbManager.getUserStore().findUserByName(this.sessionManager.syncService.app.userName);
            // Without a matching user the start module falls back to ModulInstandhaltung, which
            // gives key 3.
            ESambesiModul startModul = user != null ? user.getStartmodul() : ESambesiModul.ModulInstandhaltung;
            // Each start module maps to the NavigationItem key of the same name, e.g. ModulCockpit
            // to 12 and ModulPistenRettungsdienst to 19.
            switch (startModul) {
                case ModulCockpit:
                    type = 12;
                    break;
                case ModulInstandhaltung:
                    type = 3;
                    break;
                case ModulErsatzteile:
                    type = 18;
                    break;
                case ModulDokumente:
                    type = 4;
                    break;
                case ModulBetriebsbuch:
                    type = 5;
                    break;
                case ModulEreignisliste:
                    type = 11;
                    break;
                case ModulGis:
                    type = 7;
                    break;
                case ModulVerwaltung:
                    type = 14;
                    break;
                case ModulPistenRettungsdienst:
                    type = 19;
                    break;
                default: {
                    // no start module: pick the first module available to the user
                    if (this.sessionManager.syncService.hasMaintenanceModule()) {
                        type = 3;
                        break;
                    }
                    User cockpitUser = this.sessionManager.syncService.dbManager.getUserStore().findUserByName(this.sessionManager.syncService.app.userName);
                    if (cockpitUser != null && cockpitUser.getSichtbareModule().contains(ESambesiModul.ModulCockpit)) {
                        type = 12;
                        break;
                    }
                    User betriebsbuchUser = this.sessionManager.syncService.dbManager.getUserStore().findUserByName(this.sessionManager.syncService.app.userName);
                    if (betriebsbuchUser != null && betriebsbuchUser.getSichtbareModule().contains(ESambesiModul.ModulBetriebsbuch)) {
                        type = 5;
                        break;
                    }
                    User ereignislisteUser = this.sessionManager.syncService.dbManager.getUserStore().findUserByName(this.sessionManager.syncService.app.userName);
                    if (ereignislisteUser != null && ereignislisteUser.getSichtbareModule().contains(ESambesiModul.ModulEreignisliste)) {
                        type = 11;
                        break;
                    }
                    User dokumenteUser = this.sessionManager.syncService.dbManager.getUserStore().findUserByName(this.sessionManager.syncService.app.userName);
                    if (dokumenteUser != null && dokumenteUser.getSichtbareModule().contains(ESambesiModul.ModulDokumente)) {
                        type = 4;
                        break;
                    }
                    if (this.sessionManager.syncService.hasSparePartsModule()) {
                        type = 18;
                        break;
                    }
                    User gisUser = this.sessionManager.syncService.dbManager.getUserStore().findUserByName(this.sessionManager.syncService.app.userName);
                    if (gisUser != null && gisUser.getSichtbareModule().contains(ESambesiModul.ModulGis)) {
                        type = 7;
                        break;
                    }
                    if (this.sessionManager.syncService.hasAdministrationModule()) {
                        type = 14;
                        break;
                    }
                    User pistenUser = this.sessionManager.syncService.dbManager.getUserStore().findUserByName(this.sessionManager.syncService.app.userName);
                    if (pistenUser != null && pistenUser.getSichtbareModule().contains(ESambesiModul.ModulPistenRettungsdienst)) {
                        type = 19;
                    }
                    // When nothing matches, type stays -1 and moduleKey becomes -1, so
                    // populateList lists every installation.
                    break;
                }
            }
            this.moduleKey = type;
        } else {
            // A module chosen earlier is used as it is.
            this.moduleKey = this.app.currentModule;
        }
        // Every resume starts a manual sync with DownloadType 1.
        Intent intent = new Intent(this, ManualSyncService.class);
        intent.putExtra("DownloadType", 1);
        ManualSyncService.startManualSync(this, intent);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            // With user name u and server URL s, the subtitle reads "u / s"; without a URL it is
            // just u.
            if (TextUtils.isEmpty(this.app.lastServerUrl)) {
                actionBar.setSubtitle(this.app.userName);
            } else {
                actionBar.setSubtitle(this.app.userName + " / " + this.app.lastServerUrl);
            }
        }
        // Clears the saved list positions of the document list and the cockpit.
        this.app.dokumenteScrollOffset = 0;
        this.app.dokumenteScrollPosition = 0;
        this.app.cockpitScrollOffset = 0;
        this.app.cockpitScrollPosition = 0;
        // updateOnlineState reapplies the icon and the colour, which may have changed while
        // paused; then automatic sync resumes.
        this.updateOnlineState();
        AutomaticSyncService.syncPaused = false;
    }

    @Override
    public void onSaveInstanceState(Bundle out)
    {
        super.onSaveInstanceState(out);
        // Read back under the same key in onCreate; HashMap is Serializable.
        out.putSerializable("expanderStates", this.expanderStates);
    }

}
