/*
 * Shows the Betriebsbuch staff entries recorded for the selected Anlage on the selected day.
 * onCreate wires the list's click, long-click and scroll listeners, the swipe refresh and the add
 * button. It also registers a local broadcast receiver and starts a sync for the Anlage. Each
 * resume starts another sync through startManualSync, which locks the screen orientation. The
 * static reloadEntries rebuilds the adapter from the database, restores the scroll position that
 * onPause stored on the app object, and releases the orientation lock. The receiver is removed
 * again in onDestroy.
 */
package ch.zenvovan.view.betriebsbuch;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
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
import ch.zenvovan.model.Anlage;
import ch.zenvovan.model.BetriebsbuchPersonal;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import unnamed.ActionBarCompat;
import unnamed.ActionRunnable;
import unnamed.AddClickListener;
import unnamed.BetriebsbuchPersonalAdapter;
import androidx.appcompat.view.ActionMode;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseHelper;
import org.threeten.bp.format.FormatStyle;
import unnamed.TeilgebietRepository;
import unnamed.DrawStatusListener;
import unnamed.FabClickListener;
import unnamed.FragmentHolder;
import unnamed.HistorieRefreshTask;
import unnamed.ItemClickListener;
import unnamed.ItemLongClickListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MessageFormatter;
import unnamed.ScrollListener;
import unnamed.UserStore;
import androidx.appcompat.app.ActionBar;

/**
 * Betriebsbuch-Personal-Übersicht mit Übersicht aller erfassten Benutzer an einem Tag in einer
 * Anlage
 */

@SuppressWarnings({"PMD.NPathComplexity", "PMD.CognitiveComplexity", "PMD.CyclomaticComplexity", "PMD.GodClass"})
public class BetriebsbuchPersonalUebersicht extends OnlineAwareActivity {

    // Request code for the preferences screen; onActivityResult handles only results that carry
    // it.
    public static final int DEFAULT_REQUEST_CODE = 0;

