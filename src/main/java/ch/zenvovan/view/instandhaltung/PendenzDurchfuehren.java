/*
 * Records a piece of work done at the selected Anlage as one new task row and hands it to the
 * upload. onCreate sets up a two-page pager: a details page and a documents page. save finds both
 * fragments by the tag the pager gives them, so both pages must exist by then. save builds one
 * Aufgabe from the details, the chosen status radio button, the remarks and the picked documents,
 * inserts it, and starts a sync. The camera flow stores its ScanState across the menu action, the
 * permission result and the activity result. That state survives recreation through the instance
 * state.
 */
package ch.zenvovan.view.instandhaltung;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.Dienst;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import org.threeten.bp.ZoneId;

import java.util.ArrayList;

import unnamed.AppResources;
import unnamed.AufgabeDao;
import unnamed.DatabaseHelper;
import unnamed.DetailsFragment;
import unnamed.DocumentSelectionState;
import unnamed.FragmentHolder;
import unnamed.ResultConsumer;
import unnamed.ScanState;
import unnamed.TabPagerAdapter;
import unnamed.UserStore;

/**
 * Pendenz durchführen
 *
 * Records work done on the spot at the chosen Anlage that no planned task covers: what was done
 * (page 0, DetailsFragment: name, description, component, Dienst), the result (OK / not OK / not
 * executed) with remarks, and photos or files (page 1, DocumentSelectionState). Saving stores a
 * new one-off Pendenz (sync_new_pendenz=1, strategy 4) that is already executed (sync=1) and
 * starts the upload (DownloadType 3): the server creates the job, then receives its execution,
 * which then shows in the Pendenzen history.
 */
public class PendenzDurchfuehren extends OnlineAwareActivity {

