/*
 * Lists the stored event messages from the ereignismeldungen table, ordered by date descending,
 * and lets the user select several of them at once through a contextual action bar. onCreate wires
 * the list with an empty view, an item click listener and SyncErrorSelectionListener for the
 * multi-choice mode, sets the title, and resets app.orderIndex and app.pendenzNotificationCount to
 * NOT_SET. onResume reloads the list through loadErrors each time the screen returns, and the
 * reload finishes any open action mode. updateOnlineState only recolours the toolbar. onPause and
 * onResume toggle the shared AutomaticSyncService.syncPaused flag.
 */
package ch.zenvovan.view.einstellungen;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.model.Ereignismeldung;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import java.util.ArrayList;

import androidx.appcompat.app.ActionBar;
import unnamed.BundleWriter;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseHelper;
import unnamed.DatabaseQueries;
import unnamed.TeilgebietRepository;
import unnamed.ErrorItemClickListener;
import unnamed.EventMessageAdapter;
import unnamed.UserStore;
import unnamed.SyncErrorSelectionListener;

/**
 * Activity, die die gespeicherten Ereignismeldungen der Synchronisation anzeigt.
 */
public class SynchronisationsFehler extends OnlineAwareActivity
{
	/**
	 * Value written to orderIndex and pendenzNotificationCount of the app when the screen opens.
	 */
	public static final int NOT_SET = 0;
	public Toolbar toolbar;
	public SambesiMobile app;
	public TeilgebietRepository helper;
	public ListView errorList;
	/**
	 * When non-null, loadErrors finishes it after each reload.
	 */
	public ActionMode actionMode = null;
	public DatabaseHelper database;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.synchronization_errors);
		
		app = (SambesiMobile) getApplicationContext();
		helper = new TeilgebietRepository(getApplicationContext());
		database = DatabaseHelper.getInstance(this);
		TextView emptyView = findViewById(R.id.errorempty);
		
		errorList = findViewById(R.id.list);
		// ListView shows this view in place of the rows whenever the adapter has no items.
		errorList.setEmptyView(emptyView);
		errorList.setOnItemClickListener(new ErrorItemClickListener(4, this));
		
		// CAB mit Mehrfachauswahl
		errorList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
		// CHOICE_MODE_MULTIPLE_MODAL starts the action mode on a long press; the listener receives
		// its callbacks.
		errorList.setMultiChoiceModeListener(new SyncErrorSelectionListener(this));

		// Titel vergeben
		setTitle(getString(R.string.label_se_heading));

		toolbar =  findViewById(R.id.toolbar);
		if (toolbar != null)
		{
			setSupportActionBar(toolbar);

			ActionBar actionBar = getSupportActionBar();
			if (actionBar != null)
			{
				actionBar.setDisplayShowHomeEnabled(true);
				actionBar.setDisplayHomeAsUpEnabled(true);

				// The subtitle gets " / " plus the server URL only when one is set; otherwise it
				// stays empty.
				String subTitle = "";
				if (app.lastServerUrl != null && !app.lastServerUrl.equals(""))
				{
					subTitle += " / " + app.lastServerUrl;
				}

				BundleWriter.setTitleWithSubtitle(new StringBuilder(), app.userName, subTitle, actionBar);
			}
		}

		app.orderIndex = NOT_SET;
		app.pendenzNotificationCount = NOT_SET;
	}

	/** {@inheritDoc} */
	@Override
    public final boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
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
		// Farben setzen
		if (UserStore.isNetworkConnected(this) && app.loggedIn)
		{
			// Green needs both a network connection and a logged-in app; otherwise red is used.
			if (toolbar != null)
			{
				toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.statusbar_background_green));
			}
		}
		else
		{
			if (toolbar != null)
			{
				toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.statusbar_background_red));
			}
		}
	}

	@Override
    public final void onPause()
	{
		super.onPause();
		
		AutomaticSyncService.syncPaused = true;
	}

	/** {@inheritDoc} */
	@Override
	public final void onResume()
	{
		super.onResume();
		
		if (app.exitRequested)
		{
			// finish only schedules the close, so loadErrors and the sync flag still run
			// afterwards.
			finish();
		}
		
		// Laden der Sync-Fehler-Daten
		loadErrors();

		AutomaticSyncService.syncPaused = false;
	}
	
	/**
	 * Lädt die Daten der Synchronisationsfehler.
	 */
	public final void loadErrors()
	{
		DatabaseQueries session = database.getSession();
		ArrayList<Ereignismeldung> events = new ArrayList<>();
		SQLiteDatabase db = session.database;
		// Without an open database the list stays empty, but an empty adapter still replaces the
		// old one, so the empty view appears.
		if (db != null)
		{
			Cursor cursor = db.query("ereignismeldungen", session.ereignisColumns, null, null, null, null, "ereignisdatum DESC");
			cursor.moveToFirst();
			// On an empty cursor isAfterLast is already true after moveToFirst, so the loop does
			// not run.
			while (!cursor.isAfterLast())
			{
				Ereignismeldung ereignismeldung = new Ereignismeldung();
				// The column order 0 to 3 must follow session.ereignisColumns: id, date, message, type.
				ereignismeldung.setId(cursor.getLong(0));
				ereignismeldung.setEreignisdatum(cursor.getString(1));
				ereignismeldung.setMeldung(cursor.getString(2));
				ereignismeldung.setMeldungDetails(cursor.getString(3));
				events.add(ereignismeldung);
				cursor.moveToNext();
			}
			cursor.close();
		}

		// Erstellen des Adapters, um den ListView zu befüllen
		Context applicationContext = getApplicationContext();
		EventMessageAdapter adapter =
		new EventMessageAdapter(applicationContext, R.layout.message_item, events);
		// items receives the same list that was passed to the constructor.
		adapter.items = events;
		// formatters gets a fresh TeilgebietRepository built from the application context.
		adapter.formatters = new TeilgebietRepository(applicationContext.getApplicationContext());
		
		errorList.setAdapter(adapter);
		
		// Immer, wenn die Liste erneuert wird, wird ein eventuell gegebener Action Mode abgebrochen.
		if (actionMode != null)
		{
			// Any open selection refers to rows of the replaced adapter, so the action mode is
			// closed after the reload.
			actionMode.finish();
		}
	}
}
