package ch.zenvovan.view.instandhaltung;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import unnamed.ActionBarCompat;
import unnamed.ActionRunnable2;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseHelper;
import unnamed.ItemClickHandler;
import unnamed.NewAufgabeClickListener;
import unnamed.NewItemClickListener;
import unnamed.SortComparator;
import unnamed.SyncBroadcastReceiver;
import unnamed.TaskListAdapter;
import unnamed.TaskSelectionCallback;
import unnamed.TeilgebietRepository;
import unnamed.TreeNode2;
import unnamed.UserStore;
import unnamed.ViewActionRunnable;
import unnamed.StringUtils2;
import unnamed.MessageFormatter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.SearchQueryListener;
import unnamed.SearchExpandListener2;
import androidx.appcompat.app.ActionBar;

public class AufgabenUebersichtAnlageKnoten extends OnlineAwareActivity
{

    //#region Class Variables

    public SambesiMobile app;
    public TeilgebietRepository database;
    public DatabaseHelper aufgabeStore;

    public Toolbar toolbar;
    public LinearLayout headerLayout;
    public ActionMode actionMode = null;
    public ArrayList aufgaben = new ArrayList();
    public TextView emptyView;
    public ListView listView;
    public HashMap expanderStates;
    public SwipeRefreshLayout swipeRefresh;
    public Menu optionsMenu;
    public String filterText = "";
    public boolean dataLoaded = false;
    public boolean isRefreshing = false;

    /** Empfaenger fuer Broadcasts */
    public SyncBroadcastReceiver syncReceiver;

    /** Gespeicherte Position und Verschiebung der Liste */
    public int lastViewedPosition, topViewOffset;

    /** Parameter, die vom Intent uebergeben werden */
    public int anlageKnotenId;
    public boolean navigatedFromVerwaltung;

    //#region Request codes
    public static final int PREFERENCES_REQUEST = 0;
    //#endregion

    //#endregion


    //#region Lifecycle events

    /** Called when the activity is first created */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //Inhalt der Activity festlegen
        setContentView(R.layout.aufgaben_uebersicht_anlageknoten);

        app = (SambesiMobile) getApplicationContext();
        database = new TeilgebietRepository(getApplication());
        aufgabeStore = DatabaseHelper.getInstance(this);

        //Parameter aus dem Intent lesen
        Intent intent = this.getIntent();
        // 0 is used when the intent carries no node id.
        anlageKnotenId = intent.getIntExtra("AnlageKnotenId", 0);
        String anlageKnotenName = intent.getStringExtra("AnlageKnotenName");
        navigatedFromVerwaltung = intent.getBooleanExtra("NavigatedFromVerwaltung", false);

        //Text fuer User und Anlageknoten setzen
        TextView userView = findViewById(R.id.tvUserId);
        userView.setText(app.selectedAnlageName);
        TextView headerView = findViewById(R.id.tvAnlageKnoten);
        headerView.setText(anlageKnotenName);

        setTitle(getString(R.string.tasks));

        FloatingActionButton fabNewAufgabe = findViewById(R.id.fabNewItem);
        fabNewAufgabe.setOnClickListener(new NewAufgabeClickListener(this, anlageKnotenName));

        FloatingActionButton fabNewItem = findViewById(R.id.fabNewListItem);
        fabNewItem.setOnClickListener(new NewItemClickListener(this, anlageKnotenName));

        emptyView = findViewById(R.id.tvNoTasks);

        //ListView fuer Aufgaben setzen
        listView = findViewById(R.id.aufgabenListe);
        listView.setTextFilterEnabled(true);
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(new ItemClickHandler(0, this));
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(new TaskSelectionCallback(this));

