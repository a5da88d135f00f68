package ch.zenvovan.view.betriebsbuch;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;

import unnamed.ActionBarCompat;
import unnamed.ActionRunnable;
import unnamed.BetriebsbuchDao;
import androidx.appcompat.view.ActionMode;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseHelper;
import org.threeten.bp.format.FormatStyle;
import unnamed.DelayedRunnable2;
import unnamed.DismissListener2;
import unnamed.DrawStatusListener;
import unnamed.FragmentHolder;
import unnamed.ItemClickListener;
import unnamed.ItemLongClickListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MessageFormatter;
import unnamed.ScrollListener;
import unnamed.TeilgebietRepository;
import unnamed.TripAdapter;
import unnamed.UpdateTask;
import unnamed.UserStore;
import androidx.appcompat.app.ActionBar;

/**
 * Activity, die eine Übersicht der Fahrten eines Tages in einer Listenansicht anzeigt.
 */
public class FahrtenlogUebersicht extends OnlineAwareActivity
{
	/** Speicherung der Hauptfunktionen von Sambesi. */
	public SambesiMobile sambesiApp;
	/** Klasse benötigt für Datums- und String-Arithmetik. */
	public TeilgebietRepository appHelper;
	/** Klasse benötigt für DB-Zugriff. */
	public DatabaseHelper dataManager;

	public final UpdateTask updateTask = new UpdateTask(10, this);

	/** List aller Einträge. */
	public ListView listView;

	/** Liste der Fahrten des angezeigten Tages. */
	public ArrayList entries;

	/** Format für die Anzeige der Summen. */
	public final DecimalFormat decimalFormat = new DecimalFormat("##,###,##0.###");

	public static final int DEFAULT_VALUE;

	static
	{
		DEFAULT_VALUE = 0;
	}

	/** TextView für die Anzeige der Summe der transportierten Personen-Anzahl. */
	public TextView totalPersonsView;
	/** TextView für die Anzeige der Summe der transportierten Last. */
	public TextView totalLoadView;
	/** TextView, die angezeigt wird, wenn die Liste leer ist. */
	public TextView emptyView;
	/** Menu, das vom der Title Bar benutzt wir. */
	public Menu optionsMenu;

	/** Toolbar der Activity. */
	public Toolbar toolbar;
	/** Layout, das den Inhalt der Activity beinhaltet. */
	public LinearLayout contentLayout;
	/** SwipeRefreshLayout der Activity. */
	public SwipeRefreshLayout swipeRefresh;
	/** Listener, der Broadcast empfängt. */
	public FragmentHolder syncReceiver;

	public String title;
	public long timestamp;
	/** Local id and server id of the trip whose deletion is being confirmed. */
	public long pendingId;
	public int pendingServerId;
	public int savedCount;

	public ActionMode listener;

