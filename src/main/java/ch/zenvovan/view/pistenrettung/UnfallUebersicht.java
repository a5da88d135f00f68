/*
 * Lists the accident protocols of the selected Anlage, filtered by a date range, seven
 * accident-type flags and four status flags, and grouped under one header node per day tag.
 * onCreate restores or initialises the filter state, wires the views, starts AutomaticSyncService
 * and registers a local broadcast receiver. onResume calls startManualSync, which resets scroll
 * and expander state, locks the screen orientation and passes the filters to ManualSyncService.
 * The static populateList reads the activity's fields to query the store, build a two-level tree,
 * install a new TreeNodeAdapter, reapply the search text and release the orientation lock. The
 * filter fields, expanderStates and scroll position are saved in onSaveInstanceState under the
 * keys onCreate reads back.
 */
package ch.zenvovan.view.pistenrettung;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import ch.zenvovan.model.Unfallprotokoll;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ViewClickHandler;
import unnamed.DatabaseHelper;
import unnamed.DialogConfirmListener;
import unnamed.ActionRunnable;
import org.threeten.bp.format.DateTimeFormatter;
import unnamed.DatePickedListener;
import org.threeten.bp.format.FormatStyle;
import unnamed.TreeNodeAdapter;
import unnamed.ItemClickHandler;
import unnamed.TeilgebietRepository;
import unnamed.RefreshListener2;
import unnamed.ExpanderButtonListener;
import unnamed.StatusBroadcastReceiver;
import unnamed.ScrollStateListener;
import unnamed.UserStore;
import androidx.core.content.ContextCompat;
import unnamed.ActionBarCompat;
import unnamed.MenuExpandListener;
import unnamed.TreeNode2;
import org.threeten.bp.ZonedDateTime;
import unnamed.DelayedTask;
import unnamed.ClickListener2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.ClickListener3;
import androidx.appcompat.app.ActionBar;

public class UnfallUebersicht extends OnlineAwareActivity {

	/**
	 * Application object, cast in onCreate; supplies the selected Anlage, login and sync flags and
	 * the server time zone used for every date conversion here.
	 */
	public SambesiMobile App;
	public DatabaseHelper dataProvider;
	public TeilgebietRepository repository;
	public Toolbar toolbar;
	public LinearLayout contentLayout;
	/**
	 * Stays null until onCreateOptionsMenu runs, and updateOnlineState does nothing while it is
	 * null.
	 */
	public Menu optionsMenu;

	/**
	 * Final list refilled in place by populateList with clear and addAll, so any holder of this
	 * reference sees the latest query result.
	 */
	public final ArrayList<Unfallprotokoll> protokolle = new ArrayList<Unfallprotokoll>();
	/**
	 * Keyed by day tag name, true meaning expanded. populateList adds unseen tags as true, the
	 * expand and collapse actions overwrite existing entries, and startManualSync empties it.
	 */
	public HashMap<String, Boolean> expanderStates = new HashMap<String, Boolean>();
	/**
	 * Search text that populateList reapplies after each rebuild; the initial empty string filters
	 * without triggering expandAll.
	 */
	public String filterText = "";
	public TextView emptyView;
	public TextView countText;
	public TextView dateRangeText;
	public ListView listView;
	
	/**
	 * Boxed flags that are unboxed by setChecked and putBoolean, so they must be non-null before
	 * the filter dialog opens or state is saved; onCreate assigns all of them in both branches.
	 */
	public Boolean kollisionMitPerson;
    public Boolean kollisionMitObjekt;
    public Boolean absturz;
    public Boolean anderer;
    public Boolean unbekannt;
    public Boolean selbstunfallNachSprung;
    public Boolean selbstunfallOhneSprung;

    /**
     * Status flags with the same non-null rule as the accident-type flags above; they are passed
     * to the query and the sync service after the type flags.
     */
    public Boolean statusErsterfassung;
    public Boolean statusInBearbeitung;
    public Boolean statusBereitZurUebermittlung;
    public Boolean statusUebermittlungAbgeschlossen;
    
