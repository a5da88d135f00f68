/*
 * Shows one or more Aufgabe entries in a tabbed ViewPager and lets the user review, edit and
 * submit them. onCreate takes the entries from an intent extra, from the application's in-memory
 * list or from the database via openedAufgabeIds, picks the display mode, and builds the tabs
 * while recording each logical tab key's page position in tabPositions; getTabIndex and
 * getFragmentAt use that map to reach the fragments. Saving runs validateAndSave, which flushes
 * fragment input, checks measured values and may ask for confirmation, then submitAufgabe, which
 * either sends a manual sync request in Edit mode or calls saveAufgaben to stamp, write and sync
 * the entries before closing or opening the next one. confirmLeave compares fragment state with
 * its initial values before closing. The SambesiMobile application object is shared state
 * throughout, and AutomaticSyncService.syncPaused is toggled by onResume and onPause.
 */
package ch.zenvovan.view.instandhaltung;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.Ersatzteil;
import ch.zenvovan.model.Messwert;
import ch.zenvovan.model.enums.EAufgabenSortierung;
import ch.zenvovan.model.enums.EDisplayMode;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import com.google.android.material.tabs.TabLayout;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import unnamed.ActionBarCompat;
import unnamed.ActionRunnable2;
import unnamed.AppResources;
import unnamed.AufgabeDao;
import unnamed.AufgabeFragment;
import unnamed.AufgabenDetailClickListener;
import unnamed.CancelSaveListener;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseHelper;
import unnamed.DialogClickListener;
import unnamed.DokumentDao;
import unnamed.DokumentFragment;
import unnamed.DownloadReceiver;
import unnamed.ErsatzteilFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MessageFormatter;
import unnamed.MesswertFragment;
import unnamed.AufgabenDetailListener;
import unnamed.PendingConfirmation;
import unnamed.ParcelReader;
import unnamed.ResultConsumer;
import unnamed.AufgabenDetailOkListener;
import unnamed.DialogClickListener6;
import unnamed.SaveListener;
import unnamed.ScanState;
import unnamed.TabPagerAdapter;
import unnamed.TaskDetailFragment;
import unnamed.TeilgebietRepository;
import org.threeten.bp.ZoneId;
import unnamed.UserStore;
import androidx.appcompat.app.ActionBar;

/**
 * Activity whose behaviour depends on three flags set once in onCreate: displayMode, inMemory and
 * multipleAufgaben. Menus, validation, saving and the leave check all branch on them.
 */
public class AufgabenDetail extends OnlineAwareActivity {

    /**
     * Request code 0 for the settings screen. onOptionsItemSelected starts SambesiPreferences with
     * 0, and onActivityResult matches it through this constant.
     */
    public static final int INITIAL_INDEX = 0;

    /**
     * Stays ReadOnly for history entries and whenever no entry could be loaded; otherwise it is
     * taken from the loaded entry.
     */
    public EDisplayMode displayMode = EDisplayMode.ReadOnly;

    public SambesiMobile app;
    public DatabaseHelper dbHelper;
    /**
     * True only when the entries came from app.aufgabenInMemory and that list was non-null. It
     * selects between the object-based and the database-based branches in validateAndSave and
     * saveAufgaben.
     */
    public boolean inMemory = false;
    /**
     * Read from the intent, default true. It is one of the conditions for showing the OK-and-next
     * menu item.
     */
    public boolean nextVisible = true;
    /**
     * True when more than one entry is open. In that case only the details tab is built, most menu
     * items are hidden and some validation messages change.
     */
    public boolean multipleAufgaben = false;

    // -- Data

    public Aufgabe aufgabe; // current entry
    /**
     * Raw list, only assigned in the in-memory path; its elements are cast to Aufgabe wherever
     * they are read.
     */
    public ArrayList aufgaben; // list of entries
    /**
     * Maps the logical tab key (1 details, 2 messwerte, 3 ersatzteile, 4 dokumente, 5 aufgabe) to
     * its page position, and holds a key only for tabs that were actually added. Example: a
     * read-only entry without measured values, spare parts or documents gives {1:0, 5:1}.
     */
    public final HashMap tabPositions = new HashMap<>();
    /**
     * Set by submitAufgabe in Edit mode, where the save result comes back from a sync request
     * rather than from saveAufgaben.
     */
    public boolean closeAfterSave = false;
    /**
     * Set to true when submitAufgabe sends the Edit-mode sync request.
     */
    public boolean syncStarted = false;

    public TeilgebietRepository session;
    public TabPagerAdapter pagerAdapter;
    public Menu optionsMenu;
    /**
     * Camera capture state. It is created by startCameraCapture or by the permission result, kept
     * across recreation through the Bundle, and consumed in onActivityResult.
     */
    public ScanState pendingState;
    /**
     * Registered in onCreate and unregistered in onDestroy, where it is set to null so
     * unregistering happens only once.
     */
    public DownloadReceiver syncReceiver;

    // -- UI
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public SwipeRefreshLayout swipeRefresh;
    public Toolbar toolbar;

    /**
     * Page-change listener bound to this activity; it is attached to the ViewPager after the tabs
     * are built.
     */
    public final AufgabenDetailListener pageChangeListener = new AufgabenDetailListener(this);

    /**
     * Read from the intent. It is passed to the details fragment as an argument and hides the
     * detail sync menu item.
     */
    public boolean navigatedFromVerwaltung;

