/*
 * Shows the process handbook as a tree and keeps the on-screen state in step with a manual
 * download sync. onCreate fills a sub-area spinner from the grunddaten table, picks the
 * preselected entry from state held on the shared SambesiMobile application object, and sets up
 * the toolbar, drawer and tree fragment. It then registers a local broadcast receiver and starts a
 * manual sync with the screen orientation locked. reloadProzessTree marks nodes whose files
 * already exist as downloaded, reloads the node list and rebuilds the fragment's tree view. The
 * application object carries the cross-activity state: isTaskRunning, contextRef to the progress
 * dialog, the selected sub-area ID and type, and the user name. finishSyncState clears the running
 * flag, dismisses that dialog and releases the orientation lock.
 */
package ch.zenvovan.view.prozessbeschreibung;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.R;
import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.ProzessKnoten;
import ch.zenvovan.model.User;
import ch.zenvovan.model.helper.ProzessTreeItem;
import ch.zenvovan.model.helper.TeilgebietItem;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;
import ch.zenvovan.view.helper.ProzessKnotenTreeHeaderHolder;
import ch.zenvovan.view.helper.SlidemenuFragmentDrawer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.AppResources;
import unnamed.CancelListener;
import unnamed.DatabaseHelper;
import unnamed.DelayedRunnable;
import unnamed.DialogClickListener2;
import unnamed.DialogDismissHandler;
import unnamed.DismissDialogListener;
import unnamed.ExitDialogListener;
import unnamed.DatabaseQueries;
import unnamed.MessageFormatter;
import unnamed.BackgroundLoadTask;
import unnamed.ProcessNodeDao;
import unnamed.ProcessNodeFragment;
import unnamed.RenameConfirmListener;
import unnamed.SpinnerSelectionListener2;
import unnamed.SyncStatusReceiver;
import unnamed.TeilgebietAdapter;
import unnamed.TeilgebietRepository;
import unnamed.UserStore;
import com.unnamed.b.atv.view.AndroidTreeView;
import com.unnamed.b.atv.model.TreeNode;
import unnamed.ActionBarCompat;
import androidx.appcompat.app.ActionBar;

/**
 * Baumansicht des Prozesshandbuches mit den Prozessknoten
 */
public class ProzessbeschreibungUebersicht extends OnlineAwareActivity {

    public static final int INITIAL_STATE = 0;

    /**
     * Request codes for the storage permission request; onRequestPermissionsResult switches on
     * them to decide between reopening the folder hint dialog and reloading the tree.
     */
    private static final int PERMISSIONS_STORAGE = 20;
    private static final int PERMISSIONS_REFRESH_RES = 21;

    public LinearLayout contentLayout;
    public Toolbar toolbar;

    public SlidemenuFragmentDrawer drawer;
    public DatabaseHelper dataManager;
    public TeilgebietRepository controller;
    public SambesiMobile app;
    /**
     * Raw list whose elements are cast to ProzessKnoten wherever they are read; it starts empty
     * and is replaced as a whole by reloadProzessTree, and createProgressDialog counts its
     * entries.
     */
    public ArrayList knotenList = new ArrayList();
    public BackgroundLoadTask pendingTask = null;
    public TextView statusText;
    public UserStore permissionHelper;

    /**
     * Registered at the end of onCreate and unregistered and nulled in onDestroy.
     */
    public SyncStatusReceiver syncReceiver;
    /**
     * Stays null until onCreateOptionsMenu runs, so updateOnlineState does nothing before the menu
     * exists.
     */
    public Menu optionsMenu;
    public SwipeRefreshLayout swipeRefresh;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application context is cast to SambesiMobile because the activity reads and writes
        // shared state on it, such as the module number, sync flags and the selected sub-area.
        app = (SambesiMobile) getApplicationContext();
        // Menueintragposition bestimmen
        app.currentModule = 15;
        setContentView(R.layout.activity_prozessbeschreibung);

