/*
 * Edits the state of one piste on two tabbed pages: a state page and a photo page, both reached
 * through the tags the pager gives its fragments. onCreate reads the piste node ID from the intent
 * and labels the screen with the name of the latest stored state, or with the Anlage name if there
 * is none. Back and the home arrow go through confirmExit, which asks hasChanges to inspect both
 * pages. The save menu calls saveStatus and then closes. Camera capture keeps a ScanState in
 * savedState, which is carried across recreation so that the camera result can still be handed to
 * handleActivityResult.
 */
package ch.zenvovan.view.pistenrettung;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.PistenStatus;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import com.google.android.material.tabs.TabLayout;

import org.threeten.bp.ZoneId;

import unnamed.AppResources;
import unnamed.DatabaseHelper;
import unnamed.DialogDismissHandler;
import unnamed.DokumentDao;
import unnamed.DokumentListFragment4;
import unnamed.PistenStatusFragment;
import unnamed.ResultCallback;
import unnamed.ScanState;
import unnamed.TabPagerAdapter;
import unnamed.UserStore;

/**
 * Piste control of one piste (extra "AnlageKnotenId"): its current state (open / in preparation /
 * closed) with a remark, and the photos of the state. Saving records a new state row for the piste
 * (pistenstatus, marked for upload) with the new photos, and starts DownloadType 44, which uploads
 * it and fetches the current states again.
 */
public class PistenkontrolleDetail extends OnlineAwareActivity {
    public SambesiMobile app;
    public DatabaseHelper database;
    public Toolbar toolbar;
    public LinearLayout contentLayout;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public Menu optionsMenu;
    /**
     * Capture state returned when the camera starts; it must survive recreation because the camera
     * result can arrive in a rebuilt activity.
     */
    public ScanState savedState;
    /**
     * Piste node ID from the intent; it is 0 when the extra is missing.
     */
    public int anlageKnotenId;

    @Override
    public void updateOnlineState() {
        if (optionsMenu == null)
            return;
        MenuItem sync = optionsMenu.findItem(R.id.SyncOnline);
        if (sync != null)
            sync.setIcon(app.getSyncEnabled() ? R.drawable.online_settings_black_24dp : R.drawable.online_settings_off_black);
        // Unlike the other screens, the tab strip is coloured too, so the whole header follows the
        // online state.
        int color = ContextCompat.getColor(this, UserStore.isNetworkConnected(this) && app.loggedIn ? R.color.zenvovanYellow : R.color.colorPrimary);
        if (toolbar != null)
            toolbar.setBackgroundColor(color);
        if (contentLayout != null)
            contentLayout.setBackgroundColor(color);
        if (tabLayout != null)
            tabLayout.setBackgroundColor(color);
    }

    /** The page fragment the pager created for index 0 (state) or 1 (photos), null before. */
    public final Fragment getPageFragment(int index) {
        // Returns null for a page the pager has not created yet; every caller checks for that.
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + pagerAdapter.getItemId(index));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_unfall_detail layout, so the view IDs looked up below must exist in
        // it.
        setContentView(R.layout.activity_unfall_detail);
        app = (SambesiMobile) getApplicationContext();
        database = DatabaseHelper.getInstance(this);
        anlageKnotenId = getIntent().getIntExtra("AnlageKnotenId", 0);
        // Latest stored state of this piste; when there is none, the label falls back to the
        // selected Anlage name.
        PistenStatus status = database.getUnfallprotokollStore().findLatestPistenStatus(anlageKnotenId);
        ((TextView) findViewById(R.id.userlabel)).setText(status != null ? status.getAnlageknotenBezeichnung() : app.selectedAnlageName);

