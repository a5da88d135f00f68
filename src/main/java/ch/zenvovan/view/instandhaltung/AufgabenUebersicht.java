/*
 * Reads the tasks of one checklist from the local database, narrows them to the ones to show and
 * turns them into a flat or grouped row list for TaskListAdapter. loadAufgaben is the single path
 * from database to screen: it keeps the scroll position and calls applyFilter. applyFilter applies
 * the NFC tag filter, builds the rows with buildRows and passes the search text to the adapter.
 * Sync results from the local broadcast, returns from other screens and changes of sort order or
 * of the open-only filter all run loadAufgaben again. Group open and closed states live in
 * expanderStates, keyed by group path, and survive recreation through the saved instance state.
 */
package ch.zenvovan.view.instandhaltung;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.enums.EAufgabenSortierung;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActionBarCompat;
import unnamed.AufgabeDao;
import unnamed.ClickListener2;
import unnamed.ConfirmDeleteListener;
import unnamed.DatabaseHelper;
import unnamed.DeleteConfirmation;
import unnamed.DialogButtonListener;
import unnamed.NfcTagTask;
import unnamed.SearchExpandListener3;
import unnamed.TaskListAdapter;
import unnamed.TreeNode2;
import unnamed.UserStore;
import unnamed.ViewActionHandler;

/**
 * Aufgaben Übersicht
 *
 * The tasks of one checklist of the chosen Anlage (extras ChecklisteID, ChecklisteBezeichnung),
 * sorted and grouped by the pref aufgabensortierung_filter (order, Anlage structure, place,
 * process), optionally only the open ones (pref aufgaben_filter), searchable, and filtered by a
 * scanned NFC tag (filter bar). Tapping a task opens it in AufgabenDetail; the action mode edits
 * several tasks at once or resets their entries (ConfirmDeleteListener: reset + upload).
 */
public class AufgabenUebersicht extends OnlineAwareActivity {

    /**
     * Request code of the settings screen; onActivityResult reloads the settings only for this
     * code.
     */
    public static final int DEFAULT_INDEX = 0;

    public SambesiMobile app;
    public DatabaseHelper database;
    public ListView listView;
    public SwipeRefreshLayout swipeRefresh;
    public TextView emptyView;
    public Toolbar toolbar;
    public RelativeLayout contentLayout;
    public LinearLayout filterBar;
    public TextView filterLabel;
    public Menu optionsMenu;
    public ActionMode actionMode;

    public int checklisteId;
    public String checklisteName = "";
    public EAufgabenSortierung sortOrder = EAufgabenSortierung.NachReihenfolge;
    public ArrayList<Aufgabe> aufgaben = new ArrayList<>();
    /**
     * Open or closed state per group key; a group missing here takes its default from
     * app.isGroupSelectionCollapsed.
     */
    public final HashMap<String, Boolean> expanderStates = new HashMap<>();
    /** Text of the search view. */
    public String searchText = "";
    /** Search text last applied to the list. */
    public String currentFilter = "";
    /** Tag of a scanned NFC sticker: only its tasks are shown ("" = all). */
    public String nfcTagFilter = "";
    /** Set while a sync that the user started runs: the scroll position is kept. */
    public boolean restoringScroll = false;
    /**
     * First visible row and the pixel offset of its top, applied again after each reload.
     */
    public int lastViewedPosition;
    public int topViewOffset;

    public NfcAdapter nfcAdapter;
    public PendingIntent nfcPendingIntent;