    public static final int DEFAULT_FLAG = 0;
    /**
     * Captured in onPause, zeroed by startManualSync and applied by populateList through
     * setSelectionFromTop.
     */
    public int lastViewedPosition;
    public int topViewOffset;
    
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Filter range handed to the query and the sync service as epoch milliseconds.
     */
    public ZonedDateTime filterDateFrom;
    public ZonedDateTime filterDateTo;
    public Button dateFromButton;
    public Button dateToButton;
    /**
     * Copies of the filter dates built when the filter dialog opens, used for the two date
     * buttons' text.
     */
    public ZonedDateTime dateFromDisplay;
    public ZonedDateTime dateToDisplay;
    /**
     * Set to null after unregistering in onDestroy so the receiver is never unregistered twice.
     */
    public StatusBroadcastReceiver syncReceiver = null;

    /**
     * Created with the activity during construction; queryListener is attached to the search view
     * in onCreateOptionsMenu.
     */
    public final DatePickedListener dateFromPickedListener = new DatePickedListener(this);
    public final ClickListener3 dateToPickedListener = new ClickListener3(1, this);
    public final DatabaseHelper queryListener = new DatabaseHelper(13, this);

    /**
     * Sets the sync icon from App.getSyncEnabled and colours the toolbar and content root with the
     * online colour only when the network is connected and the user is logged in; connected but
     * logged out counts as offline. Each view is null-checked on its own.
     */
    @Override
    public void updateOnlineState()
    {
    	MenuItem item;
    	if(optionsMenu != null){
    		
    		item = optionsMenu.findItem(R.id.menuSync);
        	
    		if(App.getSyncEnabled())
    			item.setIcon(R.drawable.ic_sync);
    		else
    			item.setIcon(R.drawable.ic_sync_disabled);
    		
    		// Both conditions must hold for the online colour; either one failing selects
    		// leiste_offline.
    		if(UserStore.isNetworkConnected(this) && App.loggedIn){
    			//Hintergrundfarbe online
    			if(toolbar != null)
    				toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_online));
    			if(contentLayout != null)
    				contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_online));
    		}
    		else{
    			//Hintergrundfarbe offline
    			if(toolbar != null)
    				toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_offline));
    			if(contentLayout != null)
    				contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_offline));
    		}
    		
    	}
    }    
    
    
   /**
    * Restores the filter and scroll state from savedInstanceState when present, otherwise sets the
    * defaults, then wires list, toolbar, pull-to-refresh and scroll listeners, starts the
    * automatic sync service and registers the sync receiver.
    */
   @Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_unfall_uebersicht);
		App = (SambesiMobile) getApplicationContext();
		
		// A repository built on the application context, while dataProvider comes from the shared
		// instance returned by getInstance.
		repository = new TeilgebietRepository(getApplicationContext()); 
		dataProvider = DatabaseHelper.getInstance(this);
		
		TextView txtHeader;
		txtHeader = (TextView) findViewById(R.id.UsernamePeisteerst);
	    txtHeader.setText(App.selectedAnlageName);

		setTitle(getString(R.string.app_title_peisteerst));
		
		FloatingActionButton fab =(FloatingActionButton)findViewById(R.id.fabNew);
		
		fab.setOnClickListener(new ExpanderButtonListener(4, this));

		if (savedInstanceState != null) {
			// Unchecked cast of the map stored under the same key by onSaveInstanceState.
			expanderStates =(HashMap<String, Boolean>) savedInstanceState.getSerializable("expanderStates");
			lastViewedPosition = savedInstanceState.getInt("LastViewedPosition");
			topViewOffset = savedInstanceState.getInt("TopViewOffset");

			// getLong returns 0 for a missing key, so a value of 0 or less is treated as absent
			// and the field is left unset.
			long dateVonInEpochMillis = savedInstanceState.getLong("SelectedFilterdatumVon");
	    	if (dateVonInEpochMillis > 0){
	    		// Converts the saved milliseconds back into a zoned date in App.serverTimeZone
	    		// through lockState.dateFromMillis.
	    		filterDateFrom = repository.lockState.dateFromMillis(dateVonInEpochMillis, App.serverTimeZone);
	    	}
	    	
	    	long dateBisInEpochMillis = savedInstanceState.getLong("SelectedFilterdatumBis");
	    	if (dateBisInEpochMillis > 0){
	    		filterDateTo = repository.lockState.dateFromMillis(dateBisInEpochMillis, App.serverTimeZone);
	    	}
	    	
    		// getBoolean yields false for a missing key, so a flag that was not saved comes back
    		// unticked.
    		selbstunfallNachSprung = savedInstanceState.getBoolean("CheckBoxHergangTypSelbstunfallNachSprung");
    		selbstunfallOhneSprung = savedInstanceState.getBoolean("CheckBoxHergangTypSelbstunfallOhneSprung");
            
    		kollisionMitPerson = savedInstanceState.getBoolean("CheckBoxHergangTypKollisionMitPerson");
        	kollisionMitObjekt = savedInstanceState.getBoolean("CheckBoxHergangTypKollisionMitObjekt");
        	
        	absturz = savedInstanceState.getBoolean("CheckBoxHergangTypAbsturz");
        	
        	anderer = savedInstanceState.getBoolean("CheckBoxHergangTypAnderer");
        	unbekannt = savedInstanceState.getBoolean("CheckBoxHergangTypUnbekannt");

            
        	statusErsterfassung = savedInstanceState.getBoolean("CheckBoxUnfallStatusErsterfassung");
        	statusInBearbeitung = savedInstanceState.getBoolean("CheckBoxUnfallStatusInBearbeitung");
        	statusBereitZurUebermittlung = savedInstanceState.getBoolean("CheckBoxUnfallStatusBereitZurUebermittlung");
        	statusUebermittlungAbgeschlossen = savedInstanceState.getBoolean("CheckBoxUnfallStatusUebermittlungAbgeschlossen");
			
			
			
		} else {
			// Fresh start: no expander history and the list begins at its top.
			expanderStates = new HashMap<String, Boolean>();
			lastViewedPosition= 0;
			topViewOffset = 0;
			
			// The start keeps the current time of day while the end is pushed to 23:59:59; if now
			// is 10:15 on day D, the range runs from 10:15 on D minus 30 days to 23:59:59 on D,
			// both in the server time zone.
			filterDateFrom = repository.lockState.now(App.serverTimeZone).minusDays(30);
			filterDateTo = repository.lockState.now(App.serverTimeZone).withHour(23).withMinute(59).withSecond(59);
			
    		// Every type and status checkbox starts ticked.
    		selbstunfallNachSprung = true;
    		selbstunfallOhneSprung = true;
            
    		kollisionMitPerson = true;
        	kollisionMitObjekt = true;
        	
        	absturz = true;
        	
        	anderer = true;
        	unbekannt = true;

            
        	statusErsterfassung = true;
        	statusInBearbeitung = true;
        	statusBereitZurUebermittlung = true;
        	statusUebermittlungAbgeschlossen = true;
		}
		
		//register&set handlers
		emptyView = ((TextView)findViewById(R.id.peisteerstEmptyElement));
		countText = ((TextView)findViewById(R.id.peisteerstCount));
		dateRangeText = ((TextView)findViewById(R.id.DateRangeInfo));
		listView = (ListView)findViewById(R.id.listViewPeisteerstUebersicht);
		// ListView shows emptyView in place of rows while the adapter has no items.
		listView.setEmptyView(emptyView);
		listView.setOnItemClickListener(new ItemClickHandler(3, this));

		toolbar = findViewById(R.id.toolbarPeisteerstUebersicht);
		contentLayout = findViewById(R.id.PeisteerstUebersicht_ContentRoot);

		// The action bar and its title are set up only when the layout contains the toolbar.
		if (toolbar != null) {
			setSupportActionBar(toolbar);
			ActionBar ab = getSupportActionBar();
			if (ab != null) {
				ab.setDisplayShowHomeEnabled(true);
				ab.setDisplayHomeAsUpEnabled(true);
				
				// The server part is added only for a non-empty URL. The title then reads
				// userName plus " / " plus the URL, or the name alone.
				String serverStr = "";
				if(App.lastServerUrl != null && App.lastServerUrl.equals("") != true)
					serverStr = " / " + App.lastServerUrl;

				ab.setTitle(App.userName + serverStr);
			}
		}
		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefreshPeisteerst);
		swipeRefresh.setEnabled(true);
		swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
											 android.R.color.holo_green_light,
                							 android.R.color.holo_orange_light,
                							 android.R.color.holo_red_light);
		// Pull-to-refresh is enabled with four progress colours and handled by RefreshListener2.
		swipeRefresh.setOnRefreshListener(new RefreshListener2(6, this));

		//Scroll state listener
		listView.setOnScrollListener(new ScrollStateListener(this, 1));
		
		Intent i = new Intent(this, AutomaticSyncService.class);
		// The automatic sync service is started on every onCreate.
		startService(i);
		
		//Register Broadcaster Receiver for incoming sync broadcasts
		IntentFilter statusIntentFilter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
		statusIntentFilter.addCategory(Intent.CATEGORY_DEFAULT);
		syncReceiver = new StatusBroadcastReceiver(1, this);
		// Paired with the unregistration in onDestroy.
		LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver,statusIntentFilter);		
        
	}
	   
	/**
	 * Inflates the menu, keeps a reference for updateOnlineState, hooks the search view to
	 * queryListener and then applies the online state, which needs the menu to exist.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
    	
    	// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_unfall_uebersicht, menu);
		optionsMenu = menu;
		
		MenuItem myActionMenuItem  = menu.findItem( R.id.action_search);
	    SearchView searchView = (SearchView) myActionMenuItem.getActionView();
	    searchView.setOnQueryTextListener(queryListener);
	    // Integer.MAX_VALUE lets the expanded search view use the full toolbar width.
	    searchView.setMaxWidth(Integer.MAX_VALUE);
	    
	    myActionMenuItem.setOnActionExpandListener(new MenuExpandListener(this, menu, myActionMenuItem, 4));
	    
	    updateOnlineState();
		return true;
	}
 
	/**
	 * Unregisters the sync receiver before the activity is destroyed.
	 */
	@Override
	public void onDestroy() {
		
		//Unregister syncReceiver
		if(syncReceiver != null){
			LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
			syncReceiver = null;
		}
		
		super.onDestroy();
	}
		
	/**
	 * Marks every tree node expanded, recomputes the visible rows with flattenVisible and notifies
	 * the list; then sets every known tag in expanderStates to true so the next rebuild keeps them
	 * open. Returns early before the first populateList has installed an adapter.
	 */
	public void expandAll(){
		
		if(listView == null || listView.getAdapter() ==null)
			return;

		TreeNodeAdapter adapter = (TreeNodeAdapter) listView.getAdapter();
		for (TreeNode2 n : adapter.items)
			n.expanded = true;

		adapter.visibleItems = adapter.flattenVisible();
		adapter.notifyDataSetChanged();
	
		// Only tags already in the map are changed; tags first met by a later rebuild default to
		// expanded anyway.
		for(Map.Entry<String, Boolean> entry : expanderStates.entrySet())
			entry.setValue(true);

	}

	/**
	 * Passes the search text to the adapter's filter and, for a non-null, non-empty text, expands
	 * all day groups. Does nothing while no adapter is installed.
	 */
	public void applyFilter(String filter){
		
		if(listView == null || listView.getAdapter() ==null)
			return;

		TreeNodeAdapter adapter = (TreeNodeAdapter) listView.getAdapter();
		adapter.getFilter().filter(filter);
		
		if(filter != null && filter.equals("") != true)
			expandAll();
	
	}	
    
	/**
	 * Handles each toolbar action and returns true for every item it recognises; unknown items go
	 * to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch (item.getItemId()) {
		
			case android.R.id.home:
				finish();
				return true;
				
			case R.id.menuHelp:
				repository.appConfig.showDialog(this);
				return true;
				
			case R.id.menuSettings:
				Intent configIntent = new Intent(this, SambesiPreferences.class);
				// Request code 0 is the one onActivityResult checks for reloading settings.
				startActivityForResult(configIntent, 0);
				return true;
				
			case R.id.menuSync:
				Intent syncSettingsIntent = new Intent(this, Synchronisation.class);
				startActivity(syncSettingsIntent);
				return true;
				
			case R.id.unfallListeAufklappen:
				expandAll();
				return true;
				
			// Mirror of expandAll with false: collapses every node, refreshes the visible rows and
			// marks every known tag collapsed.
			case R.id.unfallListeZuklappen:
				
				if(listView == null || listView.getAdapter() ==null)
					return true;

				TreeNodeAdapter adapter = (TreeNodeAdapter) listView.getAdapter();
				for (TreeNode2 n : adapter.items)
					n.expanded = false;

				adapter.visibleItems = adapter.flattenVisible();
				adapter.notifyDataSetChanged();

				for(Map.Entry<String, Boolean> entry : expanderStates.entrySet())
					entry.setValue(false);
				
				return true;
				
			   
			// Builds the filter dialog with eleven checkboxes ticked from the current flags and
			// two date buttons; DialogConfirmListener on the Apply button receives every checkbox
			// and the dialog.
			case R.id.menuFilter:
			     final Dialog dialog = new Dialog(this);
			     dialog.setContentView(R.layout.unfall_filter_1);
			     dialog.setTitle(getString(R.string.dialog_unfall_filter_title));

			     final CheckBox ckbxSelbstunfallNachSprung = (CheckBox) dialog.findViewById(R.id.CheckBoxSelbstunfallNachSprung);
			     ckbxSelbstunfallNachSprung.setChecked(selbstunfallNachSprung);
			     
			     final CheckBox ckbxSelbstunfallOhneSprung = (CheckBox) dialog.findViewById(R.id.CheckBoxSelbstunfallOhneSprung);
			     ckbxSelbstunfallOhneSprung.setChecked(selbstunfallOhneSprung);
			     
			     final CheckBox ckbxKollisionMitPerson = (CheckBox) dialog.findViewById(R.id.CheckBoxKollisionMitPerson);
			     ckbxKollisionMitPerson.setChecked(kollisionMitPerson);
			     
			     final CheckBox ckbxKollisionMitObjekt = (CheckBox) dialog.findViewById(R.id.CheckBoxKollisionMitObjekt);
			     ckbxKollisionMitObjekt.setChecked(kollisionMitObjekt);
			     
			     final CheckBox ckbxAbsturz = (CheckBox) dialog.findViewById(R.id.CheckBoxAbsturz);
			     ckbxAbsturz.setChecked(absturz);
			     
			     final CheckBox ckbxAnderer = (CheckBox) dialog.findViewById(R.id.CheckBoxAnderer);
			     ckbxAnderer.setChecked(anderer);
			     
			     final CheckBox ckbxUnbekannt = (CheckBox) dialog.findViewById(R.id.CheckBoxUnbekannt);
			     ckbxUnbekannt.setChecked(unbekannt);
			     
			     final CheckBox ckbxErsterfassung = (CheckBox) dialog.findViewById(R.id.CheckBoxErsterfassung);
			     ckbxErsterfassung.setChecked(statusErsterfassung);
			     
			     final CheckBox ckbxInBearbeitung = (CheckBox) dialog.findViewById(R.id.CheckBoxInBearbeitung);
			     ckbxInBearbeitung.setChecked(statusInBearbeitung);
			     
			     final CheckBox ckbxBereitZurUebermittlung = (CheckBox) dialog.findViewById(R.id.CheckBoxBereitZurUebermittlung);
			     ckbxBereitZurUebermittlung.setChecked(statusBereitZurUebermittlung);
			     
			     final CheckBox ckbxUebermittlungAbgeschlossen = (CheckBox) dialog.findViewById(R.id.CheckBoxUebermittlungAbgeschlossen);
			     ckbxUebermittlungAbgeschlossen.setChecked(statusUebermittlungAbgeschlossen);
			    
			     //Display From/To in specific format
			    dateFromDisplay = ZonedDateTime.ofInstant(filterDateFrom.toInstant(), filterDateFrom.getZone()); 
			    dateToDisplay = ZonedDateTime.ofInstant(filterDateTo.toInstant(), filterDateTo.getZone()); 
			     
			     dateFromButton = (Button) dialog.findViewById(R.id.DateFrom);
			     dateFromButton.setOnClickListener(new ClickListener2(3, this));
			     
			     // Formatted as a localized medium date, without the time.
			     dateFromButton.setText(
                         DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
                                 .format(dateFromDisplay));

			     dateToButton = (Button) dialog.findViewById(R.id.DateTo);
			     dateToButton.setOnClickListener(new ViewClickHandler(1, this));

			     dateToButton.setText(
                         DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
                                 .format(dateToDisplay));
			     
		
			     Button apply = (Button) dialog.findViewById(R.id.Apply);
			     apply.setOnClickListener(new DialogConfirmListener(this, ckbxSelbstunfallNachSprung, ckbxSelbstunfallOhneSprung, ckbxKollisionMitPerson,
			    		 ckbxKollisionMitObjekt, ckbxAbsturz, ckbxAnderer, ckbxUnbekannt, ckbxErsterfassung, ckbxInBearbeitung, ckbxBereitZurUebermittlung, ckbxUebermittlungAbgeschlossen, dialog));


			     dialog.show();
				return true;
			   
			default:
				return super.onOptionsItemSelected(item);
		}
	}



	
	/**
	 * Rebuilds the list from the local store using the activity's current filters, groups the
	 * results into day headers with entries, installs a fresh adapter, restores the scroll
	 * position, updates the count and date-range texts, reapplies the search text and releases the
	 * orientation lock set by startManualSync.
	 */
	public static void populateList(UnfallUebersicht uebersicht){

		// The value of App.selectedAnlageId is passed as the first query argument. startManualSync
		// sends the same value as "AnlageID".
		ArrayList<Unfallprotokoll> protokolleNeu = uebersicht.dataProvider.getUnfallprotokollStore().queryUnfallprotokolle(uebersicht.App.selectedAnlageId,
				                                                uebersicht.filterDateFrom.toInstant().toEpochMilli(),
				                                                uebersicht.filterDateTo.toInstant().toEpochMilli(),
				                                                uebersicht.selbstunfallNachSprung,
				                                                uebersicht.selbstunfallOhneSprung,
				                                                uebersicht.kollisionMitPerson,
				                                                uebersicht.kollisionMitObjekt,
				                                                uebersicht.absturz,
				                                                uebersicht.anderer,
				                                                uebersicht.unbekannt,
				                                                uebersicht.statusErsterfassung,
			                                                    uebersicht.statusInBearbeitung,
			                                                    uebersicht.statusBereitZurUebermittlung,
			                                                    uebersicht.statusUebermittlungAbgeschlossen
				                                                );
		
		//Build Tree-structure :
		ArrayList<TreeNode2> nodes = new ArrayList<TreeNode2>();

		
		//Rows setzen
		uebersicht.protokolle.clear();
		// The query result replaces the previous contents of the shared list.
		uebersicht.protokolle.addAll(protokolleNeu);
		
		ArrayList<TreeNode2> roots = new ArrayList<TreeNode2>();
        TreeNode2 root;
        // Each protocol's date is mapped to a tag name, and a linear search over roots finds its
        // header by title. A new header goes into nodes just before its first entry; later entries
        // of the same day are appended at the end. Tags A, B, A give rootA, entry1, rootB, entry2,
        // entry3 with entry3's parent rootA.
        for(Unfallprotokoll prot : uebersicht.protokolle){
        	
        	String tagName = uebersicht.repository.appConfig.getTagName(prot.getUnfalldatum());
        	root = null;
        	
        	for(TreeNode2 r : roots){
        		if(r.title.equals(tagName)){
        			root = r;
        			break;
        		}
        		
        	}
        	
        	if(root == null){
        		// A stored expander state wins; otherwise the header starts expanded and true is
        		// recorded so expandAll and collapse can change it later.
        		Boolean expanded = true;
                
                if (uebersicht.expanderStates.containsKey(tagName))
                	expanded = uebersicht.expanderStates.get(tagName);
                else
                	uebersicht.expanderStates.put(tagName, expanded);
                
                // 0: section header
                root = new TreeNode2(tagName, tagName, 0, null, null, expanded);
                roots.add(root);
                nodes.add(root);
        		
        	}
        	
        	// 1: entry
        	TreeNode2 child = new TreeNode2("", "", 1, prot, root, true);
      		nodes.add(child);
        	
        }  
               

		Context context = uebersicht.getApplicationContext();
		// Adapter fields are assigned directly after construction; items and allItems share the
		// same list, and visibleItems is computed before the adapter is attached.
		TreeNodeAdapter myadapter = new TreeNodeAdapter(context, R.layout.row_listview_tree, nodes);	
		myadapter.context = context;
		myadapter.items = nodes;
		myadapter.allItems = nodes;
		myadapter.visibleItems = myadapter.flattenVisible();
		myadapter.repository = new TeilgebietRepository(context.getApplicationContext());
		myadapter.app = (SambesiMobile) context.getApplicationContext();
		uebersicht.listView.setAdapter(myadapter);
		uebersicht.emptyView.setText(uebersicht.getString(R.string.filter_empty));
		// Restores the position captured in onPause, or the top after startManualSync reset it.
		uebersicht.listView.setSelectionFromTop(uebersicht.lastViewedPosition, uebersicht.topViewOffset);
		
		// The count is the size of the query result, before any search text is applied.
		uebersicht.countText.setText(uebersicht.getString(R.string.anzahl_ergebnisse, protokolleNeu.size()));

		// Both range ends are formatted as medium dates in App.serverTimeZone for the vom_bis
		// text.
		Object[] params = new Object[2];
        params[0] = uebersicht.repository.lockState.formatDate(
                FormatStyle.MEDIUM,
                uebersicht.filterDateFrom.toInstant().toEpochMilli(),
                uebersicht.App.serverTimeZone);
        params[1] = uebersicht.repository.lockState.formatDate(
                FormatStyle.MEDIUM,
                uebersicht.filterDateTo.toInstant().toEpochMilli(),
                uebersicht.App.serverTimeZone);
        uebersicht.dateRangeText.setText(uebersicht.getString(R.string.vom_bis, params));
		
		// Reapplies the current search text to the newly installed adapter.
		uebersicht.applyFilter(uebersicht.filterText);
		uebersicht.updateOnlineState();
		
		uebersicht.swipeRefresh.post(new ActionRunnable(19, uebersicht));
		
        // Releases the orientation lock taken in startManualSync.
        uebersicht.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

	}
	
	/**
	 * Resets scroll position and expander history, so the next rebuild starts at the top with
	 * every day expanded, locks the orientation to the current one, then starts ManualSyncService
	 * with the same filter values populateList queries with.
	 */
	public void startManualSync(){
		
		//Position(0) in Listview und Expander-Element siogleich zurücksetzen
		lastViewedPosition = 0;
		topViewOffset = 0;
		
		if(null != expanderStates)
			expanderStates.clear();
		
		int finalstuff = ActionBarCompat.currentOrientation(this);
	    // The lock stays until populateList sets the orientation back to unspecified.
	    setRequestedOrientation(finalstuff);
		
		swipeRefresh.post(new DelayedTask(13, this));
			
		//Startet Dienst für Manuellen Download im Hintergrund
		Intent i = new Intent(this, ManualSyncService.class);
		i.putExtra("DownloadType", 42);
		i.putExtra("AnlageID", App.selectedAnlageId);
		i.putExtra("FilterdatumVon", filterDateFrom.toInstant().toEpochMilli());
		i.putExtra("FilterdatumBis", filterDateTo.toInstant().toEpochMilli());
		// The fields are boxed Booleans, so these calls resolve to the Serializable overload of
		// putExtra rather than the boolean one.
		i.putExtra("HergangTypSelbstunfallNachSprung", selbstunfallNachSprung);
		i.putExtra("HergangTypSelbstunfallOhneSprung", selbstunfallOhneSprung);
		i.putExtra("HergangTypKollisionMitPerson", kollisionMitPerson);
		i.putExtra("HergangTypKollisionMitObjekt", kollisionMitObjekt);
		i.putExtra("HergangTypAbsturz", absturz);
		i.putExtra("HergangTypAnderer", anderer);
		i.putExtra("HergangTypUnbekannt", unbekannt);
		i.putExtra("UnfallStatusErsterfassung", statusErsterfassung);
		i.putExtra("UnfallStatusInBearbeitung", statusInBearbeitung);
		i.putExtra("UnfallStatusBereitZurUebermittlung", statusBereitZurUebermittlung);
		i.putExtra("UnfallStatusUebermittlungAbgeschlossen", statusUebermittlungAbgeschlossen);
		
		ManualSyncService.startManualSync(this, i);
	}
		
    

	/**
	 * Finishes when an exit was requested, and starts a manual sync on every resume, so each
	 * return to the screen reloads the list.
	 */
	@Override
	public void onResume() {
		super.onResume();
		
		//Neue Liste holen
		
		if(App.exitRequested == true){
			this.finish();
		}

		startManualSync();
		
		updateOnlineState();	
		
	}

	/**
	 * Saves the first visible row and its top offset in pixels, 0 when no child is laid out, so
	 * the rebuilt list can return to the same place; also sets AutomaticSyncService.syncPaused.
	 */
	@Override
	public void onPause() {
		super.onPause();

		lastViewedPosition = listView.getFirstVisiblePosition();
        
		View v = listView.getChildAt(0);
        topViewOffset = (v == null) ? 0 : v.getTop();
		
		AutomaticSyncService.syncPaused = true;
	}

	/**
	 * Writes the keys onCreate reads back; filter dates are stored only when set, and a missing
	 * date key is read as 0 and skipped on restore.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		
		super.onSaveInstanceState(outState);
		
		outState.putSerializable("expanderStates", expanderStates);
		outState.putInt("LastViewedPosition", lastViewedPosition);
		outState.putInt("TopViewOffset", topViewOffset);
		
		if(filterDateFrom != null )
			outState.putLong("SelectedFilterdatumVon", filterDateFrom.toInstant().toEpochMilli());
			
		if(filterDateTo != null )
			outState.putLong("SelectedFilterdatumBis", filterDateTo.toInstant().toEpochMilli());
		
		outState.putBoolean("CheckBoxHergangTypSelbstunfallNachSprung", selbstunfallNachSprung);
		outState.putBoolean("CheckBoxHergangTypSelbstunfallOhneSprung", selbstunfallOhneSprung);
		outState.putBoolean("CheckBoxHergangTypKollisionMitPerson", kollisionMitPerson);
		outState.putBoolean("CheckBoxHergangTypKollisionMitObjekt", kollisionMitObjekt);
		outState.putBoolean("CheckBoxHergangTypAbsturz", absturz);
		outState.putBoolean("CheckBoxHergangTypAnderer", anderer);
		outState.putBoolean("CheckBoxHergangTypUnbekannt", unbekannt);
		
		outState.putBoolean("CheckBoxUnfallStatusErsterfassung", statusErsterfassung);
		outState.putBoolean("CheckBoxUnfallStatusInBearbeitung", statusInBearbeitung);
		outState.putBoolean("CheckBoxUnfallStatusBereitZurUebermittlung", statusBereitZurUebermittlung);
		outState.putBoolean("CheckBoxUnfallStatusUebermittlungAbgeschlossen", statusUebermittlungAbgeschlossen);
		
	
	}
	
	/**
	 * For the settings screen, request code 0, a RESULT_CANCELED result reloads the settings and
	 * shows a short toast when loadSettings returns false.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, final Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);

	    if (requestCode == 0 && resultCode == RESULT_CANCELED) {
	        if(App.loadSettings(this) == false){
	        	Toast.makeText(this,   getString(R.string.error_loading_app_config), Toast.LENGTH_SHORT).show();
	        }
	    }
	}	
	
	
}
