/*
 * Shows a journal of recent changes (LetzteAenderung rows) for the current selection, grouped
 * under date headers that can be opened and closed. onCreate sets up the Teilgebiet spinner,
 * toolbar, drawer, pull-to-refresh and a local sync broadcast receiver. loadChanges queries the
 * letzteAenderungen table, filters the rows by the search text, builds a flat list of header and
 * child TreeNode2 entries and hands that list to a TagebuchAdapter. Group open states live in
 * expanderStates and survive recreation through the saved instance state. The scroll position is
 * kept in the application object from onPause until the next loadChanges, and each resume after
 * the first starts a manual sync.
 */
package ch.zenvovan.view.cockpit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.R;
import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.LetzteAenderung;
import ch.zenvovan.model.User;
import ch.zenvovan.model.helper.TeilgebietItem;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;
import ch.zenvovan.view.helper.SlidemenuFragmentDrawer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.DatabaseHelper;
import unnamed.FinishOnClickListener;
import unnamed.TagebuchAdapter;
import unnamed.DialogDismissListener;
import unnamed.SyncBroadcastReceiver;
import org.threeten.bp.ZoneId;
import unnamed.DialogClickListener2;
import org.threeten.bp.format.FormatStyle;
import unnamed.RefreshListener;
import unnamed.TeilgebietRepository;
import unnamed.ListScrollListener;
import unnamed.ReloadRunnable;
import unnamed.KnotenpunktSelectListener;
import unnamed.ItemClickListener3;
import unnamed.UserStore;
import androidx.core.content.ContextCompat;
import unnamed.ActionBarCompat;
import unnamed.ActionRunnable2;
import unnamed.StringUtils2;
import unnamed.TreeNode2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.threeten.bp.LocalDateTime;
import unnamed.ChangeLogDao;
import unnamed.TeilgebietAdapter;
import androidx.appcompat.app.ActionBar;

/**
 * Reads and writes the shared selection in SambesiMobile: selectedTeilgebietTyp,
 * selectedTeilgebietId and selectedAnlageId decide both the page title and which changes
 * loadChanges reads.
 */
public class CockpitUebersicht extends OnlineAwareActivity {

    public static final int NO_VALUE = 0;

    public TextView emptyView;
    public ListView listView;
    public Toolbar toolbar;
    public Menu optionsMenu;
    public LinearLayout headerLayout;
    public TextView headerText;

    public SambesiMobile sambesiMobile;
    public TeilgebietRepository helper;
    public DatabaseHelper dbManager;
    public SwipeRefreshLayout swipeRefresh;
    public SlidemenuFragmentDrawer drawerFragment;

    public LocalDateTime today;
    public LocalDateTime weekAgo;
    public LocalDateTime yesterday;
    /**
     * Open or closed state of each date group, keyed by the group title. A group seen for the
     * first time is stored as open (true). A change with no date gives a null key, which HashMap
     * accepts.
     */
    public HashMap<String, Boolean> expanderStates = new HashMap<String, Boolean>();
    /**
     * Set in onCreate so the first onResume after creation skips the manual sync. onResume clears
     * it, so each later resume syncs.
     */
    public boolean initialResume = false;
    /**
     * Current search filter, already trimmed. The empty string means loadChanges does no
     * filtering.
     */
    public String searchText = "";
    // Reference to the BroadcastReceiver instance
    public SyncBroadcastReceiver syncReceiver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sambesiMobile = (SambesiMobile) getApplicationContext();
        // The module value 12 is set again in onResume and passed to the drawer in setUpDrawer,
        // navigateTo and onActivityResult, so all of these must stay in step.
        sambesiMobile.currentModule = 12;
        initialResume = true;

        setContentView(R.layout.activity_cockpit_uebersicht);

        helper = new TeilgebietRepository(getApplicationContext());
        dbManager = DatabaseHelper.getInstance(this);

        headerText = ((TextView) findViewById(R.id.cockpit_uebersicht_last_update_txt));

