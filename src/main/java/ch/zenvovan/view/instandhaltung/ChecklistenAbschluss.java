/*
 * Closes the checklist whose server id is stored in sambesiApp.checklistServerId. onCreate loads
 * that row from the local "checklisten" table, fills in the header texts and the remarks field,
 * and hands the complete button to a ButtonClickListener. completeChecklist holds the
 * application's syncLock while it stamps the checklist as executed and saves it, deletes its tasks
 * whose sync status is not 1, uploads task results and then, only after a "true" result, the
 * checklists. It returns both results. sambesiApp.isTaskRunning controls whether the orientation
 * stays locked and whether a rotation brings the wait dialog back.
 */
package ch.zenvovan.view.instandhaltung;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.Checkliste;
import ch.zenvovan.model.enums.EAufgabenSortierung;
import ch.zenvovan.model.helper.ServiceResult;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import com.google.android.material.textfield.TextInputEditText;

import java.lang.ref.WeakReference;
import java.sql.Timestamp;
import java.util.ArrayList;

import androidx.appcompat.app.ActionBar;
import unnamed.ButtonClickListener;
import unnamed.ChecklistMapper;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseHelper;
import unnamed.TeilgebietRepository;
import unnamed.UserStore;
import unnamed.AufgabeDao;
import org.threeten.bp.ZoneId;
import unnamed.WeakActivityRef;

/**
 * ChecklistenAbschluss ist ein Fenster zum Abschliessen der aktuellen Checkliste.
 */
public class ChecklistenAbschluss extends OnlineAwareActivity {

    /**
     * Prefilled in onCreate with the remarks stored on the loaded checklist.
     */
    public TextInputEditText noteInput;

    /**
     * Never null after onCreate; it is an empty Checkliste when the database is missing or no row
     * matches.
     */
    public Checkliste checklist;

    public DatabaseHelper databaseHelper;

    public SambesiMobile sambesiApp;
    public TeilgebietRepository dataRepository;
    public Menu optionsMenu;
    public LinearLayout contentLayout;
    public Toolbar toolbar;


    /**
     * Created in the constructor, so it exists before onCreate; it holds this activity only
     * through a WeakReference, which does not keep the activity alive.
     */
    public final WeakActivityRef activityRef;

    /**
     * Request code for the settings screen; a return with result code 0 (RESULT_CANCELED) reloads
     * the settings.
     */
    public static final int DEFAULT_REQUEST = 0;

    public ChecklistenAbschluss() {
        WeakActivityRef ref = new WeakActivityRef();
        ref.activityReference = new WeakReference<>(this);
        activityRef = ref;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checklisten_abschluss);

        sambesiApp = (SambesiMobile) getApplicationContext();
        dataRepository = new TeilgebietRepository(getApplicationContext());
        databaseHelper = DatabaseHelper.getInstance(this);

        // Lade Checkliste
        ChecklistMapper checklistMapper = this.databaseHelper.checklistDao();
        // The Checkliste id is read from sambesiApp.checklistServerId and must be set before this
        // activity starts.
        int clcID = sambesiApp.checklistServerId;
        Checkliste checkliste = new Checkliste();
        // When the mapper has no database, the query is skipped and the empty Checkliste is kept.
        SQLiteDatabase database = (SQLiteDatabase) checklistMapper.database;
        if (database != null) {
            // The id is an int, so the selection holds only digits, e.g. 42 gives
            // "id_checkliste_sambesi=42".
            Cursor cursor = database.query("checklisten", (String[]) checklistMapper.columns,
                    "id_checkliste_sambesi=" + clcID, null, null, null, null);
            // Bei mehreren Treffern gilt der letzte
            if (cursor.moveToLast()) {
                // moveToLast returns false on an empty cursor, so no match leaves the empty
                // Checkliste.
                checkliste = ChecklistMapper.fromCursor(cursor);
            }
            cursor.close();
        }
        checklist = checkliste;

        ((TextView)findViewById(R.id.main_header_username)).setText(sambesiApp.selectedAnlageName);

        ((TextView)findViewById(R.id.instandhaltung_main_title_text)).setText(sambesiApp.checklistTitle);

        setTitle(getString(R.string.titel_checkliste_abschliessen));

        Button btnComplete = (Button) findViewById(R.id.btn_complete);
        btnComplete.setOnClickListener(new ButtonClickListener(1, this));

        noteInput = findViewById(R.id.automatic_note);
        noteInput.setText(checklist.getBemerkungen());

