/*
 * Form for entering a new Pendenz, or a Massnahme when the IsMassnahme extra is set, split into a
 * details tab and a documents tab held in a ViewPager. The übernehmen menu item validates the
 * details fragment, builds an Aufgabe from its fields, and stores it along with the documents
 * added on the device. For a Massnahme it also marks the source task, and then it starts a manual
 * sync and closes. The camera item, the permission result and the activity result all pass through
 * a ScanState kept in instanceState and saved across recreation. While the screen is resumed, NFC
 * tags are caught by foreground dispatch and handed to the details fragment, and back or home asks
 * before a changed form is discarded.
 */
package ch.zenvovan.view.instandhaltung;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.Dienst;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import unnamed.AppResources;
import androidx.appcompat.app.ActionBar;
import unnamed.AufgabeDao;
import unnamed.BroadcastHandler;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseHelper;
import unnamed.DetailsFragment;
import unnamed.DialogDismissHandler;
import unnamed.DismissDialogListener;
import unnamed.DokumentDao;
import unnamed.DokumentListFragment3;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MessageFormatter;
import unnamed.NfcReadTask;
import unnamed.ResultCallback2;
import unnamed.ScanState;
import unnamed.StringUtils;
import unnamed.TabPagerAdapter;
import unnamed.TeilgebietRepository;
import org.threeten.bp.ZoneId;
import unnamed.UserStore;

public class PendenzDetail extends OnlineAwareActivity {

    public SambesiMobile sambesiApp;
    public DatabaseHelper database;
    public static final int defaultValue = 0;
    /**
     * Chosen from the IsMassnahme extra in onCreate; it switches the title, the source of the
     * plant id, the strategy type and the marking of the preceding task.
     */
    public boolean isMassnahme;
    public int anlageId;
    /**
     * Set only in Massnahme mode from the extras, and 0 when the extra is absent; the local and
     * server ids of the task the new one follows.
     */
    public long folgeAufgabeId;
    public int folgeAufgabeSambesiId;
    public BroadcastHandler syncReceiver;
    public TeilgebietRepository session;
    public Menu menu;
    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public LinearLayout contentLayout;
    public NfcAdapter nfcAdapter;
    public PendingIntent nfcPendingIntent;

    /**
     * Camera capture state from startCameraCapture or the permission result. It is saved in
     * onSaveInstanceState and restored, so onActivityResult still has it after the activity is
     * recreated.
     */
    public ScanState instanceState;

    /**
     * Finds a pager page by the tag "android:switcher:<pager id>:<position>"; with pager id 7 and
     * Index 1 the tag is "android:switcher:7:1". Position 0 is DetailsFragment and 1 is
     * DokumentListFragment3, following the addFragment order in onCreate. The result is null while
     * that page's fragment is not in the manager, so every caller checks it.
     */
    public final Fragment findFragment(int Index) {
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + this.viewPager.getId() + ":" + (long) Index);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        ResultCallback2 callback = new ResultCallback2(this, defaultValue);
        // Every result goes first to handleActivityResult with the current ScanState, whatever its
        // request code; the settings check below then also runs on the same result.
        AppResources.handleActivityResult(this, resultCode, instanceState, intent, getContentResolver(), callback);

