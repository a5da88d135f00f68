/*
 * Shows the tasks for one scanned NFC tag and refreshes them. onCreate either restores the task
 * list from the application object after a rotation, or takes the tag from the launching intent
 * and starts ManualSyncService for it. After a sync, reloadList rebuilds the list and releases the
 * orientation lock that startManualSync set. rebuildList turns the shared aufgaben list into a
 * flat list of grouped TreeNode2 rows, restores the scroll position and reapplies the current
 * search text through applyFilter. While the activity is resumed, NFC foreground dispatch sends
 * new scans back through onNewIntent to NfcTagTask, and onPause switches that dispatch off again.
 */
package ch.zenvovan.view.instandhaltung;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.ActionBarCompat;
import unnamed.ActionRunnable;
import unnamed.AufgabeComparator;
import unnamed.AufgabenMultiChoiceListener;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseHelper;
import unnamed.TeilgebietRepository;
import unnamed.DelayedRefresh;
import unnamed.ItemClickDispatcher;
import unnamed.TreeNode2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MenuExpandListener;
import unnamed.UserStore;
import unnamed.NfcTagTask;
import unnamed.TaskListAdapter;
import unnamed.ChangeReceiver;
import androidx.appcompat.app.ActionBar;

/**
 * Nfc Übersicht
 * 
 * Zeigt die Aufgaben zu einem gescannten NFC-Tag, gruppiert nach Anlage und Checkliste.
 */
public class AufgabenUebersichtNfc extends OnlineAwareActivity 
{	
	/**
	 * List of TreeNode2 rows built by rebuildList: one group row per Anlage, one per Checkliste
	 * under it, then one row per Aufgabe.
	 */
	public ListView listView;										// Persistentes Listen-Objekt.	
	/**
	 * Raw list; rebuildList and applyFilter cast every element to Aufgabe, so it must hold only
	 * Aufgabe objects (null entries are skipped only in applyFilter).
	 */
	public ArrayList aufgaben = new ArrayList<>();					// Speichert die aktuelle Aufgabenliste.
	/**
	 * Replaced in onCreate by the "NfcTag" extra or the saved "filterNfcTag" value, so it can
	 * become null when neither is present; applyFilter compares task tags against it.
	 */
	public String nfcTag = "";										// Speichert den aktuellen Nfc-Tag.	
	/**
	 * Points back to this same activity with FLAG_ACTIVITY_SINGLE_TOP, so a scanned tag is
	 * delivered to onNewIntent of the running instance instead of starting a new one; it is only
	 * created when the device has an NFC adapter.
	 */
	public PendingIntent nfcPendingIntent;
	public NfcAdapter nfcAdapter;
	public SwipeRefreshLayout swipeRefreshLayout;
	
	public SambesiMobile sambesiApp;
	public DatabaseHelper databaseHelper;
	public TeilgebietRepository dataRepository;
	
	public ChangeReceiver syncReceiver;							// Empfangsfilter für Broadcasts.
	public Menu optionsMenu;										// Persistentes Options-Menü in der Actionbar.
	public ActionMode actionMode = null;							// Speichert ob der MultiAction Modus aktiv ist.
	public String filterText = "";									// Speichert den Filtertext.
	/**
	 * Restored from the saved bundle; onCreate starts a manual sync while it is false and builds
	 * the list straight from memory when it is true.
	 */
	public boolean dataLoaded = false;
	/**
	 * Cleared by reloadList together with releasing the requested orientation.
	 */
	public boolean orientationLocked = false;
	
	/**
	 * Keys are the group row titles, "0-<id><name>" for Anlagen and "1-<title>" for Checklisten;
	 * rebuildList reads them and adds defaults, and onSaveInstanceState replaces the map with the
	 * adapter's current state.
	 */
	public HashMap<String, Boolean> expanderStates;				// Speichert die Expander-Zustände.
	
	public TextView emptyView;
	public TextView nfcTagView;
	