    public SambesiMobile app;
    public DatabaseHelper database;
    public Toolbar toolbar;
    public LinearLayout contentLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public RadioGroup statusGroup;
    public EditText bemerkungen;
    public ScanState scanState;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it only receives sync broadcasts
     * while this activity exists.
     */
    public FragmentHolder syncReceiver;
    /** Local id of the saved execution (0 until saved). */
    public long savedId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pendenz_durchfuehren);
        app = (SambesiMobile) getApplicationContext();
        database = DatabaseHelper.getInstance(this);
        toolbar = findViewById(R.id.custom_toolbar);
        contentLayout = findViewById(R.id.container_layout);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.aufgaben_pendenz_durchfuehren));
        }
        ((TextView) findViewById(R.id.durchfuehren_anlage)).setText(app.selectedAnlageName);
        statusGroup = findViewById(R.id.durchfuehren_status);
        bemerkungen = findViewById(R.id.durchfuehren_bemerkungen);

        viewPager = findViewById(R.id.durchfuehren_pager);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new DetailsFragment(), getString(R.string.pendenz_bezeichnung));
        pagerAdapter.addFragment(new DocumentSelectionState(), getString(R.string.dokument_tab));
        viewPager.setAdapter(pagerAdapter);
        // With a limit of 2 and only two pages, both fragments stay alive once created.
        // getFragmentAt can then find page 1 even when it was never shown.
        viewPager.setOffscreenPageLimit(2);
        tabLayout = findViewById(R.id.durchfuehren_tabs);
        tabLayout.setupWithViewPager(viewPager);

        if (savedInstanceState != null) {
            // Restores a camera capture that was in progress when the activity was recreated. It
            // is written by onSaveInstanceState.
            scanState = ScanState.fromBundle(savedInstanceState);
        }
        IntentFilter filter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        syncReceiver = new FragmentHolder(this, 99);
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, filter);
    }

    /** The page fragment at the index, or null while the pager has not created it. */
    public Fragment getFragmentAt(int index) {
        // The tag has the form "android:switcher:<pager id>:<item id>", the one
        // FragmentPagerAdapter gives its fragments. It only matches if TabPagerAdapter keeps that
        // naming.
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + pagerAdapter.getItemId(index));
    }

    /** Status code of the chosen result: 3 OK, 6 not OK, 7 not executed. */
    public int selectedStatus() {
        // Nothing checked (-1) and any other button both fall through to status 3.
        int checked = statusGroup.getCheckedRadioButtonId();
        if (checked == R.id.durchfuehren_nicht_ok) {
            return 6;
        } else if (checked == R.id.durchfuehren_nicht_ausgefuehrt) {
            return 7;
        }
        return 3;
    }

    /**
     * Stores the execution and starts the upload. Returns false (and says why) when the name is
     * missing.
     */
    public boolean save() {
        DetailsFragment details = (DetailsFragment) getFragmentAt(0);
        DocumentSelectionState documents = (DocumentSelectionState) getFragmentAt(1);
        // Returns false without a message when the details page does not exist yet.
        if (details == null) {
            return false;
        }
        // The name is the only required field. Other empty fields are saved as empty strings.
        if (details.bezeichnung.getText().length() == 0) {
            new AlertDialog.Builder(this).setMessage(getString(R.string.pendenz_bezeichnung_fehlt))
                    .setPositiveButton(android.R.string.ok, null).show();
            return false;
        }
        // Whole seconds are used for start and due date. A clock of 1234567 ms gives now = 1234,
        // and ausgefuehrtAm below becomes 1234000 ms, so the 567 ms are dropped.
        long now = System.currentTimeMillis() / 1000L;
        String zone = ZoneId.systemDefault().getId();
        Aufgabe a = new Aufgabe();
        a.setIdAnlage(app.selectedAnlageId);
        a.setIdAnlageknoten(details.knotenId);
        // Checklist and job id 0 mean the row belongs to no checklist and no job yet.
        a.setIdCheckliste(0);
        a.setIdJob(0);
        a.setKomponente(details.komponente);
        a.setBezeichnung(details.bezeichnung.getText().toString());
        a.setHilfetext(details.hilfetext.getText().toString());
        a.setOrt(details.ort.getText().toString());
        a.setAusfuehrenDurch(details.ausfuehrenDurch.getText().toString());
        a.setJobtyp(details.jobtyp);
        a.setBeginntAm(now);
        a.setBeginntAmZeitzone(zone);
        a.setFaelligAm(now);
        a.setFaelligAmZeitzone(zone);
        a.setJobStrategieTyp(4);
        a.setStatus(selectedStatus());
        a.setBemerkungen(bemerkungen.getText().toString());
        // The execution time is stored in milliseconds, while start and due dates above are in
        // seconds.
        a.setAusgefuehrtAm(now * 1000L);
        a.setAusgefuehrtDurch(app.userName);
        a.setAusgefuehrtAmZeitzone(zone);
        // The row is saved as executed but not yet uploaded, and is marked as a new Pendenz for
        // the upload.
        a.setSync(1);
        a.setSyncOK(0);
        a.setSyncNewPendenz(1);
        // A Dienst list is attached only for a positive dienstId. Otherwise the Aufgabe keeps
        // whatever default list it has.
        if (details.dienstId > 0) {
            ArrayList<Dienst> dienste = new ArrayList<>();
            Dienst dienst = new Dienst();
            dienst.setIdDienstSambesi(details.dienstId);
            dienst.setBezeichnung(details.dienstBezeichnung);
            dienste.add(dienst);
            a.setDienste(dienste);
        }
        ArrayList<Dokument> dokumente = new ArrayList<>();
        if (documents != null) {
            // The page's Dokument objects themselves get the Anlage id and the upload flag before
            // they are attached.
            for (Dokument d : documents.dokumente) {
                d.setIdAnlageSambesi(app.selectedAnlageId);
                d.setSync(1);
                dokumente.add(d);
            }
        }
        a.setDokumente(dokumente);
        // The false argument is passed through to insertAufgabe unchanged. The returned local id
        // is kept in savedId.
        savedId = AufgabeDao.getInstance((SQLiteDatabase) database.database).insertAufgabe(a, false);
        // Refreshes the app's sync flag from the session after the new pending row exists, before
        // the upload starts.
        app.setSyncEnabled(database.getSession().isSyncComplete());

        Intent intent = new Intent(this, ManualSyncService.class);
        intent.putExtra("DownloadType", 3);
        ManualSyncService.startManualSync(this, intent);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pendenz_durchfuehren, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.durchfuehren_speichern) {
            // When save fails the screen stays open with its input. Only a successful save returns
            // RESULT_OK to the caller.
            if (save()) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (id == R.id.durchfuehren_foto) {
            // The returned state must be kept, because the capture result arrives later in
            // onActivityResult and needs it. The pager moves to the documents page, where the
            // photo will appear.
            scanState = AppResources.startCameraCapture(this);
            viewPager.setCurrentItem(1);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Request code 1 is the one passed to the shared handler together with the stored
            // scanState.
            AppResources.handleActivityResult(this, resultCode, scanState, data, getContentResolver(), new ResultConsumer(2, this));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ScanState state = AppResources.handleCameraPermissionResult(this, requestCode, grantResults);
        // A null result leaves the current scanState in place.
        if (state != null) {
            scanState = state;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (scanState != null) {
            // Written only while a capture is in progress. onCreate reads it back with
            // ScanState.fromBundle.
            scanState.save(outState);
        }
    }

    @Override
    public void updateOnlineState() {
        // Same rule as the other screens: primary color only when online and loggedIn is exactly
        // TRUE.
        int color = UserStore.isNetworkConnected(this) && Boolean.TRUE.equals(app.loggedIn)
                ? R.color.colorPrimary : android.R.color.darker_gray;
        toolbar.setBackgroundColor(ContextCompat.getColor(this, color));
        contentLayout.setBackgroundColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void onResume() {
        super.onResume();
        updateOnlineState();
    }

    @Override
    public void onDestroy() {
        if (syncReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
            syncReceiver = null;
        }
        super.onDestroy();
    }
}
