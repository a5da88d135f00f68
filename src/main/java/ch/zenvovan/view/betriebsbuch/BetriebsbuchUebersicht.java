/*
 * Keeps the selected day in the application as its start-of-day instant in ms, and converts
 * between calendar fields and ms with the server's time zone. Every change of day, every resume
 * and every sync result ends in showDay. showDay reads the stored entry for the selected Anlage
 * and day and sets the texts and buttons from it. Sync requests go to ManualSyncService with a
 * date range in the same ms form, and their results come back through the registered local
 * broadcast receiver.
 */
package ch.zenvovan.view.betriebsbuch;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.Betriebsbuch;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;
import ch.zenvovan.view.helper.SlidemenuFragmentDrawer;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.FormatStyle;

import unnamed.ActivityHolder2;
import unnamed.BetriebsbuchDao;
import unnamed.DatabaseHelper;
import unnamed.DateFactory;
import unnamed.ScanTagClickListener;
import unnamed.TeilgebietRepository;
import unnamed.UserStore;

/**
 * The operating log's day overview of the selected Anlage (drawer entry 5): a calendar to pick the
 * day (app.selectedBetriebsbuchDay), what is stored for that day, and the ways to the day's entry
 * (BetriebsbuchDetail), its trips (FahrtenlogUebersicht, if the Anlage keeps a trip log) and its
 * staff (BetriebsbuchPersonalUebersicht, if the Anlage shows staff). On resume the entries of the
 * shown month are synchronised (DownloadType 4); "Tag laden" synchronises the selected day
 * (DownloadType 17). Both upload the local changes first.
 */
public class BetriebsbuchUebersicht extends OnlineAwareActivity {

    /**
     * Written to app.currentModule and passed to the drawer so the drawer marks this screen.
     */
    public static final int MODULE_KEY = 5;

    public SambesiMobile app;
    public DatabaseHelper dbHelper;
    public SlidemenuFragmentDrawer drawer;
    public Toolbar toolbar;
    public LinearLayout rootLayout;
    public Menu optionsMenu;
    public SwipeRefreshLayout swipeRefresh;
    public CalendarView calendar;
    public TextView dayLabel;
    public TextView dayInfo;
    public Button loadButton;
    public Button detailButton;
    public Button addButton;
    public Button tripsButton;
    public Button staffButton;
    /**
     * Registered in onCreate and unregistered in onDestroy, then set to null.
     */
    public ActivityHolder2 syncReceiver;

    /**
     * Falls back to the device's zone while the server's zone is unknown. All conversions of the
     * selected day go through here, so ms values and calendar dates use the same zone.
     */
    private ZoneId zone() {
        return app.serverTimeZone != null ? app.serverTimeZone : ZoneId.systemDefault();
    }

    /** Start of the given day in the server's zone, in ms. */
    public final long startOfDay(LocalDate date) {
        // Gives midnight in the zone, or the first valid time of that date where the day starts in
        // a clock gap, as epoch ms. This is the form app.selectedBetriebsbuchDay and the sync
        // filters use.
        return date.atStartOfDay(zone()).toInstant().toEpochMilli();
    }

