/*
 * Shows the nodes under app.selectedAnlageId as a flat list that the user can search, and reloads
 * them from the database on every resume. onCreate sets up the toolbar and the list with its empty
 * view and item click listener. onCreateOptionsMenu attaches the search query listener and opens
 * the search field at once. onResume fetches nodes through
 * repository.getAnlageDao().getKnotenByRoot, builds a new KnotenListAdapter and applies filterText
 * again. onPause and onResume switch the static AutomaticSyncService.syncPaused flag, which is
 * shared with the sync service.
 */
package ch.zenvovan.view.verwaltung;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import java.util.ArrayList;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseHelper;
import unnamed.KnotenListAdapter;
import unnamed.OverviewItemClickListener;
import unnamed.SearchExpandListener2;
import unnamed.SearchQueryListener;
import unnamed.TeilgebietRepository;
import unnamed.UserStore;

public class AnlagenStrukturListe extends OnlineAwareActivity {

	// Instanz der globalen Programmdaten
	public SambesiMobile app;

	public DatabaseHelper repository;

	public TeilgebietRepository dataHelper;
	public Toolbar toolbar;

	public ListView listView;
	public TextView emptyView;

	/**
	 * Replaced with a fresh list from the database in every onResume, and handed to the adapter as
	 * both its full and its visible item list.
	 */
	public ArrayList nodes = new ArrayList();

	public Menu optionsMenu;

	// Gemerkter Text zum Filtern
	public String filterText = "";

	public static final int defaultFlag = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.anlage_liste);

		// The cast requires the application class to be SambesiMobile; any other class throws
		// ClassCastException here.
		app = (SambesiMobile) getApplicationContext();
		dataHelper = new TeilgebietRepository(this.getApplication());
		repository = DatabaseHelper.getInstance(this);
		this.setTitle(getString(R.string.TitelAnlagenstruktur));

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		if (toolbar != null) {
			setSupportActionBar(toolbar);

			ActionBar actionBar = getSupportActionBar();
			if (actionBar != null) {
				actionBar.setDisplayShowHomeEnabled(true);
				
				actionBar.setDisplayHomeAsUpEnabled(true);
				// Only the user name here; onResume appends the server URL when one is set.
				actionBar.setTitle(app.userName);
			}
		}

		emptyView = (TextView) findViewById(R.id.empty_list);

		listView = (ListView) findViewById(R.id.list);
		// The ListView shows emptyView on its own whenever the adapter has no rows, so an anlage
		// without nodes shows the message set in onResume.
		listView.setEmptyView(emptyView);

		listView.setOnItemClickListener(new OverviewItemClickListener(this, 1));

		TextView tv = (TextView) this.findViewById(R.id.storedFilterText);
		// Labels the screen with the name of the anlage whose nodes are listed.
		tv.setText(app.selectedAnlageName);
	}

	/**
	 * Created when the activity object is constructed, before onCreate, so it already exists when
	 * the menu attaches it to the search view.
	 */
	public final SearchQueryListener queryListener = new SearchQueryListener(2, this);

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.liste, menu);

		optionsMenu = menu;

		MenuItem mi = optionsMenu.findItem(R.id.action_search);
		SearchView searchView = (SearchView) mi.getActionView();
		searchView.setOnQueryTextListener(queryListener);
		// Integer.MAX_VALUE removes the width cap, so the expanded search field can span the whole
		// toolbar.
		searchView.setMaxWidth(Integer.MAX_VALUE);

		SearchExpandListener2 searchExpand = new SearchExpandListener2(this, optionsMenu, mi, 0);
		mi.setOnActionExpandListener(searchExpand);

		// Runs the search item's action as soon as the menu is built, so the search field is open
		// without a tap.
		optionsMenu.performIdentifierAction(R.id.action_search, 0);

		// Called again here because the sync icon can only be set once optionsMenu exists; earlier
		// calls skip that part.
		updateOnlineState();

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:

			finish();
			return (true);
			
		case R.id.action_info: {
			dataHelper.appConfig.showInfoDialog(this);
			return (true);
		}
		case R.id.action_settings: {

			// Request code 0 is the value that onActivityResult checks to recognise a return from
			// the settings screen.
			startActivityForResult(new Intent(this, SambesiPreferences.class), 0);
			return (true);
		}
		case R.id.action_synchronize: {

			startActivity(new Intent(this, Synchronisation.class));
			return (true);
		}
		}

		// Ids not handled above return false here and are not passed to the superclass.
		return (false);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Settings are reloaded only when the settings screen ends with RESULT_CANCELED; if
		// loadSettings reports false, a toast says that nothing was stored.
		if (requestCode == 0 && resultCode == RESULT_CANCELED) {

			if (!app.loadSettings(this)) {

				Toast.makeText(this, getString(R.string.MsgKeineEinstellungGespeichert), Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public final void updateOnlineState() {
		if (optionsMenu != null) {
			// update sync icon
			MenuItem mi = optionsMenu.findItem(R.id.action_synchronize);
			if (app.getSyncEnabled()) {

				mi.setIcon(R.drawable.ic_refresh_black_24dp);
			} else {
				mi.setIcon(R.drawable.ic_sync_disabled_black_24dp);
			}
		}

		// The toolbar gets the primary colour only when the device is connected and the user is
		// logged in; for example, a logged-in user with no network gets primaryNoNet.
		if (UserStore.isNetworkConnected(this) && app.loggedIn) {

			if (toolbar != null) {
				toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primary));
			}

		} else {

			if (toolbar != null) {
				toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryNoNet));
			}
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Static flag shared with AutomaticSyncService; it stays true while this screen is paused
		// and is cleared again in onResume.
		AutomaticSyncService.syncPaused = true;
	}

	@Override
	public final void onResume() {
		super.onResume();

		if (app.exitRequested) {
			// finish() does not return early, so the rest of onResume still runs once after an
			// exit request.
			finish();
		}

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			// With an empty URL the title is the user name alone; otherwise it reads "user / url".
			if (app.lastServerUrl.equals("")) {
				actionBar.setTitle(app.userName);
			} else {
				actionBar.setTitle(app.userName + " / " + app.lastServerUrl);
			}
		}

		AutomaticSyncService.syncPaused = false;

		// Reading on every resume lets the list show changes made while the screen was in the
		// background.
		nodes = repository.getAnlageDao().getKnotenByRoot(app.selectedAnlageId);

		Context context = getApplicationContext();

		// Create the adapter
		KnotenListAdapter adapter = new KnotenListAdapter(context, R.layout.anlage_liste_row, nodes);
		adapter.context = context;
		// allItems and items point to the same list object, so at this point the adapter starts
		// unfiltered with every node.
		adapter.allItems = nodes;
		adapter.items = nodes;
		adapter.mobile = (SambesiMobile) context;
		adapter.iconResolver = new TeilgebietRepository(context);

		// Assign adapter to List
		listView.setAdapter(adapter);

		emptyView.setText(getString(R.string.msg_LeereListe));
		
		String txt = filterText;
		
		// filterText is passed to the new adapter's filter, so the search persists across a pause
		// and resume even though a new adapter is built each time.
		if (listView != null && listView.getAdapter() != null) {
			((KnotenListAdapter) listView.getAdapter()).getFilter().filter(txt);
		}
	}
}