        toolbar = findViewById(R.id.toolbar);
        contentLayout = findViewById(R.id.content);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            // The up arrow is routed to confirmExit in onOptionsItemSelected instead of leaving
            // directly.
            actionBar.setDisplayHomeAsUpEnabled(true);
            String serverInfo = app.lastServerUrl != null && !app.lastServerUrl.equals("") ? " / " + app.lastServerUrl : "";
            actionBar.setTitle(app.userName + serverInfo);
        }

        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new PistenStatusFragment(), getString(R.string.sync_bereich_pistenstatus));
        pagerAdapter.addFragment(new DokumentListFragment4(), getString(R.string.scanDoc));
        viewPager.setAdapter(pagerAdapter);
        // Keeps both pages alive, so hasChanges and saveStatus can read one page while the other
        // is showing.
        viewPager.setOffscreenPageLimit(2);
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pistenkontrolle_detail, menu);
        optionsMenu = menu;
        updateOnlineState();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (app.exitRequested)
            finish();
        updateOnlineState();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it always passes through the change check.
        confirmExit();
    }

    /** Leaves at once without changes, otherwise after a yes/no question. */
    public final void confirmExit() {
        if (!hasChanges()) {
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.unsaved_changes_title))
                .setMessage(getString(R.string.exit_dialog))
                .setPositiveButton(getString(R.string.yes), new DialogDismissHandler(3, this))
                .setNegativeButton(getString(R.string.no), null)
                .show();
    }

    /** A state other than the loaded one, a remark, or a new photo. */
    public final boolean hasChanges() {
        // The casts rely on page 0 being the state page and page 1 the photo page, the order in
        // which onCreate adds them.
        PistenStatusFragment statusPage = (PistenStatusFragment) getPageFragment(0);
        DokumentListFragment4 photoPage = (DokumentListFragment4) getPageFragment(1);
        // sortOrder has ordinal(), so it is an enum and != compares values directly; a chosen
        // state that differs from initialSort counts as a change.
        if (statusPage != null && statusPage.sortOrder != null && statusPage.sortOrder != statusPage.initialSort)
            return true;
        // Any non-empty remark counts as a change, even when the state itself is unchanged.
        if (statusPage != null && statusPage.searchField != null && statusPage.searchField.getText() != null
                && statusPage.searchField.getText().length() > 0)
            return true;
        // A page that has not been created contributes no change; on the photo page, only unsaved
        // photos count.
        return photoPage != null && newDokumente(photoPage).size() > 0;
    }

    private static java.util.List<Dokument> newDokumente(DokumentListFragment4 page) {
        java.util.List<Dokument> result = new java.util.ArrayList<>();
        // A Dokument with an ID of 0 or below is not stored yet and counts as new; for example,
        // IDs 12, 0 and -1 yield the last two.
        if (page.dokumente != null)
            for (Object o : page.dokumente)
                if (((Dokument) o).getId() <= 0)
                    result.add((Dokument) o);
        return result;
    }

    /**
     * Records the chosen state as a new row for the piste (like the swipe actions of the list)
     * with the remark and the new photos, then uploads it (DownloadType 44). Returns the new row id
     * (0 when nothing was written).
     */
    public final long saveStatus() {
        PistenStatusFragment statusPage = (PistenStatusFragment) getPageFragment(0);
        DokumentListFragment4 photoPage = (DokumentListFragment4) getPageFragment(1);
        // Without the state page, a loaded state or a chosen state, nothing is written, no upload
        // starts and 0 is returned.
        if (statusPage == null || statusPage.status == null || statusPage.sortOrder == null)
            return 0;
        PistenStatus old = statusPage.status;
        // The node fields are copied from the loaded state so the new row describes the same
        // piste; only the state, remark, author and time are new.
        PistenStatus neu = new PistenStatus();
        neu.setIdAnlageknoten(old.getIdAnlageknoten());
        // The state type ID is the ordinal of the chosen value, so reordering that enum would
        // change the stored IDs.
        neu.setPistenStatusTypID(statusPage.sortOrder.ordinal());
        neu.setCalculatedAKSCode(old.getCalculatedAKSCode());
        neu.setSortKnotenNummer(old.getSortKnotenNummer());
        neu.setCalculatedKnotenNummer(old.getCalculatedKnotenNummer());
        neu.setKnotenNummer(old.getKnotenNummer());
        neu.setKomponentenTypID(old.getKomponentenTypID());
        neu.setAnlageknotenBezeichnung(old.getAnlageknotenBezeichnung());
        neu.setRootAnlageID(old.getRootAnlageID());
        // A null text is stored as an empty remark.
        neu.setBemerkung(statusPage.searchField.getText() != null ? statusPage.searchField.getText().toString() : "");
        neu.setErfasstVon(app.userName);
        // The time is stored in epoch milliseconds, with the device zone ID beside it.
        neu.setErfasstAm(System.currentTimeMillis());
        neu.setErfasstAmZeitzone(ZoneId.systemDefault().getId());
        // Sync 1 marks the row for upload.
        neu.setSync(1);
        long id = database.getUnfallprotokollStore().savePistenStatus(neu);
        // Photos are linked only when the state row received a positive ID; each new photo gets
        // that ID and is marked for upload.
        if (id > 0 && photoPage != null) {
            DokumentDao dao = DokumentDao.getInstance((SQLiteDatabase) database.database);
            for (Dokument dokument : newDokumente(photoPage)) {
                dokument.setIdPistenstatus(id);
                dokument.setSync(1);
                dao.insertDokument(dokument);
            }
        }
        // The app's sync flag is refreshed from the session before the upload starts.
        app.setSyncEnabled(database.getSession().isSyncComplete());
        Intent intent = new Intent(this, ManualSyncService.class);
        intent.putExtra("DownloadType", 44);
        // The upload is scoped to the selected Anlage, not to the piste node; it starts whatever
        // ID the store returned.
        intent.putExtra("AnlageID", app.selectedAnlageId);
        ManualSyncService.startManualSync(this, intent);
        return id;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            confirmExit();
            return true;
        }
        if (id == R.id.SyncOnline) {
            startActivity(new Intent(this, Synchronisation.class));
            return true;
        }
        if (id == R.id.cameraMenu) {
            // Switching to page 1 shows the photo list, where the capture will appear.
            savedState = AppResources.startCameraCapture(this);
            viewPager.setCurrentItem(1);
            return true;
        }
        if (id == R.id.saveMenu) {
            // Saves without asking and then closes; the returned ID is not used here.
            saveStatus();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request code; savedState ties the result to the capture that was started,
        // and ResultCallback kind 3 receives the outcome.
        AppResources.handleActivityResult(this, resultCode, savedState, data, getContentResolver(), new ResultCallback(3, this));
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the capture state, so a camera result that arrives after recreation still finds
        // it.
        savedState = ScanState.fromBundle(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written only when a capture was started; otherwise the bundle carries no ScanState.
        if (savedState != null)
            savedState.save(outState);
    }
}
