/*
 * Shows a summary of the synchronization state: counts of local records still waiting to be
 * synced, the logged-in user's last sync time, the online and sync-enabled status, and device
 * identifiers. onCreate binds every view field, attaches the button listeners and a
 * LocalBroadcastManager receiver for the app broadcast action, then fills the screen through
 * refreshStatistics. onResume calls refreshStatistics again, so the counts are recomputed each
 * time the screen comes back. refreshStatistics reads through DatabaseHelper and its DAOs and ends
 * with updateOnlineState, which colours the toolbar and status icons. onDestroy unregisters the
 * receiver, and onPause and onResume toggle the shared AutomaticSyncService.syncPaused flag.
 */
package ch.zenvovan.view.einstellungen;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.model.User;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import java.util.ArrayList;

import androidx.appcompat.app.ActionBar;
import unnamed.BundleWriter;
import androidx.core.content.ContextCompat;
import org.threeten.bp.format.FormatStyle;
import unnamed.TeilgebietRepository;
import unnamed.DatabaseHelper;
import unnamed.DokumentDao;
import unnamed.ErsatzteilDao;
import unnamed.ExpanderButtonListener;
import unnamed.HistorieRefreshTask;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.UserStore;
import unnamed.SambesiDownloadReceiver;
import unnamed.AufgabeDao;
import org.threeten.bp.ZoneId;
import unnamed.WarningChangedListener;

/**
 * Activity, welche Statistiken über Synchronisationen anzeigt.
 */