        // isTaskRunning means a completion is still running. The orientation stays locked until it
        // finishes.
        if (!sambesiApp.isTaskRunning) {
            // Die Orientierung ist nicht gesperrt, Rotation wieder erlauben.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }


        if (savedInstanceState != null) {
            // Nach einer Rotation den Warte-Dialog erneut anzeigen, solange noch gearbeitet wird.
            if (sambesiApp.isTaskRunning) {
                // Only on re-creation with work still running: the new dialog is stored as a weak
                // reference in sambesiApp.contextRef and replaces the earlier one.
                sambesiApp.contextRef = new WeakReference<>(
                        ProgressDialog.show(this, "", Html
                                .fromHtml(getString(R.string.checkliste_wird_abgeschlossen)), true));
            }
        }

        // Custom Actionbar
        toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
        contentLayout = (LinearLayout) findViewById(R.id.intact_linear_layout);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {

                // Action Bar Titel setzen
                actionBar.setDisplayShowHomeEnabled(true);

                // Back Icon (Pfeil)
                actionBar.setDisplayHomeAsUpEnabled(true);

                // Same title rule as the NFC overview: " / " plus the server URL is appended only
                // when the URL is non-null and non-empty.
                String serverLastUrl = "";
                if (sambesiApp.lastServerUrl != null) {
                    if (!sambesiApp.lastServerUrl.equals("")) {
                        serverLastUrl = " / " + sambesiApp.lastServerUrl;
                    }
                }
                // Titel erstellen
                StringBuilder titleBuilder = new StringBuilder();
                titleBuilder
                        .append(this.sambesiApp.userName)
                        .append(serverLastUrl);
                actionBar.setTitle(titleBuilder.toString());
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.checklisten_abschluss, menu);

        this.optionsMenu = menu;

        // Called here because updateOnlineState needs optionsMenu and does nothing until it is
        // set.
        this.updateOnlineState();

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home: {

                finish();

                return true;

            }
            case R.id.actionbar_button_filter: {
                dataRepository.appConfig.showDialog(this);
                return true;
            }
            case R.id.actionbar_button_settings: {
                Intent intent = new Intent(ChecklistenAbschluss.this, SambesiPreferences.class);
                startActivityForResult(intent, DEFAULT_REQUEST);
                return true;
            }
            case R.id.actionbar_button_sync: {
                Intent intent = new Intent(ChecklistenAbschluss.this, Synchronisation.class);
                startActivity(intent);
                return true;

            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case DEFAULT_REQUEST: {
                if (resultCode == 0) {
                    if (!this.sambesiApp.loadSettings(ChecklistenAbschluss.this)) {
                        Toast.makeText(this, getString(R.string.einstellungen_nicht_geladen), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }

    }

    @Override
    public final void updateOnlineState() {
        // Without a menu there is no sync item to update, so the bar colours also wait until the
        // menu exists.
        if (this.optionsMenu != null) {
            MenuItem menuItem = this.optionsMenu.findItem(R.id.actionbar_button_sync);

            if (this.sambesiApp.getSyncEnabled()) {
                menuItem.setIcon(R.drawable.ic_sync_an);
            } else {
                menuItem.setIcon(R.drawable.ic_sync_aus);
            }

            if (UserStore.isNetworkConnected(this) && this.sambesiApp.loggedIn) {
                if (this.toolbar != null) {
                    this.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_online));
                }
                if (this.contentLayout != null) {
                    this.contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_online));
                }
            } else {
                if (this.toolbar != null) {
                    this.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_offline));
                }
                if (this.contentLayout != null) {
                    this.contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_offline));
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        /* Solange die Activity pausiert ist, soll der Synchronisationsservice nicht ausgeführt werden. */
        AutomaticSyncService.syncPaused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (this.sambesiApp.exitRequested) {
            this.finish();
        }

        this.updateOnlineState();

        // Rotation wieder erlauben, falls die Orientierung nicht gesperrt ist.
        if (!sambesiApp.isTaskRunning) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        AutomaticSyncService.syncPaused = false;
    }

    /**
     * Runs all steps synchronously on the calling thread. The result list always has two entries:
     * the task-result upload at index 0 and the checklist upload at index 1.
     */
    public static ArrayList<Object> completeChecklist(ChecklistenAbschluss abschluss, Checkliste clc) {

        ArrayList<Object> infoMessages = new ArrayList<Object>();
        // Stays a default ServiceResult when the event upload does not return "true", so index 1
        // is never null.
        ServiceResult planResult = new ServiceResult();
        ServiceResult eventResult;

        // Saving, deleting and both uploads run under the same lock object as other code locking
        // syncLock, so those steps are not interleaved with it.
        synchronized (abschluss.sambesiApp.syncLock) {
            // Checkliste als ausgeführt markieren
            clc.setAusgefuehrtAm("" + (new Timestamp(System.currentTimeMillis()).getTime() / 1000));
            clc.setAusgefuehrtDurch(abschluss.sambesiApp.userName);
            // Stores the device's default zone id, so the seconds value can be read back as local
            // time.
            clc.setAusgefuehrtAmZeitzone(ZoneId.systemDefault().getId());
            clc.setSync(1);

            // Speichere die fertige Checkliste
            abschluss.databaseHelper.checklistDao().save(clc);

            // Aufgaben der Checkliste löschen, die nicht den Sync-Status 1 haben.
            ArrayList<Aufgabe> aufgaben = AufgabeDao.getInstance((SQLiteDatabase) abschluss.databaseHelper.database)
                    .getUnsyncedAufgaben(
                    clc.getIdAnlageSambesi(), clc.getIdChecklisteSambesi(),
                    0,
                    EAufgabenSortierung.NachReihenfolge,
                    abschluss.sambesiApp.userName);
            // The loop runs over the list already loaded, so deleting rows in the database does
            // not change its size or order.
            for (int i = 0; i < aufgaben.size(); i++) {
                if (aufgaben.get(i).getSync() != 1) {
                    AufgabeDao.getInstance((SQLiteDatabase) abschluss.databaseHelper.database).deleteAufgabe(
                            aufgaben.get(i).getId(),
                            abschluss.getApplicationContext());
                }
            }
            // Events mit dem Remote-Server synchronisieren.
            eventResult = abschluss.dataRepository.ereignisModel.uploadTaskResults();
            // Es sollen keine Pläne synchronisiert werden, wenn ein Ereignis nicht synchronisiert werden konnte.
            if (eventResult.getResult().equals("true")) {
                planResult = abschluss.dataRepository.dienstePlanModel.uploadChecklisten();
            }

            // Runs after the uploads, so the sync icon reflects the session state once this
            // completion is done.
            abschluss.sambesiApp.setSyncEnabled(abschluss.databaseHelper.getSession().isSyncComplete());
        }
        infoMessages.add(eventResult);
        infoMessages.add(planResult);

        return infoMessages;
    }

}
