/*
 * An Android screen that lists the events of the selected plant (app.selectedAnlageId) from the
 * local database, grouped under collapsible date headers and narrowed by a date range, five type
 * flags, three status flags and a search text. onCreate sets the filter fields, either restored
 * from the saved bundle or set to defaults, then wires the views, drawer and a local broadcast
 * receiver. Every onResume starts a manual sync service with the same filter, and refreshList
 * rebuilds the adapter from the database. Header expand states (expanderStates) and scroll
 * position (lastViewedPosition, topViewOffset) are shared across these methods and survive
 * recreation through the bundle.
 */
package ch.zenvovan.view.ereignisliste;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.Ereignisliste;
import ch.zenvovan.sambesi.R;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;
import ch.zenvovan.view.helper.SlidemenuFragmentDrawer;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.threeten.bp.format.DateTimeFormatter;
import unnamed.ActionBarCompat;
import unnamed.ButtonClickListener2;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.LocalDateTime;
import unnamed.ClickCallback;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseHelper;
import unnamed.DatePickerListener2;
import org.threeten.bp.format.FormatStyle;
import unnamed.DelayedRunnable2;
import unnamed.DialogButtonListener;
import unnamed.EventListAdapter;
import unnamed.ExpanderButtonListener;
import unnamed.ItemClickDispatcher;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MenuExpandListener;
import unnamed.MessageFormatter;
import unnamed.RefreshListener4;
import unnamed.SaveFilterListener;
import unnamed.ScrollStateListener;
import unnamed.SyncStatusReceiver;
import unnamed.TeilgebietRepository;
import unnamed.TreeNode2;
import unnamed.UserStore;
import androidx.appcompat.app.ActionBar;

public class EreignislisteUebersicht extends OnlineAwareActivity {

	public static final int DEFAULT_FLAG = 0;

	public Toolbar toolbar;
	public LinearLayout contentLayout;
	public SwipeRefreshLayout swipeRefresh;
	public ListView listView;
	public TextView emptyView;
	public SlidemenuFragmentDrawer drawer;

	public SambesiMobile app;
	public TeilgebietRepository services;

	public DatabaseHelper dataAccess;

	public SyncStatusReceiver syncReceiver;

	/**
	 * Index of the first visible row and its top child's pixel offset. onPause captures them,
	 * startManualSync sets both to 0, the bundle carries them across recreation, and refreshList
	 * applies them with setSelectionFromTop.
	 */
	public int lastViewedPosition;
	public int topViewOffset;

	/**
	 * Header title, the formatted date, mapped to whether that header is expanded. refreshList
	 * adds new headers as true, the two expand-all and collapse-all paths overwrite every entry,
	 * and startManualSync clears it, so headers start expanded again after each sync.
	 */
	public HashMap<String, Boolean> expanderStates = new HashMap<String, Boolean>();

	/**
	 * Rows of the most recent refreshList query. The list is cleared and refilled each time rather
	 * than replaced, because the field is final.
	 */
	public final ArrayList<Ereignisliste> ereignisse = new ArrayList<Ereignisliste>();

	/**
	 * Search text that refreshList passes to applyFilter after each rebuild. An empty string
	 * filters nothing and does not force headers open.
	 */
	public String filterText = "";
	public final DatePickerListener2 filterCallback = new DatePickerListener2(1, this);
	public final ClickCallback clickCallback = new ClickCallback(0, this);
	/**
	 * Used as the SearchView's query listener in onCreateOptionsMenu.
	 */
	public final DatabaseHelper queryListener = new DatabaseHelper(7, this);
	public TextView countView;
	public TextView rangeView;
	/**
	 * Stays null until onCreateOptionsMenu runs. While it is null, updateOnlineState does nothing.
	 */
	public Menu optionsMenu;

	// Filters
	public Boolean filterErledigt;
	public Boolean filterInBearbeitung;
	public Boolean filterNeu;
	public Boolean filterAktivitaet;
	public Boolean filterBetriebsausfaelle;
	public Boolean filterReparatur;
	public Boolean filterStoerungen;
	public Boolean filterUnfallUndStoerungen;
	/**
	 * Active date bounds, held in the server time zone. They are turned into epoch millis for the
	 * database query, the sync intent and the range label.
	 */
	public ZonedDateTime filterDateFrom;
	public ZonedDateTime filterDateTo;

