/*
 * Shows the node tree of app.selectedAnlageId in a TreeFragment, next to a navigation drawer, in
 * one of two modes chosen by the intent extra "VerwaltungAnsichtTyp". Mode 1 uses the Taetigkeiten
 * title, drawer position 3, tree viewMode 3 and a sync without node documents and attributes. Any
 * other value (default 2) uses the Uebersicht title, position 14, viewMode 2 and a sync with both.
 * Besides this, onCreate registers a local broadcast receiver and prepares NFC foreground
 * dispatch; reloadTree always queries the database. Each onResume records the drawer position in
 * app.currentModule, clears shared item lists and turns NFC dispatch back on.
 */
package ch.zenvovan.view.verwaltung;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;
import ch.zenvovan.view.helper.SlidemenuFragmentDrawer;

import java.util.ArrayList;

import unnamed.ActionBarCompat;
import unnamed.BroadcastHandler;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseHelper;
import unnamed.HistorieRefreshTask;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.NfcTagTask;
import unnamed.TeilgebietRepository;
import unnamed.TreeFragment;
import unnamed.UserStore;
import androidx.appcompat.app.ActionBar;

public class VerwaltungUebersicht extends OnlineAwareActivity {

	public SambesiMobile app;

	public DatabaseHelper repository;

	public BroadcastHandler syncReceiver;

	public Toolbar toolbar;

	public LinearLayout contentContainer;

	public Menu optionsMenu;
	public TextView emptyView;
	public SwipeRefreshLayout refreshLayout;
	public SlidemenuFragmentDrawer drawer;

	/**
	 * Read once from the intent in onCreate. Only the value 1 selects task mode; every other value
	 * gives the overview.
	 */
	public int viewType;

	public NfcAdapter nfcAdapter;
	public PendingIntent nfcPendingIntent;

	/**
	 * Either 3 or 14. Used to set up the drawer, selected again in it on every resume and after
	 * settings are cancelled, and stored in app.currentModule.
	 */
	public int drawerPosition;
	public TeilgebietRepository helper;
	/* die gecachten Daten */
	public boolean dataLoaded = false;
	/**
	 * Arms one tree reload in onResume after each creation, once dataLoaded is true.
	 */
	public boolean needsReload = false;
	public static final int defaultFlag = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		needsReload = true;

		/* view part */
		setContentView(R.layout.verwaltung_uebersicht);

		app = (SambesiMobile) this.getApplicationContext();
		helper = new TeilgebietRepository(this.getApplicationContext());
		repository = DatabaseHelper.getInstance(this);

		/* data part */
		viewType = getIntent().getIntExtra("VerwaltungAnsichtTyp", 2);

		// Den angemeldeten Nutzer bekanntgeben
		TextView tv = (TextView) this.findViewById(R.id.storedFilterText);
		tv.setText(app.selectedAnlageName);

		// e.g. an extra of 1 gives RessortTaetigkeiten and position 3; a missing extra defaults to
		// 2 and gives RessortUebersicht and position 14.
		if (viewType == 1) {
			this.setTitle(getString(R.string.RessortTaetigkeiten));
			drawerPosition = 3;

		} else {
			this.setTitle(getString(R.string.RessortUebersicht));
			drawerPosition = 14;
		}

		/* view part */

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		contentContainer = (LinearLayout) findViewById(R.id.main_content);

		if (toolbar != null) {
			setSupportActionBar(toolbar);

			ActionBar actionBar = getSupportActionBar();
			if (actionBar != null) {
				actionBar.setDisplayShowHomeEnabled(true);

				String serverInformation = (app.lastServerUrl != null && !app.lastServerUrl.equals(""))
						? " / " + app.lastServerUrl : "";

				actionBar.setTitle(new StringBuilder().append(app.userName)
						.append(serverInformation).toString());
			}
		}

		emptyView = (TextView) findViewById(R.id.empty);