        //Wenn nach Kill-App neu gestartet wird, States wiederherstellen
        if(savedInstanceState != null)
        {
            expanderStates = (HashMap)savedInstanceState.getSerializable("expanderStates");
            if(expanderStates == null)
            {
                expanderStates = new HashMap();
            }
            // After the process is recreated, the task list comes from app.taskItems, which
            // onSaveInstanceState sets. The bundle itself holds only the expander states, scroll
            // position and the loaded flag.
            aufgaben = app.taskItems;
            lastViewedPosition = savedInstanceState.getInt("LastViewedPosition");
            topViewOffset = savedInstanceState.getInt("TopViewOffset");
            // If the data had been loaded before, no new download is started and the list is
            // rebuilt from the restored tasks.
            dataLoaded = savedInstanceState.getBoolean("IsDataFromServiceLoaded", false);
        }
        else
        {
            expanderStates = new HashMap();
            aufgaben = new ArrayList();
            lastViewedPosition = 0;
            topViewOffset = 0;
        }

        //CustomActionbar einblenden
        this.toolbar = (Toolbar) findViewById(R.id.mainToolbar);
        this.headerLayout = (LinearLayout) findViewById(R.id.headerLayout);
        if (toolbar != null)
        {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null)
            {
                actionBar.show();
                actionBar.setDisplayHomeAsUpEnabled(true);

                String serverName = "";
                // The server part is appended only when a URL is known. For example, "srv" becomes
                // " / srv" in the title.
                if ((app.lastServerUrl != null) && (!app.lastServerUrl.equals("")))
                {
                    serverName = " / " + app.lastServerUrl;
                }

                MessageFormatter.setTitleParts(new StringBuilder(), app.userName, serverName, actionBar);

            }
        }

        //SwipeRefresh setzen
        swipeRefresh = (SwipeRefreshLayout)findViewById(R.id.swiperefresh);
        // Pull-to-refresh is disabled. The layout is used only to show the refresh indicator.
        swipeRefresh.setEnabled(false);		//Deaktivieren
        swipeRefresh.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        //Broadcast-Receiver fuer Nachrichten der Hintergrunddienste initialisieren
        IntentFilter intentfilter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
        intentfilter.addCategory(Intent.CATEGORY_DEFAULT);
        syncReceiver = new SyncBroadcastReceiver(1, this);
        // This receiver gets the background services' broadcasts and must stay registered until
        // onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, intentfilter);

        //Wenn keine Sicherung vorlag, Aufgaben vom Server laden
        if(!dataLoaded)
        {
            //Ansicht waehrend des Download sperren
            setRequestedOrientation(ActionBarCompat.getOrientation(this));

            // Posting defers the action until the layout has been attached and measured.
            swipeRefresh.post(new ActionRunnable2(4, this));

            //Intent mit zu ladenden Aufgaben mitgeben
            Intent tasksIntent = new Intent(this, ManualSyncService.class);
            // The download type and the node id select which tasks the manual sync fetches.
            tasksIntent.putExtra("DownloadType", 29);
            tasksIntent.putExtra("AnlageKnotenID", anlageKnotenId);
            tasksIntent.putExtra("DienstID", app.getSelectedDienstId());
            ManualSyncService.startManualSync(this, tasksIntent);
        }
        //Andernfalls angezeigte Liste anpassen
        else
        {
            populateList(null);
        }

    }

    /* Event wenn das Options Menu das erste Mal erzeugt wird. Return wird benoetigt! */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.aufgaben_uebersicht, menu);
        optionsMenu = menu;

        // Get the search menu.
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(searchListener);
        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchItem.setOnActionExpandListener(new SearchExpandListener2(this, menu, searchItem, 1));

        //OptionsMenu initialisieren
        updateOnlineState();

        // The returned value decides whether the menu is displayed.
        return super.onCreateOptionsMenu(menu);
    }

    /* User hit home, menu of other button. */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish(); //Einfach die aktuelle Activity beenden und zur vorherigen zurueckkehren
                return true;
            case R.id.menu_einstellungen:
                Intent prefsIntent = new Intent(this, SambesiPreferences.class);
                startActivityForResult(prefsIntent, PREFERENCES_REQUEST);
                return true;
            case R.id.menu_absatzeinzuege_ein_ausblenden:
                // The indentation toggle and collapse-all (menu_delete) break out of the switch and
                // still report the event as handled.
                app.isGroupSelectionCollapsed = !app.isGroupSelectionCollapsed;
                expanderStates.clear();
                populateList(null);
                break;
            case R.id.menu_synchronization:
                Intent syncIntent = new Intent(this, Synchronisation.class);
                startActivity(syncIntent);
                return true;
            case R.id.menu_delete:
                if((listView != null) && (listView.getAdapter() != null))
                {
                    ((TaskListAdapter)listView.getAdapter()).deselectAll();
                }
                break;
            case R.id.menu_select_all:
                if((listView != null) && (listView.getAdapter() != null))
                {
                    ((TaskListAdapter)listView.getAdapter()).selectAll();
                    // Without an adapter this also falls through to the final return of true.
                    return true;
                }
                break;
            default:
                // Unknown items return false so the system or the superclass can handle them.
                return false;
        }
        return true;
    }

    @Override
    public final void onPause()
    {
        super.onPause();

        //Position und Verschiebung speichern
        lastViewedPosition = listView.getFirstVisiblePosition();
        View v = listView.getChildAt(0);
        // This is the pixel offset of the first visible row. It is 0 when the list shows no child,
        // for example an empty list.
        topViewOffset = (v == null) ? 0 : v.getTop();

        //Online-Status pausieren
        AutomaticSyncService.syncPaused = true;
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        //Bei gesetztem Flag die Activity beenden
        if(app.exitRequested == true)
        {
            this.finish();
        }

        updateOnlineState();

        //Online-Status reaktivieren
        AutomaticSyncService.syncPaused = false;
    }

    @Override
    public final void onDestroy()
    {
        //Broadcast-Empfaenger wieder unregistrieren
        if(syncReceiver != null)
        {
            // Unregistering before super.onDestroy stops broadcasts from reaching a destroyed
            // activity. Setting the field to null keeps a second call harmless.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
            syncReceiver = null;
        }

        super.onDestroy();
    }

    /* Speichern der States beim beenden der Activity */
    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if((listView != null) && (listView.getAdapter() != null))
        {
            //Derzeitigen Zustand speichern
            expanderStates = ((TaskListAdapter)listView.getAdapter()).getSelectionState();
            outState.putSerializable("expanderStates", expanderStates);
        }

        //Position und Verschiebung speichern
        app.taskItems = aufgaben;
        outState.putInt("LastViewedPosition", lastViewedPosition);
        outState.putInt("TopViewOffset", topViewOffset);

        //Merken, ob Daten geladen wurden
        outState.putBoolean("IsDataFromServiceLoaded", dataLoaded);
    }

    /**
     * Aktualisiert die angezeigte Liste der Aufgaben und gibt
     * die Ansicht wieder frei.
     * @param activity Activity, deren Liste aktualisiert wird
     */
    public static void reloadList(AufgabenUebersichtAnlageKnoten activity)
    {
        //Aktuellen Online-Status anpassen
        activity.updateOnlineState();

        //Position der Liste speichern
        activity.lastViewedPosition = activity.listView.getFirstVisiblePosition();
        View v = activity.listView.getChildAt(0);
        activity.topViewOffset = (v == null) ? 0 : v.getTop();

        //Liste neu befuellen
        activity.populateList(null);

        activity.swipeRefresh.post(new ViewActionRunnable(1, activity));

        //Ansicht wieder freigeben
        activity.setRequestedOrientation(-1);
        // Clearing this marks the refresh as finished. It pairs with the orientation release
        // above.
        activity.isRefreshing = false;
    }

    /**
     * Aktualisiert das Options Menu und setzt unterschiedliche Farben
     * fuer den Online-Zustand im Toolbar
     */
    @Override
    public final void updateOnlineState()
    {
        //OptionsMenu initialisieren
        if(optionsMenu != null)
        {
            MenuItem menuSynchronization = optionsMenu.findItem(R.id.menu_synchronization);
            if(app.getSyncEnabled())
            {
                //Pfeil fuer Synchronisation
                menuSynchronization.setIcon(R.drawable.ic_rotate_left_white_24dp);
            }
            else
            {
                //Offline-Zeichen
                menuSynchronization.setIcon(R.drawable.ic_settings_remote_white_24dp);
            }

            //Wenn im Online-Modus: andere Farbe fuer Toolbar!
            if(UserStore.isNetworkConnected(this) && app.loggedIn)
            {
                if(toolbar != null)
                {
                    toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.blau));
                }
                if(headerLayout != null)
                {
                    headerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.blau));
                }
            }
            else
            {
                //Offline: andere Farbe fuer Actionbar
                if(toolbar != null)
                {
                    toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.braun));
                }
                if(headerLayout != null)
                {
                    headerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.braun));
                }
            }
        }
    }


    /**
     * Filtert die Liste von Aufgaben.
     * @param newText Filtertext
     */
    public final void filterList(String newText)
    {
        if(listView != null && listView.getAdapter() != null)
        {
            ((TaskListAdapter)listView.getAdapter()).getFilter().filter(newText);
            //Bei gesetztem Filtertext alle Eintraege markieren
            if(newText != null && !newText.equals(""))
            {
                // Rows are marked only when a filter text is present. An empty or null filter just
                // resets the adapter's filter.
                if(listView != null && listView.getAdapter() != null)
                {
                    ((TaskListAdapter)listView.getAdapter()).selectAll();
                }
            }
        }
    }

    /**
     * Search text changed, so update filter.
     */
    public final SearchQueryListener searchListener = new SearchQueryListener(3, this);

    /**
     * Befuellt die Liste mit Aufgaben. Eine uebergebene Liste wird zuvor gespeichert!
     * @param taskList Zu verwendende Aufgabenliste
     */
    public final void populateList(ArrayList taskList)
    {
        //Ausgangslage definieren
        ArrayList rows = new ArrayList();

        // Check if the list to be displayed can be found.
        if(taskList != null)
        {
            //Wenn nicht null, dann ueberschreiben
            aufgaben = taskList;
        }

        //Liste zuerst sortieren und in fixer Reihenfolge darstellen
        Collections.sort(aufgaben, new SortComparator(0));

        // Loop all records found.
        ArrayList groups = new ArrayList();
        if(aufgaben != null)
        {
            for(Iterator iter = aufgaben.iterator(); iter.hasNext();)
            {
                // Get the current record.
                Aufgabe currentAufgabe = (Aufgabe)iter.next();

                // Build the group header.
                String currentGroupHeader = database.appConfig.describeTask(currentAufgabe);

                // Check if the group item is already in the list.
                TreeNode2 currentGroup = null;
                // Groups are matched only by this id, the "1-" prefix plus the header text. Tasks
                // whose headers are equal end up in the same group. The same id is also the key
                // into expanderStates.
                String groupId = StringUtils2.concat("1-", currentGroupHeader);
                // This is a linear search over the groups built so far. A group row is inserted
                // into rows at the first task that carries its header.
                Iterator iterator = groups.iterator();
                while(iterator.hasNext())
                {
                    // Get the current group.
                    TreeNode2 group = (TreeNode2)iterator.next();

                    //Gruppen-ID muss eindeutig sein (anderer Name kann auch gleich sein)
                    if(group.title.equals(groupId))
                    {
                        // If requested, affirm that there is this group in the list.
                        currentGroup = group;
                        break;
                    }
                }


                // Check if there IS the requested entry.
                if(currentGroup == null)
                {
                    // A new group starts expanded unless app.isGroupSelectionCollapsed is set. A
                    // state already in expanderStates, restored from the saved bundle or set by an
                    // earlier pass, takes precedence over this default.
                    boolean isExpanded = !app.isGroupSelectionCollapsed;

                    // Check if we've access to expander states.
                    if(expanderStates.containsKey(groupId) == false)
                    {
                        // The default state of the expander should be collapsed if wanted.
                        isExpanded = !app.isGroupSelectionCollapsed;
                        // The default is written back so that every group shown has an entry.
                        // Later passes and the saved instance state then see a stable value for
                        // this group.
                        expanderStates.put(groupId, isExpanded);
                    }
                    else
                    {
                        //expanderState can be stored. So use this value for showing the group.
                        isExpanded = (Boolean)expanderStates.get(groupId);
                    }

                    //Symbol zur aktuellen Aufgabe ermitteln (Status)
                    int icon = 0;

                    // The icon and the edit button are taken from the first task of a group only.
                    // Later tasks in the same group do not change them. Type IDs not listed here
                    // leave icon at 0.
                    switch(currentAufgabe.getChecklistenTypID())
                    {
                        case 0:
                            icon = R.drawable.icon_blau_aufgabe;
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 6:
                        case 7:
                        case 8:
                            icon = R.drawable.icon_blau_checklist;
                            break;
                        case 4:
                            icon = R.drawable.icon_blau_reklamation;
                            break;
                        default:
                            break;
                    }

                    //Edit-Button anzeigen?
                    boolean showEditButton = app.isGroupSelectionVisible && currentAufgabe.getChecklistenTypID() != 0;

                    // Gruppe erstellen
                    currentGroup = new TreeNode2(groupId, currentGroupHeader, 1,
                            null, isExpanded, icon, showEditButton);

                    // Schlüssel zur Liste der Gruppen hinzufügen.
                    groups.add(currentGroup);

                    // Gruppe zur Anzeige hinzufügen.
                    rows.add(currentGroup);
                }

                // Neueintrag zur aktuellen Gruppe hinzufügen.
                TreeNode2 currentChild = new TreeNode2("", "", 6,
                        currentAufgabe, currentGroup, true);

                // Füge den neuen Eintrag hinzu.
                rows.add(currentChild);
            }
        }

        // Set the new list adapter on the ListView to serve the resulting java.util.ArrayList.
        TaskListAdapter listAdapter = new TaskListAdapter(getApplicationContext(), rows, listView, true, false);
        listView.setAdapter(listAdapter);

        //Nachricht setzen, falls keine Aufgaben sichtbar sind
        if(app.loggedIn)
        {
            // The empty-list text depends on the login state, so it is set again on every rebuild.
            emptyView.setText(getString(R.string.error_no_instandhaltungs_tasks0));
        }
        else
        {
            emptyView.setText(getString(R.string.offline_no_tasks));
        }

        //Position wiederherstellen
        listView.setSelectionFromTop(lastViewedPosition, topViewOffset);

        //Action-Modus beenden
        if(actionMode != null)
        {
            // The adapter was just replaced, so the current multi-choice selection refers to rows
            // that no longer exist. Ending the action mode drops it.
            actionMode.finish();
        }

        //Gespeicherten Filter anwenden
        filterList(filterText);
    }



    //#region Methods for handling results from other activities

    /** Wertet die Ergebnisse der aufgerufenen Activities aus */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            case PREFERENCES_REQUEST:
                // 0 is RESULT_CANCELED. Settings are reloaded from storage only in this case, and
                // a toast reports a failed reload.
                if (resultCode == 0)
                {
                    //wenn nach Einstellungen die Speicherung misslungen ist
                    if(!app.loadSettings(this))
                    {
                        Toast.makeText(this, getString(R.string.settings_error_checkvalues), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Request code 1 clears the cached checklist items and rebuilds the list from the
            // tasks held.
            case 1:
                app.aufgabenInMemory = null;
                //Anzeige aktualisieren
                populateList(null);
                break;
        }
    }

    //#endregion
}
