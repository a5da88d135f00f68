/*
 * Shows the single parts of one spare-part definition, lets the user pick several of them and
 * returns the picks to the calling screen as Ersatzteil objects. onCreate reads the definition
 * extras, wires the list, registers a local broadcast receiver and then calls startManualSync.
 * startManualSync locks the screen orientation and asks ManualSyncService for the data. The static
 * showParts later installs the adapter, reapplies filterText, ends any open action mode and
 * releases the orientation lock. returnSelectedParts converts the checked items and finishes with
 * RESULT_OK, while onPause and onResume set the static AutomaticSyncService.syncPaused flag.
 */
package ch.zenvovan.view.ersatzteile;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.Ersatzteil;
import ch.zenvovan.model.ErsatzteilEinzelteil;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import java.util.ArrayList;

import unnamed.ActionBarCompat;
import androidx.core.content.ContextCompat;
import unnamed.ContentInfoWrapper;
import unnamed.DelayedRunnable;
import unnamed.ErsatzteileResultReceiver;
import unnamed.ListItemClickListener;
import unnamed.ListScrollListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MenuExpandListener;
import unnamed.MultiChoiceModeListener;
import unnamed.PartsListAdapter;
import unnamed.RefreshListener;
import unnamed.ReloadRunnable;
import unnamed.TeilgebietRepository;
import unnamed.UserStore;
import androidx.appcompat.app.ActionBar;

public class ErsatzteileEinzelteileAuswahl extends OnlineAwareActivity
{
    /**
     * Request code used when opening the settings screen; onActivityResult only reacts to results
     * carrying this code.
     */
    public static final int PARTS_REQUEST_CODE = 0;

    public SambesiMobile                sambesiApp;
    public TeilgebietRepository         appHelper;
    public SwipeRefreshLayout           swipeRefresh;
    public Toolbar                      toolbar;
    public LinearLayout                 contentLayout;
    public ListView                     partsList;
    public TextView                     emptyView;

    /**
     * Read from the launching intent in onCreate; definitionId goes into the sync request, and
     * description, type and unit are copied into every part that returnSelectedParts builds.
     */
    public int                          definitionId;
    public String                       partDescription;
    public String                       partType;
    public String                       partUnit;
    public ErsatzteileResultReceiver    syncReceiver;
    /**
     * Current search text, reapplied by showParts whenever a new adapter is installed so the
     * filter survives a reload.
     */
    public String                       filterText = "";
    /**
     * When non-null, showParts finishes this action mode before showing a new data set.
     */
    public ActionMode                   actionMode = null;

