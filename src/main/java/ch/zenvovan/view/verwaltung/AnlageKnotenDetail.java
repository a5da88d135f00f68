package ch.zenvovan.view.verwaltung;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;

import unnamed.ActivityResultCallback;
import unnamed.AnlageKnotenListFragment;
import unnamed.AppResources;
import unnamed.BarrierWeight;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.ActionBar;
import unnamed.DatabaseHelper;
import unnamed.DocumentSelectionFragment;
import unnamed.DokumentDao;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MessageFormatter;
import unnamed.NfcTagWriteFragment;
import unnamed.ResultFragment;
import unnamed.ScanState;
import unnamed.TabPagerAdapter;
import unnamed.TeilgebietRepository;
import unnamed.UserStore;

/**
 * Die Klasse AnlageKnotenDetail ist die Activity für die Anzeige der Detaildaten eines ausgewählten Anlageknotens.
 * Die Tabs zeigen NFC-Scan, Anlagenstruktur, Dokumente und Resultate des Knotens.
 */
public class AnlageKnotenDetail extends OnlineAwareActivity {

    public int anlageKnotenId;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;
    public Toolbar toolbar;
    public LinearLayout llLayout;

    // Referenz auf die globale Variablen
    public SambesiMobile app;
    
    // Menüeinträge der Activity	
    public Menu menu;
    
    // Eigene Datenzugriffsklasse
    public TeilgebietRepository dataManager;
    public DatabaseHelper dataAccess;
    
    // Für das Scannen eines Tags (TabId 0)
    public ScanState savedState;
    public NfcAdapter nfcAdapter;
    public PendingIntent nfcPendingIntent;
    
    // Empfänger für Meldungen der Synchronisation
    public BarrierWeight syncReceiver;
    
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
    			