    @Override
    public final void onCreate(Bundle savedInstanceState){
        // The layout has to be set before any findViewById call further down.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aufgaben_detail);

        // The application context is cast to SambesiMobile, which holds the shared state (open
        // ids, in-memory list, user name, sort order, sync flags).
        app = (SambesiMobile) getApplicationContext();
        session = new TeilgebietRepository(getApplicationContext());
        dbHelper = DatabaseHelper.getInstance(this);


        // get intent data
        final Intent intent = getIntent();
        navigatedFromVerwaltung = intent.getBooleanExtra("NavigatedFromVerwaltung", false);
        Aufgabe intentAufgabe = intent.getParcelableExtra("AufgabenHistorie");
        // Only consulted when no history entry was passed, so the history extra takes priority
        // over both the memory and the database source.
        boolean isInMemory = intent.getBooleanExtra("IsAufgabeInMemory", false);
        nextVisible = intent.getBooleanExtra("IsDurchfuehrenAndNextVisible", true);

        // got history entry from intent
        if (intentAufgabe != null) {
            // A history entry is always shown as a single read-only entry, whatever its own
            // display mode is.
            multipleAufgaben = false;
            aufgabe = intentAufgabe;
            displayMode = EDisplayMode.ReadOnly;
        } else {
            if (isInMemory) {
                // got entries from memory
                aufgaben = app.aufgabenInMemory;
                if (aufgaben != null) {
                    inMemory = true;
                    if (aufgaben.size() > 1) {
                        multipleAufgaben = true;
                    }
                    if (aufgaben.size() > 0) {
                        aufgabe = (Aufgabe) aufgaben.get(0);
                    }
                }
            } else {
                // got entries from database
                if ((app.openedAufgabeIds != null) && (app.openedAufgabeIds.size() > 1)) {
                    multipleAufgaben = true;
                }
                if ((app.openedAufgabeIds != null) && (app.openedAufgabeIds.size() > 0)) {
                    aufgabe = AufgabeDao.getInstance((SQLiteDatabase) dbHelper.database).getAufgabe((Long) app.openedAufgabeIds.get(0));
                }

            }
            // When no entry was found, displayMode keeps its ReadOnly default, which hides every
            // editing menu item.
            if (aufgabe != null) {
                displayMode = aufgabe.getDisplayMode();
            }
        }

        // The title follows the display mode; any mode other than Add or Edit gets the plain
        // title.
        switch (displayMode) {
            case Add:

                setTitle(getString(R.string.titel_aufgabe_neu));

                break;
            case Edit:

                setTitle(getString(R.string.titel_aufgabe_bearbeiten));

                break;
            default:

                setTitle(getString(R.string.titel_aufgabe));

                break;
        }

        toolbar = findViewById(R.id.toolbar);

        // Without a toolbar in the layout, no action bar is set up and updateOnlineState skips the
        // toolbar colour.
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
                // set home icon
                actionBar.setDisplayHomeAsUpEnabled(true);


            // serverInfo is empty when no server URL is known; otherwise it is " / " followed by
            // the URL, which is appended to the user name in the action bar title.
            String serverInfo = (app.lastServerUrl == null || app.lastServerUrl.equals("")) ? "" : " / " + app.lastServerUrl;
                StringBuilder infoBuilder = new StringBuilder();
                MessageFormatter.appendTitle(infoBuilder, app.userName, serverInfo, actionBar);
            }
        }

        // init viewpager / tabs
        viewPager = findViewById(R.id.viewPager);
        // Pages are added in order, so the page position equals the order of addFragment calls;
        // tabPositions mirrors that order.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // add detail fragment to view pager (tab key 1)
        TaskDetailFragment detailFragment = new TaskDetailFragment();
        Bundle detailArgs = new Bundle();
        // The details fragment receives the same flag this activity read from its intent.
        detailArgs.putBoolean("NavigatedFromVerwaltung", navigatedFromVerwaltung);
        detailFragment.setArguments(detailArgs);
        pagerAdapter.addFragment(detailFragment, getString(R.string.tab_details));
        // The details tab is always first, so getTabIndex(1) is always 0.
        tabPositions.put(1, 0);

        // With several entries open, only the details tab exists; keys 2 to 5 stay absent and
        // getTabIndex returns -1 for them.
        if (!multipleAufgaben) {
            // Holds the position of the page added last; each optional tab increments it before
            // storing its own position.
            int tabIndex = 0;

            // add messwert fragment to view pager (tab key 2)
            if ((aufgabe != null) && (aufgabe.getMesswerte() != null) && !aufgabe.getMesswerte().isEmpty()) {
                MesswertFragment messwertFragment = new MesswertFragment();
                pagerAdapter.addFragment(messwertFragment, getString(R.string.tab_messwerte) + " (" + aufgabe.getMesswerte().size() + ")");
                tabIndex++;
                tabPositions.put(2, tabIndex);
            }

            // add ersatzteil fragment to view pager (tab key 3)
            if ((session.syncService.hasSparePartsModule()) && (aufgabe != null) && (aufgabe.getErsatzteile() != null) && (!aufgabe.getErsatzteile().isEmpty() || displayMode != EDisplayMode.ReadOnly)) {
                ErsatzteilFragment ersatzteilFragment = new ErsatzteilFragment();
                pagerAdapter.addFragment(ersatzteilFragment, getString(R.string.nav_ersatzteile) + " (" + aufgabe.getErsatzteile().size() + ")");
                tabIndex++;
                tabPositions.put(3, tabIndex);
            }

            // add dokument fragment to view pager (tab key 4)
            int countDokumenteForTab = 0;
            if ((aufgabe != null) && (aufgabe.getDokumente() != null)) {
                countDokumenteForTab = aufgabe.getDokumente().size();
            }
            // Editable modes always get the document tab so new documents can be added; read-only
            // mode shows it only when documents exist.
            if ((displayMode != EDisplayMode.ReadOnly) || (countDokumenteForTab > 0)) {
                DokumentFragment dokumentFragment = new DokumentFragment();
                pagerAdapter.addFragment(dokumentFragment, getString(R.string.tab_dokumente_anzahl) + " (" + countDokumenteForTab + ")");
                tabIndex++;
                tabPositions.put(4, tabIndex);
            }

            // add aufgabe fragment to view pager (tab key 5)
            AufgabeFragment aufgabeFragment = new AufgabeFragment();
            pagerAdapter.addFragment(aufgabeFragment, getString(R.string.tab_aufgabe));
            tabIndex++;
            tabPositions.put(5, tabIndex);
        }

        viewPager.setAdapter(pagerAdapter);
        // The limit equals the number of tabs, so every page stays instantiated. getFragmentAt
        // depends on this, because it can only find fragments that the pager has already created.
        viewPager.setOffscreenPageLimit(tabPositions.size());

        // checklist tabs
        tabLayout = findViewById(R.id.tabLayout);
        // setupWithViewPager creates the tabs from the adapter titles, so the icons can only be
        // set after this call.
        tabLayout.setupWithViewPager(viewPager);

        // Added after setupWithViewPager, next to the listener the TabLayout registers itself.
        viewPager.addOnPageChangeListener(pageChangeListener);

        int iconPos;
        TabLayout.Tab tab;

        // init tab icons
        iconPos = getTabIndex(1);

        if (iconPos >= 0) {
            tab = tabLayout.getTabAt(iconPos);

            if (tab != null)
            {
                tab.setIcon(R.drawable.ic_tab_details);
            }

        }

        iconPos = getTabIndex(2);

        if (iconPos >= 0) {
            tab = tabLayout.getTabAt(iconPos);

            if (tab != null)
            {
                tab.setIcon(R.drawable.ic_tab_messwerte);
            }
        }

        iconPos = getTabIndex(3);

        if (iconPos >= 0) {
            tab = tabLayout.getTabAt(iconPos);

            if (tab != null)
            {
                tab.setIcon(R.drawable.ic_tab_ersatzteile);
            }
        }

        iconPos = getTabIndex(4);

        if (iconPos >= 0) {
            tab = tabLayout.getTabAt(iconPos);

            if (tab != null)
            {
                tab.setIcon(R.drawable.ic_tab_dokumente);
            }
        }

        iconPos = getTabIndex(5);

        if (iconPos >= 0) {
            tab = tabLayout.getTabAt(iconPos);

            if (tab != null)
            {
                tab.setIcon(R.drawable.ic_tab_aufgabe);
            }
        }

        // swipe view / spinner
        swipeRefresh = findViewById(R.id.swipe_container);
        // Pull-to-refresh is disabled; the layout is only used as a progress spinner, which
        // submitAufgabe starts through a posted runnable.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Only local broadcasts with this action and the default category reach the receiver, and
        // only while the activity exists (see onDestroy).
        final IntentFilter filter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        syncReceiver = new DownloadReceiver(this, 1);
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, filter);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.aufgaben_detail, menu);
        // The menu is kept so updateOnlineState can change the sync icon later. Before this point
        // optionsMenu is null, and updateOnlineState does nothing.
        optionsMenu = menu;
        // Called here so the sync icon and bar colours are right as soon as the menu exists.
        updateOnlineState();

        return true;
    }

    @Override
    public final void onDestroy() {

        // The null check and reset keep the receiver from being unregistered twice.
        if (syncReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
            syncReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public final void updateOnlineState() {
        // Does nothing until onCreateOptionsMenu has stored the menu.
        if(optionsMenu != null) {
            MenuItem syncItem = optionsMenu.findItem(R.id.menu_synchronisation);

            // The sync icon reflects the application's sync-enabled flag, not the network state.
            if (app.getSyncEnabled()) {
                syncItem.setIcon(R.drawable.ic_sync_an);
            } else {
                syncItem.setIcon(R.drawable.ic_sync_aus);
            }

            // The online colour needs both a network connection and a logged-in user; either one
            // missing gives the offline colour on the toolbar and the tab bar.
            if ((UserStore.isNetworkConnected(this)) && (app.loggedIn)) {
                if(toolbar != null)
                    toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_online));
                if(tabLayout != null)
                    tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_online));
            } else {
                if(toolbar != null)
                    toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_offline));
                if(tabLayout != null)
                    tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_offline));
            }
        }
    }

    @Override
    public final void onResume() {

        super.onResume();

        // Once the application reports exitRequested on resume, this screen is closed right
        // away.
        if (app.exitRequested) {
            finish();
        }

        // Still runs when finish() was just called, because finish() does not return from this
        // method.
        updateOnlineState();

        // Automatic sync runs only while this screen is in the foreground; onPause sets the flag
        // back to true.
        AutomaticSyncService.syncPaused = false;
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Pairs with onResume: sync stays paused from the moment the screen leaves the foreground.
        AutomaticSyncService.syncPaused = true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {

        final MenuItem iScan = menu.findItem(R.id.menu_kamera);
        final MenuItem iOK = menu.findItem(R.id.menu_ok);
        final MenuItem iOKNext = menu.findItem(R.id.menu_ok_weiter);
        final MenuItem iSave = menu.findItem(R.id.menu_speichern);
        final MenuItem iSync = menu.findItem(R.id.menu_sync_detail);

        // Read-only mode hides all five editing and sync items and returns early, so the OK rule
        // at the end is not reached.
        if (displayMode == EDisplayMode.ReadOnly) {

            iScan.setVisible(false);
            iOK.setVisible(false);
            iOKNext.setVisible(false);
            iSave.setVisible(false);
            iSync.setVisible(false);

            return true;
        }

        // no savings on multiple items
        if (multipleAufgaben) {

            iScan.setVisible(false);
            iOKNext.setVisible(false);
            iSave.setVisible(false);
            iSync.setVisible(false);

        } else {

            // OK-and-next is shown only in Add mode, for entries loaded from the database, with
            // sort order NachReihenfolge and nextVisible set. These conditions match
            // openNextAufgabe, which only looks for a next entry for a single database entry.
            if (((app.taskSortOrder == EAufgabenSortierung.NachReihenfolge) && (!inMemory) && (nextVisible)) &&
                (displayMode == EDisplayMode.Add)) {

                iOKNext.setVisible(true);
            } else {
                iOKNext.setVisible(false);
            }

            // Save is offered only in Edit mode; Add mode uses OK instead.
            if (displayMode == EDisplayMode.Edit) {
                iSave.setVisible(true);
            } else {
                iSave.setVisible(false);
            }

            // Detail sync is hidden when the screen was opened from the Verwaltung path or when
            // the sync service reports that sync is not possible.
            if ((navigatedFromVerwaltung) || (!session.syncService.isSyncPossible())) {
                iSync.setVisible(false);
            } else {
                iSync.setVisible(true);
            }
        }

        // Example: a single entry in Edit mode ends with Save visible and OK hidden; in Add mode
        // OK is visible and Save hidden.
        iOK.setVisible(displayMode == EDisplayMode.Add);

        return true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The camera permission result may produce a new pending scan state, which replaces the
        // current one.
        pendingState = AppResources.handleCameraPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        // Only a pending scan is written to the Bundle; onRestoreInstanceState reads it back.
        if(pendingState != null)
            pendingState.save(bundle);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Replaces pendingState with whatever ScanState finds in the Bundle.
        pendingState = ScanState.fromBundle(savedInstanceState);
    }

    @Override
    public final void onBackPressed() {

        // Back does not close the screen directly; confirmLeave decides whether it closes at once
        // or asks first.
        confirmLeave();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        final Context ctx = this;
        Integer iTab;
        switch (item.getItemId()) {
            // OK and Save run the same validation and save with closeAfterSave false; only
            // OK-and-next passes true.
            case R.id.menu_ok:
                // click on check button

                validateAndSave(false);

                return true;
            case R.id.menu_speichern:
                // click on save button

                validateAndSave(false);

                return true;
            case R.id.menu_ok_weiter:
                // click on okNext button

                validateAndSave(true);

                return true;
            case R.id.menu_synchronisation:
                final Intent intent = new Intent(ctx, Synchronisation.class);

                startActivity(intent);
                return true;
            case R.id.menu_hilfe:
                session.appConfig.showDialog(ctx);
                return true;
            case R.id.menu_kamera:

                // After starting the capture, the pager switches to the document tab when that tab
                // exists, so the new image can be seen there.
                pendingState = AppResources.startCameraCapture(this);
                iTab = getTabIndex(4);
                if (iTab >= 0) {
                    viewPager.setCurrentItem(iTab);
                }
                return true;
            case android.R.id.home:

                confirmLeave();

                return true;
            case R.id.menu_settings:
                final Intent editMode2 = new Intent(ctx, SambesiPreferences.class);
                // The request code 0 matches INITIAL_INDEX in onActivityResult, where a cancelled
                // result reloads the settings.
                startActivityForResult(editMode2, 0);
                return true;
            case R.id.menu_sync_detail:
                // The detail sync is delegated to the details fragment, which is always at
                // position 0.
                TaskDetailFragment detailsFragment = (TaskDetailFragment) getFragmentAt(getTabIndex(1));
                if (detailsFragment != null) {
                    detailsFragment.startSync();
                }
                return true;
            default:
                return false;
        }
    }

    public final void validateAndSave(final boolean closeAfterSave)
    {
        // let all fragments write their entries
        refreshFragments();

        // Without the details fragment the whole method does nothing: no validation, no save.
        final TaskDetailFragment taskFragment = (TaskDetailFragment) getFragmentAt(getTabIndex(1));

        if (taskFragment != null) {

            final boolean okSelected = taskFragment.okRadio.isChecked();
            // requireNonNull throws if the remarks field returns null text; any text longer than
            // zero counts as a remark.
            final boolean remarksAdded = (Objects.requireNonNull(taskFragment.remarksInput.getText()).toString().length() > 0);

            // a measured value of the current entry is beyond its limit
            boolean grenzwertUeberschreitung = false;
            // The limit check is only done for a single entry. In memory it scans the objects;
            // otherwise it counts messwerte rows of messwerttyp 1 for this entry that have the
            // limit flag set.
            if (!multipleAufgaben && aufgabe != null) {
                if (inMemory) {
                    if (aufgabe.getMesswerte() != null) {
                        for (Object object : aufgabe.getMesswerte()) {
                            if (((Messwert) object).isGrenzwertUeberschreitung()) {
                                grenzwertUeberschreitung = true;
                                break;
                            }
                        }
                    }
                } else {
                    final SQLiteDatabase db = AufgabeDao.getInstance((SQLiteDatabase) session.ereignisModel.dbHelper.database).mDb;
                    if (db != null) {
                        final Cursor c = db.rawQuery("SELECT COUNT(_id) FROM messwerte WHERE messwerttyp=1 AND id_aufgabe=? AND grenzwertueberschreitung = 1",
                                new String[]{"" + aufgabe.getId()});
                        if (c != null) {
                            // An empty cursor leaves the flag false.
                            grenzwertUeberschreitung = c.moveToFirst() && c.getInt(0) > 0;
                            c.close();
                        }
                    }
                }
            }

            // every measured value has been entered
            boolean allMesswerteEntered = true;
            // In memory every measured value of every entry is checked for a null value. In the
            // database path each opened id is counted for messwerttyp 1 rows whose value is NULL,
            // empty or the text 'null'.
            if (inMemory) {
                if (aufgaben != null) {
                    outer:
                    for (Object object : aufgaben) {
                        final Aufgabe a = (Aufgabe) object;
                        if (a.getMesswerte() != null) {
                            for (Object object1 : a.getMesswerte()) {
                                if (((Messwert) object1).getMesswertValue() == null) {
                                    allMesswerteEntered = false;
                                    break outer;
                                }
                            }
                        }
                    }
                }
            } else {
                final SQLiteDatabase db = AufgabeDao.getInstance((SQLiteDatabase) session.ereignisModel.dbHelper.database).mDb;
                if (db != null) {
                    final ArrayList<Long> ids = app.openedAufgabeIds;
                    // Stops at the first id with missing values, so the flag cannot be reset to
                    // true by a later id.
                    for (long id : ids) {
                        final Cursor c = db.rawQuery("SELECT COUNT(_id) FROM messwerte WHERE messwerttyp=1 AND id_aufgabe=? AND (messwert_value IS NULL OR messwert_value = '' OR messwert_value = 'null')",
                                new String[]{"" + id});
                        if (c != null) {
                            if (c.moveToFirst()) {
                                allMesswerteEntered = c.getInt(0) == 0;
                            }
                            c.close();
                            if (!allMesswerteEntered) {
                                break;
                            }
                        }
                    }
                }
            }

            // one of the entries has job strategy type 2 or 6
            boolean hasEreignis = false;
            // Looks for any opened entry with job strategy type 2 or 6, per row in the database or
            // through getJobStrategieTyp in memory, stopping at the first match.
            if (!inMemory) {
                final AufgabeDao dao = AufgabeDao.getInstance((SQLiteDatabase) session.ereignisModel.dbHelper.database);
                final ArrayList<Long> ids = app.openedAufgabeIds;
                for (long id : ids) {
                    final Cursor c = dao.mDb.rawQuery("SELECT COUNT(_id) FROM aufgaben WHERE _id=? AND (jobstrategietyp=? OR jobstrategietyp=?)",
                            new String[]{"" + id, "2", "6"});
                    if (c != null) {
                        if (c.moveToFirst()) {
                            hasEreignis = c.getInt(0) > 0;
                        }
                        c.close();
                        if (hasEreignis) {
                            break;
                        }
                    }
                }
            } else if (aufgaben != null) {
                for (Object object : aufgaben) {
                    final Aufgabe a = (Aufgabe) object;
                    if (a.getJobStrategieTyp() == 2 || a.getJobStrategieTyp() == 6) {
                        hasEreignis = true;
                        break;
                    }
                }
            }

            // show messages
            if (allMesswerteEntered == false && hasEreignis) {

                // messwerte fragment not valid
                final String title = getString(R.string.hinweis);
                final String message = getString(R.string.messwerte_zuerst_erfassen);

                final AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle(title);
                builder.setMessage(message);
                builder.setNeutralButton(getString(R.string.ok), new DialogClickListener(3));
                builder.show();

                return;
            } else {

                // The order of checks matters. Example: a single entry with one value over its
                // limit, empty remarks and the OK radio checked gets the limit dialog even when
                // all values are entered. Each dialog passes closeAfterSave on to SaveListener.
                if ((multipleAufgaben == false) && grenzwertUeberschreitung && (remarksAdded == false) && okSelected) {

                    // Grenzwert ueberschreitung without text fragment not valid
                    ParcelReader.showConfirmDialog(this, getString(R.string.hinweis), getString(R.string.messwert_grenzwert_ohne_bemerkung), new SaveListener(this, closeAfterSave));
                    return;
                } else if ((multipleAufgaben == false) && (allMesswerteEntered == false)) {

                    // messwerte fragment not full
                    ParcelReader.showConfirmDialog(this, getString(R.string.hinweis), getString(R.string.messwerte_unvollstaendig), new SaveListener(this, closeAfterSave));
                    return;
                } else if ((multipleAufgaben) && (allMesswerteEntered == false)) {

                    // multiple aufgaben with missing messwerte
                    ParcelReader.showConfirmDialog(this, getString(R.string.hinweis), getString(R.string.messwerte_unvollstaendig_mehrere), new SaveListener(this, closeAfterSave));
                    return;
                }
            }

            // Reached only when no dialog was shown, so submission goes ahead without asking.
            submitAufgabe(closeAfterSave);

        }

    }

    public final void saveAufgaben(boolean closeAfterSave)
    {
        // Like validateAndSave, the method does nothing without the details fragment, because
        // stampAufgabe takes the status from it.
        final TaskDetailFragment taskFragment = (TaskDetailFragment) getFragmentAt(getTabIndex(1));
        long aufgabeId;

        if (taskFragment != null) {

            // write remarks to object
            taskFragment.saveRemarks();

            // The default instance is replaced only for a single entry with status 6; its required
            // flag decides whether the dialog at the end is shown.
            PendingConfirmation pendingConfirmation = new PendingConfirmation();
            // One timestamp is shared by every entry stamped in this save.
            final Timestamp now = new Timestamp(System.currentTimeMillis());

            if (inMemory) {

                // entries from memory
                //noinspection unchecked
                final ArrayList<Aufgabe> iAufgaben = aufgaben;

                for (Aufgabe a: iAufgaben) {

                    // Status, execution time, user, NFC scan time, time zone, sync=1 and reset=0
                    // are set on the object before it is written.
                    stampAufgabe(now, a);

                    final AufgabeDao dao = AufgabeDao.getInstance((SQLiteDatabase) dbHelper.database);
                    final SQLiteDatabase db = dao.mDb;
                    ContentValues cv;
                    Messwert m;

                    // database available?
                    if (db != null) {
                        // Looks the row up by job, executed job and checklist; a result of 0 or
                        // less means the entry is not stored yet.
                        aufgabeId = dao.findAufgabeId(a.getIdJob(), a.getIdJobausgefuehrt(), a.getIdCheckliste());

                        if (aufgabeId <= 0) {

                            // insert aufgabe and update efffective values
                            aufgabeId = dao.insertAufgabe(a, false);
                            cv = new ContentValues();
                            cv.put("internerAufwandEffektiv", a.getInternerAufwandEffektiv());
                            cv.put("externeKostenEffektiv", a.getExterneKostenEffektiv());
                            cv.put("materialkostenEffektiv", a.getMaterialkostenEffektiv());
                            db.update("aufgaben", cv, MessageFormatter.buildWhere(aufgabeId, "_id="), null);

                            // update messwerte effective values
                            for (Object object1 : a.getMesswerte()) {
                                m = (Messwert) object1;
                                cv = new ContentValues();
                                cv.put("messdatum", m.getMessdatum());
                                db.update("messwerte", cv, "id_aufgabe=" + m.getIdAufgabe() + " AND id_messwert_sambesi=" + m.getIdMesswertSambesi(), null);

                            }

                            // update effective ersatzteile
                            dao.updateErsatzteile(aufgabeId, a.getErsatzteile());
                        } else {

                            // update
                            cv = new ContentValues();
                            cv.put("status", a.getStatus());
                            cv.put("bemerkungen", a.getBemerkungen());
                            cv.put("ausgefuehrt_am", a.getAusgefuehrtAm());
                            cv.put("ausgefuehrt_durch", a.getAusgefuehrtDurch());
                            cv.put("sync", a.getSync());
                            cv.put("nfcTag_gescanntAm", a.getNfcTagGescanntAm());
                            cv.put("internerAufwandEffektiv", a.getInternerAufwandEffektiv());
                            cv.put("externeKostenEffektiv", a.getExterneKostenEffektiv());
                            cv.put("materialkostenEffektiv", a.getMaterialkostenEffektiv());
                            cv.put("reset", a.getReset());
                            cv.put("ausgefuehrt_am_zeitzone", a.getAusgefuehrtAmZeitzone());
                            db.update("aufgaben", cv, MessageFormatter.buildWhere(aufgabeId, "_id="), null);

                            // update messwerte
                            for (Object object1 : a.getMesswerte()) {

                                m = (Messwert) object1;
                                cv = new ContentValues();
                                cv.put("messwert_value", m.getMesswertValue());
                                cv.put("messdatum", m.getMessdatum());
                                cv.put("messwert_bemerkung", m.getBemerkung());
                                db.update("messwerte", cv, "id_aufgabe=" + aufgabeId + " AND id_messwert_sambesi=" + m.getIdMesswertSambesi(), null);
                            }

                            // update ersatzteile
                            dao.updateErsatzteile(aufgabeId, a.getErsatzteile());

                        }

                    } else {
                        // Without a database no row is written, and any new documents are linked
                        // to id -1.
                        aufgabeId = -1L;
                    }

                    // check for event
                    if ((a.getStatus() == 6) && (!multipleAufgaben)) {
                        pendingConfirmation = new PendingConfirmation(aufgabeId, a);
                    }

                    final ArrayList<Dokument> dokuments = a.getDokumente();

                    for (Object object : dokuments) {

                        final Dokument document = (Dokument) object;

                        // Downloaded documents and documents already uploaded (with a server id) are
                        // left alone; only new local ones are marked for sync.
                        if (document.getIsDownload() == 1) {
                            continue;
                        }

                        if (document.getIdDokumentSambesi() != 0) {
                            continue;
                        }

                        document.setSync(1);

                        // A document that already has a local id is updated; otherwise it is
                        // inserted under this entry's row id and gets the new id back, so a second
                        // save updates it instead of inserting again.
                        if (document.getId() > 0) {

                            // Update image
                            final DokumentDao dokumentDao = DokumentDao.getInstance((SQLiteDatabase) dbHelper.database);
                            dokumentDao.updateDokument(document);
                        } else {

                            // insert image
                            document.setIdAufgabe(aufgabeId);
                            final DokumentDao dokumentDao = DokumentDao.getInstance((SQLiteDatabase) dbHelper.database);
                            document.setId(dokumentDao.insertDokument(document));
                        }

                    }
                }

            } else {

                // entries from database
                final ArrayList<Long> ids = app.openedAufgabeIds;

                for (long id : ids) {
                    final Aufgabe a = AufgabeDao.getInstance((SQLiteDatabase) dbHelper.database).getAufgabe(id);

                    // Ids whose row can no longer be loaded are skipped without error.
                    if (a == null) {
                        continue;
                    }

                    stampAufgabe(now, a);

                    final SQLiteDatabase db = AufgabeDao.getInstance((SQLiteDatabase) dbHelper.database).mDb;
                    ContentValues cv;

                    if (db != null) {
                        cv = new ContentValues();
                        cv.put("status", a.getStatus());
                        cv.put("ausgefuehrt_am", a.getAusgefuehrtAm());
                        cv.put("ausgefuehrt_durch", a.getAusgefuehrtDurch());
                        cv.put("sync", a.getSync());
                        cv.put("nfcTag_gescanntAm", a.getNfcTagGescanntAm());
                        cv.put("reset", a.getReset());
                        cv.put("ausgefuehrt_am_zeitzone", a.getAusgefuehrtAmZeitzone());
                        db.update("aufgaben", cv, "_id=" + a.getId(), null);
                    }

                    // check for event
                    if ((a.getStatus() == 6) && (!multipleAufgaben)) {
                        pendingConfirmation = new PendingConfirmation(id, a);
                    }

                    // Documents here are already stored rows, so marking them only needs an
                    // update, never an insert.
                    final ArrayList<Dokument> documents = DokumentDao.getInstance((SQLiteDatabase) dbHelper.database).getDokumenteByAufgabe(id);

                    for (Object object : documents) {

                        final Dokument document = (Dokument) object;

                        if (document.getIsDownload() == 1) {
                            continue;
                        }

                        if (document.getIdDokumentSambesi() != 0) {
                            continue;
                        }

                        document.setSync(1);
                        DokumentDao.getInstance((SQLiteDatabase) dbHelper.database).updateDokument(document);
                    }
                }
            }

            // The sync-enabled flag, which drives the menu icon, is set from the session's sync
            // completeness after the writes.
            app.setSyncEnabled(dbHelper.getSession().isSyncComplete());

            Intent intent = new Intent(this, ManualSyncService.class);
            intent.putExtra("DownloadType", 3);
            // The manual sync starts before the confirmation dialog or finish, so it is started
            // even when the user is asked a follow-up question.
            ManualSyncService.startManualSync(this, intent);

            // When a confirmation is needed, the screen stays open and the dialog decides: No goes
            // to CancelSaveListener with closeAfterSave, Yes goes to DialogClickListener6 with the
            // pending confirmation.
            if (pendingConfirmation.required && aufgabe != null) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle(getString(R.string.titel_massnahme));
                builder.setMessage(getString(R.string.massnahme_erfassen_frage));
                builder.setNegativeButton(getString(R.string.nein), new CancelSaveListener(this, closeAfterSave));
                builder.setPositiveButton(getString(R.string.ja), new DialogClickListener6(0, this, pendingConfirmation));

                builder.show();
                return;
            }

            // With closeAfterSave, openNextAufgabe may start a new instance of this screen first;
            // in both branches this one reports RESULT_OK and closes.
            if (closeAfterSave) {
                openNextAufgabe();
                setResult(RESULT_OK);
                finish();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    public final void submitAufgabe(boolean closeAfterSave)
    {
        // Edit mode writes nothing locally here. It sends a sync request for the executed job and
        // leaves the rest to whatever handles the sync result.
        if (displayMode == EDisplayMode.Edit) {
            if (aufgabe == null) {
                // Without a loaded entry there is no executed-job id to send, so nothing happens.
                return;
            }

            // The three submit items are disabled so they cannot be tapped again while the request
            // runs.
            if (optionsMenu != null) {
                optionsMenu.findItem(R.id.menu_ok).setEnabled(false);
                optionsMenu.findItem(R.id.menu_ok_weiter).setEnabled(false);
                optionsMenu.findItem(R.id.menu_speichern).setEnabled(false);
            }

            // The orientation is locked so a rotation does not recreate the activity while the
            // sync is running.
            setRequestedOrientation(ActionBarCompat.lockOrientation(this));
            swipeRefresh.post(new ActionRunnable2(3, this));

            // Kept in the fields so the close-or-next choice and the started state survive until
            // the sync result arrives.
            this.closeAfterSave = closeAfterSave;
            syncStarted = true;

            Intent intent = new Intent(this, ManualSyncService.class);
            intent.putExtra("DownloadType", 25);
            intent.putExtra("JobAusgefuehrtID", aufgabe.getIdJobausgefuehrt());

            ManualSyncService.startManualSync(this, intent);
        } else {
            // Add and ReadOnly modes save directly; ReadOnly never gets here because its menu
            // items are hidden.
            saveAufgaben(closeAfterSave);
        }
    }

    public final void confirmLeave() {

        // Add mode closes right away without checking for changes.
        if (displayMode == EDisplayMode.Add) {
            finish();
            return;
        }

        // Missing tabs give -1 from getTabIndex; each fragment is checked for null before it is
        // used.
        final TaskDetailFragment taskFragment  = (TaskDetailFragment) getFragmentAt(getTabIndex(1));
        final MesswertFragment  messwertFragment = (MesswertFragment) getFragmentAt(getTabIndex(2));
        final ErsatzteilFragment ersatzteilFragment = (ErsatzteilFragment) getFragmentAt(getTabIndex(3));
        final AufgabeFragment aufgabeFragment = (AufgabeFragment) getFragmentAt(getTabIndex(5));

        // Nothing is done when the detail fragment is missing, so back does not close
        // the screen in that case.
        if (taskFragment != null) {
            // check for unsaved text fragment changes
            if ((taskFragment.remarksInput != null) && (taskFragment.remarks != null) && (!MessageFormatter.matches(taskFragment.remarksInput, taskFragment.remarks))) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle(getString(R.string.aenderungen_verwerfen_titel));
                builder.setMessage(getString(R.string.aenderungen_verwerfen_frage));
                builder.setPositiveButton(getString(R.string.ja), new AufgabenDetailOkListener(this, messwertFragment, ersatzteilFragment));
                builder.setNegativeButton(getString(R.string.nein), new AufgabenDetailClickListener());

                builder.show();
                return;
            }

            // check for unsaved aufgabe fragment changes

            if (
                    ((aufgabeFragment != null) && (aufgabeFragment.internalEffortField != null) && (aufgabeFragment.internalEffortText != null) && (!MessageFormatter.matches(aufgabeFragment.internalEffortField, aufgabeFragment.internalEffortText)))
                            ||
                            ((aufgabeFragment != null) && (aufgabeFragment.externalCostField != null) && (aufgabeFragment.externalCostText != null) && (!MessageFormatter.matches(aufgabeFragment.externalCostField, aufgabeFragment.externalCostText)))
                            ||
                            ((aufgabeFragment != null) && (aufgabeFragment.materialCostField != null) && (aufgabeFragment.materialCostText != null) && (!MessageFormatter.matches(aufgabeFragment.materialCostField, aufgabeFragment.materialCostText)))
                            ||
                            taskFragment.radioState != taskFragment.getRadioState()
                    ) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle(getString(R.string.aenderungen_verwerfen_titel));
                builder.setMessage(getString(R.string.aenderungen_verwerfen_frage));
                builder.setPositiveButton(getString(R.string.ja), new AufgabenDetailOkListener(this, messwertFragment, ersatzteilFragment));
                builder.setNegativeButton(getString(R.string.nein), new AufgabenDetailClickListener());

                builder.show();
                return;
            }

            // check for unsaved messwert changes
            if (messwertFragment != null)
            {


            // Each current measured value is paired with the initial one that has the same sambesi
            // id. Value and remark are compared with null-aware equality, and values without a
            // counterpart are ignored.
            if (messwertFragment.messwertList != null && messwertFragment.initialMesswertList != null
                    ) {

                for (Messwert m : messwertFragment.messwertList) {
                    Messwert mOld = null;
                    for (Messwert mItem : messwertFragment.initialMesswertList) {
                        if (m.getIdMesswertSambesi() == mItem.getIdMesswertSambesi())
                        {
                            mOld = mItem;
                            break;
                        }

                    }

                    if ((mOld != null) && ((mOld.getMesswertValue() != null ? !mOld.getMesswertValue().equals(m.getMesswertValue()) : m.getMesswertValue() != null) ||
                            (mOld.getBemerkung() != null ? !mOld.getBemerkung().equals(m.getBemerkung()) : m.getBemerkung() != null)))
                    {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

                        builder.setTitle(getString(R.string.aenderungen_verwerfen_titel));
                        builder.setMessage(getString(R.string.aenderungen_verwerfen_frage));
                        builder.setPositiveButton(getString(R.string.ja), new AufgabenDetailOkListener(this, messwertFragment, ersatzteilFragment));
                        builder.setNegativeButton(getString(R.string.nein), new AufgabenDetailClickListener());

                        builder.show();
                        return;
                    }

                }
            }
            }
            // The spare-part check runs only after all earlier checks found no change, and it is
            // the only place where the screen is closed after comparing.
            if (ersatzteilFragment != null) {
                // check for unsaved ersatzteil changes
                if (ersatzteilFragment.ersatzteilList != null && ersatzteilFragment.initialErsatzteilList != null
                ) {
                    // A different number of spare parts counts as a change straight away; with
                    // equal sizes each part is matched by sambesi id and compared on quantity and
                    // Lager id.
                    if (ersatzteilFragment.ersatzteilList.size() == ersatzteilFragment.initialErsatzteilList.size()) {
                        for (Ersatzteil et : ersatzteilFragment.ersatzteilList) {
                            Ersatzteil etOld = null;

                            for (Ersatzteil etItem : ersatzteilFragment.initialErsatzteilList) {

                                if (et.getIdErsatzteilSambesi() == etItem.getIdErsatzteilSambesi()) {
                                    etOld = etItem;
                                    break;
                                }

                            }

                            if ((etOld != null) && ((etOld.getEffektiveMenge() != null ? !etOld.getEffektiveMenge().equals(et.getEffektiveMenge()) : et.getEffektiveMenge() != null) ||
                                    (etOld.getLagerID() != null ? !etOld.getLagerID().equals(et.getLagerID()) : et.getLagerID() != null))) {
                                final AlertDialog.Builder builder = new AlertDialog.Builder(this);

                                builder.setTitle(getString(R.string.aenderungen_verwerfen_titel));
                                builder.setMessage(getString(R.string.aenderungen_verwerfen_frage));
                                builder.setPositiveButton(getString(R.string.ja), new AufgabenDetailOkListener(this, messwertFragment, ersatzteilFragment));
                                builder.setNegativeButton(getString(R.string.nein), new AufgabenDetailClickListener());

                                builder.show();
                                return;
                            }

                        }

                        // Reached only when every matched spare part is unchanged.
                        finish();
                    } else {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

                        builder.setTitle(getString(R.string.aenderungen_verwerfen_titel));
                        builder.setMessage(getString(R.string.aenderungen_verwerfen_frage));
                        builder.setPositiveButton(getString(R.string.ja), new AufgabenDetailOkListener(this, messwertFragment, ersatzteilFragment));
                        builder.setNegativeButton(getString(R.string.nein), new AufgabenDetailClickListener());

                        builder.show();
                    }
                } else {
                    // Without both lists there is nothing to compare, so the screen closes.
                    finish();
                }
            } else {
                // Without a spare-part tab the screen closes once the earlier checks found no
                // change.
                finish();
            }
        }
    }

    /**
     * Pushes input from the details, messwert, spare-part and aufgabe fragments into their data,
     * in that order; the document fragment is not included. validateAndSave calls it before
     * reading any values.
     */
    public final void refreshFragments() {
        final TaskDetailFragment taskFragment = (TaskDetailFragment) getFragmentAt(getTabIndex(1));
        final MesswertFragment messwertFragment = (MesswertFragment) getFragmentAt(getTabIndex(2));
        final ErsatzteilFragment ersatzteilFragment = (ErsatzteilFragment) getFragmentAt(getTabIndex(3));
        final AufgabeFragment aufgabeFragment = (AufgabeFragment) getFragmentAt(getTabIndex(5));

        if (taskFragment != null) {
            taskFragment.saveRemarks();
        }

        if (messwertFragment != null) {
            messwertFragment.saveMesswerte();
        }

        if (ersatzteilFragment != null) {
            ersatzteilFragment.saveEntries();
        }

        if (aufgabeFragment != null) {
            aufgabeFragment.saveEntries();
        }
    }

    /**
     * Leaves the entry unchanged when the details fragment is missing. Otherwise status comes from
     * the radio state, the time is the shared timestamp in milliseconds, the zone is the device's
     * default zone id (e.g. "Europe/Berlin"), and sync and reset become 1 and 0.
     */
    public final void stampAufgabe(Timestamp now, Aufgabe a) {
        final TaskDetailFragment taskDetailFragment = (TaskDetailFragment) getFragmentAt(getTabIndex(1));

        if (taskDetailFragment != null) {
            a.setStatus(taskDetailFragment.getRadioState());
            a.setAusgefuehrtAm(now.getTime());
            a.setAusgefuehrtDurch(app.userName);
            a.setNfcTagGescanntAm(app.nfcTagScanTime);
            a.setAusgefuehrtAmZeitzone(ZoneId.systemDefault().getId());

            a.setSync(1);
            a.setReset(0);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // maybe returned from scanner
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 passes the capture result, together with pendingState, to
        // AppResources.handleActivityResult.
        switch (requestCode) {
            case 1:
                AppResources.handleActivityResult(this, resultCode, pendingState, data, getContentResolver(), new ResultConsumer(0, this));
                break;
            // Coming back from settings with RESULT_CANCELED reloads them, and a short toast is
            // shown when loading fails.
            case INITIAL_INDEX:
                // coming back from settings

                if (resultCode == RESULT_CANCELED) {
                    if (!app.loadSettings(this)) {
                        Toast.makeText(this, getString(R.string.einstellungen_nicht_geladen), Toast.LENGTH_SHORT).show();
                    }
                }

                break;
        }
    }
    public final Fragment getFragmentAt(int index) {
        // Builds the tag "android:switcher:<pager id>:<item id>", the naming FragmentPagerAdapter
        // uses, and returns null when no fragment with that tag exists.
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + pagerAdapter.getItemId(index));
    }

    // instance helpers

    public final Integer getTabIndex(Integer tab)
    {
        // Returns -1 for keys not in tabPositions. Example: with {1:0, 5:1}, getTabIndex(4) gives
        // -1 and getTabIndex(5) gives 1.
        Integer iReturn = -1;

        if (tabPositions.containsKey(tab))
        {
            iReturn = (Integer) tabPositions.get(tab);
        }

        return iReturn;
    }

    public final void openNextAufgabe() {
        final TaskDetailFragment taskFragment  = (TaskDetailFragment)getFragmentAt(getTabIndex(1));

        if (taskFragment != null) {
            // A next entry is only searched for a single entry loaded from the database, matching
            // the condition for the OK-and-next menu item.
            if ((!multipleAufgaben) && (!inMemory)) {

                final AufgabeDao aufgabeDao = AufgabeDao.getInstance((SQLiteDatabase) dbHelper.database);
                final long id = (Long) app.openedAufgabeIds.get(0);
                // The selected Dienst id picks the query: 0 applies no Dienst filter, -1 restricts
                // to Dienste of the current user name, and any other value restricts to that
                // Dienst id.
                final int userID = app.getSelectedDienstId();
                final String userName = app.userName;
                Aufgabe a = null;
                final SQLiteDatabase db = aufgabeDao.mDb;

                if ((db != null) && (id > 0)) {
                    final Aufgabe currentAufgabe = aufgabeDao.getAufgabe(id);

                    if ((currentAufgabe != null) && (currentAufgabe.getIdJob() > 0)) {
                        // get next aufgabe
                        Cursor c;

                        String order;

                        // Entries without a checklist (id 0) are ordered by due date first;
                        // entries in a checklist are ordered by reihenfolge, then sortJobNumber.
                        if (currentAufgabe.getIdCheckliste() == 0) {
                            order = "faellig_am ASC, reihenfolge ASC";
                        } else {
                            order = "reihenfolge ASC, sortJobNumber ASC";
                        }

                        // Candidates have reihenfolge at least the current one, sync and sync_ok
                        // 0, the same checklist and a different id. Example: current reihenfolge 5
                        // in checklist 12 finds the first unsynced row in checklist 12 with
                        // reihenfolge 5 or more.
                        if (userID == 0) {
                            c = aufgabeDao.mDb.query("aufgaben", aufgabeDao.aufgabeColumns,
                                    "reihenfolge>=" + currentAufgabe.getReihenfolge() + " AND sync=0 AND sync_ok=0 AND id_checkliste_sambesi=" + currentAufgabe.getIdCheckliste() + " AND _id!=" + currentAufgabe.getId(),
                                    null, null, null, order);

                        } else if (userID == -1) {
                            c = db.rawQuery("SELECT * FROM aufgaben a WHERE reihenfolge>=" + currentAufgabe.getReihenfolge() + " AND sync=0 AND sync_ok=0 AND id_checkliste_sambesi=" + currentAufgabe.getIdCheckliste() + " AND a._id!=" + currentAufgabe.getId() + " AND a._id IN (SELECT DISTINCT da.id_aufgabe FROM dienste_aufgaben da INNER JOIN dienste d ON da.id_dienst_sambesi=d.id_dienst_sambesi WHERE d.username = ?) ORDER BY " + order, new String[]{userName});

                        } else {

                            c = db.rawQuery("SELECT * FROM aufgaben a INNER JOIN dienste_aufgaben ad ON a._id=ad.id_aufgabe" +
                                    " WHERE reihenfolge>=" + currentAufgabe.getReihenfolge() + " AND sync=0 AND sync_ok=0 AND id_checkliste_sambesi=" + currentAufgabe.getIdCheckliste() + " AND a._id!=" + currentAufgabe.getId() + " AND ad.id_dienst_sambesi=? ORDER BY " + order, new String[]{String.valueOf(userID)});

                        }

                        // Only the first row in the chosen order is used; an empty result leaves a
                        // null and no new screen is opened.
                        if (c.moveToFirst()) {
                            a = AufgabeDao.aufgabeFromCursor(c, false, false);
                        }

                        c.close();
                    }
                }

                if (a != null) {
                    // Replaces the opened task ids with only the next id, because the new screen
                    // loads openedAufgabeIds.get(0) in onCreate.
                    app.openedAufgabeIds = new ArrayList<>();
                    app.openedAufgabeIds.add(a.getId());

                    // The remarks field of this screen is cleared before the next screen opens.
                    if (taskFragment.remarksInput != null) {
                        taskFragment.remarksInput.setText("");
                    }

                    // A fresh instance is started for the next entry; the caller, saveAufgaben,
                    // then finishes this one.
                    final Intent intent = new Intent(AufgabenDetail.this, AufgabenDetail.class);
                    startActivity(intent);

                }

            }

        }
    }

}