public class Synchronisation extends OnlineAwareActivity
{
	/**
	 * Used as 0 in several roles: the request code for the settings screen, checked again in
	 * onActivityResult; the checklist index into taskData; the zero compared against in counts;
	 * and a Toast duration.
	 */
	public static final int DEFAULT_VALUE = 0;
	public SambesiMobile app;
	public DatabaseHelper database;
	public UserStore connectionInfo;
	public TextView versionText;
	public TextView lastSyncText;
	public TextView checklistCountText;
	public TextView taskCountText;
	public TextView pendingCountText;
	public TextView appointmentCountText;
	public TextView openTasksText;
	public TextView closedTasksText;
	public TextView eventCountText;
	public TextView pendingDocsText;
	public TextView pendingDocsTotalText;
	public TextView messageCountText;
	public TextView sitesCountText;
	public TextView photoCountText;
	public ImageView statusIcon;
	public ImageView connectionIcon;
	public TextView connectionText;
	public TextView statusText;
	public TextView extraText;
	public Button syncButton;
	public SambesiDownloadReceiver syncReceiver;
	public Toolbar toolbar;
	public SwipeRefreshLayout refreshLayout;
	public String lastSyncName;
	public TeilgebietRepository apiClient;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.synchronization);
		
		app = (SambesiMobile) getApplicationContext();
		apiClient = new TeilgebietRepository(getApplicationContext());
		connectionInfo = new UserStore(this);
		// DatabaseHelper is obtained as a shared instance through getInstance rather than created
		// here.
		database = DatabaseHelper.getInstance(this);
		versionText = findViewById(R.id.version);
		lastSyncText = findViewById(R.id.last_sync);
		checklistCountText = findViewById(R.id.checklist_count);
		taskCountText = findViewById(R.id.task_count);
		pendingCountText = findViewById(R.id.pending_count);
		appointmentCountText = findViewById(R.id.appointment_count);
		openTasksText = findViewById(R.id.open_tasks_count);
		closedTasksText = findViewById(R.id.closed_tasks_count);
		eventCountText = findViewById(R.id.event_count);
		pendingDocsText = findViewById(R.id.pending_documents);
		pendingDocsTotalText = findViewById(R.id.pending_documents_total);
		messageCountText = findViewById(R.id.message_count);
		sitesCountText = findViewById(R.id.sites_count);
		photoCountText = findViewById(R.id.photo_count);
		statusIcon = findViewById(R.id.online_icon);
		connectionIcon = findViewById(R.id.connection_icon);
		connectionText = findViewById(R.id.connection_text);
		statusText = findViewById(R.id.online_status);
		extraText = findViewById(R.id.sync_status);
		setTitle(getString(R.string.label_sy_heading));

		syncButton = findViewById(R.id.sync);
		syncButton.setOnClickListener(new ExpanderButtonListener(3, this));

		Button syncErrors = findViewById(R.id.errors);
		syncErrors.setOnClickListener(new WarningChangedListener(6, this));

		// Inhalt aktualisieren
		refreshStatistics();

		// The toolbar is looked up only after the first refreshStatistics, so that run's
		// updateOnlineState sees a null toolbar and leaves its colour alone; the refresh in
		// onResume, which follows onCreate, colours it.
		toolbar = findViewById(R.id.toolbar);
		if (toolbar != null)
		{
			setSupportActionBar(toolbar);

			ActionBar actionBar = getSupportActionBar();

			if (actionBar != null)
			{
				actionBar.setDisplayShowHomeEnabled(true);
				actionBar.setDisplayHomeAsUpEnabled(true);

				// The subtitle starts empty and gets " / " plus the server URL only when one is
				// set. For example, a URL u gives " / u", and a null or empty URL leaves the
				// subtitle empty.
				String subTitle = "";
				if (app.lastServerUrl != null && !app.lastServerUrl.equals(""))
				{
					subTitle += " / " + app.lastServerUrl;
				}

				BundleWriter.setTitleWithSubtitle(new StringBuilder(), app.userName, subTitle, actionBar);
			}
		}

		refreshLayout = findViewById(R.id.swipelayout);
		// The HistorieRefreshTask is posted to the layout's queue and runs after layout. Disabling
		// the layout removes the swipe gesture, so its spinner can only be driven from code.
		refreshLayout.post(new HistorieRefreshTask(11, this));
		refreshLayout.setEnabled(false);

		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

		// Einen Empfänger erzeugen, um auf Broadcasts zu hören
		IntentFilter intentFilter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
		// A broadcast matches only when it has this action and the default category.
		// LocalBroadcastManager delivers only within this app's process.
		intentFilter.addCategory(Intent.CATEGORY_DEFAULT);

		syncReceiver = new SambesiDownloadReceiver(3, this);

		// Empfänger registrieren
		LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, intentFilter);
	}
	
	@Override
	public final boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.synchronization, menu);

		return true;
	}

	/** {@inheritDoc} */
	@Override
    public final void onDestroy()
	{
		// Empfänger für eingehende Broadcasts abmelden
		if (syncReceiver != null) 
		{
			LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
			// Clearing the field makes a repeated onDestroy skip the unregister through the null
			// check.
			syncReceiver = null;
		}
		super.onDestroy();
	}

	/** {@inheritDoc} */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item)
	{
		// opt_settings opens SambesiPreferences for a result under request code DEFAULT_VALUE,
		// which onActivityResult handles. Unknown items return false.
		switch (item.getItemId())
		{
			case R.id.opt_settings :
			{
				// Preferences öffnen
				startActivityForResult(new Intent(this, SambesiPreferences.class), DEFAULT_VALUE);

				return true;
			}
			case R.id.opt_logout :
			{
				// Benutzer abmelden
				apiClient.appConfig.logout(this);

				return true;
			}
			case android.R.id.home :
			{
				finish();

				return true;
			}
			default :
			{
				return false;
			}
		}
	}
	
	/** {@inheritDoc} */
	@Override
	public final void updateOnlineState()
	{
		// Icons und Farben setzen
		if (UserStore.isNetworkConnected(this) && app.loggedIn)
		{
			// Green is shown only when there is a network connection and the app is logged in; if
			// either is missing, the red state is shown.
			statusIcon.setImageResource(R.drawable.bullet_ball_green);
			statusText.setText(getString(R.string.label_sv_status_online));
			
			// toolbar is null while onCreate's first refreshStatistics runs.
			if (toolbar != null)
			{
				toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.statusbar_background_green));
			}
		}
		else
		{
			statusIcon.setImageResource(R.drawable.bullet_ball_red);
			statusText.setText(getString(R.string.label_sv_status_offline));

			if (toolbar != null)
			{
				toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.statusbar_background_red));
			}
		}

		// This second indicator does not depend on the network; it reflects only
		// app.getSyncEnabled().
		if (app.getSyncEnabled())
		{
			connectionIcon.setImageResource(R.drawable.bullet_enabled);
			connectionText.setText(getString(R.string.label_sync_alles_uebertragen));
		}
		else
		{
			connectionIcon.setImageResource(R.drawable.bullet_disabled);
			connectionText.setText(getString(R.string.label_sync_daten_ausstehend));
		}
	}
	
	/**
	 * Initialisiert die Statistiken über die Synchronisationsdaten.
	 */
	public final void refreshStatistics()
	{
		// Lesen der letzten Synchronisierungsdaten
		User user = database.getUserStore().findUserByName(app.userName);

		// Long.valueOf throws for non-numeric text, and the catch then leaves lastSyncText as it
		// was, either the layout text or the previous refresh.
		try
		{
			// lastsync is stored as text. A null user, a null value, an empty string and the
			// literal "null" all show "-".
			if (user != null && user.getLastsync() != null && !user.getLastsync().equals("") && !user.getLastsync().equals("null"))
			{
				// For example, a numeric string is parsed to a long and formatted with medium date
				// and time style in the device time zone.
				lastSyncText.setText(getString(R.string.label_sv_status_last_date, apiClient.lockState.formatDateTime(FormatStyle.MEDIUM, FormatStyle.MEDIUM, Long.valueOf(user.getLastsync()), ZoneId.systemDefault())));
			}
			else
			{
				lastSyncText.setText(getString(R.string.label_sv_status_last_date, "-"));
			}
		}
		catch (Exception e)
		{
			// Keine Daten
		}
		
		// Zu synchronisierende Checklisten und Aufgaben zählen
		AufgabeDao taskDao = AufgabeDao.getInstance((SQLiteDatabase) database.database);
		// Index 0 holds the checklist count and index 1 the task count. Both stay 0 when the DAO
		// has no open database.
		int[] taskData = {0, 0};
		SQLiteDatabase db = taskDao.mDb;
		if (db != null)
		{
			String[] columns = {"count(*)"};
			// count(*) always yields exactly one row, so moveToFirst followed by getInt(0) reads
			// the count. A task counts when either sync or sync_new_pendenz is 1.
			Cursor checklistCursor = db.query("checklisten", columns, "sync=1", null, null, null, null);
			Cursor taskCursor = taskDao.mDb.query("aufgaben", columns, "sync=1 OR sync_new_pendenz=1", null, null, null, null);
			checklistCursor.moveToFirst();
			taskCursor.moveToFirst();
			taskData[0] = checklistCursor.getInt(0);
			taskData[1] = taskCursor.getInt(0);
			checklistCursor.close();
			taskCursor.close();
		}
		
		// DEFAULT_VALUE is 0, so this reads index 0, the checklist count.
		checklistCountText.setText(getString(R.string.label_sv_checklist, taskData[DEFAULT_VALUE]));
		taskCountText.setText(getString(R.string.label_sv_task, taskData[1]));

		// Checklisten farblich anpassen
		if (taskData[DEFAULT_VALUE]!=DEFAULT_VALUE)
		{
			// A non-zero count is shown in red and zero in black; every counter below follows the
			// same rule.
			checklistCountText.setTextColor(Color.RED);
		}
		else
		{	
			checklistCountText.setTextColor(Color.BLACK);
		}

		// Aufgaben farblich anpassen
		if (taskData[1]!=DEFAULT_VALUE)
		{
			taskCountText.setTextColor(Color.RED);
		}
		else
		{	
			taskCountText.setTextColor(Color.BLACK);
		}

		// Dokumente
		DokumentDao dokdao = DokumentDao.getInstance((SQLiteDatabase) database.database);
		// The raw lists are used only for their size in this method.
		ArrayList dokumente = dokdao.getSyncedDokumente();

		pendingCountText.setText(getString(R.string.label_sv_pending, dokumente.size()));

		// Dokumente farblich anpassen
		if (dokumente.size()>0)
		{
			pendingCountText.setTextColor(Color.RED);
		}
		else
		{
			pendingCountText.setTextColor(Color.BLACK);
		}

		// The pending tasks from getTaskDao fill the appointment counter.
		ArrayList ereignismeldungen = database.getTaskDao().getPendingTasks();

		appointmentCountText.setText(getString(R.string.label_sv_appointment, ereignismeldungen.size()));

		if (ereignismeldungen.size()>0)
		{
			appointmentCountText.setTextColor(Color.RED);
		}
		else
		{
			appointmentCountText.setTextColor(Color.BLACK);
		}

		// Offene Aufgaben
		ArrayList pendenzen = database.getTaskDao().getOpenTasks();
		ArrayList newPendenzen = database.getTaskDao().getChangedTasks();
		
		// Open and changed tasks are added together. For example, 2 open plus 3 changed shows 5.
		// Red whenever either list is non-empty, which is the same as a non-zero sum.
		openTasksText.setText(getString(R.string.label_sv_open_tasks, pendenzen.size() + newPendenzen.size()));

		// Offene Aufgaben farblich anpassen
		if (pendenzen.size()>0 || newPendenzen.size()>0)
		{
			openTasksText.setTextColor(Color.RED);
		}
		else 
		{
			openTasksText.setTextColor(Color.BLACK);
		}

		// Abgeschlossene Aufgaben
		ArrayList aufgabenClosed = database.getTaskDao().getClosedTasks();
		ArrayList updatedAufgaben = database.getTaskDao().getNewTasks();

		// Closed and new tasks are added together and coloured the same way as the open ones.
		closedTasksText.setText(getString(R.string.label_sv_closed_tasks, aufgabenClosed.size() + updatedAufgaben.size()));

		// Abgeschlossene Aufgaben farblich anpassen
		if (aufgabenClosed.size()>0 || updatedAufgaben.size()>0)
		{
			closedTasksText.setTextColor(Color.RED);
		}
		else 
		{
			closedTasksText.setTextColor(Color.BLACK);
		}

		// Ereignisse
		ArrayList ereignisse = database.getEreignisDao().loadSynced();

		eventCountText.setText(getString(R.string.label_sv_event, ereignisse.size()));
		
		if (ereignisse.size()>0)
		{
			eventCountText.setTextColor(Color.RED);
		}
		else
		{
			eventCountText.setTextColor(Color.BLACK);
		}

		ArrayList pendingCheckListe = database.checklistDao().getPending();
		
		pendingDocsText.setText(getString(R.string.label_sv_pending_docs, pendingCheckListe.size()));
		
		if (pendingCheckListe.size()>0)
		{
			pendingDocsText.setTextColor(Color.RED);
		}
		else
		{
			pendingDocsText.setTextColor(Color.BLACK);
		}

		ArrayList offeneCheckListe = database.checklistDao().getOpenChecklists();
		ArrayList geschlosseneCheckListe = database.checklistDao().getClosedChecklists();
		
		// The total adds open and closed checklists, for example 1 plus 4 shows 5.
		pendingDocsTotalText.setText(getString(R.string.label_sv_pending_docs_total, offeneCheckListe.size() + geschlosseneCheckListe.size()));
		
		if (offeneCheckListe.size()>0 || geschlosseneCheckListe.size()>0)
		{
			pendingDocsTotalText.setTextColor(Color.RED);
		}
		else 
		{
			pendingDocsTotalText.setTextColor(Color.BLACK);
		}

		// Every row returned by ErsatzteilDao.findAll counts toward messageCountText.
		ArrayList ersatzteile = ErsatzteilDao.getInstance((SQLiteDatabase) database.database).findAll();

		messageCountText.setText(getString(R.string.label_sv_message, ersatzteile.size()));
		
		if (ersatzteile.size()>0)
		{
			messageCountText.setTextColor(Color.RED);
		}
		else
		{
			messageCountText.setTextColor(Color.BLACK);
		}

		// Both of the last two counters come from getUnfallprotokollStore:
		// findUnfallprotokolleForSync feeds sitesCountText and findPistenStatusForSync feeds
		// photoCountText.
		ArrayList prozessPhotos = database.getUnfallprotokollStore().findUnfallprotokolleForSync();

		sitesCountText.setText(getString(R.string.label_sv_sites, prozessPhotos.size()));

		if (prozessPhotos.size()>0)
		{
			sitesCountText.setTextColor(Color.RED);
		}
		else
		{
			sitesCountText.setTextColor(Color.BLACK);
		}

		ArrayList photos = database.getUnfallprotokollStore().findPistenStatusForSync();

		photoCountText.setText(getString(R.string.label_sv_facade, photos.size()));

		if (photos.size()>0)
		{
			photoCountText.setTextColor(Color.RED);
		}
		else
		{
			photoCountText.setTextColor(Color.BLACK);
		}

		// Called at the end, so the status icons and texts refresh together with every statistics
		// refresh.
		updateOnlineState();
		// Joins app.deviceId, the device's Settings.Secure.ANDROID_ID read through the Context in
		// connectionInfo.primary, and connectionInfo.secondary. The casts require those fields to
		// hold a Context and a String.
		versionText.setText(getString(R.string.about_package_version, app.deviceId, Settings.Secure.getString(((Context) connectionInfo.primary).getContentResolver(), Settings.Secure.ANDROID_ID), (String) connectionInfo.secondary));
	}

	@Override
	public final void onPause()
	{
		super.onPause();
		
		AutomaticSyncService.syncPaused = true;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Kehren wir aus den Einstellungen zurück?
		if (requestCode==DEFAULT_VALUE)
		{
			// Settings are reloaded only when the settings screen returns cancelled; other result
			// codes leave the current settings untouched.
			if (resultCode==RESULT_CANCELED)
			{
				boolean loaded = app.loadSettings(this);
				
				// Prüfen, ob die Einstellungen geladen wurden
				if (!loaded)
				{
					// DEFAULT_VALUE is 0, which equals Toast.LENGTH_SHORT.
					Toast.makeText(this, getString(R.string.toast_ap_no_preferences), DEFAULT_VALUE).show();
				}
			}
		}
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		
		if (app.exitRequested)
		{
			// finish only schedules the close, so the refresh and the sync flag below still run
			// when exit was requested.
			finish();
		}
		
		// Counts are recomputed on every return to the foreground, for example after the settings
		// or error screen closes.
		refreshStatistics();

		AutomaticSyncService.syncPaused = false;
	}
}
