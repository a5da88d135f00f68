package ch.zenvovan.view.verwaltung;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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
import ch.zenvovan.model.AnlageKnotenHistorie;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.ActionBarCompat;
import unnamed.ActionRunnable;
import androidx.core.content.ContextCompat;
import org.threeten.bp.LocalDateTime;
import unnamed.DateFactory;
import org.threeten.bp.format.FormatStyle;
import unnamed.DownloadReceiver;
import unnamed.EreignislisteAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MessageFormatter;
import unnamed.OverviewItemClickListener;
import unnamed.ScrollListener;
import unnamed.SearchExpandListener2;
import unnamed.TeilgebietRepository;
import org.threeten.bp.ZoneId;
import unnamed.TreeNode2;
import unnamed.UserStore;
import androidx.appcompat.app.ActionBar;

/**
 * Die Klasse AnlageKnotenDetailHistorieResultat ist die Activity für die Anzeige der gefilterten Ereignishistorie
 * eines Anlageknotens. Die Einträge werden seitenweise vom Server geladen und nach Zeitraum gruppiert angezeigt.
 */
public class AnlageKnotenDetailHistorieResultat extends OnlineAwareActivity {
	
	// Referenz auf die globale Variablen
	public SambesiMobile app;
	
	// Menüeinträge der Activity	
	public Menu menu;
	
	// Eigene Datenzugriffsklasse
	public TeilgebietRepository dataManager;
	
	// GUI Komponenten
	
	// Liste mit Ereignishistorie
	public ListView listView;
	public TextView resultCountView;
	public TextView emptyView;
	public ArrayList<AnlageKnotenHistorie> historieList = new ArrayList<AnlageKnotenHistorie>();
	public Toolbar toolbar;
	public LinearLayout llLayout;
	
	public HashMap<String, Boolean> expanderStates = new HashMap<String, Boolean>();
	
	// Für den animierten Refresh Vorgang
	public SwipeRefreshLayout swipeRefresh;
	
	// Online Resultate der Ereignishistorie anfordern
	public int lastLoadedPage = 0; // 0 -> Es wurden noch keine Seiten vom Server zur Anzeige geladen
	public boolean isSyncRequested = false;
	public boolean isLastDataReached = false;
	
	// Scrollposition wiederherstellen, nach Drehung des Bildschirms
	public int lastViewedPosition;
	public int topViewOffset;
	
	// ScrollListener der Liste
	public final ScrollListener scrollListener = new ScrollListener(this, 0);
	
	// Filter
	public long filterDateFrom;
	
	public long filterDateTo;
	
	public boolean filterStatusOk;
	public boolean filterStatusNichtOk;
	public boolean filterStatusOkMassnahme;
	public boolean filterStatusKeinBetrieb;
	public boolean filterStatusOkBemerkung;
	public boolean filterStatusNichtOkMassnahme;
	public boolean filterStatusNichtAusgefuehrt;
	public boolean filterEinmaligeImmerAnzeigen;
	public boolean filterEreignisorientierteImmerAnzeigen;
	
	public boolean filterStrategyZeitorientiert;
	public boolean filterStrategyMassnahme;
	public boolean filterStrategyZustandsorientiert;
	public boolean filterStrategyEinmalig;
	public boolean filterStrategyEreignisorientiert;
	public boolean filterStrategyZeitUndZustandsorientiert;
	public boolean filterStrategyRollend;
	
	public boolean filterCurrentNodeOnly;
	
	// Hilfsvariablen, die die Zeit repräsentieren
	public LocalDateTime today, plusSevenDays, plusThirtyDays, plusSixMonths;
	public LocalDateTime plusOneDay;
	public LocalDateTime startOfYear;

	public String searchQuery = "";
	
	public int anlageKnotenId;
	
	public DownloadReceiver syncReceiver;