        controller = new TeilgebietRepository(getApplicationContext());
        dataManager = DatabaseHelper.getInstance(this);
        permissionHelper = new UserStore(this);
        setTitle(getString(R.string.nav_prozessbeschreibungen));

        ArrayAdapter<TeilgebietItem> adapter;

        ArrayList<TeilgebietItem> teilgebietList = new ArrayList<>();
        // The first spinner entry has ID 0 and type 1 and uses the "all" label; rows loaded from
        // the database below get type 2.
        teilgebietList.add(new TeilgebietItem(0, controller.context.getResources().getString(R.string.teilgebiet_alle), 1));

        // Teilgebiete laden, die in der Prozessbeschreibung sichtbar sind
        DatabaseQueries grunddatenDao = controller.databaseHelper.getSession();
        String username = controller.mobile.userName;
        ArrayList<TeilgebietItem> sichtbareTeilgebiete = new ArrayList<>();
        SQLiteDatabase db = grunddatenDao.database;
        if (db != null) {
            // Rows are filtered by the current user and the visibility flag and sorted by label,
            // ignoring case; the loop reads column 2 as the ID and column 3 as the label, so the
            // userColumns projection must keep that order.
            Cursor cursor = db.query("grunddaten", grunddatenDao.userColumns,
                    "username = ? AND isSichtbarInProzessbeschreibung=1", new String[]{String.valueOf(username)},
                    null, null, "bezeichnung COLLATE NOCASE ASC");
            // On an empty result moveToFirst fails and isAfterLast is already true, so the loop
            // body never runs and the list stays empty.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                sichtbareTeilgebiete.add(new TeilgebietItem(cursor.getInt(2), cursor.getString(3), 2));
                cursor.moveToNext();
            }
            cursor.close();
        }
        // Visible sub-areas are added only when there are at least two: with one row the spinner
        // holds just the "all" entry, and with three rows it holds four entries.
        if (sichtbareTeilgebiete.size() > 1) {
            teilgebietList.addAll(sichtbareTeilgebiete);
        }

        Spinner spinner = findViewById(R.id.spinner_teilgebiet);
        adapter = new TeilgebietAdapter(this, teilgebietList, true);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_teilgebiet);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener2(1, this));

        // The lookup may return null, for example when no user with this name is stored; the start
        // ID then stays null and the type-1 branch below can never match.
        User user = dataManager.getUserStore().findUserByName(app.userName);
        Integer userStartGrunddatenID = null;

        if (user != null) {
            userStartGrunddatenID = user.getStartGrunddatenID();
        }

        // Wenn Prozesshandbuch Teilgebiet aktiv war oder User Default Teilgebiet ausgewählt wird entsprechendes im Spinner ausgewählt
        TeilgebietItem teilgebietItemToSelected = null;

        for (TeilgebietItem item : teilgebietList) {
            // app.prozessTeilgebietTyp decides which item is preselected. When it is 2, a type-2 item whose
            // ID equals app.prozessTeilgebietId is selected. When it is 1, the user's start Grunddaten ID
            // is selected instead. The loop stops at the first match. If nothing matches, the
            // spinner stays on the default item at index 0.
            if ((app.prozessTeilgebietTyp == 2 && item.getTeilgebietTyp() == 2) && item.getTeilgebietID() == app.prozessTeilgebietId) {
                teilgebietItemToSelected = item;
                break;
            } else if (app.prozessTeilgebietTyp == 1 && userStartGrunddatenID != null && item.getTeilgebietID() == userStartGrunddatenID) {
                teilgebietItemToSelected = item;
                break;
            }
        }

        if (teilgebietItemToSelected != null) {
            // The item was taken from this list, so indexOf finds its position.
            spinner.setSelection(teilgebietList.indexOf(teilgebietItemToSelected));
        }

        toolbar = findViewById(R.id.toolbar);
        contentLayout = findViewById(R.id.header_layout);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
                final String title = app.userName;
                String server = app.lastServerUrl;
                // A non-empty server URL becomes a " / " suffix after the user name in the title;
                // a null or empty URL adds nothing.
                if (server != null && !server.equals("")) {
                    server = " / " + app.lastServerUrl;
                } else {
                    server = "";
                }
                MessageFormatter.applyTitle(new StringBuilder(), title, server, actionBar);
            }
        }

        statusText = findViewById(R.id.tv_status);

        // A null bundle means a first start; after recreation the fragment manager restores the
        // tagged fragment itself, so adding it again would put a second tree fragment in the
        // container.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            ProcessNodeFragment fragment = new ProcessNodeFragment();

            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.tree_container, fragment, "ProzessTreeFragment");
            ft.commit();
        } else if (app.isTaskRunning) {
            // During recreation knotenList is still the empty initial list, so this dialog's
            // maximum is 0; the weak reference in app.contextRef lets finishSyncState dismiss it
            // later.
            ProgressDialog pDialog = createProgressDialog();
            app.contextRef = new WeakReference<>(pDialog);
        }

        // The layout must contain the drawer fragment, because drawer is used without a null check
        // here and in onResume and onBackPressed.
        drawer = (SlidemenuFragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.slidemenu_fragment);
        drawer.setUpDrawer((DrawerLayout) findViewById(R.id.drawer_layout), toolbar, 15);

        // The orientation is released only when no sync is marked running. Otherwise it stays as
        // startManualSync fixed it, until finishSyncState clears the flag.
        if (!app.isTaskRunning) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        swipeRefresh = findViewById(R.id.swipe_container);
        // The swipe gesture is disabled; onBackPressed still reads isRefreshing from this view to
        // tell whether a sync is in progress.
        swipeRefresh.setEnabled(false);

        swipeRefresh.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );

        // The receiver is registered with LocalBroadcastManager, so it only sees broadcasts sent
        // inside this app process.
        IntentFilter filter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        syncReceiver = new SyncStatusReceiver(this, 2);
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, filter);

        // The sync starts on every creation of the activity, including recreation from saved
        // state.
        startManualSync();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.prozessbeschreibung, menu);

        optionsMenu = menu;

        // Called here because a call made before the menu existed returned without changing
        // anything.
        updateOnlineState();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void updateOnlineState() {
        if (optionsMenu != null) {
            // The menu resource must contain this item, because its icon is set without a null
            // check.
            MenuItem connectionMenu = optionsMenu.findItem(R.id.menu_synchronisation);

            if (app.getSyncEnabled()) {
                connectionMenu.setIcon(R.drawable.ic_sync_an);
            } else {
                connectionMenu.setIcon(R.drawable.ic_sync_aus);
            }

            // The online colour needs both a network connection and a logged-in session; if either
            // is missing, the toolbar and the header get the offline colour.
            if (UserStore.isNetworkConnected(this) && app.loggedIn) {
                if (toolbar != null) {
                    toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_online));
                }

                if (contentLayout != null) {
                    contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_online));
                }
            } else {
                if (toolbar != null) {
                    toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_offline));
                }

                if (contentLayout != null) {
                    contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_offline));
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.menu_synchronisation:
                Intent connectionIntent = new Intent(this, Synchronisation.class);
                startActivity(connectionIntent);
                return true;
            case R.id.menu_settings:
                Intent settingsIntent = new Intent(this, SambesiPreferences.class);
                // Request code 0 is the one onActivityResult checks before reloading the settings.
                startActivityForResult(settingsIntent, 0);
                return true;
            case R.id.menu_ordner_freigeben:
                // Ordnerzugriff nachfragen
                showHintDialog();
                return true;
            case R.id.menu_hilfe:
                controller.appConfig.showInfoDialog(this);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void showHintDialog() {
        boolean permissionGranted = UserStore.hasStoragePermission(this);

        // Without the permission the dialog is not shown now; onRequestPermissionsResult calls
        // this method again once the grant arrives.
        if (!permissionGranted) {
            UserStore.requestStoragePermission(this, PERMISSIONS_STORAGE);
        }

        if (permissionGranted) {
            @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.dialog_ordner_freigeben, null);
            CheckBox chkShowDialog = dialogView.findViewById(R.id.checkbox_hinweis_nicht_mehr);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle(getString(R.string.ordner_freigeben_titel));
            builder.setView(dialogView);

            String option = getString(R.string.ja);
            // The positive-button listener is given the checkbox, so its state can be read when
            // the user confirms.
            RenameConfirmListener renameListener = new RenameConfirmListener(2, this, chkShowDialog);
            builder.setPositiveButton(option, renameListener);
            option = getString(R.string.nein);
            DismissDialogListener cancelListener = new DismissDialogListener(5);
            builder.setNegativeButton(option, cancelListener);

            AlertDialog existDialog = builder.create();

            existDialog.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // AutomaticSyncService.syncPaused is set to true while this screen is paused and back
        // to false in onResume. The flag follows the activity's foreground state.
        AutomaticSyncService.syncPaused = true;
    }

    public void onResume() {
        super.onResume();

        // finish() does not return early, so the rest of onResume still runs in this call.
        if (app.exitRequested) {
            finish();
        }

        app.currentModule = 15;
        // Resets the drawer's current entry to this module each time the screen returns to the
        // foreground.
        drawer.navigateTo(15);

        if (!app.isTaskRunning) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        AutomaticSyncService.syncPaused = false;
    }

    public void onBackPressed() {
        if (drawer.isStartDrawerOpen()) {
            drawer.closeDrawer();
        } else {
            // Exiting is offered only when no sync is running and app.selectedAnlageId is zero or
            // less. Otherwise the activity simply finishes.
            boolean exitApplicationEnabled = !swipeRefresh.isRefreshing() && (app.selectedAnlageId <= 0);

            if (exitApplicationEnabled) {
                // With sync disabled, the user is asked about that state instead of getting the
                // plain exit question; the exit dialog's "no" button has a null listener, which
                // only closes the dialog.
                if (!app.getSyncEnabled()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.sync_deaktiviert_titel));
                    builder.setMessage(getString(R.string.sync_deaktiviert_frage));
                    String option = getString(R.string.ja);
                    DialogDismissHandler dismissDialogHandler = new DialogDismissHandler(4, this);
                    builder.setPositiveButton(option, dismissDialogHandler);
                    option = getString(R.string.nein);
                    DismissDialogListener cancelListener = new DismissDialogListener(5);
                    builder.setNegativeButton(option, cancelListener);
                    builder.create().show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.verlassen_titel));
                    builder.setMessage(getString(R.string.verlassen_frage));
                    String option = getString(R.string.ja);
                    ExitDialogListener restartListener = new ExitDialogListener(1, this);
                    builder.setPositiveButton(option, restartListener);
                    option = getString(R.string.nein);
                    builder.setNegativeButton(option, null);
                    builder.create().show();
                }
            } else {
                finish();
            }
        }
    }

    /**
     * The posted runnable runs on the UI thread after the refresh view has been attached. The
     * orientation is locked to the current one so a rotation cannot recreate the activity during
     * the download; finishSyncState releases the lock.
     */
    public void startManualSync() {
        swipeRefresh.post(new DelayedRunnable(9, this));
        setRequestedOrientation(ActionBarCompat.getCurrentOrientation(this));

        Intent updateIntent = new Intent(this, ManualSyncService.class);

        // Download type 22 is the value this screen passes to the manual sync service.
        updateIntent.putExtra("DownloadType", 22);

        ManualSyncService.startManualSync(this, updateIntent);
    }

    /**
     * Builds and shows a horizontal progress dialog whose maximum is the number of nodes flagged
     * for download. For example, five nodes with three flagged give a maximum of 3, and an empty
     * list gives 0.
     */
    public ProgressDialog createProgressDialog() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(Html.fromHtml(getString(R.string.download_laeuft)));
        int totalFiles = 0;
        progressDialog.setIndeterminate(false);

        // Anzahl der herunterzuladenden Dateien
        for (Object aKnotenList : knotenList) {
            ProzessKnoten prozessKnoten = (ProzessKnoten) aKnotenList;

            if (prozessKnoten.getIsDownload() == 1) {
                totalFiles++;
            }
        }

        progressDialog.setMax(totalFiles);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Cancelling by back press goes to CancelListener, and the cancel button goes to
        // DialogClickListener2; both are bound to this activity.
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new CancelListener(this, 1));
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.progress_abbrechen), new DialogClickListener2(3, this));
        progressDialog.show();
        return progressDialog;
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case PERMISSIONS_STORAGE: {
                // Wenn Berechtigung erteilt, Ordner freigeben
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showHintDialog();
                } else {
                    Toast.makeText(this, getString(R.string.berechtigung_verweigert), Toast.LENGTH_LONG).show();
                }
                // kein break: anschliessend wird auch der Baum aktualisiert
            }
            case PERMISSIONS_REFRESH_RES: {
                // Wenn Berechtigung erteilt, Aktualisieren
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    reloadProzessTree();
                } else {
                    Toast.makeText(this, getString(R.string.berechtigung_verweigert), Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    // Warten nur auf Einstellungen
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            // Result code 0 is Activity.RESULT_CANCELED, the code a screen returns when it
            // finishes without setting a result; only then are the settings reloaded and the
            // drawer entry reset.
            if (resultCode == 0) {
                // Einstellungen neu laden
                if (!app.loadSettings(this)) {
                    Toast.makeText(this, getString(R.string.einstellungen_nicht_geladen), Toast.LENGTH_SHORT).show();
                }
                drawer.navigateTo(15);
            }
        }
    }

    public void reloadProzessTree() {
        // Überprüfen, ob Speichererlaubnis erteilt wurde
        boolean permissionGranted = UserStore.hasStoragePermission(this);

        // Same pattern as showHintDialog: without the permission nothing is reloaded now, and the
        // permission result calls this method again once access is granted.
        if (!permissionGranted) {
            UserStore.requestStoragePermission(this, PERMISSIONS_REFRESH_RES);
        }

        if (permissionGranted) {
            ProcessNodeDao processNodeStore = dataManager.getProcessNodeDao();
            int prozessTeilgebietId = app.prozessTeilgebietId;
            String userName = app.userName;
            SQLiteDatabase db = (SQLiteDatabase) processNodeStore.prozessknotenDatabase;

            // Vorhandene, noch nicht markierte Dateien als heruntergeladen markieren
            if (db != null) {
                ArrayList<ProzessKnoten> downloadNodes = processNodeStore.findNodes(prozessTeilgebietId, userName);
                File knotenFolder = AppResources.getDownloadDir(this);

                // Without a download directory no file can exist, so the marking pass is skipped
                // and the tree is still rebuilt below.
                if (knotenFolder.exists()) {
                    try {
                        // All flag updates share one transaction; if an update throws,
                        // endTransaction runs without setTransactionSuccessful and the batch is
                        // rolled back.
                        db.beginTransaction();

                        for (ProzessKnoten prozessKnoten : downloadNodes) {
                            File checkFile = AppResources.getDownloadFile(this, prozessKnoten.getFilename());

                            // Überprüfen, ob Datei vorhanden aber noch nicht markiert ist
                            if (prozessKnoten.getIsDownload() == 1 && checkFile.exists()) {
                                if (prozessKnoten.getDownloadCompleted() == 0) {
                                    prozessKnoten.setDownloadCompleted(1);
                                    // Abspeichern
                                    processNodeStore.updateDownloadState(prozessKnoten);
                                }
                            }
                        }

                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                }
            }

            // Knotenliste neu laden
            knotenList = dataManager.getProcessNodeDao().findNodes(app.prozessTeilgebietId, app.userName);

            ProcessNodeFragment processNodeFragment = (ProcessNodeFragment) getSupportFragmentManager().findFragmentByTag("ProzessTreeFragment");

            if (processNodeFragment != null) {
                // The fragment gets the same list object, and its selection is cleared because the
                // old node objects are not part of the rebuilt tree.
                processNodeFragment.knotenList = knotenList;
                processNodeFragment.selectedNode = null;
                // The root holds a null value and serves only as the container for the top-level
                // nodes.
                TreeNode root = new TreeNode(null);

                // Knoten ohne Elternknoten als Wurzeleinträge anhängen
                for (Object node : processNodeFragment.knotenList) {
                    ProzessKnoten prozessKnoten = (ProzessKnoten) node;

                    // Only nodes without a parent ID are attached to the root here; lower levels
                    // are left to processNodeFragment.addChildNodes, which receives the node's ID
                    // and its tree node.
                    if (prozessKnoten.getParentID() == null) {
                        int knotenID = prozessKnoten.getIdProzessknoten();
                        String bezeichnung = prozessKnoten.getBezeichnung();
                        ProzessTreeItem treeItem = new ProzessTreeItem();
                        treeItem.icon = R.drawable.ic_prozess_ordner;
                        treeItem.text = bezeichnung;
                        treeItem.knotenID = knotenID;
                        treeItem.prozessKnoten = prozessKnoten;
                        TreeNode child = new TreeNode(treeItem);
                        root.addChild(child);
                        processNodeFragment.addChildNodes(prozessKnoten.getIdProzessknoten(), child);
                    }
                }

                FragmentActivity activity = processNodeFragment.getActivity();
                // A new tree view is built on each reload, and the container is emptied before the
                // new view is added, so only one tree is shown.
                AndroidTreeView treeView = new AndroidTreeView(activity, root);
                processNodeFragment.treeView = treeView;
                treeView.setDefaultAnimation(true);
                treeView.setUse2dScroll(true);
                treeView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
                treeView.setDefaultNodeClickListener(processNodeFragment);
                treeView.setDefaultViewHolder(ProzessKnotenTreeHeaderHolder.class);
                processNodeFragment.treeContainer.removeAllViews();
                processNodeFragment.treeContainer.addView(processNodeFragment.treeView.getView());
                // Auto toggle is off, so taps are handled only by the fragment, which is
                // registered as the default click listener.
                processNodeFragment.treeView.setUseAutoToggle(false);

                // Gespeicherten Zustand des Baums wiederherstellen
                if (!TextUtils.isEmpty(processNodeFragment.treeState)) {
                    processNodeFragment.treeView.restoreState(processNodeFragment.treeState);
                }
            }
        }
    }

    public void onDestroy() {
        if (syncReceiver != null) {
            // Nulling the field after unregistering means a second call to onDestroy does not
            // unregister the receiver again.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
            syncReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * The method is static and receives the activity, so it works through the application object
     * that the sync state is stored on.
     */
    public static void finishSyncState(ProzessbeschreibungUebersicht t) {
        SambesiMobile app = (SambesiMobile) t.getApplicationContext();

        // isTaskRunning is cleared before the dialog is dismissed. This means the orientation check
        // below always releases the lock. app.contextRef is dereferenced without a null check, so
        // it must have been set earlier.
        app.isTaskRunning = false;

        // The reference is weak, so get() returns null once the dialog has been collected; that
        // case is covered by the check below.
        ProgressDialog pDialog = (ProgressDialog) app.contextRef.get();

        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }

        if (!t.app.isTaskRunning) {
            t.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
}