    public DatabaseHelper dbManager;
    public SambesiMobile app;
    public TeilgebietRepository services;
    public ListView listView;
    public ArrayList<BetriebsbuchPersonal> entries;
    public TextView emptyText;
    public Menu optionsMenu;
    public SwipeRefreshLayout refreshLayout;
    public FragmentHolder syncReceiver;
    public String cachedText;
    public long lastSelectedId;
    /** Local id and server id of the staff entry whose deletion is being confirmed. */
    public long pendingId;
    public Integer pendingServerId;
    public Integer selectedIndex;
    public ActionMode adapterHolder;
    // Set in onCreate from the Anlage's Dienstzeiten flag and copied into every new adapter by
    // reloadEntries.
    public boolean isAnlageEnabled;
    public Toolbar toolbar;
    public LinearLayout rootLayout;
    public final AddClickListener addClickListener = new AddClickListener(3, this);

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.betriebsbuch_personal_uebersicht);

        app = (SambesiMobile) getApplicationContext();
        services = new TeilgebietRepository(getApplicationContext());
        dbManager = DatabaseHelper.getInstance(this);

        final TextView userNameText = findViewById(R.id.userName);
        userNameText.setText(app.selectedAnlageName);
        final TextView versionText = findViewById(R.id.lastUpdate);
        // The header shows the selected day in the medium format style, in the server time zone.
        versionText.setText(getString(R.string.header_label_version, services.lockState.formatDate(FormatStyle.MEDIUM, app.selectedBetriebsbuchDay, app.serverTimeZone)));
        this.setTitle(getString(R.string.title_activity_betriebsbuch));

        final FloatingActionButton btnAdd = findViewById(R.id.fab_add);
        btnAdd.setOnClickListener(new FabClickListener(this, 2));

        emptyText = findViewById(R.id.empty);
        listView = findViewById(R.id.betriebsbuchListView);
        // While the adapter has no rows the list shows emptyText; its message is set by
        // reloadEntries.
        listView.setEmptyView(emptyText);
        listView.setOnItemClickListener(new ItemClickListener(0, this));
        // Single choice mode lets the list mark one row as selected at a time.
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setOnItemLongClickListener(new ItemLongClickListener(this, 0));

        final TextView anlageView = findViewById(R.id.anlage);
        final Anlage anlage = dbManager.getAnlageDao().findAnlage(app.selectedAnlageId);
        isAnlageEnabled = false;
        // The anlage view is shown only for an Anlage with Dienstzeiten visible; an unknown Anlage
        // hides it.
        if (anlage != null && anlage.getDienstzeitenVisible()) {
            isAnlageEnabled = true;
            anlageView.setVisibility(View.VISIBLE);
        } else {
            anlageView.setVisibility(View.GONE);
        }

        toolbar = findViewById(R.id.my_toolbar);
        rootLayout = findViewById(R.id.root_layout);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setHomeButtonEnabled(true);
                String titleText = "";
                if (app.lastServerUrl != null && (!app.lastServerUrl.equals(""))) {
                    titleText = " / " + app.lastServerUrl;
                }
                MessageFormatter.setTitleWithSubtitle(new StringBuilder(), app.userName, titleText, actionBar);
            }
        }

        refreshLayout = findViewById(R.id.swipe_container);
        refreshLayout.setEnabled(true);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new DrawStatusListener(0, this));

        listView.setOnScrollListener(new ScrollListener(this, 0));
        // Only broadcasts with this action and the default category reach syncReceiver, and local
        // broadcasts stay inside the app process.
        final IntentFilter intentFilter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);

        syncReceiver = new FragmentHolder(this, 1);
        // Registered here and unregistered in onDestroy, so the receiver is active for the whole
        // life of the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, intentFilter);

        // This first sync sends DownloadType 31 together with the selected Anlage id, unlike
        // startManualSync, which sends DownloadType 19 and no Anlage id.
        final Intent backgroundIntent = new Intent(this, ManualSyncService.class).putExtra("DownloadType", 31);
        backgroundIntent.putExtra("AnlageID", app.selectedAnlageId);
        ManualSyncService.startManualSync(this, backgroundIntent);
    }

    /**
     * Initialize the contents of the Activity's standard options menu.
     *
     * @param menu The options menu in which you place your items.
     * @return true for the menu to be displayed; if you return false it will not be shown.
     * @see #onPrepareOptionsMenu
     * @see #onOptionsItemSelected
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu.
        // Adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.betriebsbuch_uebersicht, menu);
        optionsMenu = menu;
        updateOnlineState();
        return true;
    }

    @Override
    public final void onDestroy() {
        // The null check and reset keep a second call from unregistering the same receiver twice.
        if (syncReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
            syncReceiver = null;
        }

        super.onDestroy();
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == DEFAULT_REQUEST_CODE) {
            // Result code 0 is Activity.RESULT_CANCELED, the default result; settings are
            // reloaded, and a toast reports a failed load.
            if (resultCode == 0) {
                if (!app.loadSettings(this))
                    Toast.makeText(this, getString(R.string.internet_toast_message_no_connection), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (app.exitRequested)
            finish();
        // onResume also runs right after onCreate, so a freshly opened screen starts two syncs:
        // the Anlage sync from onCreate and this one.
        startManualSync();
        AutomaticSyncService.syncPaused = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The scroll state is kept on the app object rather than the activity, so it outlives this
        // screen, and reloadEntries can restore it later.
        app.personalScrollPosition = listView.getFirstVisiblePosition();

        // getChildAt(0) is the topmost visible row, and its top is 0 or negative. For example, row
        // 5 with 30 px scrolled off saves position 5 and offset -30; an empty list yields null and
        // offset 0.
        final View vertScrollBar = listView.getChildAt(0);
        app.personalScrollOffset = (vertScrollBar == null ? 0 : vertScrollBar.getTop());
        AutomaticSyncService.syncPaused = true;
    }

    /**
     * A menu item was selected in this Activity's menu.
     *
     * @param item The menu item that was selected. This value cannot be null.
     * @return boolean Return false if you want the normal handling of the menu item to proceed.
     * Return true to consume this event and do not let other handlers
     * see it.
     * @see #onCreateOptionsMenu
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        final int id = item.getItemId();

        switch (id) {
            case R.id.log:
                services.appConfig.showLog(this);
                return true;
            case R.id.action_einstellungen:
                startActivityForResult(new Intent(this, SambesiPreferences.class), DEFAULT_REQUEST_CODE);
                return true;
            case R.id.action_sync:
                final Intent openSyncIntent = new Intent(BetriebsbuchPersonalUebersicht.this, Synchronisation.class);
                startActivity(openSyncIntent);
                return true;
            // Home closes the list directly, with no unsaved-changes check as on the detail
            // screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return false;
        }
    }

    public final void startManualSync() {
        // Locks the requested orientation to the value from ActionBarCompat.getScreenOrientation;
        // reloadEntries sets it back to unspecified once the list is rebuilt.
        setRequestedOrientation(ActionBarCompat.getScreenOrientation(this));
        refreshLayout.post(new ActionRunnable(5, this));
        final Intent backgroundIntent = new Intent(this, ManualSyncService.class).putExtra("DownloadType", 19);
        ManualSyncService.startManualSync(this, backgroundIntent);
    }

    @Override
    public final void updateOnlineState() {
        if (optionsMenu != null) {
            final MenuItem item = optionsMenu.findItem(R.id.action_sync);
            if (app.getSyncEnabled())
                item.setIcon(R.drawable.icon_a_sync_green);
            else
                item.setIcon(R.drawable.icon_a_sync_red);

            if (UserStore.isNetworkConnected(this) && app.loggedIn) {
                if (toolbar != null)
                    toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                if (rootLayout != null)
                    rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            } else {
                if (toolbar != null)
                    toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorYellow));
                if (rootLayout != null)
                    rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorYellow));
            }
        }
    }

    /**
     * Refresh - Liste laden
     */
    public static void reloadEntries(final BetriebsbuchPersonalUebersicht activity) {
        // The list holds the entries of the current Anlage for the day in app.selectedBetriebsbuchDay. It
        // is fully replaced on each reload, and a new adapter is created every time.
        activity.entries = activity.dbManager.getBetriebsbuchDao().findPersonalForDay(activity.app.selectedAnlageId, activity.app.selectedBetriebsbuchDay);

        // The adapter gets the application context, and its fields are set right after
        // construction, including a new TeilgebietRepository of its own.
        final Context context = activity.getApplicationContext();
        final BetriebsbuchPersonalAdapter adapter = new BetriebsbuchPersonalAdapter(context, R.layout.betriebsbuch_uebersicht_item, activity.entries);
        adapter.context = context;
        adapter.entries = activity.entries;
        adapter.isAnlageEnabled = activity.isAnlageEnabled;
        adapter.services = new TeilgebietRepository(context.getApplicationContext());
        adapter.app = (SambesiMobile) context.getApplicationContext();
        // A new adapter starts the list at its first row, so the saved scroll state has to be
        // applied afterwards.
        activity.listView.setAdapter(adapter);
        activity.emptyText.setText(activity.getString(R.string.verwaltung_message_no_entry));

        // Applies the row index and pixel offset stored by onPause; position 5 with offset -30
        // puts row 5 back 30 px above the top edge, as it was.
        activity.listView.setSelectionFromTop(activity.app.personalScrollPosition, activity.app.personalScrollOffset);

        activity.updateOnlineState();

        activity.refreshLayout.post(new HistorieRefreshTask(2, activity));
        // Releases the orientation lock that startManualSync set.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

}