    /**
     * One listener instance, attached to the SearchView in onCreateOptionsMenu.
     */
    public final ContentInfoWrapper queryListener = new ContentInfoWrapper(3, this);

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ersatzteile_einzelteile_auswahl);

        sambesiApp = (SambesiMobile)getApplicationContext();
        appHelper = new TeilgebietRepository(getApplication());

        Intent intent = getIntent();

        // Falls back to 0 when the caller passed no definition id, and that 0 is then sent with
        // the sync request.
        definitionId = intent.getIntExtra("ErsatzteilDefinitionID", 0);
        partDescription = intent.getStringExtra("ErsatzteilBezeichnung");
        partType = intent.getStringExtra("ErsatzteilTyp");
        partUnit = intent.getStringExtra("ErsatzteilEinheit");

        TextView partTitle = (TextView)findViewById(R.id.title_tv);
        partTitle.setText(partDescription);

        emptyView = (TextView)findViewById(R.id.leer_text);
        partsList = (ListView)findViewById(R.id.ersatzteile_liste);
        partsList.setTextFilterEnabled(true);

        // The list shows emptyView whenever its adapter has no rows; showParts sets that view's
        // text.
        partsList.setEmptyView(emptyView);
        partsList.setOnItemClickListener(new ListItemClickListener(3, this));

        // Modal multiple choice lets the user check several rows in a contextual action mode
        // before returning them.
        partsList.setChoiceMode( ListView.CHOICE_MODE_MULTIPLE_MODAL );
        partsList.setMultiChoiceModeListener(new MultiChoiceModeListener(this, 1));

        setTitle(getString(R.string.title_activity_details));

        toolbar = (Toolbar)findViewById(R.id.filter_toolbar);
        contentLayout = (LinearLayout)findViewById(R.id.layout_content);
        if (toolbar != null)
        {
            setSupportActionBar(toolbar);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null)
            {
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setTitle(sambesiApp.userName);
            }
        }

        swipeRefresh = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout);
        // The pull gesture is disabled; the refresh indicator is only driven by the runnables
        // posted in startManualSync and showParts.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                                             android.R.color.holo_green_light,
                                             android.R.color.holo_orange_light,
                                             android.R.color.holo_red_light);
        swipeRefresh.setOnRefreshListener(new RefreshListener(4, this));

        partsList.setOnScrollListener(new ListScrollListener(this, 1));

        // The receiver matches this action and the default category; it is registered before
        // startManualSync so a broadcast sent during the sync finds it in place.
        IntentFilter syncFilter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
        syncFilter.addCategory(Intent.CATEGORY_DEFAULT);

        syncReceiver = new ErsatzteileResultReceiver(this, 1);

        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, syncFilter);

        startManualSync();
    }

    @Override
    public final void onDestroy()
    {
        // Nulling the field after unregistering means a second pass through here does not
        // unregister again.
        if (syncReceiver != null)
        {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
            syncReceiver = null;
        }

        super.onDestroy();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.filtern, menu);

        MenuItem filterItem = menu.findItem(R.id.action_filtern);
        SearchView searchView = (SearchView) filterItem.getActionView();
        searchView.setOnQueryTextListener(queryListener);
        searchView.setMaxWidth(Integer.MAX_VALUE);

        filterItem.setOnActionExpandListener(new MenuExpandListener(this, menu, filterItem, 1));

        updateOnlineState();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // Static flag shared with AutomaticSyncService; it is true while this screen is paused and
        // cleared again in onResume.
        AutomaticSyncService.syncPaused = true;
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // When the app reports exitRequested, this screen closes instead of showing data
        // that may be stale. The online state and sync flag below are still updated before the
        // finish takes effect.
        if (sambesiApp.exitRequested) finish();

        updateOnlineState();

        AutomaticSyncService.syncPaused = false;
    }

    @Override
    public final void updateOnlineState()
    {
        // Online needs both a network connection and a logged-in app; if either is false, the
        // toolbar and content use the navigation colour.
        boolean isOnline = UserStore.isNetworkConnected(this) && sambesiApp.loggedIn;

        if (isOnline)
        {
            if (toolbar != null) toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_sambesi));
            if (contentLayout != null) contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_sambesi));
        }
        else
        {
            if (toolbar != null) toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_navigation));
            if (contentLayout != null) contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_navigation));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                return true;

            case R.id.action_filter_select_deselect:
                // This menu id calls logout on the repository's appConfig.
                appHelper.appConfig.logout(this);
                return true;

            case R.id.action_settings:
                startActivityForResult(new Intent(this, SambesiPreferences.class), PARTS_REQUEST_CODE);
                return true;

            default:
                return false;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // When the settings screen returns RESULT_CANCELED, settings are reloaded; a false result
        // from loadSettings shows the update hint toast.
        if (requestCode == PARTS_REQUEST_CODE && resultCode == RESULT_CANCELED)
        {
            boolean dbExists = sambesiApp.loadSettings(this);
            if (!dbExists)
            {
                Toast.makeText(this, getString(R.string.toast_update_hint), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void startManualSync()
    {
        // Locks the screen to its current orientation for the duration of the sync; showParts sets
        // it back to unspecified.
        int orientation = ActionBarCompat.getOrientation(this);
        setRequestedOrientation(orientation);

        swipeRefresh.post(new DelayedRunnable(5, this));

        Intent syncIntent = new Intent(this, ManualSyncService.class);
        // Sync request: download type 38, the definition id, and a true flag under the
        // "VerwendeteAusblenden" key.
        syncIntent.putExtra("DownloadType", 38);
        syncIntent.putExtra("ErsatzteilDefinitionID", definitionId);
        syncIntent.putExtra("ErsatzteilEinzelteilFilterVerwendeteAusblenden", true);

        ManualSyncService.startManualSync(this, syncIntent);
    }

    /**
     * Each selected single part becomes one Ersatzteil with quantity 1.0 and isEinzelteil set. Id,
     * serial number and LagerID come from the item, while description, type and unit come from
     * this screen. Three picks give three parts, and an empty list still returns RESULT_OK with an
     * empty list.
     */
    public final void returnSelectedParts(ArrayList<ErsatzteilEinzelteil> parts)
    {
        ArrayList<Ersatzteil> selectedParts = new ArrayList<>();

        for (ErsatzteilEinzelteil lager : parts)
        {
            Ersatzteil part = new Ersatzteil();
            part.setIdErsatzteilSambesi(lager.getIdErsatzteilSambesi());
            part.setBezeichnung(partDescription);
            part.setTyp(partType);
            part.setSeriennummer(lager.getSeriennummer());
            part.setEinheit(partUnit);
            part.setIsEinzelteil(true);
            part.setLagerID(lager.getLagerID());
            part.setEffektiveMenge(1.0);

            selectedParts.add(part);
        }

        Intent data = new Intent();
        data.putExtra("Ersatzteile", selectedParts);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Static and given the activity explicitly; a null item list is treated as empty, so the empty
     * view shows the no-spare-parts text.
     */
    public static void showParts(ErsatzteileEinzelteileAuswahl context, ArrayList<ErsatzteilEinzelteil> items)
    {
        if (items == null) items = new ArrayList<>();

        Context applicationContext = context.getApplicationContext();
        PartsListAdapter itemsAdapter = new PartsListAdapter(applicationContext, R.layout.ersatzteile_einzelteile_auswahl_row, items);
        itemsAdapter.context = applicationContext;
        // items and allItems refer to the same list instance.
        itemsAdapter.items = items;
        itemsAdapter.allItems = items;
        context.partsList.setAdapter(itemsAdapter);
        context.emptyView.setText(context.getString(R.string.toast_no_spare_parts));

        // Ends a contextual selection that was made against the previous adapter's rows.
        if (context.actionMode != null)
        {
            context.actionMode.finish();
        }

        String filterText = context.filterText;

        // Reapplies the stored search text to the newly installed adapter.
        if (context.partsList != null && context.partsList.getAdapter() != null)
        {
            ((PartsListAdapter)context.partsList.getAdapter()).getFilter().filter(filterText);
        }

        context.swipeRefresh.post(new ReloadRunnable(5, context));

        // Releases the orientation lock set by startManualSync.
        context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