        setTitle(getString(R.string.page_title_tagebuch));

        // Teilgebiet Spinner
        List<TeilgebietItem> itemList = helper.loadTeilgebietItems();
        Spinner spinner = (Spinner) findViewById(R.id.knotenpunkt_teilgebiet_spinner);
        ArrayAdapter<TeilgebietItem> adapter = new TeilgebietAdapter(this, itemList, false);
        adapter.setDropDownViewResource(R.layout.dropdown_layout);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new KnotenpunktSelectListener(0, this));

        User currentUser = dbManager.getUserStore().findUserByName(sambesiMobile.userName);
        // Stays null when no user matches the user name, so the Teilgebiet type 1 case can never
        // match.
        Integer usersStartingGrunddatenID = null;
        if (currentUser != null) {
            usersStartingGrunddatenID = currentUser.getStartGrunddatenID();
        }

        // Passendes Teilgebiet anhand des Zoomlevels und der aktuellen Auswahl suchen
        TeilgebietItem moveToThisTeilgebiet = null;
        for (TeilgebietItem item : itemList) {
            // The first item that matches wins. At Teilgebiet type 3 that is the first type 3 entry;
            // at type 2 the entry whose Grunddaten id equals selectedTeilgebietId; at type 1 the
            // user's start Grunddaten id. If nothing matches, the spinner keeps its default
            // selection.
            if ((sambesiMobile.selectedTeilgebietTyp == 3 && item.getTeilgebietTyp() == 3) ||
                    (sambesiMobile.selectedTeilgebietTyp == 2
                            && item.getTeilgebietTyp() == 2
                            && item.getTeilgebietID() == sambesiMobile.selectedTeilgebietId)
                            ||  (sambesiMobile.selectedTeilgebietTyp == 1
                            && usersStartingGrunddatenID != null
                            && item.getTeilgebietID() == usersStartingGrunddatenID)
                    ) {
                moveToThisTeilgebiet = item;
                break;
            }
        }
        // Wenn ein Teilgebiet gefunden wurde, wähle es aus.
        if (moveToThisTeilgebiet != null) {
            // indexOf finds the matched entry itself, so the spinner moves to its position in the
            // same list the adapter holds.
            spinner.setSelection(itemList
                    .indexOf(moveToThisTeilgebiet));
        }

        // Seitentitel wird neu gesetzt!
        updateTitle();

        // Sonderfall: Keine Einträge vorhanden
        emptyView = (TextView) findViewById(R.id.cockpit_uebersicht_task_scroller_empty);

        listView = (ListView) findViewById(R.id.cockpit_uebersicht_task_scroller);
        // The empty view is shown while the adapter has no rows. loadChanges sets its text.
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(new ItemClickListener3(1, this));

        // Toolbar
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        headerLayout = (LinearLayout) findViewById(R.id.main_header_container);

        if (toolbar != null) {
            setSupportActionBar(toolbar);

            ActionBar actionBar = this.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);

                String lastServerUrl = sambesiMobile.lastServerUrl;
                // The title gets " / <server url>" appended only when the stored server URL is
                // neither null nor empty.
                String urlAppendix = lastServerUrl != null && !lastServerUrl.equals("")
                        ? " / " + sambesiMobile.lastServerUrl : "";

                StringUtils2.applyTitle(new StringBuilder(), sambesiMobile.userName,
                        urlAppendix, actionBar);

            }


        }

        // Slide in menu
        drawerFragment = (SlidemenuFragmentDrawer)
                getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);

        // Throws NullPointerException at once if the layout lacks the drawer fragment, because
        // onResume, onActivityResult and onBackPressed use drawerFragment without a null check.
        Objects.requireNonNull(drawerFragment);
        drawerFragment.setUpDrawer(
                (DrawerLayout) findViewById(R.id.drawer_layout), this.toolbar, 12);

        if (savedInstanceState != null) {
            // Restores the group states written in onSaveInstanceState, so recreating the screen,
            // for example on rotation, keeps groups open or closed.
            expanderStates = (HashMap<String, Boolean>) savedInstanceState.getSerializable("expanderStates");
        } else {
            expanderStates = new HashMap<String, Boolean>();

        }

        // The three date boundaries are computed once, here: yesterday is one day before today and
        // weekAgo seven days before. loadChanges compares every change against these fields, so
        // the groups keep the boundaries from when the screen was created.
        today = helper.lockState.today();
        weekAgo = helper.lockState.today().minusDays(7);
        yesterday = helper.lockState.today().minusDays(1);

        // Pull-to-refresh
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setEnabled(true);
        swipeRefresh.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        swipeRefresh.setOnRefreshListener(new RefreshListener(0, this));

        listView.setOnScrollListener(new ListScrollListener(this, 1));

        // Register BroadcastSync
        IntentFilter filter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
        filter.addCategory("android.intent.category.DEFAULT");
        syncReceiver = new SyncBroadcastReceiver(2, this);
        // The receiver is registered with the local broadcast manager only, for this action with
        // the DEFAULT category. onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, filter);

    }


    /**
     * Picks the page title from the shared selection: the Anlage name at type 3, the Teilgebiet
     * name at type 2, otherwise the generic Anlagen title. An id of 0 or less falls back to the
     * generic title even when the type matches.
     */
    public final void updateTitle() {
        final TextView bl = ((TextView) findViewById(R.id.page_title_anlagenliste));

        // Zoomed in: level 3
        // The user navigated to a specific place (knotenpunktId)
        if (sambesiMobile.selectedTeilgebietTyp == 3 && sambesiMobile.selectedAnlageId > 0) {
            bl.setText(sambesiMobile.selectedAnlageName);
        } // Zoomlevel 2 with a selected Teilgebiet
        else if (sambesiMobile.selectedTeilgebietTyp == 2 && sambesiMobile.selectedTeilgebietId > 0) {
            bl.setText(sambesiMobile.selectedTeilgebietName);
        } // Default Page header
        else {
            bl.setText(getString(R.string.page_title_anlagen));
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // The key must match the one read back in onCreate, or the group states are lost on
        // recreation.
        savedInstanceState.putSerializable("expanderStates",
                expanderStates);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // If the application flags exitRequested, this screen closes immediately; the code
        // after this check still runs during this call.
        if (sambesiMobile.exitRequested) {
            finish();
        }
        if (initialResume) {
            initialResume = false;
        }
        else {
            // Runs on every return to the screen, for example back from the settings, but not on
            // the resume right after onCreate.
            startManualSync();
        }
        sambesiMobile.currentModule = 12;

        // Keeps the drawer's highlighted entry on this module after the user returns from another
        // screen.
        drawerFragment.navigateTo(12);

        // Clears the pause flag for automatic sync while this screen is in the foreground. onPause
        // sets it again.
        AutomaticSyncService.syncPaused = false;
    }

    /**
     * Rebuilds the whole list from the database. It picks one filter from the shared selection,
     * reads the matching rows newest first, assigns each row to a date group and replaces the list
     * adapter. It works only through the passed activity's fields, so any holder of the activity
     * can call it.
     */
    public static void loadChanges(CockpitUebersicht activity) {

        // Both ids stay 0 unless their zoom type is selected, and 0 means no filter in the query
        // below.
        int knotenpunktId = 0;
        int teilgebietId = 0;

        if (activity.sambesiMobile.selectedTeilgebietTyp == 3) {
            knotenpunktId = activity.sambesiMobile.selectedAnlageId;
        } else if (activity.sambesiMobile.selectedTeilgebietTyp == 2) {
            teilgebietId = activity.sambesiMobile.selectedTeilgebietId;
        }

        // Aktuell vorliegende Änderungen aus der Datenbank anlesen
        ChangeLogDao aenderungDao = activity.dbManager.getChangeLogDao();
        List<LetzteAenderung> changesList = new ArrayList<LetzteAenderung>();
        // Without an open database, changesList stays empty, yet the adapter below is still built
        // with no rows, so the empty view appears.
        if ((SQLiteDatabase) aenderungDao.database != null) {
            // Teilgebiet type 3 filters by root anlage, type 2 by Teilgebiet, anything else loads
            // every change. An id of 0 or less means no filter, so selection stays null and the
            // query returns all rows.
            String selection = knotenpunktId > 0 ? "id_root_anlage = " + knotenpunktId
                    : teilgebietId > 0 ? "grunddatenID = " + teilgebietId : null;
            Cursor cursor = ((SQLiteDatabase) aenderungDao.database).query("letzteAenderungen",
                    (String[]) aenderungDao.allColumns, selection, null, null, null, "datum DESC");
            // On an empty result, moveToFirst leaves the cursor after the last row, so the loop
            // body never runs.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                LetzteAenderung aenderung = new LetzteAenderung();
                // Columns are read by position, so allColumns must keep this exact order: id,
                // composite id, root anlage, change type, anlage type, short name, anlage, node,
                // job, date, responsible person, extension, read flag, Grunddaten id.
                aenderung.setId(cursor.getLong(0));
                aenderung.setZusammengesetzteID(cursor.getString(1));
                aenderung.setIdRootAnlage(cursor.getInt(2));
                aenderung.setLetzteAenderungTyp(cursor.getInt(3));
                aenderung.setAnlagetyp(cursor.getInt(4));
                aenderung.setAnlageKuerzel(cursor.getString(5));
                aenderung.setAnlageBezeichnung(cursor.getString(6));
                aenderung.setAnlageKnotenBezeichnung(cursor.getString(7));
                aenderung.setJobBezeichnung(cursor.getString(8));
                aenderung.setDatum(cursor.getLong(9));
                aenderung.setZustaendigePerson(cursor.getString(10));
                aenderung.setErweiterung1(cursor.getString(11));
                aenderung.setGelesen(cursor.getInt(12) == 1);
                aenderung.setGrunddatenID(cursor.getInt(13));
                changesList.add(aenderung);
                cursor.moveToNext();
            }
            cursor.close();
        }


        ArrayList<TreeNode2> nodeList = new ArrayList<TreeNode2>();
        List<TreeNode2> nodeHeaders = new ArrayList<TreeNode2>();

        for (LetzteAenderung changedTask : changesList) {
            // The search text narrows the list to changes whose Anlage, node, task or person contain it.
            if (!activity.searchText.isEmpty() && !matchesSearch(changedTask, activity.searchText)) {
                continue;
            }
            // Gruppenname entsprechend dem Änderungsdatum setzen
            // Nach Änderungen "Heute", "Gestern", vergangene Woche und älter
            String datumTag = null;
            // A change dated 0 or less keeps a null group title. It still gets a header, found
            // again through Objects.equals, which treats two nulls as equal.
            if (changedTask.getDatum() > 0) {
                LocalDateTime cooked = activity.helper.lockState
                        .toDate(changedTask.getDatum(), ZoneId.systemDefault()).toLocalDateTime();

                // Example: with today = T, a change at T-30h is before yesterday (T-24h) and not
                // before weekAgo (T-7d), so it lands in the past-week group. A change at exactly
                // T-24h counts as yesterday because each lower bound is inclusive.
                if (cooked.isEqual(activity.today)
                        || cooked.isAfter(activity.today)) {
                    datumTag = activity.getString(R.string.datum_heute);

                } else if (cooked.isBefore(activity.today)
                        && (cooked.isEqual(activity.yesterday)
                        || cooked.isAfter(activity.yesterday))) {
                    datumTag = activity.getString(R.string.datum_gestern);

                } else if (cooked.isBefore(activity.yesterday)
                        && (cooked.isEqual(activity.weekAgo)
                        || cooked.isAfter(activity.weekAgo))) {
                    datumTag = activity.getString(R.string.datum_vergangene_woche);
                } else {
                    datumTag = activity.getString(R.string.datum_aelter);
                }
            }
            TreeNode2 header = null;

            // Searches the few headers created so far. Rows arrive sorted by date descending and
            // each group covers a contiguous date range, so every child is appended right after
            // its own header's earlier children.
            for (TreeNode2 group : nodeHeaders) {
                if (Objects.equals(group.title, datumTag)) {
                    header = group;
                    break;
                }
            }

            if (header == null) {
                // Standardmässig aufgeklappt
                Boolean expanderState = true;
                // A remembered state wins. Otherwise the group starts open and that default is
                // stored, so expand-all and collapse-all in the menu also reach it.
                if (activity.expanderStates.containsKey((Object) datumTag)) {
                    expanderState = activity.expanderStates.get((Object) datumTag);
                } else {
                    activity.expanderStates.put(datumTag, expanderState);
                }

                header = new TreeNode2(datumTag, datumTag, 0, null,
                        null, expanderState);
                nodeHeaders.add(header);
                nodeList.add(header);
            }

            // Kind-Eintrag für die Änderung
            TreeNode2 child = new TreeNode2("", "", 1, changedTask,
                    header, true);
            nodeList.add(child);

        }
        Context applicationContext = activity.getApplicationContext();
        TagebuchAdapter adapterCockpitTagebuch = new TagebuchAdapter(
                applicationContext, R.layout.cockpit_tagebuch_row_containter,
                nodeList);
        // Fields are assigned after construction, and visibleNodes is derived from nodes, so it
        // must be computed only after nodes is set.
        adapterCockpitTagebuch.context = applicationContext;
        adapterCockpitTagebuch.nodes = nodeList;
        adapterCockpitTagebuch.visibleNodes = adapterCockpitTagebuch.collectVisibleNodes();
        adapterCockpitTagebuch.repository = new TeilgebietRepository(applicationContext.getApplicationContext());
        adapterCockpitTagebuch.application = (SambesiMobile) applicationContext.getApplicationContext();
        // Replacing the adapter discards the previous nodes, so the open state of groups survives
        // only through expanderStates.
        activity.listView.setAdapter(adapterCockpitTagebuch);

        activity.emptyView.setText(activity
                .getString(R.string.cockpit_uebersicht_empty));
        // Scrollt die Liste zu dem besuchten Element
        activity.listView.setSelectionFromTop(activity.sambesiMobile.cockpitScrollPosition,
                activity.sambesiMobile.cockpitScrollOffset);

        // Online-Status im Menü aktualisieren
        activity.updateOnlineState();
        activity.swipeRefresh.post(new ReloadRunnable(3, activity));
        // Releases the orientation fixed in startManualSync, so the screen can rotate again once
        // the list is rebuilt.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Scrollposition der Liste merken
        sambesiMobile.cockpitScrollPosition = listView
                .getFirstVisiblePosition();
        // Kann noch null sein. Deshalb prüfen
        View v = listView.getChildAt(0);
        // getChildAt(0) is null when the list shows no rows, and the offset then falls back to 0.
        sambesiMobile.cockpitScrollOffset = (v == null) ? 0 : v
                .getTop();

        AutomaticSyncService.syncPaused = true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_cockpit_uebersicht, menu);

        // Verknuepft das Onlinesymbol passend zum aktuellen Status.
        optionsMenu = menu;
        // Until this point optionsMenu is null, so earlier calls to updateOnlineState update only
        // the header text.
        updateOnlineState();

        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Updates the sync icon and the bar colours when the menu exists, and updates the last-sync
     * text in the header in every case.
     */
    @Override
    public final void updateOnlineState() {
        // Check if menu is already created
        if (optionsMenu != null) {

            // Get online icon
            MenuItem onlineIcon = optionsMenu.findItem(R.id.action_online);

            // Set correct icon
            if (sambesiMobile.getSyncEnabled()) {
                onlineIcon.setIcon(R.drawable.ic_action_sync);
            } else {

                onlineIcon.setIcon(R.drawable.ic_action_sync_disabled);
            }

            // Set background depending on the online state
            if (UserStore.isNetworkConnected((Context) this)
                    && sambesiMobile.loggedIn) {
                if (toolbar != null) {
                    toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.layout_background));
                }
                if (headerLayout != null) {
                    headerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.layout_background));
                }
            } else {
                if (toolbar != null) {
                    int color = R.color.tab_color_internal;

                    toolbar.setBackgroundColor(ContextCompat.getColor(this, color));

                }
                if (headerLayout != null) {
                    int color = R.color.tab_color_internal;

                    headerLayout.setBackgroundColor(ContextCompat.getColor(this, color));

                }
            }
        }
        // Letzte Synchronisation im Kopfbereich anzeigen.
        User currentUser = dbManager
                .getUserStore().findUserByName(sambesiMobile.userName);
        // Any exception from parsing or formatting is caught, and the header then keeps its
        // previous text.
        try {
            // The last sync is stored as a string that Long.valueOf must parse. A null or empty
            // string, or the literal text "null", shows "-" instead.
            if (currentUser != null && currentUser.getLastsync() != null
                    && !currentUser.getLastsync().equals("")
                    && !currentUser.getLastsync().equals("null")) {

                String userLastSync = helper.lockState.formatDateTime(
                        FormatStyle.MEDIUM,
                        FormatStyle.MEDIUM, Long.valueOf(currentUser.getLastsync()),
                        ZoneId.systemDefault());

                headerText.setText(getString(R.string.synchronisation_review, userLastSync));
            } else {
                headerText.setText(getString(R.string.synchronisation_review,
                        "-"));
            }
        } catch (Exception ex) {
        }


    }

    /**
     * Expand-all and collapse-all change the tree and then reach the final return true. The other
     * items return directly.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            /*
             * Alle Gruppen aufklappen
             */
            case R.id.menu_expand_all:

                if (listView != null && listView.getAdapter() != null) {
                    TagebuchAdapter parentAdapter = (TagebuchAdapter) listView
                            .getAdapter();
                    // Every node gets the flag, headers and children alike. visibleNodes is
                    // rebuilt before the notify call, so the list shows the new shape.
                    for (TreeNode2 node : parentAdapter.nodes) {
                        node.expanded = true;
                    }
                    parentAdapter.visibleNodes = parentAdapter.collectVisibleNodes();

                    parentAdapter.notifyDataSetChanged();

                    // set buttonstates
                    for (Map.Entry<String, Boolean> entry : expanderStates
                            .entrySet()) {
                        entry.setValue(true);
                    }

                }
                break;
            /*
             * Alle Gruppen zuklappen
             */
            case R.id.menu_collapse_all:

                if (listView != null && listView.getAdapter() != null) {

                    TagebuchAdapter parentAdapter = (TagebuchAdapter) listView
                            .getAdapter();
                    for (TreeNode2 node : parentAdapter.nodes) {
                        node.expanded = false;
                    }
                    parentAdapter.visibleNodes = parentAdapter.collectVisibleNodes();

                    parentAdapter.notifyDataSetChanged();

                    // set buttonstates
                    for (Map.Entry<String, Boolean> entry : expanderStates
                            .entrySet()) {
                        entry.setValue(false);
                    }

                }

                break;

            /*
             * OPTION Synchronisierung: -> SyncActivity
             */
            case R.id.action_online:
                Intent openSynchronizationActivity = new Intent(this,
                        Synchronisation.class);
                startActivity(openSynchronizationActivity);
                return true;

            /*
             * OPTION Einstellungen
             */
            case R.id.menu_options:
                Intent openPreferencesActivity = new Intent(this,
                        SambesiPreferences.class);
                // Request code 0 is the value onActivityResult checks before it reloads the
                // settings.
                startActivityForResult(openPreferencesActivity, 0);
                return true;

            case R.id.menu_search:
                showSearch();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /** The search of the menu: asks for a text and shows only the changes containing it. */
    public final void showSearch() {
        final android.widget.EditText input = new android.widget.EditText(this);
        input.setText(searchText);
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.menu_titel_suchen))
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // OK stores the trimmed text and rebuilds the list, and an empty entry clears
                    // the filter. Cancel leaves searchText unchanged.
                    searchText = input.getText().toString().trim();
                    loadChanges(this);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Case-insensitive substring match in the default locale over the short name, Anlage, node,
     * job and responsible person, skipping null fields. Example: the query "pump" matches an
     * Anlage named "Pumpwerk".
     */
    public static boolean matchesSearch(LetzteAenderung change, String text) {
        String query = text.toLowerCase(java.util.Locale.getDefault());
        for (String value : new String[]{change.getAnlageKuerzel(), change.getAnlageBezeichnung(),
                change.getAnlageKnotenBezeichnung(), change.getJobBezeichnung(), change.getZustaendigePerson()}) {
            if (value != null && value.toLowerCase(java.util.Locale.getDefault()).contains(query)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Posts a runnable to the refresh layout, fixes the screen orientation through
     * ActionBarCompat, then starts ManualSyncService with a DownloadType extra of 13. The end of
     * loadChanges releases the orientation again.
     */
    public final void startManualSync() {

        swipeRefresh.post(new ActionRunnable2(7, this));
        setRequestedOrientation(ActionBarCompat.getScreenOrientation(this));

        Intent intent = new Intent(this, ManualSyncService.class);
        intent.putExtra("DownloadType",
                13);
        ManualSyncService.startManualSync(this, intent);

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check which request we're responding to
        super.onActivityResult(requestCode, resultCode, data);

        // Only the settings screen is started for a result, with request code 0. Returning with
        // RESULT_CANCELED reloads the settings, shows a toast if loading fails, then reselects
        // this module in the drawer.
        if (requestCode == 0) {
            if (resultCode == RESULT_CANCELED) {
                if (!sambesiMobile.loadSettings(this)) {
                    Toast.makeText(this,
                            this.getString(R.string.toast_settings_not_loaded),
                            Toast.LENGTH_SHORT).show();
                }
                drawerFragment.navigateTo(12);

            }
        }
    }


    /**
     * Back first closes an open drawer. While a refresh runs, or when an Anlage is selected, it
     * finishes at once. Otherwise it asks for confirmation, with a different dialog depending on
     * whether sync is enabled.
     */
    @Override
    public final void onBackPressed() {

        // Close drawer if open
        if (drawerFragment.isStartDrawerOpen()) {
            drawerFragment.closeDrawer();
        } else {
            // Wenn keine Synchronisierung läuft
            if (!swipeRefresh.isRefreshing()) {

                // Wenn kein Knotenpunkt ausgewählt ist
                if (sambesiMobile.selectedAnlageId <= 0) {

                    // Checke ob Abgleich aktiviert ist.
                    if (!sambesiMobile.getSyncEnabled()) {
                        new AlertDialog.Builder(this)
                                .setTitle(getString(R.string.synchronisation_log_title))
                                .setMessage(
                                        getString(R.string.synchronisation_inactive_alert))
                                .setPositiveButton(
                                        getString(R.string.confirm_yes),
                                        new FinishOnClickListener(0, this))
                                .setNegativeButton(
                                        getString(R.string.confirm_no),
                                        new DialogDismissListener(0)).show();
                    } else {
                        new AlertDialog.Builder(this)
                                .setTitle(getString(R.string.confirmdialog_title))
                                .setMessage(
                                        getString(R.string.confirmdialog_message))
                                .setPositiveButton(
                                        getString(R.string.confirm_yes),
                                        new DialogClickListener2(0, this))
                                .setNegativeButton(
                                        getString(R.string.confirm_no), null)
                                .show();
                    }

                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    }


    @Override
    public final void onDestroy() {
        // Unregister since the activity is about to be closed
        if (syncReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
            syncReceiver = null;
        }
        super.onDestroy();
    }
}