        // Request code 0 is the settings screen; resultCode 0 is RESULT_CANCELED, after which
        // settings are reloaded and a toast appears only if that fails.
        if ((requestCode == 0) && (resultCode == 0) && (!this.sambesiApp.loadSettings(this))) {
            Toast.makeText(this, getString(R.string.einstellungen_nicht_geladen), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back goes through the same discard check as the home button instead of closing at once.
        confirmExit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pendenz_detail);
        this.sambesiApp = ((SambesiMobile) getApplicationContext());
        this.session = new TeilgebietRepository(getApplicationContext());
        this.database = DatabaseHelper.getInstance(this);
        TextView anlageView = (TextView) findViewById(R.id.tv_anlage);
        Intent intent = getIntent();
        this.isMassnahme = intent.getBooleanExtra("IsMassnahme", false);
        if (this.isMassnahme) {
            setTitle(getString(R.string.titel_massnahme));
            this.folgeAufgabeId = intent.getLongExtra("FolgeAufgabeId", 0L);
            this.folgeAufgabeSambesiId = intent.getIntExtra("FolgeAufgabeSambesiId", 0);
            this.anlageId = intent.getIntExtra("AnlageId", 0);
            String anlagenName = intent.getStringExtra("AnlagenName");
            // A missing or empty AnlagenName falls back to the plant name currently selected in
            // the app.
            if (StringUtils.isNullOrEmpty(anlagenName)) {
                anlageView.setText(this.sambesiApp.selectedAnlageName);
            } else {
                anlageView.setText(anlagenName);
            }
        } else {
            setTitle(getString(R.string.titel_pendenz));
            // Outside the Massnahme case the plant id comes from sambesiApp.selectedAnlageId.
            this.anlageId = this.sambesiApp.selectedAnlageId;
            anlageView.setText(this.sambesiApp.selectedAnlageName);
        }
        this.toolbar = ((Toolbar) findViewById(R.id.toolbar));
        this.contentLayout = ((LinearLayout) findViewById(R.id.header_layout));
        if (this.toolbar != null) {
            setSupportActionBar(this.toolbar);
            ActionBar ab = getSupportActionBar();
            if (ab != null) {

                ab.setDisplayShowHomeEnabled(true);
                ab.setDisplayHomeAsUpEnabled(true);

                // The suffix stays empty when the server URL is null or empty; otherwise it reads
                // " / " followed by the URL.
                String serverUrl = "";
                if ((this.sambesiApp.lastServerUrl != null) && (!this.sambesiApp.lastServerUrl.equals(""))) {
                    serverUrl = " / " + this.sambesiApp.lastServerUrl;
                }
                MessageFormatter.appendTitle(new StringBuilder(), this.sambesiApp.userName, serverUrl, ab);
            }
        }
        this.viewPager = ((ViewPager) findViewById(R.id.viewPager));
        this.pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        this.pagerAdapter.addFragment(new DetailsFragment(), getString(R.string.tab_pendenz));
        // The documents tab title starts with a count of 0.
        this.pagerAdapter.addFragment(new DokumentListFragment3(), getString(R.string.tab_dokumente_anzahl) + " (" + 0 + ")");
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout = ((TabLayout) findViewById(R.id.tabLayout));
        this.tabLayout.setupWithViewPager(this.viewPager);

        TabLayout.Tab detailsTab = this.tabLayout.getTabAt(0);
        if (detailsTab != null) {
            detailsTab.setIcon(R.drawable.ic_tab_pendenz);
        }
        TabLayout.Tab dokumenteTab = this.tabLayout.getTabAt(1);
        if (dokumenteTab != null) {
            dokumenteTab.setIcon(R.drawable.ic_tab_dokumente);
        }
        // With two pages, a limit of 2 keeps both fragments alive while the other tab is shown, so
        // findFragment can reach either page.
        this.viewPager.setOffscreenPageLimit(2);

        IntentFilter filter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
        filter.addCategory("android.intent.category.DEFAULT");
        this.syncReceiver = new BroadcastHandler(4, this);
        LocalBroadcastManager.getInstance(this).registerReceiver(this.syncReceiver, filter);

        // A device without NFC gets a null adapter, and each NFC call below is guarded by that
        // check.
        this.nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (this.nfcAdapter != null) {
            // 536870912 is FLAG_ACTIVITY_SINGLE_TOP, so a dispatched tag reaches this instance
            // through onNewIntent instead of starting a new one. From Android 12 on, the
            // PendingIntent must be mutable so the system can add the tag extras.
            Intent nfcIntent = new Intent(this, getClass()).addFlags(536870912);
            this.nfcPendingIntent = PendingIntent.getActivity(this, 0, nfcIntent,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pendenz_detail, menu);
        // The menu is stored before updateOnlineState runs, because that method does nothing while
        // the menu is null.
        this.menu = menu;
        updateOnlineState();
        return true;
    }

    @Override
    public final void onDestroy() {
        if (this.syncReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.syncReceiver);
            this.syncReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        // Only NDEF tags of type text/plain are read, through NfcReadTask on the details fragment.
        // Other NDEF types are ignored without a message, and any other action shows the
        // unknown-tag toast.
        if ("android.nfc.action.NDEF_DISCOVERED".equals(action)) {
            String type = intent.getType();
            if ("text/plain".equals(type)) {
                Tag tag = (Tag) intent.getParcelableExtra("android.nfc.extra.TAG");
                DetailsFragment fragment = (DetailsFragment) findFragment(0);
                // The recognized-tag toast appears only when the details page exists to take the
                // read.
                if (fragment != null) {
                    new NfcReadTask(fragment).execute(new Tag[]{tag});
                    Toast.makeText(this, getString(R.string.nfc_tag_erkannt), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(this, getString(R.string.nfc_tag_unbekannt), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                confirmExit();
                return true;
            case R.id.menu_kamera:
                // The returned ScanState is kept for the later activity result, and the pager
                // switches to the documents tab where the capture belongs.
                this.instanceState = AppResources.startCameraCapture(this);
                this.viewPager.setCurrentItem(1);
                return true;
            case R.id.menu_hilfe:
                this.session.appConfig.showDialog(this);
                return true;
            case R.id.menu_settings:
                Intent intent = new Intent(this, SambesiPreferences.class);
                startActivityForResult(intent, 0);
                return true;
            case R.id.menu_uebernehmen:
                DetailsFragment detailsFragment = (DetailsFragment) findFragment(0);
                DokumentListFragment3 dokumentFragment = (DokumentListFragment3) findFragment(1);
                // Nothing is saved if either page is missing, yet the item still counts as
                // handled.
                if ((detailsFragment == null) || (dokumentFragment == null)) {
                    return true;
                }
                StringBuilder errorMessage = new StringBuilder();
                // Only one message is shown: a missing name is reported first, and the date order
                // is checked only when a name is present, refusing a due date before the start
                // date.
                if (Objects.requireNonNull(detailsFragment.bezeichnung.getText()).length() == 0) {
                    errorMessage.append(getString(R.string.pendenz_bezeichnung_fehlt));
                    errorMessage.append("");
                } else if (detailsFragment.dueDate.isBefore(detailsFragment.startDate)) {
                    errorMessage.append(getString(R.string.pendenz_faellig_vor_beginn));
                    errorMessage.append("");
                }
                // Any message stops the save and is shown in a dialog with a single OK button.
                if (!errorMessage.toString().equals("")) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    dialogBuilder.setTitle(getString(R.string.tab_details));
                    dialogBuilder.setMessage(errorMessage.toString());
                    dialogBuilder.setNeutralButton(getString(R.string.ok), new DismissDialogListener(2));
                    dialogBuilder.show();
                    return true;
                }
                Aufgabe instandhaltungsAufgabe = new Aufgabe();

                instandhaltungsAufgabe.setIdAnlage(this.anlageId);
                instandhaltungsAufgabe.setIdAnlageknoten(detailsFragment.knotenId);
                // A Pendenz carries no checklist and no job, so both ids are 0.
                instandhaltungsAufgabe.setIdCheckliste(0);
                instandhaltungsAufgabe.setIdJob(0);
                instandhaltungsAufgabe.setKomponente(detailsFragment.komponente);
                instandhaltungsAufgabe.setBezeichnung(detailsFragment.bezeichnung.getText().toString());
                instandhaltungsAufgabe.setHilfetext(Objects.requireNonNull(detailsFragment.hilfetext.getText()).toString());

                // Milliseconds are cut to whole seconds by integer division, so 1700000000999
                // becomes 1700000000; the device's zone id is stored beside each value.
                long beginntAm = detailsFragment.startDate.getDate().getTime();
                instandhaltungsAufgabe.setBeginntAm(beginntAm / 1000L);
                instandhaltungsAufgabe.setBeginntAmZeitzone(ZoneId.systemDefault().getId());

                long faelligAm = detailsFragment.dueDate.getDate().getTime();
                instandhaltungsAufgabe.setFaelligAm(faelligAm / 1000L);
                instandhaltungsAufgabe.setFaelligAmZeitzone(ZoneId.systemDefault().getId());

                instandhaltungsAufgabe.setOrt(detailsFragment.ort.getText().toString());
                instandhaltungsAufgabe.setAusfuehrenDurch(Objects.requireNonNull(detailsFragment.ausfuehrenDurch.getText()).toString());
                instandhaltungsAufgabe.setJobtyp(detailsFragment.jobtyp);
                // Status 2 and the sync flags (sync 0, syncOK 0, syncNewPendenz 1) are fixed
                // values for every task entered here.
                instandhaltungsAufgabe.setStatus(2);
                instandhaltungsAufgabe.setSync(0);
                instandhaltungsAufgabe.setSyncOK(0);
                instandhaltungsAufgabe.setSyncNewPendenz(1);
                // A Dienst is attached only for a positive dienstId, as a one-entry list built
                // from the fragment's id and name.
                if (detailsFragment.dienstId > 0) {
                    ArrayList dienste = new ArrayList();
                    Dienst dienst = new Dienst();
                    dienst.setIdDienstSambesi(detailsFragment.dienstId);
                    dienst.setBezeichnung(detailsFragment.dienstBezeichnung);
                    dienste.add(dienst);
                    instandhaltungsAufgabe.setDienste(dienste);
                }
                // Strategy type 5 marks a Massnahme and carries both ids of the task it follows;
                // otherwise the type is 4.
                if (this.isMassnahme) {
                    instandhaltungsAufgabe.setJobStrategieTyp(5);
                    instandhaltungsAufgabe.setFolgeaufgabeVonID(this.folgeAufgabeId);
                    instandhaltungsAufgabe.setFolgeaufgabeVonSambesiID(this.folgeAufgabeSambesiId);
                } else {
                    instandhaltungsAufgabe.setJobStrategieTyp(4);
                }
                // The local id returned by the insert is what links the documents stored below.
                long aufgabeId = AufgabeDao.getInstance((SQLiteDatabase) this.database.database).insertAufgabe(instandhaltungsAufgabe, false);
                if (this.isMassnahme) {
                    // The preceding task is loaded by its local id and set to status 11; if it is
                    // not found, only the new task is stored.
                    Aufgabe massnahme = AufgabeDao.getInstance((SQLiteDatabase) this.database.database).getAufgabe(this.folgeAufgabeId);
                    if (massnahme != null) {
                        massnahme.setStatus(11);
                        AufgabeDao.getInstance((SQLiteDatabase) this.database.database).updateAufgabe(massnahme);
                    }
                }
                Iterator<Dokument> localIterator = dokumentFragment.dokumente.iterator();
                while (localIterator.hasNext()) {
                    Dokument dokument = localIterator.next();
                    // Documents with isDownload 1 are skipped; the rest are flagged with sync 1
                    // and stored under the new task.
                    if (dokument.getIsDownload() != 1) {

                        dokument.setSync(1);
                        dokument.setIdAufgabe(aufgabeId);
                        DokumentDao.getInstance((SQLiteDatabase) this.database.database).insertDokument(dokument);
                    }
                }
                // The value returned by isSyncComplete becomes the app's sync-enabled flag, which
                // updateOnlineState shows as the sync icon. After that a manual sync of download
                // type 3 starts and the form closes.
                boolean syncPending = this.database.getSession().isSyncComplete();
                this.sambesiApp.setSyncEnabled(syncPending);
                Intent syncservice = new Intent(this, ManualSyncService.class).putExtra("DownloadType", 3);
                ManualSyncService.startManualSync(this, syncservice);
                finish();
                return true;
            case R.id.menu_synchronisation:
                Intent synchronisation = new Intent(this, Synchronisation.class);
                startActivity(synchronisation);
                return true;
        }
        // Items not handled here report false.
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // syncPaused is cleared again in onResume. Foreground dispatch may only be active while
        // the activity is resumed, so it is turned off here and on again there.
        AutomaticSyncService.syncPaused = true;
        if (this.nfcAdapter != null) {
            this.nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result replaces instanceState with whatever handleCameraPermissionResult
        // returns.
        this.instanceState = AppResources.handleCameraPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the capture state saved by onSaveInstanceState, so a camera result that arrives
        // after recreation still finds it.
        this.instanceState = ScanState.fromBundle(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // finish does not return early, so the online state, syncPaused and NFC dispatch are still
        // set in this pass.
        if (this.sambesiApp.exitRequested) {
            finish();
        }
        updateOnlineState();
        AutomaticSyncService.syncPaused = false;
        if (this.nfcAdapter != null) {
            // With null filters and tech lists, this activity receives every tag while it is in
            // the foreground.
            this.nfcAdapter.enableForegroundDispatch(this, this.nfcPendingIntent, null, null);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is written when no capture has been started.
        if (this.instanceState != null) {
            this.instanceState.save(outState);
        }
    }

    @Override
    public final void updateOnlineState() {
        // Until onCreateOptionsMenu has run, the menu is null and nothing is recolored, the
        // toolbar included.
        if (this.menu != null) {
            MenuItem menuItem = this.menu.findItem(R.id.menu_synchronisation);
            // The sync icon follows the app's sync-enabled flag, which the save path sets.
            if (this.sambesiApp.getSyncEnabled()) {
                menuItem.setIcon(R.drawable.ic_sync_an);
            } else {
                menuItem.setIcon(R.drawable.ic_sync_aus);
            }
            // Online means a network connection plus a logged-in user; toolbar, header and tab bar
            // then share the online color, and otherwise all three take the offline color.
            if ((UserStore.isNetworkConnected(this)) && (this.sambesiApp.loggedIn)) {
                if (this.toolbar != null) {
                    this.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_online));
                }
                if (this.contentLayout != null) {
                    this.contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_online));
                }
                if (this.tabLayout != null) {
                    this.tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_online));
                }
            } else {
                if (this.toolbar != null) {
                    this.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_offline));
                }
                if (this.contentLayout != null) {
                    this.contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_offline));
                }
                if (this.tabLayout != null) {
                    this.tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.leiste_offline));
                }
            }
        }
    }

    /**
     * Asks before closing when the form holds changes and closes at once otherwise. If either page
     * fragment is missing, it returns without closing, so back and home then have no effect.
     */
    public final void confirmExit() {
        DetailsFragment detailsFragment = (DetailsFragment) findFragment(0);
        DokumentListFragment3 dokumentFragment = (DokumentListFragment3) findFragment(1);
        if ((detailsFragment == null) || (dokumentFragment == null)) {
            return;
        }
        // The form counts as changed if any text is filled in or ausfuehrenDurch differs from the
        // user name. It also counts as changed if jobtyp is not 1, either picker differs from
        // its date, or the node was changed.
        if ((detailsFragment.bezeichnung.getText().length() > 0)
                || (detailsFragment.hilfetext.getText().length() > 0)
                || (detailsFragment.ort.getText().length() > 0)
                || (!detailsFragment.ausfuehrenDurch.getText().toString().equals(this.sambesiApp.userName))
                || (detailsFragment.jobtyp != 1) || (!detailsFragment.startPicker.isSameAs(detailsFragment.startDate))
                || (!detailsFragment.duePicker.isSameAs(detailsFragment.dueDate))
                || (detailsFragment.originalKnotenId != detailsFragment.knotenId)) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle(getString(R.string.aenderungen_verwerfen_titel));
            dialogBuilder.setMessage(getString(R.string.aenderungen_verwerfen_frage));
            dialogBuilder.setPositiveButton(getString(R.string.ja), new DialogDismissHandler(2, this));

            dialogBuilder.setNegativeButton(getString(R.string.nein), new DismissDialogListener(2));

            dialogBuilder.show();
        } else {
            // An unchanged form closes without asking.
            finish();
        }
    }
}
