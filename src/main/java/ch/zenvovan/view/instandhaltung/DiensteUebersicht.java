/*
 * Shows the Dienste stored for the logged-in user so one can be picked, and sends the user on to
 * the next screen after a pick. onCreate wires the list, toolbar, pull-to-refresh view and a local
 * broadcast receiver, then starts a manual sync. loadDienste fills the list from the database, and
 * continueAfterChoice decides where a selection leads. The IsDienstWahl extra of the launching
 * intent changes both steps: it drops the "all" entry from the list and makes a pick simply return
 * RESULT_OK to the caller. onPause and onResume toggle the static AutomaticSyncService.syncPaused
 * flag, and updateOnlineState tints the toolbar by network and login state.
 */
package ch.zenvovan.view.instandhaltung;

import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.Dienst;
import ch.zenvovan.model.enums.EBenutzerRollenTyp;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import java.util.ArrayList;

import unnamed.ActivityHolder2;
import unnamed.ActionBarCompat;
import unnamed.AufgabeDao;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseHelper;
import unnamed.DienstAdapter;
import unnamed.DocumentCallback;
import unnamed.ListItemClickListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.PostRunnable;
import unnamed.TeilgebietRepository;
import unnamed.UserStore;
import androidx.appcompat.app.ActionBar;

public class DiensteUebersicht extends OnlineAwareActivity {

    public SambesiMobile sambesiApp;
    public DatabaseHelper databaseHelper;

    public Toolbar toolbar;
    public Intent intent;

    public ListView listView;
    public TextView emptyView;
    /**
     * Rows handed to the list adapter; loadDienste replaces the whole list on each call, with
     * synthetic entries placed before the database rows.
     */
    public ArrayList diensteList;

    public TeilgebietRepository session;

    /**
     * Read once in onCreate from the IsDienstWahl extra, defaulting to false; when true, a pick
     * ends this screen with a result instead of opening another screen.
     */
    public boolean isDienstWahl;

    public SwipeRefreshLayout refreshLayout;