	/**
	 * First visible adapter position and the pixel top of its row, captured in onPause and
	 * reloadList and handed to setSelectionFromTop after each rebuild.
	 */
	public int lastViewedPosition;
	public int topViewOffset;
	public Toolbar toolbar;
	public RelativeLayout contentLayout;

	/**
	 * Request code for the settings screen; onActivityResult reloads the settings when that screen
	 * returns with result code 0.
	 */
	public static final int DEFAULT_REQUEST = 0;

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_aufgaben_uebersicht_nfc);

		sambesiApp = (SambesiMobile) getApplicationContext();
		dataRepository = new TeilgebietRepository(getApplication());
		databaseHelper = DatabaseHelper.getInstance(this);

		setTitle(getString(R.string.titel_aufgaben));

        emptyView = (TextView) findViewById(R.id.aufgaben_empty);

		listView = findViewById(R.id.aufgabenuebersichtNfcListView);
		listView.setTextFilterEnabled(true);
		listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(new ItemClickDispatcher(1, this));

		listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
		listView.setMultiChoiceModeListener(new AufgabenMultiChoiceListener(this));

		if (bundle != null) // Bei einer Rotation nicht neu instanzieren.
		{
			// The key is only written when an adapter existed at save time, so it can be missing;
			// the empty-map fallback keeps rebuildList from dereferencing null.
			this.expanderStates = (HashMap<String, Boolean>) bundle.getSerializable("expanderStates");
			if (this.expanderStates == null) {
				this.expanderStates = new HashMap<>();
			}
			// The task list is not in the bundle: onSaveInstanceState parks it in
			// sambesiApp.taskItems, and it is picked up from there.
			this.aufgaben = sambesiApp.taskItems;
			this.lastViewedPosition = bundle.getInt("LastViewedPosition");
			this.topViewOffset = bundle.getInt("TopViewOffset");
			this.dataLoaded = bundle.getBoolean("IsDataFromServiceLoaded", false);
			this.nfcTag = bundle.getString("filterNfcTag");
		} else {
			this.expanderStates = new HashMap<>();
			this.aufgaben = new ArrayList<>();
			this.lastViewedPosition = 0;
			this.topViewOffset = 0;

			Intent intent = getIntent();
			// getStringExtra returns null when the extra is absent, which leaves nfcTag null.
			nfcTag = intent.getStringExtra("NfcTag");
		}

		nfcTagView = (TextView) findViewById(R.id.aufgaben_nfc_sticker);
		nfcTagView.setText(nfcTag);

		// Custom Actionbar
		toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
		contentLayout = (RelativeLayout) findViewById(R.id.container_layout);

		if (toolbar != null) {
			setSupportActionBar(toolbar);
			ActionBar actionBar = getSupportActionBar();
			if (actionBar != null) {

				// Action Bar Titel setzen
				actionBar.setDisplayShowHomeEnabled(true);

				// Back Icon (Pfeil)
				actionBar.setDisplayHomeAsUpEnabled(true);

				// The server part is appended only for a non-null, non-empty URL, e.g. user "u"
				// and URL "s" gives "u / s", and URL "" gives just "u".
				String serverLastUrl = "";
				if (sambesiApp.lastServerUrl != null) {
					if (!sambesiApp.lastServerUrl.equals("")) {
						serverLastUrl = " / " + sambesiApp.lastServerUrl;
					}
				}
				// Titel erstellen
				StringBuilder titleBuilder = new StringBuilder();
				titleBuilder
						.append(sambesiApp.userName)
						.append(serverLastUrl);
				actionBar.setTitle(titleBuilder.toString());
			}
		}

		swipeRefreshLayout = findViewById(R.id.swipeContainer);
		// The pull gesture is switched off, so the refresh indicator is only driven from code,
		// such as the runnables posted in startManualSync and reloadList.
		swipeRefreshLayout.setEnabled(false);

		// Configure the refreshing colors
		swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

		// Registrieren zum Erhalten von Broadcasts
		IntentFilter intentFilter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
		// Registered with LocalBroadcastManager, so only broadcasts sent inside this process with
		// this action reach syncReceiver; onDestroy unregisters it.
		intentFilter.addCategory(Intent.CATEGORY_DEFAULT);

		// Registriert den BroadcastReceiver für die spätere Verwendung
		syncReceiver = new ChangeReceiver(1, this);
		LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, intentFilter);


		// NFC
		nfcAdapter = NfcAdapter.getDefaultAdapter(this);

		if (nfcAdapter != null) {
            // From API 31 a PendingIntent must declare its mutability, and foreground dispatch
            // needs a mutable one so the system can add the tag extras; older versions use 0.
            Intent nfcIntent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            nfcPendingIntent = PendingIntent.getActivity(this, 0, nfcIntent,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);

			//Check whether NFC is enabled on device
			if (!nfcAdapter.isEnabled()) {
				// NFC ist ausgeschaltet, Hinweis anzeigen
				Toast.makeText(this, getString(R.string.nfc_ausgeschaltet), Toast.LENGTH_LONG).show();
			}
		}

		/* Sind die Daten bereits geladen, wird die Liste direkt aufgebaut, sonst vom Service geholt. */
		if (!dataLoaded) {
			startManualSync();
		} else {
			rebuildList(null);
		}
	}

    /**
     * Pins the current orientation first, so a rotation cannot recreate the activity while the
     * sync runs; reloadList sets it back to unspecified. The intent carries the current tag and
     * the selected Dienst id.
     */
    public final void startManualSync() {
		// Orientierung während der Synchronisation festhalten.
		setRequestedOrientation(ActionBarCompat.getOrientation(this));

		swipeRefreshLayout.post(new DelayedRefresh(2, this));

		Intent syncIntent = new Intent(this, ManualSyncService.class);
		syncIntent.putExtra("DownloadType", 26);
		syncIntent.putExtra("NfcTag", nfcTag);
		syncIntent.putExtra("DienstID", sambesiApp.getSelectedDienstId());

		ManualSyncService.startManualSync(this, syncIntent);
	}

	/**
	 * Baut die Liste aus den Aufgaben auf: je Anlage ein Eintrag, darunter je Checkliste ein Eintrag
	 * und darunter die einzelnen Aufgaben.
	 *
	 * @param nfc_aufgabenliste Neue Aufgabenliste oder null, um die aktuelle Liste zu verwenden.
	 */
	public final void rebuildList(ArrayList nfc_aufgabenliste) {
		// Rows are appended in the order they are first met, so the grouping on screen depends on
		// AufgabeComparator keeping the tasks of one Anlage and one Checkliste next to each other.
		ArrayList<TreeNode2> initialData = new ArrayList<>();

		// Schritt 0: Erneuere bei einem Update die Aufgabenliste.
		if (nfc_aufgabenliste != null) {
			// A null argument keeps the current list, which is how onCreate, onActivityResult and
			// reloadList rebuild without new data.
			this.aufgaben = nfc_aufgabenliste;
		}

		// Sortiere die Liste erst einmal.
		Collections.sort(this.aufgaben, new AufgabeComparator());

		// Datastructure
		ArrayList<TreeNode2> anlagenList = new ArrayList<>();
		// Maps an Anlage id to the Checkliste row created last for it; put replaces the earlier
		// row, so a task reuses a Checkliste row only when it matches that last one. For example,
		// checklists A, B, A under Anlage 5 produce a second A row.
		HashMap<Integer, TreeNode2> parentizesID_ChecklistenList = new HashMap<>();

		TreeNode2 parentItem;
		TreeNode2 firstChild;

		// Schritt 2: Erzeuge Listen-Objekte.
		if (this.aufgaben != null) {
			// Jedes Element wird nun als Objekt der Liste hinzugefügt.
			for (Object clcItemList : aufgaben) {
				Aufgabe aufgabe = ((Aufgabe) clcItemList);
				// A null name becomes "", so neither the key nor the displayed text ever contains
				// "null".
				String aufgabeAnlagen_Name = (aufgabe.getAnlagenName() == null ? "" : aufgabe.getAnlagenName());

				// 1. Anlage
				String input_aufgabeAnlagenName = "0-" + aufgabe.getIdAnlage() + aufgabeAnlagen_Name;
				parentItem = null;
				firstChild = null;
				for (TreeNode2 anlagenListItem : anlagenList) {
					if (anlagenListItem.title.equals(input_aufgabeAnlagenName)) {
						parentItem = anlagenListItem;
						break; // Exit the for loop
					}
				}

				if (parentItem == null) {
					// By default a group is expanded unless isGroupSelectionCollapsed is set; a
					// stored state for the key wins, and a missing key is recorded so that every
					// group row has an entry.
					boolean is_expanded = !sambesiApp.isGroupSelectionCollapsed;

					// Add if missing:
					if (this.expanderStates.containsKey(input_aufgabeAnlagenName)) {
						is_expanded = expanderStates.get(input_aufgabeAnlagenName);
					} else {
						expanderStates.put(input_aufgabeAnlagenName, is_expanded);
					}

					int anlagenIconResID = TeilgebietRepository.getIconResource(aufgabe.getAnlagenTypID(), false);
					parentItem = new TreeNode2(
							input_aufgabeAnlagenName,
							aufgabeAnlagen_Name,
							0,
							null,
							is_expanded,
							anlagenIconResID,
							false
					);
					anlagenList.add(parentItem);
					initialData.add(parentItem);
				}

				// 2. Checkliste
				String checklistenTitel = dataRepository.appConfig.describeTask(aufgabe);
				// The key holds only the title and no Anlage id, so Checklisten with the same
				// title under different Anlagen share one expander state.
				String input_aufgabeParameterizedChecklistenName = "1-" + checklistenTitel;
				if(parentizesID_ChecklistenList.containsKey(aufgabe.getIdAnlage())) {
					ArrayList<TreeNode2> specificAnlagenCheckliste_ListItemsGruppiert = new ArrayList<TreeNode2>();
					// Only the single entry for this Anlage id can match, so this list holds at
					// most one candidate.
					for(Map.Entry<Integer, TreeNode2> entry : parentizesID_ChecklistenList.entrySet()) {
						if(entry.getKey().equals(aufgabe.getIdAnlage())) {
							specificAnlagenCheckliste_ListItemsGruppiert.add(entry.getValue());
						}
					}
					// Bei den einzelnen Untersektionen jetzt suchen, also ArrayList.
					for (TreeNode2 anlagenCheckliste : specificAnlagenCheckliste_ListItemsGruppiert) {
						if(anlagenCheckliste.title.equals(input_aufgabeParameterizedChecklistenName)) {
							firstChild = anlagenCheckliste;
							break; // Exit the parameter for loop
						}
					}
				}

				if (firstChild == null) {
					boolean is_expanded = !sambesiApp.isGroupSelectionCollapsed;

					// Add if missing:
					if (this.expanderStates.containsKey(input_aufgabeParameterizedChecklistenName)) {
						is_expanded = expanderStates.get(input_aufgabeParameterizedChecklistenName);
					} else {
						expanderStates.put(input_aufgabeParameterizedChecklistenName, is_expanded);
					}
					// Icon anhand des Checklisten-Typs bestimmen
					int imageResID;
					// Checklist types that are not listed get resource id 0.
					switch (aufgabe.getChecklistenTypID()) {
						case 0:
							imageResID = R.drawable.ic_checkliste_ohne;
							break;
						case 1:
						case 2:
						case 3:
						case 6:
						case 7:
						case 8:
							imageResID = R.drawable.ic_checkliste;
							break;
						case 4:
							imageResID = R.drawable.ic_checkliste_revision;
							break;
						default:
							imageResID = 0;
							break;
					}

					// A Checkliste row gets a checkbox only when group selection is visible and
					// its type is not 0.
					boolean selectable = sambesiApp.isGroupSelectionVisible && aufgabe.getChecklistenTypID() != 0;
					firstChild = new TreeNode2(
							input_aufgabeParameterizedChecklistenName,
							checklistenTitel,
							1,
							parentItem,
							is_expanded,
							imageResID,
							selectable
					);
					parentizesID_ChecklistenList.put(aufgabe.getIdAnlage(), firstChild);
					initialData.add(firstChild);
				}
				// 3. Aufgabe unter der Checkliste einfügen
				initialData.add(new TreeNode2(
						"",
						"",
						6,
						clcItemList,
						firstChild,
						true
				));
			}
		}

		// Schritt 5: ListView-Adapter anwenden
		Context listContext = getApplicationContext();

		boolean showAnlagen = true;

		// A new adapter over fresh rows replaces the old one on every rebuild; the expanded state
		// of each row comes from expanderStates.
		TaskListAdapter adapter = new TaskListAdapter(listContext, initialData, listView, showAnlagen, false);
		listView.setAdapter(adapter);

		// Mögliche Messages des Adapters.
		if (this.sambesiApp.loggedIn) {
			this.emptyView.setText(getString(R.string.aufgaben_leer));
		} else {
			this.emptyView.setText(getString(R.string.aufgaben_leer_offline));
		}
		// Must come after setAdapter, because setting an adapter resets the scroll position to the
		// top.
		listView.setSelectionFromTop(this.lastViewedPosition, this.topViewOffset);

		// A running multi-select action mode refers to rows of the replaced adapter, so it is
		// closed.
		if (actionMode != null) {
			actionMode.finish();
		}

		// Schritt 5.4: Wenden diesen Filter auf den Adapter an.
		applyFilter(this.filterText);
	}


	/////////////////////////////////////////////////////////////////////
	// Menü-Behandlung

	/**
	 * Behandelt die Offline/Online-Änderung.
	 */
	@Override
	public final void updateOnlineState() {
		// Does nothing until onCreateOptionsMenu has stored the menu, because the sync item is
		// needed; onCreateOptionsMenu then calls it once. The bars turn the online colour only
		// when the network is connected and the user is logged in.
		if (this.optionsMenu != null) {
			MenuItem menuItem = this.optionsMenu.findItem(R.id.actionbar_button_sync);

			if (this.sambesiApp.getSyncEnabled()) {
				menuItem.setIcon(R.drawable.ic_sync_an);
			} else {
				menuItem.setIcon(R.drawable.ic_sync_aus);
			}

			if (UserStore.isNetworkConnected(this) && this.sambesiApp.loggedIn) {
				if (this.toolbar != null) {
					this.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_online));
				}
				if (this.contentLayout != null) {
					this.contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_online));
				}
			} else {
				if (this.toolbar != null) {
					this.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_offline));
				}
				if (this.contentLayout != null) {
					this.contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_offline));
				}
			}
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case DEFAULT_REQUEST: {
			// 0 is Activity.RESULT_CANCELED, the result the settings screen gives when it is left
			// with back.
			if (resultCode == 0) {
                if (!sambesiApp.loadSettings(AufgabenUebersichtNfc.this)) {
                    Toast.makeText(this, getString(R.string.einstellungen_nicht_geladen), Toast.LENGTH_SHORT).show();
                }
			}
			break;
		}

		// Return from request code 1 clears the cached aufgabenInMemory and rebuilds the list from
		// the current aufgaben.
		case 1: {
				sambesiApp.aufgabenInMemory = null;
				// Liste gleich neu erstellen
				rebuildList(null);
			break;
		}
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.aufgaben_uebersicht_nfc, menu);

		this.optionsMenu = menu;

		// The search field's text changes go to listener; the unlimited maximum width lets the
		// expanded field take the whole toolbar.
		MenuItem menuItem = menu.findItem(R.id.actionbar_button_search);
		SearchView searchView = (SearchView) menuItem.getActionView();
		searchView.setOnQueryTextListener(listener);
		searchView.setMaxWidth(Integer.MAX_VALUE);

		menuItem.setOnActionExpandListener(new MenuExpandListener(this, menu, menuItem, 0));

		this.updateOnlineState();

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		
		switch (item.getItemId()) {
		case android.R.id.home: {

			finish();

			return true;

		}

		case R.id.actionbar_button_select_all: {
			// selectAll and deselectAll work on the adapter that rebuildList last set; before the
			// first rebuild nothing happens.
			if ((listView != null) && (listView.getAdapter() != null)) {
				((TaskListAdapter) listView.getAdapter()).selectAll();
			}
			return true;
		}

			case R.id.actionbar_button_filter: {
				dataRepository.appConfig.showDialog(this);
				return true;
			}

			case R.id.actionbar_button_deselect_all: {
				if ((listView != null) && (listView.getAdapter() != null)) {
					((TaskListAdapter) listView.getAdapter()).deselectAll();
				}
				return true;
			}

			case R.id.actionbar_button_settings: {
				Intent intent = new Intent(AufgabenUebersichtNfc.this, SambesiPreferences.class);
				startActivityForResult(intent, DEFAULT_REQUEST);
				return true;
			}

            case R.id.actionbar_button_sync: {
                Intent intent = new Intent(
                        AufgabenUebersichtNfc.this, Synchronisation.class);
                startActivity(intent);
                return true;

            }

            default: {
            	return false;
			}
		}

	}

	/**
	 * Stores every change in filterText, so that rebuildList can reapply it to the next adapter;
	 * submitting is consumed with no further action.
	 */
	public final SearchView.OnQueryTextListener listener = new SearchView.OnQueryTextListener() {

		@Override
		public boolean onQueryTextChange(String newText) {
			filterText = newText;
     		applyFilter(newText);
			return true;
		}

		@Override
		public boolean onQueryTextSubmit(String query) {
			return true;
		}

	};

	/**
	 * Filter.filter runs asynchronously on the adapter. A non-empty query also selects all rows.
	 * The tag label then shows the Bezeichnung of the first task whose tag equals nfcTag and has a
	 * non-empty Bezeichnung, and otherwise the raw tag; with no adapter yet, the label keeps the
	 * value from onCreate.
	 */
	public final void applyFilter(String filter) {
		if (listView != null && listView.getAdapter() != null) {
			((TaskListAdapter) listView.getAdapter()).getFilter().filter(filter);

			if (filter != null) {
				if (!filter.equals("")) {
					if (listView != null && listView.getAdapter() != null) {
						((TaskListAdapter) listView.getAdapter()).selectAll();
					}
				}
			}

			/* Bezeichnung des NFC-Tags anzeigen, falls eine Aufgabe eine hat. */
			if (this.aufgaben != null) {
				for (Object item : this.aufgaben) {
					final Aufgabe aufgabe = (Aufgabe) item;

					if (aufgabe != null) {
						if (aufgabe.getNfcTag() != null) {
							if (aufgabe.getNfcTag().equals(this.nfcTag)) {
								if (!TextUtils.isEmpty(aufgabe.getNfcTagBezeichnung())) {

									this.nfcTagView.setText(aufgabe.getNfcTagBezeichnung());

									return;
								}
							}
						}
					}
				}
			}

			this.nfcTagView.setText(this.nfcTag);
		}
	}

	@Override
	public final void onDestroy() {

		// Broadcast zum Service zerstoeren.
		if (syncReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
			// Set to null so that a second onDestroy pass does not unregister again.
			syncReceiver = null;
		}

		super.onDestroy();
	}

	/*
	 * Hier werden die Intents eines gescannten NFC-Tags entgegengenommen.
	 */
	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		String action = intent.getAction();

        // Arrives here because of the SINGLE_TOP pending intent used for foreground dispatch; the
        // tag is then read by NfcTagTask off this method.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {

			String type = intent.getType();
			if ("text/plain".equals(type)) {
                Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);

                Toast.makeText(this, getString(R.string.nfc_tag_erkannt), Toast.LENGTH_SHORT).show();

				// Only NDEF intents of MIME type text/plain are handled. All other intents clear
				// nfcTagScanTime.
				new NfcTagTask(this).execute(tag);
			} else {
				sambesiApp.nfcTagScanTime = null;	
			}
				
		} else {
			sambesiApp.nfcTagScanTime = null;
			
			Toast.makeText(this, getString(R.string.nfc_tag_unbekannt), Toast.LENGTH_SHORT).show();
		}
	}

	/////////////////////////////////////////////////////////////////////
	// Hintergrund-Aktionen

	@Override
	public final void onPause() {
		super.onPause();

		// Letze angezeigte Listeposition merken.
		this.lastViewedPosition = listView.getFirstVisiblePosition();

		View initialElementView = listView.getChildAt(0);
		this.topViewOffset = (initialElementView == null) ? 0 : initialElementView.getTop();

		/* Solange die Activity pausiert ist, soll der Synchronisationsservice nicht ausgeführt werden. */
		AutomaticSyncService.syncPaused = true;

		if (nfcAdapter != null) {
			// Foreground dispatch must be disabled before the activity leaves the foreground; it
			// is switched on again in onResume.
			nfcAdapter.disableForegroundDispatch(this);
		}
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		
		if (this.sambesiApp.exitRequested) {
			// finish runs if the application flags exitRequested, but the rest of onResume still
			// executes.
			this.finish();
		}

		// Refreshes the sync icon and bar colours, which may have changed while the activity was
		// paused.
		this.updateOnlineState();

		AutomaticSyncService.syncPaused = false;

		if (nfcAdapter != null) {
			// Null filters and tech lists make this activity receive any tag while it is resumed.
			nfcAdapter.enableForegroundDispatch(this, nfcPendingIntent, null, null);
		}
	}
	
	@Override
	public final void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);

		if ((listView != null) && (listView.getAdapter() != null)) {
			// The adapter's state replaces expanderStates, so expand and collapse changes made on
			// screen survive the rotation.
			this.expanderStates = ((TaskListAdapter) listView.getAdapter()).getSelectionState();
			savedInstanceState.putSerializable("expanderStates", this.expanderStates);
		}

		// The list goes to the application object instead of the bundle; onCreate reads it back
		// from taskItems when a bundle exists.
		this.sambesiApp.taskItems = this.aufgaben;

		savedInstanceState.putInt("LastViewedPosition", this.lastViewedPosition);
		savedInstanceState.putInt("TopViewOffset", this.topViewOffset);
		savedInstanceState.putBoolean("IsDataFromServiceLoaded", this.dataLoaded);
		savedInstanceState.putString("filterNfcTag", this.nfcTag);
	}
	
	/**
	 * Static re-entry point for a sync result; it needs an activity whose onCreate has run, since
	 * it uses listView and swipeRefreshLayout. It saves the scroll position before the rebuild so
	 * the list stays where the user left it.
	 */
	public static void reloadList(AufgabenUebersichtNfc comp) {
		comp.updateOnlineState();

		// Letze angezeigte Listeposition merken.
		comp.lastViewedPosition = comp.listView.getFirstVisiblePosition();

		View initialElementView = comp.listView.getChildAt(0);
		comp.topViewOffset = (initialElementView == null) ? 0 : initialElementView.getTop();

		// Liste neu aufbauen.
		comp.rebuildList(null);

		// Setzte zurück den Orientierungsfix.
		comp.swipeRefreshLayout.post(new ActionRunnable(3, comp));
		comp.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        comp.orientationLocked = false;

	}

}