    public final LocalDate selectedDate() {
        // Inverse of startOfDay: a stored start-of-day value maps back to the same date as long as
        // zone() returns the same zone in between.
        return Instant.ofEpochMilli(app.selectedBetriebsbuchDay).atZone(zone()).toLocalDate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (SambesiMobile) getApplicationContext();
        app.currentModule = MODULE_KEY;
        setContentView(R.layout.betriebsbuch_uebersicht);
        dbHelper = DatabaseHelper.getInstance(this);
        setTitle(getString(R.string.nav_betriebsbuch));

        // The day shown is the one chosen last; the first time it is today.
        if (app.selectedBetriebsbuchDay <= 0) app.selectedBetriebsbuchDay = DateFactory.today(zone()).toInstant().toEpochMilli();

        toolbar = findViewById(R.id.my_toolbar);
        rootLayout = findViewById(R.id.root_layout);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
                // The server address is appended only when one is stored; null or empty leaves
                // just the user name.
                String suffix = app.lastServerUrl != null && !app.lastServerUrl.equals("") ? " / " + app.lastServerUrl : "";
                actionBar.setSubtitle(app.userName + suffix);
            }
        }
        TextView anlageText = findViewById(R.id.userName);
        anlageText.setText(app.selectedAnlageName);

        calendar = findViewById(R.id.betriebsbuchCalendar);
        // Sets the date without animation and scrolls so the selected day is in view.
        calendar.setDate(app.selectedBetriebsbuchDay, false, true);
        calendar.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            // CalendarView reports months 0 to 11 while LocalDate expects 1 to 12, hence month +
            // 1; for example month 0, day 15 becomes the 15th of January.
            app.selectedBetriebsbuchDay = startOfDay(LocalDate.of(year, month + 1, dayOfMonth));
            showDay();
        });
        dayLabel = findViewById(R.id.betriebsbuchTag);
        dayInfo = findViewById(R.id.betriebsbuchTagInfo);

        loadButton = findViewById(R.id.buttonBetriebsbuchLaden);
        loadButton.setOnClickListener(new ScanTagClickListener(3, this));
        detailButton = findViewById(R.id.buttonBetriebsbuchEintrag);
        // Both this button and the add button open the same screen; showDay enables the detail
        // button only when an entry exists and the add button only when none does.
        detailButton.setOnClickListener(v -> startActivity(new Intent(this, BetriebsbuchDetail.class)));
        addButton = findViewById(R.id.buttonBetriebsbuchNeu);
        addButton.setOnClickListener(v -> startActivity(new Intent(this, BetriebsbuchDetail.class)));
        tripsButton = findViewById(R.id.buttonBetriebsbuchFahrten);
        tripsButton.setOnClickListener(v -> startActivity(new Intent(this, FahrtenlogUebersicht.class)));
        staffButton = findViewById(R.id.buttonBetriebsbuchPersonal);
        staffButton.setOnClickListener(v -> startActivity(new Intent(this, BetriebsbuchPersonalUebersicht.class)));

        swipeRefresh = findViewById(R.id.swipe_container);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Pulling down repeats the month sync that onResume starts.
        swipeRefresh.setOnRefreshListener(this::startManualSync);

        drawer = (SlidemenuFragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawer != null) drawer.setUpDrawer(drawerLayout, toolbar, MODULE_KEY);

        // Only local broadcasts with this action and the default category reach syncReceiver.
        IntentFilter filter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        syncReceiver = new ActivityHolder2(2, this);
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (app.exitRequested) finish();
        app.currentModule = MODULE_KEY;
        if (drawer != null) drawer.navigateTo(MODULE_KEY);
        // The stored state is shown first, so the screen is filled before the month sync answers;
        // onSyncResult shows the day again afterwards.
        showDay();
        startManualSync();
        // syncPaused is a static flag shared with the other screens: it is cleared while this
        // screen is in front and set again in onPause.
        AutomaticSyncService.syncPaused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        AutomaticSyncService.syncPaused = true;
    }

    @Override
    public void onDestroy() {
        if (syncReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
            syncReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and leaves the screen only when the drawer is closed.
        if (drawer != null && drawer.isStartDrawerOpen()) drawer.closeDrawer();
        else super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.betriebsbuch_uebersicht, menu);
        optionsMenu = menu;
        // The menu exists only from here on, so the sync icon can now be set.
        updateOnlineState();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_sync) {
            startActivity(new Intent(this, Synchronisation.class));
            return true;
        }
        if (id == R.id.action_einstellungen) {
            // Request code 0 is the one onActivityResult checks for.
            startActivityForResult(new Intent(this, SambesiPreferences.class), 0);
            return true;
        }
        if (id == R.id.log) {
            new TeilgebietRepository(getApplicationContext()).appConfig.showLog(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings screen (request 0) returning with result code 0 reloads the settings;
        // when loadSettings returns false the no-connection toast is shown.
        if (requestCode == 0 && resultCode == 0 && !app.loadSettings(this))
            Toast.makeText(this, getString(R.string.internet_toast_message_no_connection), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateOnlineState() {
        if (optionsMenu != null) {
            MenuItem item = optionsMenu.findItem(R.id.action_sync);
            if (item != null) item.setIcon(app.getSyncEnabled() ? R.drawable.icon_a_sync_green : R.drawable.icon_a_sync_red);
        }
        // loggedIn is compared with Boolean.TRUE, so null counts as not logged in; without network
        // or login the toolbar turns yellow.
        boolean online = UserStore.isNetworkConnected(this) && Boolean.TRUE.equals(app.loggedIn);
        int color = ContextCompat.getColor(this, online ? R.color.colorPrimary : R.color.colorYellow);
        if (toolbar != null) toolbar.setBackgroundColor(color);
    }

    /** Shows what is stored for the selected day and enables the matching buttons. */
    public final void showDay() {
        BetriebsbuchDao dao = dbHelper.getBetriebsbuchDao();
        long day = app.selectedBetriebsbuchDay;
        // null when no entry is stored for this Anlage and day.
        Betriebsbuch entry = dao.findBetriebsbuch(app.selectedAnlageId, day);
        dayLabel.setText(DateFactory.formatDate(FormatStyle.FULL, day, zone()));
        // Three states: no entry, an entry with sync 1 (not synchronised), or an entry with any
        // other sync value (present).
        String state = getString(entry == null ? R.string.bb_kein_eintrag
                : entry.getSync() == 1 ? R.string.bb_eintrag_nicht_synchronisiert : R.string.bb_eintrag_vorhanden);
        dayInfo.setText(state);
        detailButton.setEnabled(entry != null);
        addButton.setEnabled(entry == null);
        loadButton.setEnabled(true);
        // Hidden with GONE rather than INVISIBLE, so the remaining buttons close up.
        tripsButton.setVisibility(app.isTripLogActive ? View.VISIBLE : View.GONE);
        staffButton.setVisibility(app.isPersonalVisible ? View.VISIBLE : View.GONE);
        updateOnlineState();
    }

    /** Synchronises the entries of the month shown in the calendar (DownloadType 4). */
    public final void startManualSync() {
        // setRefreshing is posted rather than called, so it runs after the current pass of the
        // main thread, once the view has been laid out.
        swipeRefresh.post(() -> swipeRefresh.setRefreshing(true));
        // The range covers the whole month of the selected day: in a 30-day month, the 1st plus
        // one month minus one day gives the 30th.
        LocalDate first = selectedDate().withDayOfMonth(1);
        Intent intent = new Intent(this, ManualSyncService.class).putExtra("DownloadType", 4);
        intent.putExtra("FilterdatumVon", startOfDay(first));
        // FilterdatumBis is the start of the last day in ms, not the end of that day.
        intent.putExtra("FilterdatumBis", startOfDay(first.plusMonths(1).minusDays(1)));
        ManualSyncService.startManualSync(this, intent);
    }

    /** Synchronises the selected day (DownloadType 17); the buttons wait for the result. */
    public final void syncSelectedDate() {
        swipeRefresh.post(() -> swipeRefresh.setRefreshing(true));
        Intent intent = new Intent(this, ManualSyncService.class).putExtra("DownloadType", 17);
        // From and to are the same start-of-day value, so the range names a single day.
        intent.putExtra("FilterdatumVon", app.selectedBetriebsbuchDay);
        intent.putExtra("FilterdatumBis", app.selectedBetriebsbuchDay);
        ManualSyncService.startManualSync(this, intent);
    }

    /** Result of DownloadType 4 or 17 (from ActivityHolder2 kind 2). */
    public final void onSyncResult(int status, String message) {
        // Every result stops the refresh spinner; only status 2 with a non-empty message also
        // shows a toast.
        swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
        if (status == 2 && message != null && !message.isEmpty())
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // The day is shown again so that whatever the sync stored appears.
        showDay();
    }
}