		if (savedInstanceState != null) {
			// Only the flag is restored; this screen caches no nodes, since reloadTree reads them
			// from the database.
			dataLoaded = savedInstanceState.getBoolean("IsDataFromServiceLoaded", false);
		} else {
			FragmentManager manager = getSupportFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();

			TreeFragment treeFragment = new TreeFragment();

			// The tag "TreeFragment" is how reloadTree and onNewIntent find the fragment. After
			// recreation the fragment manager restores it, so it is only added when there is no
			// saved state.
			transaction.add(R.id.fragment_container, treeFragment, "TreeFragment");
			transaction.commit();
		}

		// The drawer fragment must be in the layout: onBackPressed, onResume and onActivityResult
		// use drawer without a null check.
		drawer = (SlidemenuFragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
		drawer.setUpDrawer((DrawerLayout) findViewById(R.id.drawerlayout), toolbar, drawerPosition);

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
		// Swiping is disabled; the layout only shows progress, and onNewIntent ignores tags while
		// it is refreshing.
		refreshLayout.setEnabled(false);

		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);

		// Broadcast Receiver registrieren
		IntentFilter filter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
		filter.addCategory(Intent.CATEGORY_DEFAULT);

		syncReceiver = new BroadcastHandler(6, this);

		// LocalBroadcastManager delivers only intents sent inside this app's process; the receiver
		// is removed in onDestroy.
		LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, filter);

		/* nfc part, to retrieve exact tree nodes from a nfc tag */
		nfcAdapter = NfcAdapter.getDefaultAdapter(this);
		if (nfcAdapter != null) {
			Intent i = new Intent(this, getClass());
			// SINGLE_TOP together with a target of this class sends tag intents to onNewIntent of
			// the running instance instead of starting a new one.
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// From Android 12 on, a PendingIntent must state whether it is mutable; FLAG_MUTABLE
			// lets the system add the tag extras to it.
			nfcPendingIntent = PendingIntent.getActivity(this, 0, i,
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
		}

		if (!dataLoaded) {

			// Sets the requested orientation to the value from
			// ActionBarCompat.getPreferredOrientation before the sync starts.
			setRequestedOrientation(ActionBarCompat.getPreferredOrientation(this));

			refreshLayout.post(new HistorieRefreshTask(12, this));

			// Both modes use DownloadType 30; only the two flags differ, false in task mode and
			// true in the overview.
			if (viewType == 1) {
				ManualSyncService.startManualSync(this, new Intent(this, ManualSyncService.class)
						.putExtra("DownloadType", 30)
						.putExtra("InklAnlageKnotenDokumente", false)
						.putExtra("InklAnlageKnotenAttribute", false));
			} else {
				ManualSyncService.startManualSync(this, new Intent(this, ManualSyncService.class)
						.putExtra("DownloadType", 30)
						.putExtra("InklAnlageKnotenDokumente", true)
						.putExtra("InklAnlageKnotenAttribute", true));
			}
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// Only the loaded flag is stored, since this screen keeps no node list between calls.
		savedInstanceState.putBoolean("IsDataFromServiceLoaded", dataLoaded);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.uebersicht, menu);

		optionsMenu = menu;

		updateOnlineState();

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_info: {
			helper.appConfig.showInfoDialog(this);
			return (true);
		}
		case R.id.action_settings:

			startActivityForResult(new Intent(this, SambesiPreferences.class), 0);
			return true;

		case R.id.action_synchronize:

			startActivity(new Intent(this, Synchronisation.class));
			return true;

		case R.id.action_listView:

			// Opens the flat, searchable list of the same anlage's nodes.
			startActivity(new Intent(this, AnlagenStrukturListe.class));
			return true;

		default:
			return super.onOptionsItemSelected(item);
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

			// Both the toolbar and the content container get primary when online and logged in,
			// and primaryNoNet otherwise; none of this happens before the menu exists.
			if (UserStore.isNetworkConnected(this) && app.loggedIn) {

				if (toolbar != null) {
					toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primary));
				}

				if (contentContainer != null) {
					contentContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.primary));
				}

			} else {

				if (toolbar != null) {
					toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryNoNet));
				}

				if (contentContainer != null) {
					contentContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryNoNet));
				}
			}
		}
	}

	public final void reloadTree() {

		// Always a fresh query into a local list; no copy is kept in the activity.
		ArrayList nodes = repository.getAnlageDao().getKnotenByRoot(app.selectedAnlageId);

		FragmentManager fragMan = getSupportFragmentManager();

		TreeFragment treeFragment = (TreeFragment) fragMan.findFragmentByTag("TreeFragment");

		if (treeFragment != null) {
			// Task mode (1) gives the fragment viewMode 3, and any other mode gives viewMode 2.
			treeFragment.viewMode = (viewType == 1) ? 3 : 2;
			treeFragment.setNodes(nodes);
		}

		// Hidden whatever the query returned, so an empty result does not show the empty message.
		emptyView.setVisibility(View.GONE);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0 && resultCode == RESULT_CANCELED) {

			if (!app.loadSettings(this)) {

				Toast.makeText(this, getString(R.string.MsgKeineEinstellungGespeichert), Toast.LENGTH_SHORT).show();
			}

			// Selects this screen's drawer entry again after a cancelled settings screen, whether
			// or not loadSettings succeeded.
			drawer.navigateTo(drawerPosition);
		}
	}

	@Override
	public final void onBackPressed() {
		// A back press while the drawer is open only closes it; the next back press leaves the
		// screen.
		if (drawer.isStartDrawerOpen())
			drawer.closeDrawer();
		else
			super.onBackPressed();
	}

	@Override
	public final void onDestroy() {
		if (syncReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
			// Cleared so that the receiver is never unregistered twice.
			syncReceiver = null;
		}
		super.onDestroy();
	}

	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		if (refreshLayout.isRefreshing()) {
			return;
		}

		if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) {
			String type = intent.getType();

			// NDEF intents with any other MIME type are dropped without a message; only intents
			// that are not NDEF get the nfc_notDiscovered toast.
			if ("text/plain".equals(type)) {
				Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);

				FragmentManager fragMan = getSupportFragmentManager();
				TreeFragment treeFragment = (TreeFragment) fragMan.findFragmentByTag("TreeFragment");

				if (treeFragment != null) {
					// If the fragment is still loading, no task is started, but the tap toast is
					// shown anyway.
					if (!treeFragment.isLoading) {
						new NfcTagTask(treeFragment).execute(new Tag[] { tag });
					}

					Toast.makeText(this, getString(R.string.nfc_tap), Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			Toast.makeText(this, getString(R.string.nfc_notDiscovered), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		AutomaticSyncService.syncPaused = true;

		if (nfcAdapter != null) {
			// Foreground dispatch may only stay active while the activity is in the foreground, so
			// it is turned off here and on again in onResume.
			nfcAdapter.disableForegroundDispatch(this);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();

		if (app.exitRequested) {
			// finish() does not return early, so the rest of onResume still runs once.
			finish();
		}

		updateOnlineState();

		// Recorded on every resume, so app.currentModule holds the position of whichever of the
		// two modes was resumed last.
		app.currentModule = drawerPosition;
		drawer.navigateTo(drawerPosition);

		// recentItems is cleared on every resume, taskItems only in task mode.
		app.recentItems = null;
		if (viewType == 1) {
			app.taskItems = null;
		}

		AutomaticSyncService.syncPaused = false;

		if (nfcAdapter != null) {
			nfcAdapter.enableForegroundDispatch(this, nfcPendingIntent, null, null);
		}

		// Runs once after each creation; reloadTree queries the database again, unlike the cached
		// reload in the component selection screen.
		if (dataLoaded && needsReload) {
			// force anlagenstruktur refresh
			reloadTree();
			needsReload = false;
		}
	}
}