	/**
	 * Lädt die Ansicht der Fahrtenübersicht.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fahrtenlog_uebersicht_land);

		// Initialisierung Klassen
		sambesiApp = (SambesiMobile) getApplicationContext();
		appHelper = new TeilgebietRepository(getApplicationContext());
		dataManager = DatabaseHelper.getInstance(this);

		((TextView) findViewById(R.id.fahrten_uebersicht_user_id)).setText(sambesiApp.selectedAnlageName);
		((TextView) findViewById(R.id.fahrten_uebersicht_datum_dauer)).setText(getString(R.string.aktuelles_datum,
			appHelper.lockState.formatDate(FormatStyle.MEDIUM, sambesiApp.selectedBetriebsbuchDay, sambesiApp.serverTimeZone)));

		totalPersonsView = (TextView) findViewById(R.id.fahrten_uebersicht_anzahl_Personen);
		totalLoadView = (TextView) findViewById(R.id.fahrten_uebersicht_transportierte_Last);

		// Titel setzen
		setTitle(getString(R.string.fahrtenlog_uebersicht_titel));

		FloatingActionButton addButton = (FloatingActionButton) findViewById(R.id.fahrten_uebersicht_button);
		addButton.setOnClickListener(new DismissListener2(this, 4));

		emptyView = (TextView) findViewById(R.id.liste_leer);
		listView = (ListView) findViewById(R.id.fahrtendaten_liste);
		listView.setEmptyView(emptyView);

		// EventListener an ListView (Listeneintrag wurde angeklickt) anhängen
		listView.setOnItemClickListener(new ItemClickListener(2, this));

		// Einzelauswahl der Einträge
		listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

		// EventListener für langen Klick auf einen Listeneintrag
		listView.setOnItemLongClickListener(new ItemLongClickListener(this, 1));

		toolbar = (Toolbar) findViewById(R.id.fahrten_uebersicht_toolbar);
		contentLayout = (LinearLayout) findViewById(R.id.fahrtendaten_fahrtlog_uebersicht_layout);

		if (toolbar != null)
		{
			setSupportActionBar(toolbar);
			final ActionBar ab = getSupportActionBar();
			if (ab != null)
			{
				ab.setDisplayShowHomeEnabled(true);
				// Auf Home bei Click auf Pfeil
				ab.setDisplayHomeAsUpEnabled(true);

				// Zusatz für den Titel, falls vorhanden
				String syncHeader = "";
				// The server address is added to the title only when it is set and not empty, so
				// no lone " / " separator appears.
				if (sambesiApp.lastServerUrl != null && !sambesiApp.lastServerUrl.equals(""))
					syncHeader += " / " + sambesiApp.lastServerUrl;

				// Die beiden Teile des Titels an die Titelleiste der Activity anhängen
				MessageFormatter.appendTitlePart(new StringBuilder(), sambesiApp.userName,
					syncHeader, ab);
			}
		}

		// Swiperefresh einrichten
		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.fahrten_uebersicht_swipe_refresh);
		swipeRefresh.setEnabled(true);
		swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
			android.R.color.holo_green_light,
			android.R.color.holo_orange_light,
			android.R.color.holo_red_light);
		swipeRefresh.setOnRefreshListener(new DrawStatusListener(4, this));

		listView.setOnScrollListener(new ScrollListener(this, 1));

		// Receiver starten
		IntentFilter broadcastFilter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
		broadcastFilter.addCategory(Intent.CATEGORY_DEFAULT);
		syncReceiver = new FragmentHolder(this, 2);
		LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, broadcastFilter);
	}

	/**
	 * Erstellt das Options-Menu und aktualisiert dessen Online-Status.
	 *
	 * @param menu Options-Menu der Activity
	 */
	@Override
	public final boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.einstellungen, menu);
		optionsMenu = menu;
		updateOnlineState();
		return true;
	}

	/**
	 * Entfernt den Empfänger für Broadcast Intent.
	 */
	@Override
	public final void onDestroy()
	{
		// The receiver registered in onCreate is removed exactly once and the field cleared, so a
		// repeated onDestroy does not try to unregister it twice.
		if (syncReceiver != null)
		{
			LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
			syncReceiver = null;
		}

		super.onDestroy();
	}

	/**
	 * Aufgerufen, wenn einer der Knöpfe auf der internen Menuleiste gedrückt wird.
	 *
	 * @param item Bezeichnung des Buttons gemäss der menu-Datei im res-Ordner
	 */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case android.R.id.home:
				finish();
				return true;

			case R.id.action_help:
				appHelper.appConfig.showDialog(this);
				return true;

			// Einstellungen anzeigen
			case R.id.action_settings:
				Intent neu = new Intent(this, SambesiPreferences.class);
				startActivityForResult(neu, 0);
				return true;

			// Synchronisation-Page anzeigen
			case R.id.action_sync:
				Intent intent5 = new Intent(this, Synchronisation.class);
				startActivity(intent5);
				return true;

			default:
				return false;
		}
	}

	/**
	 * Wird beim Zurückdrücken/Schliessen der Anwendung aktiviert.
	 */
	@Override
	public final void onPause()
	{
		super.onPause();

		// Scrollposition speichern
		sambesiApp.fahrtenlogScrollPosition = listView.getFirstVisiblePosition();

		// Abstand des ersten sichtbaren Eintrags speichern
		View v = listView.getChildAt(0);
		// When the list has no visible child, such as an empty day, the offset is stored as 0 so
		// the later setSelectionFromTop gets a valid value.
		sambesiApp.fahrtenlogScrollOffset = (v == null) ? 0 : v.getTop();

		// Set on pause and cleared again in onResume, so this flag is true exactly while this
		// overview is not in the foreground.
		AutomaticSyncService.syncPaused = true;
	}

	/**
	 * Erneuern Einträge in der Hauptansicht der Activity.
	 *
	 */
	@Override
	public final void onResume()
	{
		super.onResume();

		// When the application flags exitRequested the activity closes itself; the sync
		// below is still started, because finish only takes effect after onResume returns.
		if (sambesiApp.exitRequested)
		{
			this.finish();
		}

		startManualSync();
		AutomaticSyncService.syncPaused = false;
	}

	/**
	 * Passt Sync-Icon und Farbe der Titelleiste an den Online-Status an.
	 *
	 */
	@Override
	public final void updateOnlineState()
	{
		// The menu only exists after onCreateOptionsMenu, so calls made before that, for example
		// from refreshEntries, leave the colours and icon unchanged.
		if (optionsMenu != null)
		{
			MenuItem item = optionsMenu.findItem(R.id.action_sync);
			if (sambesiApp.getSyncEnabled())
				item.setIcon(R.drawable.ic_action_important);
			else
				item.setIcon(R.drawable.ic_action_sync);

			// The online colour needs both a network connection and a logged-in user; either one
			// missing shows the offline colour.
			if (UserStore.isNetworkConnected(this) && sambesiApp.loggedIn)
			{
				if (toolbar != null)
					toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_online));

				if (contentLayout != null)
					contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_online));
			}
			else
			{
				if (toolbar != null)
					toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_offline));

				if (contentLayout != null)
					contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_offline));
			}
		}
	}

	/**
	 * Lädt die Fahrten und Tagessummen neu und zeigt sie an.
	 */
	public static void refreshEntries(FahrtenlogUebersicht uebersicht)
	{
		NumberFormat nf = uebersicht.decimalFormat;

		BetriebsbuchDao datenZugriff = uebersicht.dataManager.getBetriebsbuchDao();
		uebersicht.entries = datenZugriff.findFahrtenForDay(uebersicht.sambesiApp.selectedAnlageId, (uebersicht.sambesiApp.selectedBetriebsbuchDay));

		Context appContext = uebersicht.getApplicationContext();
		TripAdapter adapter = new TripAdapter(appContext,
			R.layout.listview_row_fahrtenlog,
			uebersicht.entries);
		adapter.numberFormat = new DecimalFormat("##,###,##0.###");
		adapter.context = appContext;
		adapter.trips = uebersicht.entries;
		adapter.dateHelper = new TeilgebietRepository(appContext.getApplicationContext());
		adapter.app = (SambesiMobile) appContext.getApplicationContext();

		uebersicht.listView.setAdapter(adapter);

		uebersicht.emptyView.setText(uebersicht.getString(R.string.liste_leer));

		// Tagessummen der Personen und der transportierten Last
		datenZugriff = uebersicht.dataManager.getBetriebsbuchDao();
		int anlageId = uebersicht.sambesiApp.selectedAnlageId;
		long tagBeginn = uebersicht.sambesiApp.selectedBetriebsbuchDay;
		// Index 0 holds the persons total and index 1 the load total; both are formatted with the
		// activity's decimal format, for example 1234567.5 becomes "1,234,567.5".
		double[] summen = {0.0, 0.0};
		SQLiteDatabase db = datenZugriff.database;
		// Without an open database the totals stay at their initial 0.0 instead of failing, and
		// the list above has already been refreshed.
		if (db != null)
		{
			Calendar tagEnde = Calendar.getInstance();
			tagEnde.setTimeInMillis(tagBeginn);
			// Calendar.add moves by one calendar day rather than adding 24 hours, so on a daylight
			// saving change the window is 23 or 25 hours long and still ends at the next midnight.
			tagEnde.add(Calendar.DATE, 1);
			String[] args = new String[] {
				String.valueOf(anlageId),
				String.valueOf(tagBeginn),
				String.valueOf(tagEnde.getTimeInMillis())
			};
			// Sums only the trips of this installation from midnight of the shown day up to but
			// excluding the same time one day later, ignoring rows flagged as deleted. The upper
			// bound is exclusive so a trip stamped exactly at the next midnight counts for the
			// next day only.
			Cursor cursor = db.rawQuery("SELECT SUM(anzahl_personen), SUM(transportierte_last) FROM betriebsbuch_fahrt WHERE id_anlage_sambesi=? AND zeitstempel>=? AND zeitstempel<? AND deleted=0",
				args);
			cursor.moveToFirst();
			// SUM always returns one row, but with no matching trips both columns are NULL;
			// getDouble then reads them as 0, so an empty day shows 0 for both totals.
			if (!cursor.isAfterLast())
			{
				summen[0] = cursor.getDouble(0);
				summen[1] = cursor.getDouble(1);
			}
			cursor.close();
		}

		uebersicht.totalPersonsView.setText(nf.format(summen[0]));
		uebersicht.totalLoadView.setText(nf.format(summen[1]));

		// Wieder zurück-scrollen auf die gespeicherte Position
		uebersicht.listView.setSelectionFromTop(uebersicht.sambesiApp.fahrtenlogScrollPosition, uebersicht.sambesiApp.fahrtenlogScrollOffset);

		uebersicht.updateOnlineState();

		uebersicht.swipeRefresh.post(new DelayedRunnable2(10, uebersicht));

		// Orientierung freigeben
		uebersicht.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	}

	/**
	 * Startet die manuelle Synchronisation der Fahrtdaten.
	 */
	public final void startManualSync()
	{
		// Keine Rotation vor Synchronisation
		setRequestedOrientation(ActionBarCompat.getOrientation(this));

		swipeRefresh.post(new ActionRunnable(12, this));

		ManualSyncService.startManualSync(this, new Intent(this, ManualSyncService.class).putExtra("DownloadType", 5));
	}

	/**
	 * Lädt nach der Rückkehr aus den Einstellungen die Settings neu.
	 *
	 * @param requestCode Nummer des Request Codes in forward direction gemäss startActivityForResult
	 * @param resultCode Resultat aus der Vorwärts-Activity, gemäss setResult-Methode
	 * @param data Intent aus der Vorwärts-Activity
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0)
		{
			// Settings are only reloaded for the request started from the settings menu entry with
			// request code 0 and result code 0; other results are ignored.
			if (resultCode == 0)
			{
				if (!sambesiApp.loadSettings(this))
				{
					Toast.makeText(this, getString(R.string.einstellungen_nicht_gespeichert),
						Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