    /**
     * Only sync results of download types 7 and 3 are handled here, and any status of 4 is
     * skipped.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int type = intent.getIntExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", 0);
            int status = intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0);
            if ((type == 7 || type == 3) && status != 4) {
                String message = intent.getStringExtra("ch.zenvovan.sambesi.ERRORMESSAGE");
                // Status 2 with a non-empty message shows that message as a long toast.
                if (status == 2 && message != null && !message.isEmpty()) {
                    Toast.makeText(AufgabenUebersicht.this, message, Toast.LENGTH_LONG).show();
                }
                swipeRefresh.setRefreshing(false);
                // Releases the orientation that startManualSync fixed.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                // Reloads from the database so that what the sync stored is shown.
                loadAufgaben();
                updateOnlineState();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aufgaben_uebersicht);
        app = (SambesiMobile) getApplicationContext();
        database = DatabaseHelper.getInstance(this);
        checklisteId = getIntent().getIntExtra(ChecklistenUebersicht.EXTRA_CHECKLISTE_ID, 0);
        String name = getIntent().getStringExtra(ChecklistenUebersicht.EXTRA_CHECKLISTE_NAME);
        // A missing name becomes empty, so the header then ends in " / ".
        checklisteName = name == null ? "" : name;
        // A missing pref means "reihenfolge", the plain order.
        sortOrder = sortOrderOf(PreferenceManager.getDefaultSharedPreferences(this)
                .getString("aufgabensortierung_filter", "reihenfolge"));
        // Kept equal to sortOrder wherever sortOrder changes.
        app.taskSortOrder = sortOrder;

        toolbar = findViewById(R.id.custom_toolbar);
        contentLayout = findViewById(R.id.container_layout);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            String server = app.lastServerUrl != null && !app.lastServerUrl.isEmpty() ? " / " + app.lastServerUrl : "";
            actionBar.setTitle(app.userName + server);
        }
        ((TextView) findViewById(R.id.aufgaben_checkliste)).setText(app.selectedAnlageName + " / " + checklisteName);

        filterBar = findViewById(R.id.aufgaben_nfc_filter_bar);
        filterLabel = findViewById(R.id.aufgaben_nfc_filter_label);
        findViewById(R.id.aufgaben_nfc_filter_clear).setOnClickListener(new DialogButtonListener(this, 2));
        findViewById(R.id.aufgaben_pendenz_durchfuehren).setOnClickListener(new ClickListener2(0, this));

        emptyView = findViewById(R.id.aufgaben_empty);
        listView = findViewById(R.id.aufgabenuebersichtListView);
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener((parent, view, position, id) -> onRowClicked(position));
        // In this modal multiple-choice mode a long press starts the action mode handled by
        // multiChoice.
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(multiChoice);

        swipeRefresh = findViewById(R.id.swipeContainer);
        swipeRefresh.setOnRefreshListener(this::startManualSync);

        if (savedInstanceState != null) {
            searchText = savedInstanceState.getString("searchText", "");
            // The restored search text also becomes the current filter, so the list is narrowed
            // even before the search view exists.
            currentFilter = searchText;
            // The states saved in onSaveInstanceState are restored before the first buildRows
            // runs.
            HashMap states = (HashMap) savedInstanceState.getSerializable("expanderStates");
            if (states != null) {
                expanderStates.putAll(states);
            }
        }
        // A tag scanned earlier is kept in the application, so its filter survives the recreation
        // of this screen.
        if (app.pendingNfcTag != null) {
            setNfcTagFilter(app.pendingNfcTag);
        }

        IntentFilter filter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter != null) {
            // SINGLE_TOP delivers a scanned tag to onNewIntent of this instance instead of
            // starting a new one.
            Intent nfcIntent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // From Android 12 on a PendingIntent must state its mutability; it is mutable here so
            // the system can add the tag extras.
            nfcPendingIntent = PendingIntent.getActivity(this, 0, nfcIntent,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        }
        // On the first load there is no adapter yet and no user-started sync, so the list starts
        // at the top.
        loadAufgaben();
    }

    /** Pref aufgabensortierung_filter → sort order. */
    public static EAufgabenSortierung sortOrderOf(String setting) {
        // null or an unknown value falls back to NachReihenfolge; for example "ort" gives NachOrt
        // and "xyz" gives NachReihenfolge.
        if (setting == null) {
            return EAufgabenSortierung.NachReihenfolge;
        }
        switch (setting) {
            case "prozess":
                return EAufgabenSortierung.NachJobProzess;
            case "ort":
                return EAufgabenSortierung.NachOrt;
            case "anlagenstruktur":
                return EAufgabenSortierung.NachAnlagenstruktur;
            case "faelligkeit":
                return EAufgabenSortierung.NachFaelligkeit;
            default:
                return EAufgabenSortierung.NachReihenfolge;
        }
    }

