/*
 * Shows the documents for application.selectedAnlageId in a ListView as a flat list of tree nodes
 * that a DokumentListAdapter expands, collapses and filters. loadDokumente reads the documents
 * through DokumentDao in the chosen sortOrder. It builds group nodes (up to five structure levels,
 * one group per document type, or none) followed by document leaves, hands them to a new adapter
 * and reapplies the search text. The five expanderStates maps hold each group's open or closed
 * state by key, survive recreation through onSaveInstanceState and are read back whenever groups
 * are rebuilt. Sync progress is shown in a dialog the application object holds through a weak
 * reference, and resetSyncState ends it; the application object also carries the running-task
 * flag, scroll position and sort order.
 */
package ch.zenvovan.view.dokumente;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.R;
import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.enums.EDokumentSortierung;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;
import ch.zenvovan.view.helper.SlidemenuFragmentDrawer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import unnamed.DatabaseHelper;
import androidx.appcompat.view.ActionMode;
import unnamed.SyncBroadcastReceiver;
import unnamed.DialogClickListener2;
import unnamed.TeilgebietRepository;
import unnamed.DocumentCallback;
import unnamed.UserStore;
import androidx.core.content.ContextCompat;
import unnamed.ActionBarCompat;
import unnamed.ActionRunnable2;
import unnamed.MenuItemLongClickListener;
import unnamed.MenuExpandListener;
import unnamed.TreeNode2;
import unnamed.ActivityHolder;
import unnamed.AppResources;
import unnamed.MessageFormatter;
import unnamed.DokumentListAdapter;
import unnamed.DokumentDao;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.TaskRunner2;
import unnamed.StringUtils;
import unnamed.PermissionDialogListener;
import unnamed.CancelListener;
import unnamed.ItemClickListener;
import unnamed.ProgressCancelListener;
import androidx.appcompat.app.ActionBar;

/**
 * DokumenteUebersicht screen.
 * This screen shows the list of documents.
 */
public class DokumenteUebersicht extends OnlineAwareActivity {

    // Request codes
    private static final int PERMISSION_CALLBACK_CONSTANT = 6;
    /**
     * Request code used when loadDokumente asks for storage permission; onRequestPermissionsResult
     * handles only code 6 itself, so a result with this code is passed on to
     * AppResources.handlePermissionResult.
     */
    private static final int REQUEST_PERMISSION_SETTING = 10;
  	// Default position
    public static final int DEFAULT_POSITION = 0;

    // Application class
    public SambesiMobile application;
    // Holds the list of displayed items
    public ArrayList<TreeNode2> displayItems = new ArrayList<>();
    /**
     * Expand state for the first group level in structure mode, keyed by the same string the group
     * node is looked up by: IdAnlageSambesi followed by the level 1 name or, when that is empty,
     * the node name. Values are Boolean; a key not yet present means a new group, which starts
     * expanded and is then recorded here.
     */
    public HashMap expanderStates0;
    /**
     * Expand state for the second structure level, keyed by IdAnlageSambesi plus the level 2 name;
     * in document-type mode this same map also holds the type group titles, including a null key
     * for documents of unlisted types.
     */
    public HashMap expanderStates1;
    /**
     * Expand state for structure level 3, keyed by IdAnlageSambesi plus the level 3 name.
     */
    public HashMap expanderStates2;
    /**
     * Expand state for structure level 4, keyed by IdAnlageSambesi plus the level 4 name.
     */
    public HashMap expanderStates3;
    /**
     * Expand state for structure level 5, keyed by IdAnlageSambesi plus the level 5 name.
     */
    public HashMap expanderStates4;
    // Menu for online/offline toggle
    public Menu optionsMenu;

    // Database helper instance / access object
    public DatabaseHelper databaseHelper;
    // ListView reference
    public ListView listView;
    // Empty view
    public TextView emptyView;
    // Layout
	public LinearLayout footerLayout;
	// Slide menu fragment
    public SlidemenuFragmentDrawer drawerFragment;
    // Whether the progress dialog uses a fixed maximum of 100
    public boolean useDefaultMax = true;
    // Search query
    public String searchQuery = "";

    // Currently selected document
    public Dokument selectedDokument = null;

