/*
 * Shows the node tree of app.selectedAnlageId in a TreeFragment and starts a manual sync
 * (DownloadType 15) when no loaded data is recorded. onCreate adds the fragment under the tag
 * "TreeFragment", registers a local broadcast receiver and prepares NFC foreground dispatch.
 * reloadTree passes the cached or freshly queried nodes to that fragment. NFC dispatch is switched
 * on in onResume and off in onPause; text/plain NDEF tags delivered through onNewIntent go to an
 * NfcTagTask on the fragment. nodes and dataLoaded survive recreation through the saved instance
 * state.
 */
package ch.zenvovan.view.verwaltung;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import java.util.ArrayList;

import unnamed.ActionBarCompat;
import unnamed.BarrierWeight;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseHelper;
import unnamed.DelayedRefresh;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.NfcTagTask;
import unnamed.TeilgebietRepository;
import unnamed.TreeFragment;
import unnamed.UserStore;
import androidx.appcompat.app.ActionBar;

public class PendenzKomponentenwahl extends OnlineAwareActivity {

	public SambesiMobile app;

	public DatabaseHelper repository;

	/**
	 * Registered in onCreate and unregistered in onDestroy, so it receives the app's local
	 * broadcasts for the whole life of the activity.
	 */
	public BarrierWeight syncReceiver;

	public Toolbar toolbar;

	public LinearLayout contentContainer;

	public Menu optionsMenu;
	public TextView emptyView;
	public SwipeRefreshLayout refreshLayout;

	public NfcAdapter nfcAdapter;
	/**
	 * Only created when the device has an NFC adapter; onResume hands it to
	 * enableForegroundDispatch.
	 */
	public PendingIntent nfcPendingIntent;

	public TeilgebietRepository helper;
	/* die gecachten Daten */
	public ArrayList nodes = new ArrayList();
	/**
	 * Restored from the saved state. While false, onCreate starts the initial sync, and it must be
	 * true for onResume to reload the tree.
	 */
	public boolean dataLoaded = false;
	/**
	 * Set in every onCreate and cleared after the first reload in onResume, so the tree is filled
	 * from the cache once per creation.
	 */
	public boolean needsReload = false;
	/**
	 * Flags value for the PendingIntent on devices below Android 12.
	 */
	public static final int defaultFlag = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arms the single reload that onResume performs once dataLoaded is true.
		needsReload = true;

		/* view part */
		setContentView(R.layout.pendenz_komponentenwahl);

		app = (SambesiMobile) this.getApplicationContext();
		helper = new TeilgebietRepository(this.getApplicationContext());
		repository = DatabaseHelper.getInstance(this);

		// Den angemeldeten Nutzer bekanntgeben
		TextView tv = (TextView) this.findViewById(R.id.storedFilterText);
		// Labels the screen with the name of the anlage whose tree is shown.
		tv.setText(app.selectedAnlageName);

		setTitle(getString(R.string.RessortPendenzen));

		/* view part */

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		contentContainer = (LinearLayout) findViewById(R.id.main_content);

		if (toolbar != null) {
			setSupportActionBar(toolbar);

			ActionBar actionBar = getSupportActionBar();
			if (actionBar != null) {
				actionBar.setDisplayShowHomeEnabled(true);
				actionBar.setDisplayHomeAsUpEnabled(true);

				// Appends " / url" only when the URL is not empty, e.g. "name / host".
				String serverInformation = (app.lastServerUrl != null && !app.lastServerUrl.equals(""))
						? " / " + app.lastServerUrl : "";

				actionBar.setTitle(new StringBuilder().append(app.userName)
						.append(serverInformation).toString());
			}
		}

		emptyView = (TextView) findViewById(R.id.empty);