    /** DownloadType 7: upload of what is pending, then the current checklists and tasks. */
    public void startManualSync() {
        // The screen orientation stays fixed while the sync runs; the receiver releases it.
        setRequestedOrientation(ActionBarCompat.getOrientation(this));
        swipeRefresh.setRefreshing(true);
        // Makes the next loadAufgaben keep the scroll position.
        restoringScroll = true;
        Intent intent = new Intent(this, ManualSyncService.class);
        intent.putExtra("DownloadType", 7);
        ManualSyncService.startManualSync(this, intent);
    }

    /** Reads the tasks of the checklist from the database in the chosen order and shows them. */
    public void loadAufgaben() {
        ArrayList<Aufgabe> all = AufgabeDao.getInstance((SQLiteDatabase) database.database)
                .queryAufgaben(app.selectedAnlageId, checklisteId, app.getSelectedDienstId(), sortOrder, app.userName);
        aufgaben = onlyShown(all, app.showAllTasks);
        // The position is read before applyFilter, because applyFilter replaces the adapter and
        // the list would jump to the top. On the very first load nothing is read and the position
        // stays 0.
        if (restoringScroll || listView.getAdapter() != null) {
            lastViewedPosition = listView.getFirstVisiblePosition();
            View first = listView.getChildAt(0);
            topViewOffset = first == null ? 0 : first.getTop();
        }
        applyFilter(currentFilter);
        listView.setSelectionFromTop(lastViewedPosition, topViewOffset);
        // Cleared after one use.
        restoringScroll = false;
        emptyView.setText(getString(R.string.aufgaben_keine));
    }

    /** Pref aufgaben_filter: "alle" shows every task, "offene" only those not executed yet. */
    public static ArrayList<Aufgabe> onlyShown(List<Aufgabe> aufgaben, boolean showAll) {
        ArrayList<Aufgabe> result = new ArrayList<>();
        for (Aufgabe a : aufgaben) {
            // Without showAll a task stays only if it has status 2 and no execution time (0 or
            // less). For example, status 2 with ausgefuehrtAm 0 is kept, while status 2 with a
            // time set is dropped.
            if (showAll || a.getStatus() == 2 && a.getAusgefuehrtAm() <= 0) {
                result.add(a);
            }
        }
        return result;
    }

    /** The search view's text: shown rows narrowed to it. */
    public void filter(String text) {
        // null is treated as an empty search, which shows all rows.
        currentFilter = text == null ? "" : text;
        applyFilter(currentFilter);
    }