    // DAO for document operations
    public final DokumentDao dokumentDao = new DokumentDao(3, this);
    // Pending action handler
    public ActivityHolder pendingAction = null;
	public TaskRunner2 permissionTask = null;
	// Document sort order
	public EDokumentSortierung sortOrder = EDokumentSortierung.Alphabetisch;
    /**
     * Created in onCreate; its appConfig carries out the log-off menu action.
     */
    public TeilgebietRepository actionHelper;
    // Query listener (search text changed)
    public final DatabaseHelper searchListener = new DatabaseHelper(6, this);
    // Swipe-to-refresh layout
    public SwipeRefreshLayout swipeRefresh;
    // Main toolbar
    public Toolbar toolbar;
    public ActionMode pendingTask;
    /**
     * Local broadcast receiver registered in onCreate for the sync broadcast action and
     * unregistered in onDestroy, which sets it back to null so it is not unregistered twice.
     */
    public SyncBroadcastReceiver syncReceiver;

    /**
     * Ends the sync UI state: it clears the application's isTaskRunning flag, dismisses the progress
     * dialog if it still exists, and unlocks orientation. Static, taking the activity, so
     * callbacks can call it without holding this instance.
     */
    public static void resetSyncState(DokumenteUebersicht activity) {
        // Taken from the activity's application context, so the flag is cleared on the shared
        // application object that other screens also read.
        SambesiMobile app = (SambesiMobile) activity.getApplicationContext();
        app.isTaskRunning = false;
        // The dialog is reached only through the application's weak reference, so it may already
        // be gone; then nothing is dismissed.
        Dialog dialog = (ProgressDialog) app.contextRef.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // isTaskRunning was cleared just above, so this check always passes and orientation is always
        // unlocked here.
        if (!activity.application.isTaskRunning) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public final void updateOnlineState() {
        // optionsMenu stays null until onCreateOptionsMenu runs, and that method calls this one
        // again once the menu exists, so an earlier call, e.g. from onResume, is simply skipped.
        if (optionsMenu == null) {
            return;
        }
        // The sync icon follows only the application's sync setting, independent of network state
        // or login.
        MenuItem syncItem = optionsMenu.findItem(R.id.sync_action);
        if (application.getSyncEnabled()) {
            syncItem.setIcon(R.drawable.ic_sync_white_24dp);
        } else {
            syncItem.setIcon(R.drawable.ic_sync_disabled_white_24dp);
        }
        // Toolbar and footer always get the same colour: the normal one only when the device has a
        // network connection and the user is logged in, and the not-connected colour when either
        // condition fails.
        if (UserStore.isNetworkConnected(this) && application.loggedIn) {
            if (toolbar != null) {
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.tb_color));
            }
            if (footerLayout != null) {
                footerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.tb_color));
            }
        } else {
            if (toolbar != null) {
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.tb_not_conn));
            }
            if (footerLayout != null) {
                footerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.tb_not_conn));
            }
        }
    }

    public final void showStoragePermissionPrompt() {
        // Two passes: without permission the request goes out with code 6, and on a grant
        // onRequestPermissionsResult calls this method again; that second pass finds the
        // permission and shows the confirmation dialog. A denial ends with a toast there instead.
        boolean hasPermission = UserStore.hasStoragePermission(this);
        if (!hasPermission) {
            UserStore.requestStoragePermission(this, PERMISSION_CALLBACK_CONSTANT);
        }
        if (hasPermission) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.settings_permission_notice_title));
            builder.setMessage(getString(R.string.settings_permission_notice));
            // Only the positive button carries a listener bound to this screen; the negative
            // button gets a plain CancelListener.
            builder.setPositiveButton(getString(R.string.yes_label), new PermissionDialogListener(3, this));
            builder.setNegativeButton(getString(R.string.cancel), new CancelListener());
            builder.show();
        }
    }

    /**
     * Marks every adapter node expanded, rebuilds the visible item list from those flags and
     * redraws through notifyDataSetChanged. The expander maps are then set to true as well, so a
     * later loadDokumente rebuilds the groups open. Does nothing while no adapter is set.
     */
    public final void expandAll() {
        if (listView != null && listView.getAdapter() != null) {
            DokumentListAdapter adapter = (DokumentListAdapter) listView.getAdapter();
            for (TreeNode2 node : adapter.items) {
                node.expanded = true;
            }
            adapter.visibleItems = adapter.buildVisibleItems();
            adapter.notifyDataSetChanged();

            // Persist all expand states as true
            for (Object entry : expanderStates0.entrySet()) {
                ((Map.Entry) entry).setValue(true);
            }
            // Only keys already present are changed; a group never built has no entry and starts
            // expanded anyway when it is first created.
            for (Object entry : expanderStates1.entrySet()) {
                ((Map.Entry) entry).setValue(true);
            }
            for (Object entry : expanderStates2.entrySet()) {
                ((Map.Entry) entry).setValue(true);
            }
            for (Object entry : expanderStates3.entrySet()) {
                ((Map.Entry) entry).setValue(true);
            }
            for (Object entry : expanderStates4.entrySet()) {
                ((Map.Entry) entry).setValue(true);
            }
        }
    }

    /**
     * Passes the query to the adapter's filter, then opens all groups when the query is non-empty
     * so matches inside collapsed groups become visible. A null or empty query filters without
     * changing the expand states.
     */
    public final void filterList(String query) {
        if (listView != null && listView.getAdapter() != null) {
            ((DokumentListAdapter) listView.getAdapter()).getFilter().filter(query);
            if (query != null && !query.equals("")) {
                expandAll();
            }
        }
    }

    /**
     * Rebuilds the whole list. Without storage permission it requests it with code 10 and loads
     * nothing. With permission, a first DAO pass loads every document alphabetically for
     * markDownloadedDokumente, and a second loads them in sortOrder for display. selectedDokument
     * is cleared on each rebuild.
     */
    public final void loadDokumente() {
        boolean hasPermission = UserStore.hasStoragePermission(this);
        if (!hasPermission) {
            UserStore.requestStoragePermission(this, REQUEST_PERMISSION_SETTING);
        }
        if (hasPermission) {
            selectedDokument = null;

            // Pass all documents in alphabetical order to the DAO
            DokumentDao allDao = DokumentDao.getInstance((SQLiteDatabase) databaseHelper.database);
            // selectedAnlageId is passed to the DAO query as its first argument.
            SQLiteDatabase db = (SQLiteDatabase) allDao.target;
            // markDownloadedDokumente runs only when the DAO holds a database; the display query
            // below runs either way.
            if (db != null) {
                ArrayList<Dokument> all = allDao.getDokumenteByAnlage(application.selectedAnlageId, EDokumentSortierung.Alphabetisch);
                allDao.markDownloadedDokumente(this, all);
            }

            // Reload into the list
            DokumentDao allDao2 = DokumentDao.getInstance((SQLiteDatabase) databaseHelper.database);
            // Load documents in the configured sort order
            ArrayList<Dokument> dokumente = allDao2.getDokumenteByAnlage(application.selectedAnlageId, sortOrder);

            // A fresh list on each load, so nodes from an earlier load never mix with the new
            // ones; only the expander maps carry state from one load to the next.
            displayItems = new ArrayList<>();
            // Containers for document groups
            ArrayList<TreeNode2> level1Items = new ArrayList<>();
            // Each level keeps its own list of created groups, so a group is found again by its
            // key only among groups of the same level.
            ArrayList<TreeNode2> level2Items = new ArrayList<>();
            ArrayList<TreeNode2> level3Items = new ArrayList<>();
            ArrayList<TreeNode2> level4Items = new ArrayList<>();
            ArrayList<TreeNode2> level5Items = new ArrayList<>();

            // Create groups
            for (Dokument dokument : dokumente) {
                String groupTitle;
                TreeNode2 groupItem = null;
                // Structure mode: each document passes through up to five levels. A group key is
                // IdAnlageSambesi followed by the level name, e.g. id 12 and name Halle give
                // 12Halle, so equal names under different Anlagen stay separate groups.
                if (sortOrder == EDokumentSortierung.NachAnlagenstruktur) {
                    String title = dokument.getKnotenLevel1Bezeichnung();
                    // An empty level 1 name falls back to the node name, so in this mode every
                    // document gets a level 1 group.
                    if (StringUtils.isEmpty(title)) {
                        title = dokument.getAnlageKnotenName();
                    }
                    groupTitle = dokument.getIdAnlageSambesi() + title;
                    // Find existing group
                    TreeNode2 item = null;
                    // Linear search over the groups made so far; documents sharing a key reuse
                    // that group node instead of adding a second one.
                    for (TreeNode2 treeNode2 : level1Items) {
                        if (treeNode2.title.equals(groupTitle)) {
                            item = treeNode2;
                            break;
                        }
                    }
                    // New group: its expand state comes from the map if the key is already there
                    // (restored after recreation or kept from an earlier load). Otherwise it
                    // starts expanded, and that default is stored.
                    if (item == null) {
                        Boolean groupExpanded = true;
                        // Get expand state from HashMap
                        if (expanderStates0.containsKey(groupTitle)) {
                            groupExpanded = (Boolean) expanderStates0.get(groupTitle);
                        } else {
                            expanderStates0.put(groupTitle, groupExpanded);
                        }
                        groupItem = new TreeNode2(
                                groupTitle,
                                title,
                                0,
                                null,
                                null,
                                groupExpanded);
                        level1Items.add(groupItem);
                        // Group nodes enter displayItems in the order first met, each before the
                        // first document placed under it.
                        displayItems.add(groupItem);
                    } else {
                        groupItem = item;
                    }
                    // Create second group
                    groupTitle = dokument.getKnotenLevel2Bezeichnung();
                    title = dokument.getIdAnlageSambesi() + groupTitle;
                    item = null;
                    // Find existing group
                    if (!StringUtils.isEmpty(groupTitle)) {
                        for (TreeNode2 treeNode2 : level2Items) {
                            if (treeNode2.title.equals(title)) {
                                item = treeNode2;
                                break;
                            }
                        }
                        if (item == null) {
                            Boolean groupExpanded = true;
                            // Get expand state from HashMap
                            if (expanderStates1.containsKey(title)) {
                                groupExpanded = (Boolean) expanderStates1.get(title);
                            } else {
                                expanderStates1.put(title, groupExpanded);
                            }
                            // The new level 2 node's parent is the group chosen just before, which
                            // at this step is always the level 1 group.
                            groupItem = new TreeNode2(
                                    title, // do not display IdAnlageSambesi in front of bezeichnung
                                    groupTitle,
                                    1,
                                    null,
                                    groupItem, // use previous item as parent item
                                    groupExpanded);
                            level2Items.add(groupItem);
                            displayItems.add(groupItem);
                        } else {
                            groupItem = item;
                        }
                    }
                    // Create third group
                    groupTitle = dokument.getKnotenLevel3Bezeichnung();
                    // Level 3 follows the level 2 pattern, using level3Items, expanderStates2 and
                    // level number 2.
                    title = dokument.getIdAnlageSambesi() + groupTitle;
                    item = null;
                    // Find existing group
                    if (!StringUtils.isEmpty(groupTitle)) {
                        for (TreeNode2 treeNode2 : level3Items) {
                            if (treeNode2.title.equals(title)) {
                                item = treeNode2;
                                break;
                            }
                        }
                        if (item == null) {
                            Boolean groupExpanded = true;
                            // Get expand state from HashMap
                            if (expanderStates2.containsKey(title)) {
                                groupExpanded = (Boolean) expanderStates2.get(title);
                            } else {
                                expanderStates2.put(title, groupExpanded);
                            }
                            groupItem = new TreeNode2(
                                    title, // do not display IdAnlageSambesi in front of bezeichnung
                                    groupTitle,
                                    2,
                                    null,
                                    groupItem, // use previous item as parent item
                                    groupExpanded);
                            level3Items.add(groupItem);
                            displayItems.add(groupItem);
                        } else {
                            groupItem = item;
                        }
                    }
                    // Create fourth group
                    groupTitle = dokument.getKnotenLevel4Bezeichnung();
                    // Level 4 repeats the pattern with level4Items, expanderStates3 and level
                    // number 3.
                    title = dokument.getIdAnlageSambesi() + groupTitle;
                    item = null;
                    // Find existing group
                    if (!StringUtils.isEmpty(groupTitle)) {
                        for (TreeNode2 treeNode2 : level4Items) {
                            if (treeNode2.title.equals(title)) {
                                item = treeNode2;
                                break;
                            }
                        }
                        if (item == null) {
                            Boolean groupExpanded = true;
                            // Get expand state from HashMap
                            if (expanderStates3.containsKey(title)) {
                                groupExpanded = (Boolean) expanderStates3.get(title);
                            } else {
                                expanderStates3.put(title, groupExpanded);
                            }
                            groupItem = new TreeNode2(
                                    title, // do not display IdAnlageSambesi in front of bezeichnung
                                    groupTitle,
                                    3,
                                    null,
                                    groupItem, // use previous item as parent item
                                    groupExpanded);
                            level4Items.add(groupItem);
                            displayItems.add(groupItem);
                        } else {
                            groupItem = item;
                        }
                    }
                    // Create fifth group
                    groupTitle = dokument.getKnotenLevel5Bezeichnung();
                    // Level 5 repeats it with level5Items, expanderStates4 and level number 4;
                    // after this step groupItem is the deepest non-empty group.
                    title = dokument.getIdAnlageSambesi() + groupTitle;
                    item = null;
                    // Find existing group
                    if (!StringUtils.isEmpty(groupTitle)) {
                        for (TreeNode2 treeNode2 : level5Items) {
                            if (treeNode2.title.equals(title)) {
                                item = treeNode2;
                                break;
                            }
                        }
                        if (item == null) {
                            Boolean groupExpanded = true;
                            // Get expand state from HashMap
                            if (expanderStates4.containsKey(title)) {
                                groupExpanded = (Boolean) expanderStates4.get(title);
                            } else {
                                expanderStates4.put(title, groupExpanded);
                            }
                            groupItem = new TreeNode2(
                                    title, // do not display IdAnlageSambesi in front of bezeichnung
                                    groupTitle,
                                    4,
                                    null,
                                    groupItem, // use previous item as parent item
                                    groupExpanded);
                            level5Items.add(groupItem);
                            displayItems.add(groupItem);
                        } else {
                            groupItem = item;
                        }
                    }
                } else if (sortOrder == EDokumentSortierung.NachDokumentTyp) {
                    // Document-type mode: a single group level with no Anlage prefix, so documents
                    // of one type from all Anlagen share a group.
                    groupTitle = null;
                    if (dokument != null) {
                        // Only types 1, 2, 3 and 6 get a label; any other type, or a null
                        // document, leaves groupTitle null.
                        int type = dokument.getDokumenttyp();
                        if (type == 1) {
                            groupTitle = getString(R.string.offer);
                        } else if (type == 2) {
                            groupTitle = getString(R.string.invoice);
                        } else if (type == 3) {
                            groupTitle = getString(R.string.confirmation);
                        } else if (type == 6) {
                            groupTitle = getString(R.string.work_log);
                        }
                    }
                    // Find existing group
                    TreeNode2 item = null;
                    for (TreeNode2 treeNode2 : level1Items) {
                        // A null title matches a null title of a group already created, so all
                        // unlabelled documents share one group.
                        if (Objects.equals(treeNode2.title, groupTitle)) {
                            item = treeNode2;
                            break;
                        }
                    }
                    // This mode stores its states in expanderStates1 and builds nodes with level
                    // number 1, while structure mode's first level uses expanderStates0 and level
                    // number 0.
                    if (item == null) {
                        Boolean groupExpanded = true;
                        // Get expand state from HashMap
                        if (expanderStates1.containsKey(groupTitle)) {
                            groupExpanded = (Boolean) expanderStates1.get(groupTitle);
                        } else {
                            expanderStates1.put(groupTitle, groupExpanded);
                        }
                        groupItem = new TreeNode2(
                                groupTitle,
                                groupTitle,
                                1,
                                null,
                                null, // Level1 items are always root items
                                groupExpanded);
                        level1Items.add(groupItem);
                        displayItems.add(groupItem);
                    } else {
                        groupItem = item;
                    }
                }
                // Create the document item
                TreeNode2 item = new TreeNode2(
                        "",
                        "",
                        5,
                        dokument,
                        groupItem, // use previous item as parent item
                        true);
                // Every document becomes a leaf with level number 5, the value
                // createSyncProgressDialog counts, always expanded and parented to the last group
                // chosen for it. In alphabetical mode groupItem stays null, so documents are roots
                // and no groups exist.
                displayItems.add(item);
            }

            // A new adapter over the rebuilt list replaces the old one and its filter; filterList
            // then reapplies the current search text, which also opens all groups when that text
            // is non-empty.
            DokumentListAdapter adapter = new DokumentListAdapter(getApplicationContext(), displayItems);
            listView.setAdapter(adapter);
            // The empty-view text is set only after a load with permission, so it stays as it was
            // while permission is missing.
            emptyView.setText(getString(R.string.no_documents));
            filterList(searchQuery);
        }
    }

    /**
     * Builds and shows the sync progress dialog. Its maximum is 100 while useDefaultMax is set.
     * Otherwise it counts document leaves (level number 5) whose Dokumentquelle is not 3, e.g. 7
     * leaves of which 2 have source 3 give a maximum of 5. The count reads displayItems, so it
     * reflects the last loadDokumente.
     */
    public final ProgressDialog createSyncProgressDialog() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(Html.fromHtml(getString(R.string.update_documents_data)));
        dialog.setIndeterminate(false);

        if (useDefaultMax) {
            dialog.setMax(100);
        } else {
            int count = 0;
            for (TreeNode2 item : displayItems) {
                if (item.type == 5
                        && ((Dokument) item.data).getDokumentquelle() != 3) {
                    count++;
                }
            }
            dialog.setMax(count);
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Cancelable, so pressing back ends it through ProgressCancelListener; the negative button
        // has its own listener.
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new ProgressCancelListener(this, 0));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel_button),
                new DialogClickListener2(1, this));
        // Returned while already showing; onCreate stores it in application.contextRef, where
        // resetSyncState finds it.
        dialog.show();
        return dialog;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one used when SambesiPreferences is started from the menu. After a
        // cancelled return the settings are reloaded, a toast reports a false result from
        // loadSettings, and the drawer is set to entry 4 either way.
        if (requestCode == 0 && resultCode == RESULT_CANCELED) {
            if (!application.loadSettings(this)) {
                Toast.makeText(this, getString(R.string.user_credentials_incorrect), Toast.LENGTH_SHORT).show();
            }
            drawerFragment.navigateTo(4);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back first closes an open drawer; only with the drawer closed does the activity handle
        // back itself.
        if (drawerFragment.isStartDrawerOpen()) {
            drawerFragment.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Override: onCreate.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Order matters below: application, databaseHelper and the expander maps must be set
        // before anything loads, expands or collapses the list, and listView and emptyView before
        // any adapter is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dokumente_uebersicht);
        // Retrieve application object specifically cast to SambesiMobile class
        application = (SambesiMobile) getApplicationContext();
        actionHelper = new TeilgebietRepository(getApplicationContext());
        databaseHelper = DatabaseHelper.getInstance(this);
        // Show user id
        TextView text1 = findViewById(R.id.text_UserID);
        // Shows application.selectedAnlageName in the text_UserID view.
        text1.setText(application.selectedAnlageName);

        setTitle(getString(R.string.section_dokumente));

        // Setup empty view
        emptyView = findViewById(R.id.empty_view);
        listView = findViewById(R.id.listDokument);
        listView.setEmptyView(emptyView);

        // Set default click handler
        listView.setOnItemClickListener(new ItemClickListener(2, this));

        // Allow only one item to be selected at a time in the listview
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        // Set listener for long-click events
        listView.setOnItemLongClickListener(new MenuItemLongClickListener(1, this));

        // Get radio button references
        RadioButton alphabeticalSort = findViewById(R.id.radioAlphabetical);
        RadioButton typeSort = findViewById(R.id.radioDocumentType);
        RadioButton structureSort = findViewById(R.id.radioStructure);

        toolbar = findViewById(R.id.toolbar);
        footerLayout = findViewById(R.id.footer_Layout);
        // The action bar title is set only when the layout has a toolbar; it includes " / " plus
        // lastServerUrl when that is non-empty.
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            // Set up the action bar title
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
                String serverPart = "";
                if (application.lastServerUrl != null && !application.lastServerUrl.equals("")) {
                    serverPart = " / " + application.lastServerUrl;
                }
                MessageFormatter.applyTitle(new StringBuilder(), application.userName, serverPart, actionBar);
            }
        }
        // Find slidemenu fragment
        drawerFragment = (SlidemenuFragmentDrawer)
                getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        // requireNonNull fails at once with a NullPointerException if the layout has no drawer
        // fragment; the drawer is used without null checks in onBackPressed, onResume and
        // onActivityResult.
        Objects.requireNonNull(drawerFragment).setUpDrawer(
                (DrawerLayout) findViewById(R.id.dwawer_layout), toolbar, 4);
        // Unlock the screen orientation unless the flag is set
        if (!application.isTaskRunning) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}

        // After recreation the expander maps and sort order come from the bundle written by
        // onSaveInstanceState, and the radio buttons are not set here. On a fresh start empty maps
        // are created, and the sort order and checked radio button come from the application
        // setting.
        if (savedInstanceState != null) {
            // Set expander states
            expanderStates0 = (HashMap) savedInstanceState.getSerializable("expanderStatesLevel0");
            expanderStates1 = (HashMap) savedInstanceState.getSerializable("expanderStatesLevel1");
            expanderStates2 = (HashMap) savedInstanceState.getSerializable("expanderStatesLevel2");
            expanderStates3 = (HashMap) savedInstanceState.getSerializable("expanderStatesLevel3");
            // The sort order is read back as an enum ordinal, so reordering the
            // EDokumentSortierung constants would map saved values to other orders.
            expanderStates4 = (HashMap) savedInstanceState.getSerializable("expanderStatesLevel4");

            // Retrieve document sort order from saved state and store in member variable
            sortOrder = EDokumentSortierung.values()[savedInstanceState.getInt("Dokumentsortierung")];

            // Recreate dialog if sync is in progress
            if (application.isTaskRunning) {
                // A sync still running when the screen was recreated gets a new progress dialog,
                // and the application's weak reference is pointed at it so resetSyncState
                // dismisses this one.
                application.contextRef = new WeakReference<>(createSyncProgressDialog());
            }
        } else {
            expanderStates0 = new HashMap<>();
            expanderStates1 = new HashMap<>();
            expanderStates2 = new HashMap<>();
            expanderStates3 = new HashMap<>();
            expanderStates4 = new HashMap<>();
            // Get document sort order from app settings and store in member
            sortOrder = application.documentSortOrder;
            // default covers Alphabetisch and any other value.
            switch (sortOrder) {
                case NachDokumentTyp:
                    typeSort.setChecked(true);
                    break;
                case NachAnlagenstruktur:
                    structureSort.setChecked(true);
                    break;
                default:
                    alphabeticalSort.setChecked(true);
                    break;
            }
        }

        swipeRefresh = findViewById(R.id.swipe_refresh);
        // View.post queues the callback to run later on the UI thread; the swipe gesture is
        // disabled for the user right after.
        swipeRefresh.post(new DocumentCallback(10, this));
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Receives only local broadcasts with this action and the default category, sent through
        // LocalBroadcastManager.
        final IntentFilter syncFilter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
        syncFilter.addCategory(Intent.CATEGORY_DEFAULT);
        syncReceiver = new SyncBroadcastReceiver(3, this);
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, syncFilter);
        // This request comes after the earlier unspecified-orientation request in onCreate and
        // replaces it.
        setRequestedOrientation(ActionBarCompat.getScreenOrientation(this));
        // Start a manual download when the screen is created
        Intent intent = new Intent(this, ManualSyncService.class);
        // A manual sync starts on every creation, recreation included; DownloadType 8 is handed to
        // ManualSyncService as an extra.
        intent.putExtra("DownloadType", 8);
        ManualSyncService.startManualSync(this, intent);
    }

    /**
     * Override: onCreateOptionsMenu.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate top bar menu
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Kept so updateOnlineState can change the sync icon later.
        optionsMenu = menu;

        // Add search event listeners
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        // Search text changes go to the searchListener field; expanding and collapsing the search
        // item is handled by MenuExpandListener.
        final SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(searchListener);
        // Let the search view use the full width
        searchView.setMaxWidth(Integer.MAX_VALUE);

		// Add event listener for search item
        searchItem.setOnActionExpandListener(new MenuExpandListener(this, menu, searchItem, 1));

        // First call with the menu present, so the sync icon and bar colours are set now.
        updateOnlineState();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // Pairs with the registration in onCreate; the null check keeps a second call from
        // unregistering again.
        if (syncReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
            syncReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Override: onOptionsItemSelected
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // Starts the storage-permission flow of showStoragePermissionPrompt.
            case R.id.erased_action:
            	showStoragePermissionPrompt();
                return true;
            case R.id.sync_action:
                Intent intent = new Intent(this, Synchronisation.class);
                startActivity(intent);
                return true;
            // Mirror of expandAll with false: all nodes closed, list rebuilt, and every stored
            // group state set to false so later reloads keep the groups closed.
            case R.id.collapse_action:
                // Collapse all groups
                if (listView != null && listView.getAdapter() != null) {
                    DokumentListAdapter adapter = (DokumentListAdapter) listView.getAdapter();
                    for (TreeNode2 node : adapter.items) {
                        node.expanded = false;
                    }
                    adapter.visibleItems = adapter.buildVisibleItems();
                    adapter.notifyDataSetChanged();
                    // Persist all expand states as false
                    for (Object entry : expanderStates0.entrySet()) {
                        ((Map.Entry) entry).setValue(false);
                    }
                    for (Object entry : expanderStates1.entrySet()) {
                        ((Map.Entry) entry).setValue(false);
                    }
                    for (Object entry : expanderStates2.entrySet()) {
                        ((Map.Entry) entry).setValue(false);
                    }
                    for (Object entry : expanderStates3.entrySet()) {
                        ((Map.Entry) entry).setValue(false);
                    }
                    for (Object entry : expanderStates4.entrySet()) {
                        ((Map.Entry) entry).setValue(false);
                    }
                }
                return true;
            case R.id.expand_action:
                expandAll();
                return true;
            case R.id.log_off_action:
                actionHelper.appConfig.logout(this);
                return true;
			case R.id.settings_action:
				Intent intent1 = new Intent(this, SambesiPreferences.class);
				// Request code 0 is the value onActivityResult checks for.
				startActivityForResult(intent1, 0);
				return true;
			default:
				return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Save current list scroll position and offset
		int position = listView.getFirstVisiblePosition();
		// The offset is the pixel top of the first visible row, negative when it is partly
		// scrolled off, e.g. -40 for a row scrolled 40 px up; it stays 0 when the list shows no
		// rows.
		int offset = 0;
        View view = listView.getChildAt(0);
        if (view != null) {
			offset = view.getTop();
		}
        // Stored on the application object, so the position outlasts this activity instance.
        application.dokumenteScrollPosition = position;
        application.dokumenteScrollOffset = offset;
        // Set here and cleared again in onResume.
        AutomaticSyncService.syncPaused = true;
    }

    /**
     * Takes the clicked radio button: a checked one sets sortOrder, an unchecked one leaves it.
     * Any click then stores the order, resets the saved scroll position, clears all expand states
     * so every group starts expanded again, and reloads the list.
     */
    public void onRadioButtonDokumentgruppierungClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.radioAlphabetical:
                if (checked) {
                    sortOrder = EDokumentSortierung.Alphabetisch;
                }
                break;
            case R.id.radioDocumentType:
                if (checked) {
                    sortOrder = EDokumentSortierung.NachDokumentTyp;
                }
                break;
            case R.id.radioStructure:
                if (checked) {
                    sortOrder = EDokumentSortierung.NachAnlagenstruktur;
                }
                break;
        }

        // Store sort order and reset the list position
        application.documentSortOrder = sortOrder;
        application.dokumenteScrollOffset = 0;
        application.dokumenteScrollPosition = 0;
        // Clear expander states
        expanderStates0.clear();
        expanderStates1.clear();
        expanderStates2.clear();
        expanderStates3.clear();
        expanderStates4.clear();
        // Load documents with new sort order
        loadDokumente();
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 6 comes from showStoragePermissionPrompt. Other codes, such as 10 from
        // loadDokumente, go to AppResources with the selected document, and its result is kept in
        // pendingAction.
        if (requestCode == PERMISSION_CALLBACK_CONSTANT) {
            // An empty grantResults array counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				showStoragePermissionPrompt();
            } else {
                Toast.makeText(this, getString(R.string.permissions_denied), Toast.LENGTH_LONG).show();
            }
        } else {
            // Delegate other request codes
            pendingAction = AppResources.handlePermissionResult(this, selectedDokument, requestCode, grantResults, application, databaseHelper, new ActionRunnable2(10, this));
        }
    }

    /**
     * Override: onResume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Close the activity when flagged by the application
        if (application.exitRequested) {
			// finish() does not return from this method; the rest of onResume still runs.
			finish();
		}
        // Update the online state display
        updateOnlineState();
        // Save current screen
        application.currentModule = 4;
        drawerFragment.navigateTo(4);
        // Unlock the screen orientation unless the flag is set
        if (!application.isTaskRunning) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
        // Counterpart of the flag set in onPause.
        AutomaticSyncService.syncPaused = false;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Keys must match those read in onCreate; the maps are HashMaps and so serializable, and
        // the sort order is saved as its ordinal.
        super.onSaveInstanceState(outState);
        outState.putSerializable("expanderStatesLevel0", expanderStates0);
        outState.putSerializable("expanderStatesLevel1", expanderStates1);
        outState.putSerializable("expanderStatesLevel2", expanderStates2);
        outState.putSerializable("expanderStatesLevel3", expanderStates3);
        outState.putSerializable("expanderStatesLevel4", expanderStates4);
        outState.putInt("Dokumentsortierung", sortOrder.ordinal());
    }

}