		if (savedInstanceState != null) {
			// Keys must match onSaveInstanceState. On recreation the fragment manager restores the
			// TreeFragment by itself, which is why it is only added when there is no saved state;
			// adding it again would create a second fragment.
			nodes = (ArrayList) savedInstanceState.getSerializable("AlleAnlageKnoten");
			dataLoaded = savedInstanceState.getBoolean("IsDataFromServiceLoaded", false);
		} else {
			FragmentManager manager = getSupportFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();

			TreeFragment treeFragment = new TreeFragment();

			// The tag "TreeFragment" is how reloadTree and onNewIntent find this fragment later.
			transaction.add(R.id.fragment_container, treeFragment, "TreeFragment");
			transaction.commit();
		}

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
		// Swiping is disabled, so the layout only serves as a progress indicator; onNewIntent
		// checks isRefreshing to ignore tags while it is shown.
		refreshLayout.setEnabled(false);
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);

		// Broadcast Receiver registrieren
		IntentFilter filter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
		filter.addCategory(Intent.CATEGORY_DEFAULT);

		syncReceiver = new BarrierWeight(2, this);

		// LocalBroadcastManager delivers only intents sent inside this app's process.
		LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, filter);

		/* nfc part, to retrieve exact tree nodes from a nfc tag */
		nfcAdapter = NfcAdapter.getDefaultAdapter(this);

		if (nfcAdapter != null) {
			Intent i = new Intent(this, getClass());
			// SINGLE_TOP together with a target of this same class delivers tag intents to
			// onNewIntent of the running instance instead of starting a new one.
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// From Android 12 on, a PendingIntent must state whether it is mutable; FLAG_MUTABLE
			// lets the system add the tag extras to it.
			nfcPendingIntent = PendingIntent.getActivity(this, 0, i,
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : defaultFlag);
		}

		/* data part */

		if (!dataLoaded) {

			// Sets the requested orientation to the value from
			// ActionBarCompat.getPreferredOrientation before the sync starts.
			setRequestedOrientation(ActionBarCompat.getPreferredOrientation(this));

			// post() defers the task until the UI thread has finished the current work, after the
			// view is attached.
			refreshLayout.post(new DelayedRefresh(8, this));

			// refresh pendencies
			ManualSyncService.startManualSync(this, new Intent(this, ManualSyncService.class)
					.putExtra("DownloadType", 15));

		}
	}

	@Override
	public final void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// The elements in nodes must be serializable as well, or the state bundle cannot be
		// written.
		savedInstanceState.putSerializable("AlleAnlageKnoten", nodes);
		savedInstanceState.putBoolean("IsDataFromServiceLoaded", dataLoaded);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.komponentenwahl, menu);

		optionsMenu = menu;

		updateOnlineState();

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home: {

			finish();
			return true;
		}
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

		default:
			// Unlike the list screen, ids not handled here are passed to the superclass.
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public final void updateOnlineState() {

		// The toolbar and content colours are also set inside this guard, so nothing changes
		// colour until the options menu exists.
		if (optionsMenu != null) {
			// update sync icon
			MenuItem mi = optionsMenu.findItem(R.id.action_synchronize);

			if (app.getSyncEnabled()) {
				mi.setIcon(R.drawable.ic_refresh_black_24dp);
			} else {
				mi.setIcon(R.drawable.ic_sync_disabled_black_24dp);
			}

			// Both the toolbar and the content container get primary when online and logged in,
			// and primaryNoNet in every other case.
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

	/**
	 * With reloadCache true the nodes are queried again from the database; with false the cached
	 * list is reused, such as the list restored from saved state.
	 */
	public final void reloadTree(boolean reloadCache) {

		if (reloadCache) {
			nodes = repository.getAnlageDao().getKnotenByRoot(app.selectedAnlageId);
		}

		FragmentManager fragMan = getSupportFragmentManager();

		TreeFragment treeFragment = (TreeFragment) fragMan.findFragmentByTag("TreeFragment");

		// If the fragment is not found, the node list is not shown, but the empty view is still
		// hidden.
		if (treeFragment != null) {
			treeFragment.viewMode = 1;

			treeFragment.setNodes(nodes);
		}

		// Hidden whatever the number of nodes, so an empty node list does not show the empty
		// message.
		emptyView.setVisibility(View.GONE);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0 && resultCode == RESULT_CANCELED) {

			if (!app.loadSettings(this)) {

				Toast.makeText(this, getString(R.string.MsgKeineEinstellungGespeichert), Toast.LENGTH_SHORT).show();
			}
		}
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

	/* die folgenden Methoden braucht es fuer die Verarbeitung eines NFC Tags */

	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Tags are ignored while the refresh indicator is showing.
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
			finish();
		}

		updateOnlineState();

		AutomaticSyncService.syncPaused = false;

		if (nfcAdapter != null) {
			// Uses the PendingIntent built in onCreate, so detected tags come back to this
			// activity through onNewIntent.
			nfcAdapter.enableForegroundDispatch(this, nfcPendingIntent, null, null);
		}

		// Reuses the cached nodes (false), so on return there is no database query unless
		// reloadTree is called elsewhere with true.
		if (dataLoaded && needsReload) {
			// force anlagenstruktur refresh
			reloadTree(false);
			needsReload = false;
		}
	}
}