    /**
     * Wird aufgerufen, nachdem sich der Onlinestatus geändert hat (online/offline) und setzt die entsprechenden
     * Einstellungen auf der Benutzerschnittstelle.
     */
    @Override
    public final void updateOnlineState() {
    	if (menu != null) {

    		// Synchronisieren-Switch
    		final MenuItem miSynchronize = menu.findItem(R.id.menu_synchronisation);
    		
    		if (app.getSyncEnabled()) {
    			miSynchronize.setIcon(R.drawable.sync_hours_green);
    		}
    		else {
    	    	miSynchronize.setIcon(R.drawable.sync_hours_blue);    			
    		}
    		
    		// Hintergrundfarben							
    		if ((UserStore.isNetworkConnected(this)) && (app.loggedIn))
    		{									
    			if (toolbar != null) {
    	    		toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.online_background));    			
    			}
    			
    			if (llLayout != null) {
    				llLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.online_background));
    			}
    			
    		} else {
    			if (toolbar != null) {
    				toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.offline_background));
    			}
    			
    			if (llLayout != null) {
    				llLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.offline_background));
    			}
    		}						
    	}
    }

    public final void applySearchFilter(String query)
	{
		// Filtern, wenn eine Liste geladen ist
		if ((listView != null) && (listView.getAdapter() != null))
		{
			((EreignislisteAdapter)(listView.getAdapter())).getFilter().filter(query);

			// Only a non-empty query opens every group; clearing the search leaves the groups
			// expanded.
			if ((query != null) && (!query.equals(""))) {
				// Alle Nodes öffnen, damit Treffer sichtbar werden
				if ((listView != null) && (listView.getAdapter() != null))
				{
					EreignislisteAdapter adapter = (EreignislisteAdapter)(listView.getAdapter());
					
					for (TreeNode2 node : adapter.allItems) {
						node.expanded = true;						
					}
					
					// Sichtbare Nodes abhängig vom Expansionsstatus neu bestimmen
					adapter.items = adapter.loadItems();

					adapter.notifyDataSetChanged();
					
					// The remembered expander states are set to open as well, so a later rebuild
					// of the list keeps the search hits visible.
					for (Map.Entry<String, Boolean> entry : expanderStates.entrySet()) {
						entry.setValue(true);
						
					}
				}
			}
		}
	}

	// Filter
	public final SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
		public boolean onQueryTextChange(String newText) {

			// The query is trimmed and lowercased with the default locale before filtering, and it
			// is remembered so buildGroupedList can apply it again after a reload.
			String queryString = newText.trim().toLowerCase(Locale.getDefault());
			
			// Search-String im Activity merken
			searchQuery = queryString;
			
			applySearchFilter(queryString);
			
			return true;			
		}

		public boolean onQueryTextSubmit(String query) {
		    // Returning false leaves the submit action to the SearchView's default handling.
		    return false;
		} // submit
	}; // queryListener

	/**
	 * Erstellt die nach Zeitraum gruppierte Liste der Ereignishistorie. Gruppen werden entsprechend dem
	 * gemerkten Status der Expander auf- oder zugeklappt.
	 * @param historieList neu geladene Einträge, die angehängt werden, oder null
	 */
	public final void buildGroupedList(ArrayList<AnlageKnotenHistorie> historieList) {
		ArrayList<TreeNode2> nodes = new ArrayList<>();

		if (historieList != null) {
			// New pages are appended to the list the activity keeps, and the whole grouped list is
			// then rebuilt from it; null only rebuilds from what is already loaded.
			this.historieList.addAll(historieList);
		}

		// Gruppen-Nodes, die über den Ereignislisteelementen stehen
		ArrayList<TreeNode2> dayNodes = new ArrayList<>();
		
		// Ereignislisteelemente der Liste zufügen und jeweils den zugehörigen Gruppen-Node hinzufügen,
		// falls eine Gruppe mit gleichem Namen noch nicht zugefügt wurde.
		for (AnlageKnotenHistorie current : this.historieList) {
			TreeNode2 dayNode = null;

			String currentDayString = null;
			
			long ausgefuehrtAm = current.getAusgefuehrtAm();
			
			// Der Zeitpunkt der Ausführung bestimmt die Gruppierung
			if (ausgefuehrtAm > 0) {
				LocalDateTime ausgefuehrtAmDatum = DateFactory.fromMillis(ausgefuehrtAm, ZoneId.systemDefault());

				// Heute oder früher
				if ((ausgefuehrtAmDatum.isBefore(today)) || (ausgefuehrtAmDatum.isEqual(today))) {
			    	currentDayString = getString(R.string.dt_today);
			    // Innerhalb des nächsten Tages
				} else if (ausgefuehrtAmDatum.isAfter(today) &&
			    	      (ausgefuehrtAmDatum.isBefore(plusOneDay) ||
			    	       ausgefuehrtAmDatum.isEqual(plusOneDay))) { 
					currentDayString = getString(R.string.dt_tomorrow);			
				} else if ((ausgefuehrtAmDatum.isAfter(plusOneDay)) &&
						   (ausgefuehrtAmDatum.isBefore(plusSevenDays) ||
						    ausgefuehrtAmDatum.isEqual(plusSevenDays))) { 
					currentDayString = getString(R.string.next_week);
				} else if ((ausgefuehrtAmDatum.isAfter(plusSevenDays)) &&
						   (ausgefuehrtAmDatum.isBefore(plusThirtyDays) ||
						    ausgefuehrtAmDatum.isEqual(plusThirtyDays))) { 
					currentDayString = getString(R.string.next_month);				 
				} else if ((ausgefuehrtAmDatum.isAfter(plusThirtyDays)) &&
						   (ausgefuehrtAmDatum.isBefore(plusSixMonths) ||
						    ausgefuehrtAmDatum.isEqual(plusSixMonths))) { 
					currentDayString = getString(R.string.next_six_month);
				} else if ((ausgefuehrtAmDatum.isAfter(plusSixMonths)) &&
						   (ausgefuehrtAmDatum.isBefore(startOfYear) ||
						    ausgefuehrtAmDatum.isEqual(startOfYear))) { 
					currentDayString = getString(R.string.next_year);
				} else
				{
					// Anything beyond one year is grouped under its year number, for example
					// "2031".
					currentDayString = "" + DateFactory.toDate(ausgefuehrtAm, app.serverTimeZone).getYear();
				}
			}

			// Vorhandenen Gruppen-Node mit gleichem Text suchen
			 for (TreeNode2 node : dayNodes) {
				 if ((node.title == null) ? (currentDayString == null) : node.title.equals(currentDayString))
				 {
					 dayNode = node;
					 break;
				 }
			 }


				// Gruppen-Node noch nicht vorhanden
				if (dayNode == null) {
					// Wie soll der Status des Expanders gesetzt werden?
					Boolean expanderStateBool = true;

					// An unknown group starts expanded and is recorded, so a saved or toggled
					// state takes effect on later rebuilds.
					if (expanderStates.containsKey(currentDayString)) {
						expanderStateBool = expanderStates.get(currentDayString);
					} else {
						expanderStates.put(currentDayString, expanderStateBool);
					}

					dayNode = new TreeNode2(
							currentDayString,
							currentDayString,
							0,
							null, // data - Kein Objekt verbunden
							null, // parent - Dies ist ein Parent
							expanderStateBool
					);

					// Elternnode hinzufügen
					dayNodes.add(dayNode);
					nodes.add(dayNode);
				}


				//  Ereignislistelement hinzufügen
				 TreeNode2 currentTreeNode =
					 new TreeNode2 (
						"",
						 "",
						1,        // node depth
						 current,  // data - Kind Element
						 dayNode, // parent - Parent, zu welchem das Element gehört
						 true      // expanded
				 );

				   nodes.add(currentTreeNode);			    
		}
		
		// The adapter is replaced on every rebuild, which is why the scroll position and search
		// filter are applied again below.
		EreignislisteAdapter adapter =
			new EreignislisteAdapter(
				getApplicationContext(), 
				nodes,
				!(filterCurrentNodeOnly),
				false
			);
		
		// Adapter zuordnen
		listView.setAdapter(adapter);
		
		// Text, falls die Liste der Ereignishistorie leer ist
		emptyView.setText(getString(R.string.keine_ereignishistorie_vorhanden));

		// Scrollposition wiederherstellen
		listView.setSelectionFromTop(
			lastViewedPosition,
			topViewOffset
		);
		
		// Anzahl Elemente anzeigen
		resultCountView.setText(
			getString(
				R.string.xy_elements, 
				this.historieList.size()
			)
		);
		
		// Aktuelle Suche anwenden
		applySearchFilter(searchQuery);
	} // BuildGroupedList
	
	/**
	 * Fordert bestimmte Seite mit Daten der Ereignishistorie an (Online Service)
	 * @param page Nummer der anzufordernden Seite
	 */
	public final void requestSyncPage(int page) {
	    // This flag is set here and never reset in this class.
	    this.isSyncRequested = true;

		// Drehung während des Ladens unterbinden
		setRequestedOrientation(
			ActionBarCompat.getCurrentOrientation(this)
		);

	   // Ladesymbol animieren
			swipeRefresh.post(
				new ActionRunnable(0, this)
	    );

		// ---gebe ein Intent an einen Service weiter---
		Intent ipService = new Intent(this, ManualSyncService.class);

		// Page numbers start at 1, and each request asks for 100 rows.
		ipService.putExtra("DownloadType", 24);
		ipService.putExtra("AnlageKnotenID", anlageKnotenId);
		// Subnodes are included unless the history was opened for the current node only.
		ipService.putExtra("InklUnterknoten", !(filterCurrentNodeOnly));
			ipService.putExtra("FilterDatumVon", filterDateFrom);
		ipService.putExtra("FilterDatumBis", filterDateTo);
			ipService.putExtra("StatusFilterOK", filterStatusOk);
			ipService.putExtra("StatusFilterNichtOK", filterStatusNichtOk);
			ipService.putExtra("StatusFilterOKMassnahme", filterStatusOkMassnahme);
			ipService.putExtra("StatusFilterKeinBetrieb", filterStatusKeinBetrieb);
			ipService.putExtra("StatusFilterOkBemerkung", filterStatusOkBemerkung);
			ipService.putExtra("StatusFilterNichtOKMassnahme", filterStatusNichtOkMassnahme);
			ipService.putExtra("StatusFilterNichtAusgefuehrt", filterStatusNichtAusgefuehrt);
			ipService.putExtra("StatusFilterEinmaligeImmerAnzeigen", filterEinmaligeImmerAnzeigen);
			ipService.putExtra("StatusFilterEreignisorientierteImmerAnzeigen", filterEreignisorientierteImmerAnzeigen);

			ipService.putExtra("StrategietypFilterZeitorientiert", filterStrategyZeitorientiert);
			ipService.putExtra("StrategietypFilterMassnahme", filterStrategyMassnahme);
			ipService.putExtra("StrategietypFilterZustandsorientiert", filterStrategyZustandsorientiert);
			ipService.putExtra("StrategietypFilterEinmalig", filterStrategyEinmalig);
			ipService.putExtra("StrategietypFilterEreignisorientiert", filterStrategyEreignisorientiert);
			ipService.putExtra("StrategietypFilterZeitUndZustandsorientiert", filterStrategyZeitUndZustandsorientiert);
			ipService.putExtra("StrategietypFilterRollend", filterStrategyRollend);

		// Seitenzahl und Anzahl Zeilen pro Seite übergeben
			ipService.putExtra("Page", page);
			ipService.putExtra("RowsPerPage", 100);

		ManualSyncService.startManualSync(
			this, 
			ipService
		);
	}
	
    /**
     * Verarbeitet die Rückkehr aus den Einstellungen.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
	  
	  super.onActivityResult(requestCode, resultCode, returnIntent);
	   
	  if ((requestCode == 0) && (resultCode == RESULT_CANCELED)) {

	    final boolean isSettingsLoaded = app.loadSettings(this);

	    if (!isSettingsLoaded) {
	      Toast.makeText(
	    		this, 
	    		this.getString(R.string.nicht_alle_einstellungen_geladen),
	    		Toast.LENGTH_SHORT
	      ).show();
	    }   
	  }
	} // onActivityResult

	/** 
	  * Methode die beim Erzeugen der Activity ausgeführt wird
	  */
    @Override
	public final void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

    	setContentView(R.layout.activity_anlage_detail_historie_resultate);
  		app = (SambesiMobile)getApplicationContext();

  		dataManager = new TeilgebietRepository(getApplicationContext());
        
    	// Seitentitel
    	((TextView) findViewById(R.id.ct_user)).setText(app.selectedAnlageName);
	    setTitle(getString(R.string.tab_anlage_knoten_detail_ereignishistorie));
    	
    	// View Komponenten
    	final TextView zeitraumView = (TextView) findViewById(R.id.era_zeitraum);
    	
  		// Anzahl Resultate
    	resultCountView = (TextView) this.findViewById(R.id.era_rzResultCount);
    	
    	// Wenn keine Resultate vorhanden sind, EmptyView anzeigen, sonst ListView
    	emptyView = (TextView) findViewById(R.id.empty_view);
    	listView = (ListView) findViewById(R.id.recycler_view);
    	  	
    	listView.setEmptyView(emptyView);

    	// Klick auf Listeneintrag
	    listView.setOnItemClickListener(new OverviewItemClickListener(
	    	this, 
	    	0
	    ));
        
	    // Scroll Listener
		listView.setOnScrollListener(scrollListener);
	    
    	// Toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        llLayout = (LinearLayout) findViewById(R.id.ll_layout);
        
    	if (toolbar != null) {
    		
    		setSupportActionBar(toolbar);

            final ActionBar ab = getSupportActionBar();

            if (ab != null) {
              
              ab.setDisplayShowHomeEnabled(true);
               
              ab.setDisplayHomeAsUpEnabled(true);

              final String serverUrl = 
                ((app.lastServerUrl != null) && (!app.lastServerUrl.equals("")))
                  ? " / " + app.lastServerUrl
                  : "";

                  // Session-Token und Server URL in der Aktionsleiste anzeigen
                  MessageFormatter.showInActionBar(new StringBuilder(), app.userName, serverUrl, ab);
            }
    	}
    	
    	// Bei Drehung übernehmen
    	if (savedInstanceState != null) {
    		// Restores the state written in onSaveInstanceState; the key names must stay identical
    		// in both places.
    		expanderStates = (HashMap<String, Boolean>) savedInstanceState.getSerializable("expanderStates");
    		historieList = (ArrayList<AnlageKnotenHistorie>) savedInstanceState.getSerializable("AlleAnlageKnotenHistorie");		
			lastViewedPosition = (int)savedInstanceState.getInt("LastViewedPosition");
			topViewOffset = (int)savedInstanceState.getInt("TopViewOffset");
			// Without a saved state lastLoadedPage stays at its initial value of 0, so the first
			// page is requested below.
			lastLoadedPage = savedInstanceState.getInt("LastLoadedPage");
			isLastDataReached = savedInstanceState.getBoolean("IsLastDataFromServiceReached");
    	} else {
    		expanderStates = new HashMap<String, Boolean>();
    		historieList = new ArrayList<AnlageKnotenHistorie>();
    		lastViewedPosition = 0;
    		topViewOffset = 0;
    	}
    	
		// Hilfszeiten
		today = DateFactory.now();
        plusSevenDays = DateFactory
        .now()
        .plusDays(7);

        plusThirtyDays = DateFactory
        .now()
        .plusDays(30);

        plusSixMonths = DateFactory
        .now()
        .plusMonths(6);

        startOfYear = DateFactory
        .now()
        .withDayOfYear(1);
        
        plusOneDay = DateFactory
        .now()
        .plusDays(1);  	  
        
    	// Swipe Refresh
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        
        // Swipe Refresh nur als Ladeanzeige verwenden, nicht zum Aktualisieren per Wischen
        swipeRefresh.setEnabled(false);
        
        // Farben der Ladeanzeige
        swipeRefresh.setColorSchemeResources(
             android.R.color.holo_blue_bright,
             android.R.color.holo_green_light,
             android.R.color.holo_orange_light,
             android.R.color.holo_red_light
        );    			
		  	  
		// Synchronisations-Receiver registrieren
		IntentFilter ifr = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
		ifr.addCategory(Intent.CATEGORY_DEFAULT);
		
		// The receiver is registered before the first request below, so the answer to that request
		// cannot be missed.
		syncReceiver = new DownloadReceiver(this, 0);
		LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, ifr);    	
    	
    	// Anleage-Knoten ID und Name laden
    	Intent intent = getIntent();

    	anlageKnotenId = intent.getIntExtra("AnlageKnotenId", 0);
    	String anlageKnotenName = intent.getStringExtra("AnlageKnotenName");
    	
		filterCurrentNodeOnly = intent.getBooleanExtra("AnlagenStrukturFilterAktuellerKnoten", false);
		
		filterDateFrom = intent.getLongExtra("FilterDatumVon", 0);
		
		filterDateTo = intent.getLongExtra("FilterDatumBis", 0);
		
		filterStatusOk = intent.getBooleanExtra("StatusFilterOK", false);
		// The defaults here differ per flag: OK and no operation are off unless the caller passes
		// them, all other filters are on.
		filterStatusNichtOk = intent.getBooleanExtra("StatusFilterNichtOK", true);
		filterStatusOkMassnahme = intent.getBooleanExtra("StatusFilterOKMassnahme", true);
		filterStatusKeinBetrieb = intent.getBooleanExtra("StatusFilterKeinBetrieb", false);
		filterStatusOkBemerkung = intent.getBooleanExtra("StatusFilterOkBemerkung", true);
		filterStatusNichtOkMassnahme = intent.getBooleanExtra("StatusFilterNichtOKMassnahme", true);
		filterStatusNichtAusgefuehrt = intent.getBooleanExtra("StatusFilterNichtAusgefuehrt", true);
		filterEinmaligeImmerAnzeigen = intent.getBooleanExtra("StatusFilterEinmaligeImmerAnzeigen", true);
		filterEreignisorientierteImmerAnzeigen = intent.getBooleanExtra("StatusFilterEreignisorientierteImmerAnzeigen", true);
		
		filterStrategyZeitorientiert = intent.getBooleanExtra("StrategietypFilterZeitorientiert", true);
		filterStrategyMassnahme = intent.getBooleanExtra("StrategietypFilterMassnahme", true);
		filterStrategyZustandsorientiert = intent.getBooleanExtra("StrategietypFilterZustandsorientiert", true);
		filterStrategyEinmalig = intent.getBooleanExtra("StrategietypFilterEinmalig", true);
		filterStrategyEreignisorientiert = intent.getBooleanExtra("StrategietypFilterEreignisorientiert", true);
		filterStrategyZeitUndZustandsorientiert = intent.getBooleanExtra("StrategietypFilterZeitUndZustandsorientiert", true);
		filterStrategyRollend = intent.getBooleanExtra("StrategietypFilterRollend", true);
    	
    	((TextView) findViewById(R.id.tw_teilgebietname)).setText(anlageKnotenName);
    	
    	// A period is shown only when both ends are set; a value of 0 for either end counts as not
    	// set.
    	if ((filterDateFrom != 0) && (filterDateTo != 0)) {
    		zeitraumView.setText(
    			getString(R.string.zadatumVonBis,
    				DateFactory.format(FormatStyle.MEDIUM, filterDateFrom, app.serverTimeZone),
    				DateFactory.format(FormatStyle.MEDIUM, filterDateTo, app.serverTimeZone)
    			)
    		);
    	} else {
    		zeitraumView.setText(getString(R.string.leerer_zeitraum));
    	}
    	
    	// Daten laden
		if (lastLoadedPage == 0) {
			// Noch keine Seiten vom Server geladen: erste Seite anfordern
			// the receiver counts the page once it has arrived
			requestSyncPage(lastLoadedPage + 1);
		} else {
	        // Datensätze anzeigen
			buildGroupedList(null);
		} // else (lastLoadedPage = 0)		
    } // onCreate

    /** 
     * Menu Erzeugung und Anpassung
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        // Das Menü wird anhand der XML-Ressource inflatet.
        getMenuInflater().inflate(R.menu.menu_anlage_knoten_detail_historie_resultat, menu);
    	this.menu = menu;
       
        // Menu title bar konfigurieren (Symbole und Farben anpassen)        
        updateOnlineState();
      
    	// Setup search view
    	final MenuItem searchItem = menu.findItem(R.id.search);    	
    	final SearchView searchView = (SearchView) searchItem.getActionView();

    	searchView.setOnQueryTextListener(queryListener);
    	// Integer.MAX_VALUE lets the expanded search field take the full toolbar width.
    	searchView.setMaxWidth(Integer.MAX_VALUE);
    	
    	searchItem.setOnActionExpandListener(new SearchExpandListener2(this, menu, searchItem, 0));
    	
		return true;
    }

    
    @Override
    public final void onDestroy() {
    	
    	// Registrierung für Synchronisationsmeldungen aufheben
    	if (syncReceiver != null) {
    		LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
        	syncReceiver = null;
    	}
    	
    	super.onDestroy();
    }
    
    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {           
        switch (item.getItemId()) {
          
          case android.R.id.home: {                             
            finish();
            return true;
          }

          case R.id.menu_settings:
              // Preferenzen Seite anzeigen
              startActivityForResult(new Intent(this, SambesiPreferences.class), 0);
              return true;
              
          case R.id.menu_synchronisation: {
              // Synchronisationsseite anzeigen
           	  startActivity(new Intent(this, Synchronisation.class));
              return true;
          }
              
          case R.id.menu_db_repair:
          {
            // Versuchen, die SQLite Datenbank zu reparieren
        	dataManager.appConfig.repairDatabase(this);
        	
        	return true;
          }
        }

        return false;
    }
	  
    /**
     * Wird aufgerufen, wenn die Activity in den Hintergrund tritt.
     */
    @Override
    public final void onPause()
    {        
      super.onPause();

	  // Aktuell sichtbare Position speichern
	  this.lastViewedPosition = listView.getFirstVisiblePosition();
	  View v = listView.getChildAt(0);
	  // The offset of the first visible row is stored along with its position; it is 0 when the
	  // list has no children.
	  this.topViewOffset = (v == null) ? 0 : v.getTop();	  
	  
      // Der automatischen Synchronisation mitteilen, dass die Activity pausiert ist
      AutomaticSyncService.syncPaused = true;
      
    }

    /** 
     * Wird aufgerufen, wenn die Activity wieder in den Vordergrund tritt.
      */
    @Override
    public final void onResume()
    {
      super.onResume();

      // Activity beenden, falls die Anwendung dies verlangt
      if (app.exitRequested) {
        finish();
      }
       
      // Den Onlinestatus anzeigen
      updateOnlineState();
    	
      // Der automatischen Synchronisation mitteilen, dass die Activity wieder aktiv ist
      AutomaticSyncService.syncPaused = false;     
    }

    /** 
     * Sichert Expander-Status, geladene Einträge, Scrollposition und Ladestand im Bundle.
	 */
	@Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        
        outState.putSerializable("expanderStates", expanderStates);
        // The whole loaded history is stored in the bundle, so its size grows with every page
        // loaded.
        outState.putSerializable("AlleAnlageKnotenHistorie", historieList);       
		outState.putInt("LastViewedPosition", lastViewedPosition);
		outState.putInt("TopViewOffset", topViewOffset);
		outState.putInt("LastLoadedPage", lastLoadedPage);
		outState.putBoolean("IsLastDataFromServiceReached", isLastDataReached);
    }
    
   
}
