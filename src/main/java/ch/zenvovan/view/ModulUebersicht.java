/*
 * Shows the modules the logged-in user may open as a grid, rebuilt on every resume from the list
 * returned by appServices.syncService. It shares state with the application object: it sets
 * currentModule to 13, clears taskItems, the cockpit scroll fields and nfcTagScanTime, and reads
 * syncEnabled, loggedIn, exitRequested, userName and lastServerUrl. NFC foreground dispatch and
 * AutomaticSyncService.syncPaused are switched together, on in onResume and off in onPause, so
 * tags scanned while the screen is in front arrive through onNewIntent. The menu kept from
 * onCreateOptionsMenu lets updateOnlineState recolor the sync icon and the toolbar.
 */
package ch.zenvovan.view;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.model.enums.ESambesiModul;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;
import ch.zenvovan.view.helper.SlidemenuFragmentDrawer;

import java.util.List;

import androidx.appcompat.app.ActionBar;
import unnamed.ActivityClickListener;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseHelper;
import unnamed.DismissClickListener;
import unnamed.FinishOnClickListener;
import unnamed.ModuleAdapter;
import unnamed.NfcTagLookupTask;
import unnamed.OverviewItemClickListener;
import unnamed.TeilgebietRepository;
import unnamed.UserStore;

/**
 * Diese Activity zeigt alle verfügbaren Module auf dem Gerät an. Die tatsächlich angezeigten
 * Module sind von den Berechtigungen des angemeldeten Sambesi-Benutzers abhängig.
 */
public class ModulUebersicht extends OnlineAwareActivity {
	
	///// STATIC FIELDS /////
	
	public final static int defaultCode = 0;
	
	
	///// FIELDS /////
	
	public SambesiMobile sambesiApp;
	
    public GridView moduleGrid;

    public Toolbar toolbar;
    public TeilgebietRepository appServices;
    public DatabaseHelper settingsStore;
    public TextView emptyText;

    /**
     * Null until onCreateOptionsMenu runs; updateOnlineState does nothing while it is null.
     */
    public Menu optionsMenu;
	
	public NfcAdapter nfcAdapter;
	/**
	 * Created only when the device has an NFC adapter, so it stays null otherwise; every use sits
	 * behind the nfcAdapter null check.
	 */
	public PendingIntent nfcPendingIntent;
	
	public SlidemenuFragmentDrawer drawerFragment;
	

	///// PUBLIC METHODS /////
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Store some Dependencies
		sambesiApp = (SambesiMobile) this.getApplicationContext();
		// Navigationskennung dieser Ansicht
		sambesiApp.currentModule = 13;
		
		// initialize View
		setContentView( R.layout.modul_liste_screen);
		appServices = new TeilgebietRepository(this.getApplicationContext());
		settingsStore = DatabaseHelper.getInstance(this.getApplicationContext());
		
        // GridView
        emptyText = (TextView)findViewById(R.id.emptyGridText);
        moduleGrid = (GridView) findViewById(R.id.moduleGrid);
        // The empty view is shown whenever the adapter has no items; its text is only set in
        // onResume.
        moduleGrid.setEmptyView(emptyText);
        moduleGrid.setOnItemClickListener(new OverviewItemClickListener(this, 2));
        
		this.setTitle(this.getString(R.string.screen_hauptmenu));

        //Action Bar initialisieren
    	toolbar = (Toolbar) findViewById(R.id.navigation_appbar);
    	if(toolbar != null)
    	{
    		setSupportActionBar(toolbar);
    		ActionBar ab = getSupportActionBar();
    		if (ab != null)
    		{
    			ab.setDisplayShowHomeEnabled(true);
    			
    			String addString = "";
    			// The server URL is appended only when it is non-null and non-empty. For example,
    			// user name "abc" with URL "srv" gives "abc / srv". The same rule is repeated in
    			// onResume.
    			if(sambesiApp.lastServerUrl != null &&
    				!sambesiApp.lastServerUrl.equals(""))
    			{
    				addString = " / " + sambesiApp.lastServerUrl;
    			}
    			ab.setTitle(sambesiApp.userName+ addString);
    		}
    	}
    	