    public ActivityHolder2 syncReceiver;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 0 is the settings screen opened from the menu, and resultCode 0 is
        // RESULT_CANCELED, which an activity returns unless it sets another result; settings are
        // reloaded then, and a toast appears only if loading fails.
        if ((requestCode == 0) && (resultCode == 0) && (!this.sambesiApp.loadSettings(this))) {
            Toast.makeText(this, getString(R.string.einstellungen_nicht_geladen), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dienste_uebersicht);
        this.sambesiApp = ((SambesiMobile) getApplicationContext());
        this.session = new TeilgebietRepository(getApplication());
        this.databaseHelper = DatabaseHelper.getInstance(this);
        this.emptyView = ((TextView) findViewById(R.id.tv_leer));

        this.listView = ((ListView) findViewById(R.id.list_dienste));
        this.listView.setEmptyView(this.emptyView);
        this.listView.setOnItemClickListener(new ListItemClickListener(1, this));

        setTitle(getString(R.string.titel_dienste));
        this.intent = getIntent();
        this.isDienstWahl = this.intent.getBooleanExtra("IsDienstWahl", false);

        this.toolbar = ((Toolbar) findViewById(R.id.toolbar));
        if (this.toolbar != null) {
            setSupportActionBar(this.toolbar);
            ActionBar ab = getSupportActionBar();
            if (ab != null) {

                ab.setDisplayShowHomeEnabled(true);
                ab.setDisplayHomeAsUpEnabled(true);

                ab.setTitle(this.sambesiApp.userName);
            }
        }
        this.refreshLayout = ((SwipeRefreshLayout) findViewById(R.id.swipe_container));
        // Runnables posted to a view run on the UI thread once the view is attached, so this work
        // waits until the layout exists.
        this.refreshLayout.post(new PostRunnable(6, this));

        // Turns off the pull-down gesture, so the user cannot start a refresh by swiping on this
        // screen.
        this.refreshLayout.setEnabled(false);

        this.refreshLayout.setColorSchemeResources(new int[]{android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light});

        IntentFilter filter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
        filter.addCategory("android.intent.category.DEFAULT");
        this.syncReceiver = new ActivityHolder2(3, this);
        // The receiver is registered before the sync below starts, so any broadcast with this
        // action sent during that sync can reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.syncReceiver, filter);

        // The orientation chosen here holds only until loadDienste resets it to unspecified.
        setRequestedOrientation(ActionBarCompat.orientationFor(this));

        // Every creation of this screen asks ManualSyncService for a download of type 2.
        Intent syncservice = new Intent(this, ManualSyncService.class).putExtra("DownloadType", 2);
        ManualSyncService.startManualSync(this, syncservice);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dienste_uebersicht, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // The field is cleared after unregistering, so the receiver is never unregistered twice.
        if (this.syncReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.syncReceiver);
            this.syncReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_hilfe:
                this.session.appConfig.showDialog(this);
                return true;
            case R.id.menu_settings:
                Intent intent = new Intent(this, SambesiPreferences.class);
                // Request code 0 is the value onActivityResult checks before reloading settings.
                startActivityForResult(intent, 0);
                return true;
            case android.R.id.home:
                // Up closes this screen instead of navigating to a declared parent.
                finish();
                return true;
        }
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // syncPaused stays true from here until the next onResume clears it.
        AutomaticSyncService.syncPaused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // finish does not return early, so the title and syncPaused are still updated in this
        // pass.
        if (this.sambesiApp.exitRequested) {
            finish();
        }
        ActionBar ab = getSupportActionBar();
        if (ab != null) {

            // An empty server URL shows the user name alone; otherwise the title reads "name
            // / url".
            if (this.sambesiApp.lastServerUrl.equals("")) {
                ab.setTitle(this.sambesiApp.userName);
            } else {
                ab.setTitle(this.sambesiApp.userName + " / " + this.sambesiApp.lastServerUrl);
            }

        }
        AutomaticSyncService.syncPaused = false;
    }

    /**
     * Rebuilds the list in a fixed order: a "no Dienst" entry for Administrator or
     * TechnischerLeiter, then an "all" entry with id -1 unless a choice is being made, then the
     * user's stored rows sorted by sortNr and name. For example, an administrator browsing without
     * IsDienstWahl who has three stored rows sees five entries. Without a database handle only the
     * synthetic entries appear.
     */
    public static void loadDienste(DiensteUebersicht uebersicht) {
        uebersicht.diensteList = new ArrayList();
        EBenutzerRollenTyp rollentyp = uebersicht.session.syncService.getUserRole();

        if ((rollentyp == EBenutzerRollenTyp.Administrator) || (rollentyp == EBenutzerRollenTyp.TechnischerLeiter)) {
            Dienst keinDienst = new Dienst();
            keinDienst.setBezeichnung(uebersicht.getString(R.string.dienst_kein));
            uebersicht.diensteList.add(keinDienst);
        }
        if (!uebersicht.isDienstWahl) {
            Dienst alle = new Dienst();
            alle.setIdDienstSambesi(-1);
            alle.setBezeichnung(uebersicht.getString(R.string.dienst_alle));
            uebersicht.diensteList.add(alle);
        }
        AufgabeDao dao = AufgabeDao.getInstance((SQLiteDatabase) uebersicht.databaseHelper.database);
        ArrayList dienste = new ArrayList();
        SQLiteDatabase db = dao.mDb;
        if (db != null) {
            // the user name is passed as a bound argument, not concatenated into the SQL
            Cursor cursor = db.query("dienste", dao.dienstColumns, "username = ?",
                    new String[]{String.valueOf(uebersicht.sambesiApp.userName)}, null, null,
                    "sortNr ASC, bezeichnung ASC");
            // With no matching rows, isAfterLast is already true after moveToFirst, so the loop
            // body never runs and only the synthetic entries remain.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                dienste.add(AufgabeDao.dienstFromCursor(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        }
        uebersicht.diensteList.addAll(dienste);

        DienstAdapter adapter =
                new DienstAdapter(uebersicht.getApplicationContext(), R.layout.row_dienst, uebersicht.diensteList);
        adapter.items = uebersicht.diensteList;
        uebersicht.listView.setAdapter(adapter);
        // The empty text is set only now, so an empty list shows dienste_leer only after loading
        // has run.
        uebersicht.emptyView.setText(uebersicht.getString(R.string.dienste_leer));

        uebersicht.refreshLayout.post(new DocumentCallback(9, uebersicht));
        // -1 is SCREEN_ORIENTATION_UNSPECIFIED, which lifts the orientation set in onCreate once
        // the list is filled.
        uebersicht.setRequestedOrientation(-1);
    }

    /**
     * After a Dienst was chosen: back to the caller when it asked for a choice; otherwise on to the
     * screen the choice was asked for (the tasks of a scanned tag or of a node, the checklists or the
     * Pendenzen of the module in use); opened from the drawer, the screen just closes.
     */
    public final void continueAfterChoice() {
        // RESULT_OK is sent without a data intent, so no details of the pick travel with this
        // result.
        if (this.isDienstWahl) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        // The checks run in order of precedence: an NfcTag extra wins over AnlageKnotenId, and
        // both win over the current module. Module 3 leads to checklists, module 17 to Pendenzen,
        // and any other module leaves next null.
        Class<?> next = null;
        String nfcTag = this.intent.getStringExtra("NfcTag");
        if (nfcTag != null) {
            next = AufgabenUebersichtNfc.class;
        } else if (this.intent.hasExtra("AnlageKnotenId")) {
            next = AufgabenUebersichtAnlageKnoten.class;
        } else if (this.sambesiApp.currentModule == 3) {
            next = ChecklistenUebersicht.class;
        } else if (this.sambesiApp.currentModule == 17) {
            next = PendenzenUebersicht.class;
        }
        if (next != null) {
            Intent nextIntent = new Intent(this, next);
            // All extras of the incoming intent, such as NfcTag or AnlageKnotenId, are copied to
            // the next screen.
            nextIntent.putExtras(this.intent);
            startActivity(nextIntent);
        }
        // This screen closes in both cases, whether or not another screen was started.
        finish();
    }

    @Override
    public final void updateOnlineState() {
        // The online color needs both a network connection and a logged-in user; either one
        // missing gives the offline color.
        if ((UserStore.isNetworkConnected(this)) && (this.sambesiApp.loggedIn)) {
            if (this.toolbar != null) {
                this.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_online));
            }
        } else if (this.toolbar != null) {
            this.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_offline));
        }
    }
}