	// Components of filter dialog
	public ZonedDateTime dialogDateFrom;
	/**
	 * Fresh copies of the filter dates, made each time the filter dialog opens. The dialog's from
	 * and to buttons show these values.
	 */
	public ZonedDateTime dialogDateTo;
	public Button fromButton;
	public Button toButton;

	@Override
	public final void updateOnlineState() {
		if (optionsMenu != null) {
			MenuItem item = optionsMenu.findItem(R.id.itemSync);

			if (app.getSyncEnabled()) {
				item.setIcon(R.drawable.ic_sync);
			} else {
				item.setIcon(R.drawable.ic_sync_disabled);
			}

			if (UserStore.isNetworkConnected(this)
					&& app.loggedIn) {
				if (toolbar != null) {
					toolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.actionBarBackgroundOnline));
				}
				if (contentLayout != null) {
					contentLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.actionBarBackgroundOnline));
				}
			} else {
				if (toolbar != null) {
					toolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.actionBarBackgroundOffline));
				}
				if (contentLayout != null) {
					contentLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.actionBarBackgroundOffline));
				}
			}
		}
	}

	/** The legend of the menu: the event types and states the list and its filter use. */
	public final void showLegend() {
		// The five event types are followed by an empty line and then the three statuses. The OK
		// button has a null listener, so it only dismisses the dialog.
		String text = getString(R.string.ereignis_typ_stoerung) + "\n"
				+ getString(R.string.ereignis_typ_betriebsausfall) + "\n"
				+ getString(R.string.ereignis_typ_unfall_stoerung) + "\n"
				+ getString(R.string.ereignis_typ_aktivitaet) + "\n"
				+ getString(R.string.ereignis_typ_reparatur) + "\n\n"
				+ getString(R.string.ereignis_status_neu) + "\n"
				+ getString(R.string.ereignis_status_in_bearbeitung) + "\n"
				+ getString(R.string.ereignis_status_erledigt);
		new android.app.AlertDialog.Builder(this)
				.setTitle(getString(R.string.menu_titel_legende))
				.setMessage(text)
				.setNeutralButton(android.R.string.ok, null)
				.show();
	}

	/**
	 * Marks every node as expanded, recomputes the visible rows from getRootItems and redraws. It
	 * then sets every cached header state to true, so the next refreshList keeps the headers open.
	 * It does nothing while the list has no adapter.
	 */
	public final void selectAllExpanders() {
		if (this.listView != null && this.listView.getAdapter() != null) {
			EventListAdapter adapter = ((EventListAdapter) (this.listView.getAdapter()));

			Iterator<TreeNode2> aIterator = adapter.items.iterator();
			while (aIterator.hasNext()) {
				aIterator.next().expanded = true;
			}

			adapter.filteredItems = adapter.getRootItems();
			adapter.notifyDataSetChanged();

			Iterator<Map.Entry<String, Boolean>> bIterator = expanderStates
					.entrySet().iterator();
			while (bIterator.hasNext()) {
				Map.Entry<String, Boolean> pairs = bIterator.next();
				pairs.setValue(true);
			}
		}
	}

	/**
	 * Filterable.filter runs asynchronously, so the visible rows update later. A non-empty query
	 * also expands every header, so matches under collapsed dates can be seen; a null or empty
	 * query leaves expand states as they are.
	 */
	public final void applyFilter(String query) {
		if (this.listView != null && this.listView.getAdapter() != null) {
			EventListAdapter adapter = ((EventListAdapter) (this.listView.getAdapter()));
			adapter.getFilter().filter(query);
			if (query != null && !query.equals("")) {
				selectAllExpanders();
			}
		}
	}

	public final void refreshList() {

		// The query order sets the order of the date headers and of the entries under each header,
		// because grouping below keeps first-seen order. selectedAnlageId, both date bounds in epoch
		// millis and all eight filter flags go straight into the query, and the Boolean flags are
		// unboxed by the intent and bundle code elsewhere, so onCreate must leave none of them
		// null.
		java.util.List<Ereignisliste> ereignisliste = dataAccess.getEreignisDao().loadByFilter(
				app.selectedAnlageId, filterDateFrom.toInstant()
				.toEpochMilli(), filterDateTo.toInstant()
				.toEpochMilli(), filterStoerungen,
				filterBetriebsausfaelle, filterUnfallUndStoerungen,
				filterAktivitaet, filterReparatur, filterNeu,
				filterInBearbeitung, filterErledigt);

		// Generate list headers
		ArrayList<TreeNode2> items = new ArrayList<TreeNode2>();
		// items is the flat list of header and entry nodes that the adapter receives. rootItems
		// holds only the headers and is used to find an existing header. An entry whose header was
		// created earlier is appended at the end: dates A, B, A give [A, a1, B, b1, a2].
		ArrayList<TreeNode2> rootItems = new ArrayList<TreeNode2>();
		ereignisse.clear();

		ereignisse.addAll(ereignisliste);

		for (Ereignisliste ereignis : ereignisse) {
			// The event date is formatted in MEDIUM style in the server time zone, so events on
			// the same server-local day share one header. This text is also the expanderStates
			// key, so a change of format or locale leaves earlier cached states unmatched, and
			// those headers fall back to expanded.
			String header = services.lockState
					.formatDate(FormatStyle.MEDIUM, ereignis.getEreignisdatum(), app.serverTimeZone);
			TreeNode2 parent = null;

			// Linear search through the headers built so far. The cost grows with the number of
			// distinct days times the number of events.
			for (TreeNode2 current : rootItems) {
				if (current.title.equals(header)) {
					parent = current;
					break;
				}
			}

			if (parent == null) {
				// A cached state is kept. Otherwise the default true is stored, so the later
				// expand-all and collapse-all loops over expanderStates also cover this header.
				Boolean expanded = true; // Default setting

				// Lookup cached value
				if (expanderStates.containsKey(header)) {
					expanded = expanderStates.get(header);
				} else {
					// Set default state
					expanderStates.put(header, expanded);
				}
				// A header node has level 0, no event and no parent. Its title is both displayed
				// and used as the lookup key.
				parent = new TreeNode2(header, header, 0, null, null,
						expanded);
				rootItems.add(parent);
				items.add(parent);
			}

			// An entry node has level 1 and an empty title, and it carries the event and its
			// header. It is always created expanded.
			items.add(new TreeNode2("", "", 1, ereignis, parent, true));
		}

		Context context = getApplicationContext();
		// A new adapter is built on every refresh. items and allItems point to the same list, and
		// filteredItems starts as whatever getRootItems derives from it.
		EventListAdapter adapter = new EventListAdapter(
				context,
				R.layout.listitem_ereignisliste, items);
		adapter.context = context;
		adapter.items = items;
		adapter.allItems = items;
		adapter.filteredItems = adapter.getRootItems();
		adapter.formatter = new TeilgebietRepository(context.getApplicationContext());
		adapter.sambesi = (SambesiMobile) context.getApplicationContext();

		// Replacing the adapter resets the scroll position, which is why the saved position is
		// applied right after.
		listView.setAdapter(adapter);
		emptyView.setText(getString(R.string.message_empty_object));

		// Restore last view position
		listView.setSelectionFromTop(lastViewedPosition, topViewOffset);

		// The count is the number of rows the database returned. It does not reflect the search
		// text applied afterwards.
		countView.setText(getString(R.string.ereignislistemenu_ereignisvorgaenge,
				ereignisliste.size()));

		rangeView.setText(getString( R.string.title_from_to,
				services.lockState.format(  FormatStyle.MEDIUM, filterDateFrom
						.toInstant().toEpochMilli(),
						app.serverTimeZone),
				services.lockState.format(  FormatStyle.MEDIUM, filterDateTo
						.toInstant().toEpochMilli(),
						app.serverTimeZone)));

		// Reapplies the current search text, so the search survives the adapter rebuild.
		applyFilter(filterText);
	}

	/**
	 * Resets the scroll position and expand states, locks the orientation, posts work to the swipe
	 * layout, then starts ManualSyncService. With singleEreignisliste false, the intent carries
	 * the full filter and download type 10, and ereignislisteId is ignored. With it true, the
	 * intent carries only that id and type 18.
	 */
	public final void startManualSync(int ereignislisteId, boolean singleEreignisliste) {
		lastViewedPosition = 0;
		topViewOffset = 0;

		// getSerializable returns null when the saved bundle lacks the key, so the map itself may
		// be null here.
		if (expanderStates != null) {
			expanderStates.clear();
		}

		// Lock screen orientation
		setRequestedOrientation(unnamed.ActionBarCompat.
				orientationFor(this));

		// Start lazyloading spinner
		swipeRefresh.post(new DelayedRunnable2(8,
				this));

		Intent intent = new Intent(this, ManualSyncService.class);
		int downloadType;

		// The extra keys and the download type are what the service reads. Renaming a key here
		// breaks the filter the sync uses.
		if (!singleEreignisliste) {
			downloadType = 10;

			/* Filter properties */
			intent.putExtra("FilterdatumVon", filterDateFrom.toInstant().toEpochMilli());
			intent.putExtra("FilterdatumBis", filterDateTo.toInstant().toEpochMilli());
			intent.putExtra("EreignisStatusErledigt", filterErledigt);
			intent.putExtra("EreignisStatusInBearbeitung", filterInBearbeitung);
			intent.putExtra("EreignisStatusNeu", filterNeu);
			intent.putExtra("EreignisTypAktivitaet", filterAktivitaet);
			intent.putExtra("EreignisTypBetriebsausfaelle",
					filterBetriebsausfaelle);
			intent.putExtra("EreignisTypReparatur", filterReparatur);
			intent.putExtra("EreignisTypStoerungen", filterStoerungen);
			intent.putExtra("EreignisTypUnfallUndStoerungen",
					filterUnfallUndStoerungen);
		} else {
			downloadType = 18;
			intent.putExtra("EreignislisteID", ereignislisteId);
		}

		// Set in both branches, so the service always receives a download type.
		intent.putExtra("DownloadType", downloadType);

		ManualSyncService.startManualSync(this, intent);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 0: {
			if (resultCode == 0) {
				// Reload settings
				if (!app.loadSettings(this)) {
					Toast.makeText(this, getString(R.string.title_missing_settings),
							Toast.LENGTH_SHORT).show();
				}

				drawer.navigateTo(11);
			}
		}
			break;
		}
	}

	@Override
	public final void onBackPressed() {
		if (drawer.isStartDrawerOpen()) {
			drawer.closeDrawer();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ereignisliste);

		this.app = (SambesiMobile) getApplicationContext();
		this.services = new TeilgebietRepository(getApplicationContext());
		this.dataAccess = DatabaseHelper.getInstance(this);

		// Notify user
		TextView userOnlineView = (TextView) findViewById(R.id.userOnline);
		userOnlineView.setText(app.selectedAnlageName);

		setTitle(getString(R.string.title_ereignisliste));

		FloatingActionButton addButton = (FloatingActionButton) findViewById(R.id.addNewocEntry);
		addButton.setOnClickListener(new ButtonClickListener2(3, this));

		// A missing long reads as 0, and only positive millis are converted back to dates in the
		// server time zone.
		if (savedInstanceState != null) {
			this.expanderStates = (HashMap<String, Boolean>) savedInstanceState
					.getSerializable("expanderStates");
			this.lastViewedPosition = savedInstanceState
					.getInt("LastViewedPosition");
			this.topViewOffset = savedInstanceState
					.getInt("TopViewOffset");

			long fromDateMillis = savedInstanceState.getLong("SelectedFilterdatumVon");
			if (fromDateMillis > 0) {
				filterDateFrom = services.lockState
						.toDate(  fromDateMillis, app.serverTimeZone);
			}
			long toDateMillis = savedInstanceState.getLong("SelectedFilterdatumBis");
			if (toDateMillis > 0) {
				filterDateTo = services.lockState
						.toDate(  toDateMillis, app.serverTimeZone);
			}

			// getBoolean returns a primitive false for a missing key, so the restored Boolean
			// flags are never null.
			this.filterErledigt = savedInstanceState.getBoolean("CheckBoxEreignisStatusErledigt");
			this.filterInBearbeitung = savedInstanceState.getBoolean("CheckBoxEreignisStatusInBearbeitung");
			this.filterNeu = savedInstanceState.getBoolean("CheckBoxEreignisStatusNeu");

			this.filterAktivitaet = savedInstanceState.getBoolean("CheckBoxEreignisTypAktivitaet");
			this.filterBetriebsausfaelle = savedInstanceState.getBoolean("CheckBoxEreignisTypBetriebsausfaelle");
			this.filterReparatur = savedInstanceState.getBoolean("CheckBoxEreignisTypReparatur");
			this.filterStoerungen = savedInstanceState.getBoolean("CheckBoxEreignisTypStoerungen");
			this.filterUnfallUndStoerungen = savedInstanceState.getBoolean("CheckBoxEreignisTypUnfallUndStoerungen");
		} else {
			this.expanderStates = new HashMap<String, Boolean>();
			this.lastViewedPosition = 0;
			this.topViewOffset = 0;

			// Set initial set of filters
			this.filterDateFrom =  services.lockState
					.now(app.serverTimeZone);
			// If now is day D 14:30 in server time, the from bound becomes day D-1 00:00:00 and
			// the to bound becomes day D 23:59:59. The to bound keeps now's nanoseconds, because
			// withSecond does not clear them. Completed ("Erledigt") events are off by default;
			// every other flag is on.
			LocalDateTime fromDateTime = this.filterDateFrom.toLocalDateTime();
			this.filterDateFrom = this.filterDateFrom
					.with(fromDateTime.toLocalDate().plusDays(-1L).atStartOfDay());
			this.filterDateTo =  services.lockState
					.now(app.serverTimeZone);
			this.filterDateTo = this.filterDateTo
					.withHour(23);
			this.filterDateTo = this.filterDateTo
					.withMinute(59);
			this.filterDateTo = this.filterDateTo
					.withSecond(59);

			this.filterErledigt = false;
			this.filterInBearbeitung = true;
			this.filterNeu = true;

			this.filterAktivitaet = true;
			this.filterBetriebsausfaelle = true;
			this.filterReparatur = true;
			this.filterStoerungen = true;
			this.filterUnfallUndStoerungen = true;
		}

		this.emptyView = (TextView) findViewById(R.id.ereignislisteEmpty);
		this.countView = (TextView) findViewById(R.id.ereignislisteListCount);
		this.rangeView = (TextView) findViewById(R.id.ereignislisteFilterRange);
		this.listView = (ListView) findViewById(R.id.ereignislisteListView);
		// The list shows emptyView whenever its adapter is empty. refreshList sets the message
		// text.
		this.listView.setEmptyView(emptyView);
		this.listView.setOnItemClickListener(new ItemClickDispatcher(3,
				this));

		// Init Actionbar
		this.toolbar = (Toolbar) findViewById(R.id.toolbar);
		this.contentLayout = (LinearLayout) findViewById(R.id.content);
		if (this.toolbar != null) {
			setSupportActionBar(this.toolbar);
			ActionBar actionBar = getSupportActionBar();
			if (actionBar != null) {
				actionBar.setDisplayShowHomeEnabled(true);

				// Adds " / " plus the server address only when lastServerUrl is non-null and
				// non-empty; otherwise the suffix is empty.
				String serverSuffix = this.app.lastServerUrl != null
						&& !this.app.lastServerUrl.equals("") ? " / " + this.app.lastServerUrl : "";

				MessageFormatter.appendAndSetTitle(new StringBuilder(), this.app.userName,
						serverSuffix, actionBar);
			}
		}

		// Lazy loading
		this.swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.ereignislisteSwipRefreshLayout);
		this.swipeRefresh.setEnabled(true);
		this.swipeRefresh.setColorSchemeResources(
				android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		this.swipeRefresh.setOnRefreshListener(new RefreshListener4(this));
		this.listView.setOnScrollListener(new ScrollStateListener(this, 0));

		// onBackPressed, onResume and onActivityResult all use drawer without a null check, so the
		// layout must contain this fragment.
		drawer = (SlidemenuFragmentDrawer) getSupportFragmentManager()
				.findFragmentById(R.id.slidemenuFragmentDrawer);
		drawer.setUpDrawer((DrawerLayout) findViewById(R.id.drawer_layout),
				toolbar, 11);

		// The receiver stays registered from onCreate to onDestroy, so it also gets broadcasts
		// while the screen is paused. LocalBroadcastManager delivers only within this app's
		// process.
		IntentFilter intentFilter = new IntentFilter(
				"ch.zenvovan.sambesi.BROADCAST");
		intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
		syncReceiver = new SyncStatusReceiver(this, 0);

		LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver,
				intentFilter);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {

		// Create the base menu.
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.optionsmenu, menu);
		optionsMenu = menu;

		// Create the search view
		MenuItem searchItem = menu.findItem(R.id.itemSearch);

		SearchView searchView = (SearchView) searchItem
				.getActionView();
		searchView.setOnQueryTextListener(queryListener);
		// Integer.MAX_VALUE removes the width cap, so the expanded search field can fill the
		// toolbar.
		searchView.setMaxWidth(Integer.MAX_VALUE);

		// Handle expanding and collapsing of the search view.
		searchItem.setOnActionExpandListener(new MenuExpandListener(this,
				menu, searchItem, 2));

		updateOnlineState();

		return true;
	}

	@Override
	public final void onDestroy() {
		if (syncReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
			syncReceiver = null;
		}

		super.onDestroy();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		case R.id.itemCollapseAllExpanders:
			if (this.listView != null && this.listView.getAdapter() != null) {
				EventListAdapter adapter = ((EventListAdapter) (this.listView
						.getAdapter()));

				Iterator<TreeNode2> aIterator = adapter.items.iterator();
				while (aIterator.hasNext()) {
					aIterator.next().expanded = false;
				}

				adapter.filteredItems = adapter.getRootItems();
				adapter.notifyDataSetChanged();

				Iterator<Map.Entry<String, Boolean>> bIterator = expanderStates
						.entrySet().iterator();
				while (bIterator.hasNext()) {
					Map.Entry<String, Boolean> pairs = bIterator.next();
					pairs.setValue(false);
				}
			}
			return true;
		case R.id.itemDetialedExpanders:
			selectAllExpanders();
			return true;
		case R.id.itemSync:
			Intent synchronisation = new Intent(this, Synchronisation.class);
			startActivity(synchronisation);
			return true;
		case R.id.itemShowLegende:
			showLegend();
			return true;
		case R.id.itemEinstellungen:
			Intent settings = new Intent(this, SambesiPreferences.class);
			startActivityForResult(settings, 0);
			return true;
		case R.id.itemFilter: {
			// A new filter dialog is built on each tap, and the checkboxes are seeded from the
			// current flags. SaveFilterListener takes the checkboxes in its own argument order
			// (Reparatur, Stoerungen, UnfallUndStoerungen, Betriebsausfaelle after Aktivitaet),
			// which differs from the order of the lines above.
			Dialog busyDialog = new Dialog(this);
			busyDialog.setContentView(R.layout.ereignislistefilter);
			busyDialog.setTitle(getString(R.string.title_filter));

			// Init filter
			CheckBox cbErledigt = (CheckBox) busyDialog.findViewById(R.id.mobileEreignisStatusErledigt);
			cbErledigt.setChecked(filterErledigt);

			CheckBox cbInBearbeitung = (CheckBox) busyDialog.findViewById(R.id.mobileEreignisStatusInBearbeitung);
			cbInBearbeitung.setChecked(filterInBearbeitung);

			CheckBox cbNeu = (CheckBox) busyDialog.findViewById(R.id.mobileEreignisStatusNeu);
			cbNeu.setChecked(filterNeu);

			CheckBox cbAktivitaet = (CheckBox) busyDialog.findViewById(R.id.mobileEreignisTypAktivitaet);
			cbAktivitaet.setChecked(filterAktivitaet);

			CheckBox cbBetriebsausfaelle = (CheckBox) busyDialog.findViewById(R.id.mobileEreignisTypBetriebsausfaelle);
			cbBetriebsausfaelle.setChecked(filterBetriebsausfaelle);

			CheckBox cbReparatur = (CheckBox) busyDialog.findViewById(R.id.mobileEreignisTypReparatur);
			cbReparatur.setChecked(filterReparatur);

			CheckBox cbStoerungen = (CheckBox) busyDialog.findViewById(R.id.mobileEreignisTypStoerungen);
			cbStoerungen.setChecked(filterStoerungen);

			CheckBox cbOverlay = (CheckBox) busyDialog.findViewById(R.id.mobileEreignisTypUnfallUndStoerungen);
			cbOverlay.setChecked(filterUnfallUndStoerungen);

			// ZonedDateTime is immutable, so this yields an equal value with the same instant and
			// zone.
			dialogDateFrom = ZonedDateTime.ofInstant(
					filterDateFrom.toInstant(), filterDateFrom.getZone());
			dialogDateTo = ZonedDateTime.ofInstant(
					filterDateTo.toInstant(), filterDateTo.getZone());

			fromButton = (Button) busyDialog.findViewById(R.id.ereignisDialogFrom);
			fromButton.setOnClickListener(new DialogButtonListener(this, 3));
			// Shows only the date, in the default locale's MEDIUM style; the time of the bound is
			// not displayed.
			fromButton.setText(  DateTimeFormatter.ofLocalizedDate(
					FormatStyle.MEDIUM).format(dialogDateFrom));

			toButton = (Button) busyDialog.findViewById(R.id.ereignisDialogTo);
			toButton.setOnClickListener(new ExpanderButtonListener(0, this));
			toButton.setText(  DateTimeFormatter.ofLocalizedDate(
					FormatStyle.MEDIUM).format(dialogDateTo));

			Button saveButton = (Button) busyDialog.findViewById(R.id.btnSaveFilterPopUp);
			saveButton.setOnClickListener(new SaveFilterListener(this,
					cbErledigt, cbInBearbeitung, cbNeu, cbAktivitaet,
					cbReparatur, cbStoerungen, cbOverlay, cbBetriebsausfaelle,
					busyDialog));

			busyDialog.show();
		}
			return true;
		}
		return false;
	}

	@Override
	public final void onPause() {
		super.onPause();

		// Save last viewed position
		lastViewedPosition = listView.getFirstVisiblePosition();
		View v = listView.getChildAt(0);
		topViewOffset = (v == null) ? 0 : v.getTop();

		// syncPaused is true while this screen is paused and false again at the end of
		// onResume.
		AutomaticSyncService.syncPaused = true;
	}

	@Override
	public final void onResume() {
		super.onResume();

		if (this.app.exitRequested) {
			finish();
		}

		// Download all data
		startManualSync(0, false);

		// Update icon
		updateOnlineState();

		app.currentModule = 11;

		drawer.navigateTo(11);

		AutomaticSyncService.syncPaused = false;
	}

	@Override
	public final void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putSerializable("expanderStates", expanderStates);
		savedInstanceState.putInt("LastViewedPosition", lastViewedPosition);
		savedInstanceState.putInt("TopViewOffset", topViewOffset);

		/* Serialize dates */
		if (filterDateFrom != null) {
			MessageFormatter.writeDate(filterDateFrom,
					savedInstanceState, "SelectedFilterdatumVon");
		}
		if (filterDateTo != null) {
			MessageFormatter.writeDate(filterDateTo,
					savedInstanceState, "SelectedFilterdatumBis");
		}

		/* Filter properties */
		savedInstanceState.putBoolean("CheckBoxEreignisStatusErledigt", filterErledigt);
		savedInstanceState.putBoolean("CheckBoxEreignisStatusInBearbeitung", filterInBearbeitung);
		savedInstanceState.putBoolean("CheckBoxEreignisStatusNeu", filterNeu);

		savedInstanceState.putBoolean("CheckBoxEreignisTypAktivitaet", filterAktivitaet);
		savedInstanceState.putBoolean("CheckBoxEreignisTypBetriebsausfaelle", filterBetriebsausfaelle);
		savedInstanceState.putBoolean("CheckBoxEreignisTypReparatur", filterReparatur);
		savedInstanceState.putBoolean("CheckBoxEreignisTypStoerungen", filterStoerungen);
		savedInstanceState.putBoolean("CheckBoxEreignisTypUnfallUndStoerungen", filterUnfallUndStoerungen);
	}
}