    	//Navigationsfragment initialisieren
    	drawerFragment = (SlidemenuFragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.slider_fragment);
    	// Passes the same navigation id 13 that is stored in currentModule, so the drawer marks
    	// this screen. The fragment is assumed to exist in the layout, since there is no null
    	// check.
    	drawerFragment.setUpDrawer(
                (DrawerLayout) findViewById(R.id.slide_menu_drawer_layout),
                this.toolbar,
                13
        );
		
		//NFC
		nfcAdapter = NfcAdapter.getDefaultAdapter(this);
		if (nfcAdapter != null) 
		{
			// SINGLE_TOP makes a tag scan deliver its intent to this running instance through
			// onNewIntent instead of stacking a new copy of the activity.
			Intent nfcIntent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// From Android 12 on, a PendingIntent must declare mutability, and it must be mutable
			// so the system can add the tag extras; older versions take no flag.
			nfcPendingIntent = PendingIntent.getActivity(this, 0, nfcIntent,
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
			// A disabled adapter only triggers a toast; the adapter is still kept and foreground
			// dispatch is still enabled in onResume.
			if(!nfcAdapter.isEnabled())
			{ 
				Toast.makeText(this, getString(R.string.notification_please_activate_NFC), 
					Toast.LENGTH_LONG).show(); 
			}
		}
	}
	
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.modul_uebersicht, menu);
		// The menu is stored before updateOnlineState is called, so that call gets past its null
		// check and applies the icon and color at once.
		optionsMenu = menu;
		updateOnlineState();
		return true;
	}
	

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode) {
		case (defaultCode) : {
			// A result code of 0 equals Activity.RESULT_CANCELED, which a preferences screen
			// returns when it is left with back. In that case settings are reloaded and the drawer
			// reselects this screen.
			if (resultCode == defaultCode) {
				if( !sambesiApp.loadSettings(this))
				{
					Toast.makeText(this, this.getString(R.string.notification_noAppSettings), 
							Toast.LENGTH_SHORT).show();
				}
				drawerFragment.navigateTo(13);
			}
			break;
		}
		}
	}


	@Override
	public final void onBackPressed() {
		// Back first closes an open drawer and only leaves the screen when the drawer is closed.
		if (drawerFragment.isStartDrawerOpen()) {
			drawerFragment.closeDrawer();
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		
		int itemId = item.getItemId();
	    switch (itemId) {
	    
	    case R.id.action_synchronisation:
	    	Intent startSynch = new Intent(this, Synchronisation.class);
	    	this.startActivity(startSynch);
	    	return true;
	    case R.id.action_settings:
	    	Intent startSettings = new Intent(this, SambesiPreferences.class);
	    	// Started for a result with defaultCode so that onActivityResult reloads the settings
	    	// afterwards.
	    	startActivityForResult(startSettings, defaultCode);
	    	return true;
	    case R.id.action_info:
	    	appServices.appConfig.showInfoDialog(this);
	    	return true;
			case android.R.id.home:
				// When sync is disabled, the home button opens a yes/no dialog and skips the
				// logout confirmation below; otherwise the logout dialog's yes button uses
				// FinishOnClickListener. Both paths consume the event.
				if(!sambesiApp.getSyncEnabled())
				{
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
					alertDialogBuilder.setTitle(getString(R.string.notification_nosync));
					alertDialogBuilder.setMessage(getString(R.string.notification_nosync_issync));
					alertDialogBuilder.setPositiveButton(getString(R.string.common_yes),new ActivityClickListener(this,1) );
					alertDialogBuilder.setNegativeButton(getString(R.string.common_no),new DismissClickListener(1));
					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
					return true;
				}
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
				alertDialogBuilder.setTitle(getString(R.string.notification_confirm_logout));
				alertDialogBuilder.setMessage(getString(R.string.hint_werden_objekte_gelöscht));
				alertDialogBuilder.setPositiveButton(getString(R.string.common_yes),new FinishOnClickListener(1,this) );
				alertDialogBuilder.setNegativeButton(getString(R.string.common_no),null);
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
				return true;
	    }
	    // Unhandled ids return false so the framework can pass the item on to other handlers.
	    return false;
    }
		
	
	@Override
	public final void onPause()
	{
		super.onPause();
		// Automatic sync stays paused while the screen is not in the foreground; it is resumed
		// near the end of onResume.
		AutomaticSyncService.syncPaused = true;
		if (nfcAdapter != null) {
			// Foreground dispatch must be released before the activity leaves the foreground,
			// which is why this happens in onPause.
			nfcAdapter.disableForegroundDispatch(this);
		}
	}
	@Override
	public final void onResume()
	{
		super.onResume();
		
		final Context context = getApplicationContext();
        // When the application reports exitRequested, this screen closes. Execution still
        // continues through the rest of onResume, so the adapter, title and NFC dispatch are set
        // up anyway.
        if(sambesiApp.exitRequested)
        {
        	finish();
        }
        
        // Fetched on every resume, so changes to the user's modules after a sync or a settings
        // change appear when the user returns to the screen.
        final List<ESambesiModul> list = appServices.syncService.getAvailableModulListForCurrentUser();

        ModuleAdapter adapter = new ModuleAdapter(context, R.layout.modul_button, list);
        moduleGrid.setAdapter(adapter);
        emptyText.setText(getString(R.string.label_no_modules_for_current_user));

        updateOnlineState();
		
        //Update der ausgewählten Module und Dokumente
        sambesiApp.taskItems = null;
        sambesiApp.cockpitScrollOffset = 0;
        sambesiApp.cockpitScrollPosition = 0;
        sambesiApp.currentModule = 13;

		drawerFragment.navigateTo(13);
		drawerFragment.updateNavigationItems();
		
        ActionBar ab = getSupportActionBar();
		if(ab != null)
		{
			if (sambesiApp.lastServerUrl == null || sambesiApp.lastServerUrl.equals(""))
				ab.setTitle(sambesiApp.userName);
			else
				ab.setTitle(sambesiApp.userName+" / "+sambesiApp.lastServerUrl);
		}
		// Set only after the adapter and title are refreshed, matching the pause set in onPause.
		AutomaticSyncService.syncPaused = false;
		if (nfcAdapter != null)
		{
			// Null filters and tech lists send every tag to this activity while it is in the
			// foreground.
			nfcAdapter.enableForegroundDispatch(this, nfcPendingIntent, null, null);
		}
		// Cleared on each resume so a scan time from an earlier screen is not carried over.
		sambesiApp.nfcTagScanTime = null;
	}
	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// Only NDEF intents with a text/plain payload go to the tag reader; every other intent
		// clears nfcTagScanTime. Only non-NDEF intents also show a toast.
		if(NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction()))
		{
			if ("text/plain".equals(intent.getType()))
			{
				// The tag is read asynchronously by NfcTagLookupTask; the toast only reports that
				// the lookup has started.
				Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
				Toast.makeText(this, getString(R.string.notification_identifikating_object), 
						Toast.LENGTH_SHORT).show();
				new NfcTagLookupTask(this).execute(new Tag[]{tag});
			}
			else
			{
				sambesiApp.nfcTagScanTime = null;
			}
		}
		else
		{
			sambesiApp.nfcTagScanTime = null;
			Toast.makeText(this,
					getString(R.string.notification_nfcnotrecognized), 
					Toast.LENGTH_SHORT).show();
		}
	}
	
	
	/**
	 * Passt das Icon für die Synchronisation und die Farbe der ActionBar an den aktuellen Onlinemodus an
	 */
	@Override
	public final void updateOnlineState()
	{
		// Called from onCreateOptionsMenu and onResume, and possibly before the menu exists, so
		// the early return avoids a null menu.
		if(optionsMenu == null) return;
        MenuItem item = optionsMenu.findItem(R.id.action_synchronisation);
		// A green sync icon marks sync as enabled; otherwise the plain icon is shown.
		if(sambesiApp.getSyncEnabled())
		{
	        item.setIcon(R.drawable.ic_menu_sync_green);
		}
		else
		{
	        item.setIcon(R.drawable.ic_menu_sync);
		}

        // The standard blue needs both a network connection and a logged-in user; if either is
        // missing, the offline blue is used.
        if (UserStore.isNetworkConnected(this) && sambesiApp.loggedIn)
        {
		     if(toolbar != null)
		    	 toolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.stdSambesiBlau));
        }
        else
        {
        	if(toolbar != null)
       		 toolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.offlineSambesiBlau));
        }
	}

}