    			if (tabLayout != null) {
    				tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.online_background));
    			}
    			
    		} else {
    			if (toolbar != null) {
    				toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.offline_background));
    			}
    			
    			if (llLayout != null) {
    				llLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.offline_background));
    			}
    			
    			if (tabLayout != null) {
    				tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.offline_background));
    			}
    		}						
    	}
    }
    
    
    /**
     * Ruft das Fragment über seiner Position im ViewPager ab.
     * @param position Position des Tabs im ViewPager
     * @return das Fragment oder null, wenn es noch nicht erzeugt wurde
     */
	public final Fragment getFragmentAt(int position) {
		/*  
		 * Fragment anhand der Position im Viewpager suchen:
		 *   der Pager-Adapter vergibt Tags mit dem Muster "android:switcher:" + viewId + ":" + id
		 */
		final Fragment fragment = getSupportFragmentManager().findFragmentByTag(
		  "android:switcher:" + viewPager.getId() + ":" + position
		);

		// Returns null while the pager has not yet created the page at this position; callers must
		// check for null before casting or using the result.
		return fragment;		  
	}

	
	
    /**
     * Verarbeitet die Rückkehr aus den Einstellungen und reicht das Ergebnis
     * zusammen mit dem gemerkten Scan-Status weiter.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
	  
	  super.onActivityResult(requestCode, resultCode, returnIntent);
	   
	  // Request code 0 is the preferences screen started from the menu; settings are reloaded when
	  // it returns cancelled, which is how it returns after the back key.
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
      
	   // Ergebnis der gestarteten Aktivität verarbeiten
	   AppResources.handleActivityResult(
		  this, 
		  resultCode, 
		  savedState, 
		  returnIntent, 
		  getContentResolver(),
		  new ActivityResultCallback(
		    0, 
		    this
		  )
	   );
	   
	} // onActivityResult
  
    /**
     * Wird aufgerufen, wenn der Benutzer auf eine Berechtigungsanfrage geantwortet hat.
     */
    @Override
    public final void onRequestPermissionsResult(
      int requestCode,
      String[] permissions,
      int[] grantResults
   ) {
       
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Scan-Status abhängig vom Grant-Result übernehmen
        savedState = AppResources.handleCameraPermissionResult(
          this, 
          requestCode, 
          grantResults 
        );
        
    } // onRequestPermissionsResult
    
    /** 
     * Methode wird bei Rückkehr in diese Activity aufgerufen
     * (z.B. vom Scannen)
     */
    @Override
    public final void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        String action = intent.getAction();

        // Only NDEF and generic tag discoveries are forwarded; other intents reaching this
        // activity through SINGLE_TOP are ignored here.
        if (
          NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action) ||
          NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)
        ) {

	            // Fragment abrufen
	        	final NfcTagWriteFragment fragment = (NfcTagWriteFragment)getFragmentAt(0);

	        	// Fragment, wenn vorhanden, den Tag übergeben
	        	if (fragment != null) {
	        		
	        		// The tag is only taken over if the scan page already exists, so a tag scanned
	        		// before page 0 is created is dropped without a message.
	        		final Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
	        		
	        		// Tag in das Fragment setzen
	        		fragment.tag = tag;
	        		
	        		Toast.makeText(
	        			this, 
	        			getString(R.string.beschreibungTagScannen), 
	        			Toast.LENGTH_SHORT
	        		).show();
	        	}
        }
    }
    
    /** 
     * Menu Erzeugung und Anpassung
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        // Das Menü wird anhand der XML-Ressource inflatet.
        getMenuInflater().inflate(R.menu.menu_anlage_knoten_detail, menu);
    	this.menu = menu;
       
        // Menu title bar konfigurieren (Symbole und Farben anpassen)        
        updateOnlineState();
        
		return true;
    }

    /** 
     * Methode die beim Erzeugen der Activity ausgeführt wird
     */
    @Override
	public final void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

    	setContentView(R.layout.activity_anlage_detail);
   
    	app = (SambesiMobile)getApplicationContext();

    	dataManager = new TeilgebietRepository(getApplicationContext());
    	dataAccess = DatabaseHelper.getInstance(this);
      
    	// Anleage-Knoten ID und Name laden
    	Intent intent = getIntent();
    	// Defaults to 0 when the extra is missing, and the child node and document queries then
    	// run with ID 0.
    	anlageKnotenId = intent.getIntExtra("AnlageKnotenId", 0);
    	String anlageKnotenName = intent.getStringExtra("AnlageKnotenName");
  	  
    	// Daten anzeigen    
    	((TextView) findViewById(R.id.ct_user)).setText(app.selectedAnlageName);
    	((TextView) findViewById(R.id.ct_anlage_knoten_name)).setText(anlageKnotenName);

    	// Seitentitel
    	setTitle(getString(R.string.tab_anlage_knoten_detail));    	
    	
        // Toolbar 
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        llLayout = (LinearLayout) findViewById(R.id.ll_layout);

    	if (toolbar != null) {
    		
    		setSupportActionBar(toolbar);

            final ActionBar ab = getSupportActionBar();

            if (ab != null) {
              
              ab.setDisplayShowHomeEnabled(true);
               
              ab.setDisplayHomeAsUpEnabled(true);

              // A separator and the URL are appended only for a non-empty server URL; otherwise
              // the action bar shows just the user name.
              String serverUrl = 
                ((app.lastServerUrl != null) && (!app.lastServerUrl.equals("")))
                  ? " / " + app.lastServerUrl
                  : "";

              // Session-Token und Server URL in der Aktionsleiste anzeigen
              MessageFormatter.showInActionBar(new StringBuilder(), app.userName, serverUrl, ab);
            }
    	}
    	

    	// Pager konfigurieren
    	viewPager = (ViewPager) findViewById(R.id.pager);
        
    	// Viewpager adapter instanzieren
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // Tab NFC Scan hinzufügen        
        pagerAdapter.addFragment(
          new NfcTagWriteFragment(),
          getString(R.string.tab_teilgebietscan)
        );

        // Tab Anlagenstruktur mit Anzahl Kindknoten hinzufügen        
        int kindknotenCount = dataAccess.getAnlageDao().getKindknoten(anlageKnotenId).size();

        // The child count is read once at creation, so the tab title does not change when nodes
        // are added later.
        pagerAdapter.addFragment(
          new AnlageKnotenListFragment(),
          getString(R.string.tab_anlagenstruktur) + " (" + kindknotenCount + ")"
        );

        // Tab Dokumente hinzufügen
        int docCount = DokumentDao.getInstance(
          (SQLiteDatabase)dataAccess.database
        ).getDokumenteByAnlageknoten(anlageKnotenId).size();
        
        // The document count is likewise fixed at creation time.
        pagerAdapter.addFragment(
          new DocumentSelectionFragment(),
          getString(R.string.tab_dokumente) + " (" + docCount + ")"
        );

    	// Tab Resultate hinzufügen
    	pagerAdapter.addFragment(
  		  new ResultFragment(),
  		  getString(R.string.tab_resultate)
  		);
        
        // Adapter bei Viewpager hinzufügen
        viewPager.setAdapter(pagerAdapter);
      
        // Tab-Layout mit dem Viewpager verbinden
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // Icons zu Titeln hinzufügen (Reihenfolge entsprechend Tab-Reihenfolge)
        Tab t0 = tabLayout.getTabAt(0);
        if (t0 != null)
          t0.setIcon(R.drawable.ic_tab_scan_lighter);

        Tab t1 = tabLayout.getTabAt(1);
        if (t1 != null)
          t1.setIcon(R.drawable.ic_tab_tree);
        
        Tab t2 = tabLayout.getTabAt(2);
        if (t2 != null)
          t2.setIcon(R.drawable.ic_tab_docs);
        
        Tab t3 = tabLayout.getTabAt(3);
        if (t3 != null)
          t3.setIcon(R.drawable.ic_tab_result_list);
        
        // A limit of 4 keeps all four pages alive, so getFragmentAt(0) finds the scan fragment
        // even while another tab is shown.
        viewPager.setOffscreenPageLimit(4);

        // Nfc Handling      
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        if (nfcAdapter != null)
        {

          final Intent pendingIntent = 
            new Intent(this, this.getClass());    

          // SINGLE_TOP makes a scanned tag arrive in onNewIntent of this instance, where it is
          // handed to the fragment on page 0.
          pendingIntent.addFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP
          );

          // With request code 0 and the same target class, this PendingIntent redelivers scans to
          // the running instance through onNewIntent instead of starting a new activity.
          nfcPendingIntent = 
            PendingIntent.getActivity(
              this, 
              0,
              pendingIntent, 
              (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.FLAG_MUTABLE : 0
         );

        }
        
        // Registrieren, dass Benachrichtigungen der Synchronisierung empfangen werden
        final IntentFilter filter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");

        filter.addCategory(Intent.CATEGORY_DEFAULT);

        // The receiver is registered in onCreate and removed in onDestroy, so sync messages also
        // arrive while the activity is paused.
        syncReceiver = new BarrierWeight(0, this);

        LocalBroadcastManager.getInstance(this).registerReceiver(
          syncReceiver, 
          filter
        );
    } // onCreate
    
    /**
     * onDestroy wird aufgerufen, wenn die Activity geschlossen wird
     */
    @Override
    public final void onDestroy() {
    	
    	// Registrierung für Synchronisationsmeldungen aufheben
    	if (syncReceiver != null) {
        	LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
        	// Clearing the field keeps a second onDestroy call from unregistering the same
        	// receiver twice.
        	syncReceiver = null;
    	}
    	
    	
    	super.onDestroy();
    }
    
    /** 
	 * Sichert den Scan-Status im Bundle.
	 */
    @Override
    public final void onSaveInstanceState(Bundle outState) {

      super.onSaveInstanceState(outState);
      	
      if (savedState != null) {
        // Nothing is written when no scan is pending, so a later restore gets only what
        // ScanState.fromBundle makes of a bundle without that state.
        savedState.save(outState);
      }
    }
	
    /** 
     * Stellt den Scan-Status aus dem Bundle wieder her.
	 */
	@Override
	public final void onRestoreInstanceState(Bundle savedInstanceState) {
	    super.onRestoreInstanceState(savedInstanceState);
	    // Overwrites any state set before the restore with the one rebuilt from the bundle.
	    savedState = ScanState.fromBundle(savedInstanceState);
	}


	// Menü Handling 
    
    /** 
     * Hier werden die Ereignisse der Aktionsoptionen der MenuBar behandelt
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {           
        switch (item.getItemId()) {

          // Activity schliessen      
          case android.R.id.home: {                             
            finish();
            return true;
          }

          case R.id.menu_barcode: 

            // Scan-Status merken
            savedState =
              AppResources.startCameraCapture(this);

            // Auf die dritte Seite wechseln
            viewPager.setCurrentItem(2);
        	
            return true;
          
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

      // Der automatischen Synchronisation mitteilen, dass die Activity pausiert ist
      AutomaticSyncService.syncPaused = true;
      
      // Nfc foreground dispatch deaktivieren      
      if (nfcAdapter != null) 
        nfcAdapter.disableForegroundDispatch(this);            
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
        // finish does not return, so the remaining steps below still run once for this resume.
        finish();
      }
    	
    	// Den Onlinestatus anzeigen
    	updateOnlineState();
		
    	// Der automatischen Synchronisation mitteilen, dass die Activity wieder aktiv ist
        AutomaticSyncService.syncPaused = false;
    	
        // Nfc foreground dispatch aktivieren
        if (nfcAdapter != null)
        	nfcAdapter.enableForegroundDispatch(
        		this, 
        		nfcPendingIntent, 
        		null, 
        		null
        	);
    }
	
}