    /** Rebuilds the rows (NFC tag filter, grouping) and applies the search text. */
    public void applyFilter(String text) {
        ArrayList<Aufgabe> shown = new ArrayList<>();
        for (Aufgabe a : aufgaben) {
            // A null or empty tag filter keeps every task. Otherwise the tag must match ignoring
            // case, so tasks without a tag drop out.
            if (nfcTagFilter == null || nfcTagFilter.isEmpty() || nfcTagFilter.equalsIgnoreCase(a.getNfcTag())) {
                shown.add(a);
            }
        }
        // Groups without a saved state are open unless app.isGroupSelectionCollapsed is set.
        ArrayList<TreeNode2> rows = buildRows(shown, sortOrder, expanderStates, !app.isGroupSelectionCollapsed);
        TaskListAdapter adapter = new TaskListAdapter(getApplicationContext(), rows, listView, true, false);
        listView.setAdapter(adapter);
        adapter.getFilter().filter(text);
        // A running action mode is ended because its checked positions belonged to the rows that
        // were just replaced.
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /**
     * The rows of the list for the sort order, tasks in the given order (the database sorted
     * them): by order or due date one flat list; by Anlage structure nested groups of the levels
     * 1 to 5 of the component (types 1-5); by place one group per place; by process one group per
     * process (type 1). Task rows have type 6 and the Aufgabe as data. Group keys carry the
     * path so that equal names under different parents stay apart.
     */
    public static ArrayList<TreeNode2> buildRows(List<Aufgabe> aufgaben, EAufgabenSortierung order,
            HashMap<String, Boolean> expanderStates, boolean expandedByDefault) {
        // Groups are created on first use and reused afterwards, so each group row appears once,
        // just before the first task that belongs to it.
        ArrayList<TreeNode2> rows = new ArrayList<>();
        HashMap<String, TreeNode2> groups = new HashMap<>();
        for (Aufgabe a : aufgaben) {
            String[] path;
            switch (order) {
                case NachAnlagenstruktur:
                    path = new String[] {a.getLevel1Bezeichnung(), a.getLevel2Bezeichnung(), a.getLevel3Bezeichnung(),
                            a.getLevel4Bezeichnung(), a.getLevel5Bezeichnung()};
                    break;
                case NachOrt:
                    path = new String[] {a.getOrt()};
                    break;
                case NachJobProzess:
                    path = new String[] {a.getCurrentJobProzess()};
                    break;
                default:
                    // Sorting by order or due date uses no path, so no task row gets a parent.
                    path = new String[0];
            }
            TreeNode2 parent = null;
            StringBuilder key = new StringBuilder();
            for (int level = 0; level < path.length; level++) {
                // null and the text "null" both count as an empty name; other names are trimmed.
                String name = path[level] == null || "null".equals(path[level]) ? "" : path[level].trim();
                // Empty names are skipped, except on level 1 of place or process, where they form
                // a group named "". For example, Anlage levels "A", "", "C" give the groups "1-A/"
                // and "1-A/3-C/", the second nested in the first at level 3.
                if (name.isEmpty() && (level > 0 || order == EAufgabenSortierung.NachAnlagenstruktur)) {
                    continue;
                }
                // The key grows with each level, so it holds the full path up to this group.
                key.append(level + 1).append('-').append(name).append('/');
                TreeNode2 group = groups.get(key.toString());
                if (group == null) {
                    Boolean open = expanderStates.get(key.toString());
                    group = new TreeNode2(key.toString(), name, level + 1, parent,
                            open == null ? expandedByDefault : open, false);
                    groups.put(key.toString(), group);
                    rows.add(group);
                }
                parent = group;
            }
            // The task row has type 6 and sits under the deepest group, or has no parent in a flat
            // list.
            rows.add(new TreeNode2("", "", 6, a, parent, true));
        }
        return rows;
    }

    public void onRowClicked(int position) {
        TaskListAdapter adapter = (TaskListAdapter) listView.getAdapter();
        TreeNode2 node = adapter.getItem(position);
        // Group rows only toggle. The new state is saved under node.title, which buildRows can
        // reuse only if it equals the group key; the adapter then rebuilds its visible rows.
        if (node.type != 6) {
            node.toggleExpanded();
            expanderStates.put(node.title, node.expanded);
            adapter.displayItems = adapter.buildVisibleList();
            adapter.notifyDataSetChanged();
            return;
        }
        ArrayList<Long> ids = new ArrayList<>();
        ids.add(((Aufgabe) node.data).getId());
        openAufgaben(ids);
    }

    /** AufgabenDetail for the stored tasks with these ids (several: executed together). */
    public void openAufgaben(ArrayList<Long> ids) {
        app.openedAufgabeIds = ids;
        app.aufgabenInMemory = null;
        Intent intent = new Intent(this, AufgabenDetail.class);
        intent.putExtra("IsAufgabeInMemory", false);
        // Execute-and-next is offered only when a single task is opened.
        intent.putExtra("IsDurchfuehrenAndNextVisible", ids.size() == 1);
        // Request code 1; onActivityResult reloads the list for any result.
        startActivityForResult(intent, 1);
    }

    /** Shows only the tasks of the scanned tag. */
    public void setNfcTagFilter(String tag) {
        nfcTagFilter = tag == null ? "" : tag;
        // An empty tag clears the tag stored in the application; a non-empty one is kept for the
        // next start of this screen.
        app.pendingNfcTag = nfcTagFilter.isEmpty() ? null : nfcTagFilter;
        filterLabel.setText(getString(R.string.aufgaben_nfc_filter, nfcTagFilter));
        // The bar with the clear button shows only while a tag is filtering.
        filterBar.setVisibility(nfcTagFilter.isEmpty() ? View.GONE : View.VISIBLE);
        applyFilter(currentFilter);
    }

    public final AbsListView.MultiChoiceModeListener multiChoice = new AbsListView.MultiChoiceModeListener() {
        @Override
        public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
            // Counts every checked row, including group rows.
            mode.setSubtitle(getString(R.string.action_mode_items_selected, listView.getCheckedItemCount()));
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            actionMode = mode;
            getMenuInflater().inflate(R.menu.context_aufgaben_auswahl, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            ArrayList<Long> ids = new ArrayList<>();
            SparseBooleanArray checked = listView.getCheckedItemPositions();
            TaskListAdapter adapter = (TaskListAdapter) listView.getAdapter();
            for (int i = 0; i < checked.size(); i++) {
                TreeNode2 node = adapter.getItem(checked.keyAt(i));
                // Only checked task rows count; checked group rows and entries whose value is
                // false are skipped.
                if (checked.valueAt(i) && node != null && node.type == 6) {
                    ids.add(((Aufgabe) node.data).getId());
                }
            }
            // When only groups are checked, nothing happens and the mode ends.
            if (ids.isEmpty()) {
                mode.finish();
                return true;
            }
            if (item.getItemId() == R.id.action_checklist2) {
                openAufgaben(ids);
            } else if (item.getItemId() == R.id.action_execute2) {
                // The reset asks first; ConfirmDeleteListener receives the ids and runs only on
                // OK.
                new AlertDialog.Builder(AufgabenUebersicht.this)
                        .setTitle(getString(R.string.aufgaben_zuruecksetzen_titel))
                        .setMessage(getString(R.string.aufgaben_zuruecksetzen_frage, ids.size()))
                        .setPositiveButton(android.R.string.ok,
                                new ConfirmDeleteListener(new DeleteConfirmation(AufgabenUebersicht.this), ids))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
            // The action mode ends whatever was chosen, even while the dialog is still open.
            mode.finish();
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            actionMode = null;
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.aufgaben_checkliste, menu);
        optionsMenu = menu;
        MenuItem searchItem = menu.findItem(R.id.aufgaben_suchen);
        SearchView searchView = (SearchView) searchItem.getActionView();
        if (searchView != null) {
            searchView.setOnQueryTextListener(new ViewActionHandler(7, this));
            // Lets the search field use the full toolbar width.
            searchView.setMaxWidth(Integer.MAX_VALUE);
        }
        searchItem.setOnActionExpandListener(new SearchExpandListener3(this, menu, searchItem));
        int sortId;
        switch (sortOrder) {
            case NachAnlagenstruktur:
                sortId = R.id.aufgaben_sort_anlagenstruktur;
                break;
            case NachOrt:
                sortId = R.id.aufgaben_sort_ort;
                break;
            case NachJobProzess:
                sortId = R.id.aufgaben_sort_prozess;
                break;
            default:
                sortId = R.id.aufgaben_sort_reihenfolge;
        }
        menu.findItem(sortId).setChecked(true);
        // Checked when only open tasks are shown.
        menu.findItem(R.id.aufgaben_nur_offene).setChecked(!app.showAllTasks);
        // The menu exists now, so the sync icon and colours can be set.
        updateOnlineState();
        return super.onCreateOptionsMenu(menu);
    }

    private void setSortOrder(String setting) {
        // Saved to the pref first, so onCreate and the settings screen read the new order.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("aufgabensortierung_filter", setting).apply();
        sortOrder = sortOrderOf(setting);
        app.taskSortOrder = sortOrder;
        // Rebuilds the menu so the checked sort item follows the new order.
        invalidateOptionsMenu();
        loadAufgaben();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        TaskListAdapter adapter = (TaskListAdapter) listView.getAdapter();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.aufgaben_sync) {
            startManualSync();
        } else if (id == R.id.aufgaben_sort_reihenfolge) {
            setSortOrder("reihenfolge");
        } else if (id == R.id.aufgaben_sort_anlagenstruktur) {
            setSortOrder("anlagenstruktur");
        } else if (id == R.id.aufgaben_sort_ort) {
            setSortOrder("ort");
        } else if (id == R.id.aufgaben_sort_prozess) {
            setSortOrder("prozess");
        } else if (id == R.id.aufgaben_nur_offene) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // The pref gets the opposite of the current state before the flag flips: while all
            // tasks are shown, "offene" is written and the screen switches to open tasks only.
            prefs.edit().putString("aufgaben_filter", app.showAllTasks ? "offene" : "alle").apply();
            app.showAllTasks = !app.showAllTasks;
            invalidateOptionsMenu();
            loadAufgaben();
        } else if (id == R.id.aufgaben_alle_aufklappen) {
            if (adapter != null) {
                // Nothing happens before the list has an adapter.
                adapter.selectAll();
            }
        } else if (id == R.id.aufgaben_alle_zuklappen) {
            if (adapter != null) {
                adapter.deselectAll();
            }
        } else if (id == R.id.aufgaben_einstellungen) {
            startActivityForResult(new Intent(this, SambesiPreferences.class), DEFAULT_INDEX);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings screen reloads the settings and the sort order; every other result,
        // for example from AufgabenDetail, only reloads the list.
        if (requestCode == DEFAULT_INDEX) {
            if (!app.loadSettings(this)) {
                Toast.makeText(this, getString(R.string.checklisten_einstellungen_fehler), Toast.LENGTH_SHORT).show();
            }
            sortOrder = sortOrderOf(PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("aufgabensortierung_filter", "reihenfolge"));
            app.taskSortOrder = sortOrder;
        }
        loadAufgaben();
    }

    /** A scanned tag (NDEF text record) filters the list to the tasks of that tag. */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only NDEF tags with a text/plain record are handled; the tag is passed to NfcTagTask.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction()) && "text/plain".equals(intent.getType())) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            new NfcTagTask(this).execute(tag);
        }
    }

    @Override
    public void updateOnlineState() {
        // onResume can call this before the menu exists; onCreateOptionsMenu calls it again once
        // the menu is there.
        if (optionsMenu == null) {
            return;
        }
        optionsMenu.findItem(R.id.aufgaben_sync).setIcon(app.getSyncEnabled() ? R.drawable.ic_sync_an : R.drawable.ic_sync_aus);
        // Gray when offline or not logged in; a null loggedIn counts as not logged in.
        int color = UserStore.isNetworkConnected(this) && Boolean.TRUE.equals(app.loggedIn)
                ? R.color.colorPrimary : android.R.color.darker_gray;
        toolbar.setBackgroundColor(ContextCompat.getColor(this, color));
        contentLayout.setBackgroundColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (app.exitRequested) {
            finish();
            return;
        }
        updateOnlineState();
        if (nfcAdapter != null) {
            // Foreground dispatch sends scanned tags to this screen only while it is resumed, so
            // onPause must disable it again.
            nfcAdapter.enableForegroundDispatch(this, nfcPendingIntent, null, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("searchText", searchText);
        // Without an adapter no group states are saved, and onCreate then starts with none.
        if (listView.getAdapter() != null) {
            outState.putSerializable("expanderStates", ((TaskListAdapter) listView.getAdapter()).getSelectionState());
        }
    }

    @Override
    public void onDestroy() {
        // The receiver was registered in onCreate and is removed here, at the end of the screen's
        // life.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }
}
