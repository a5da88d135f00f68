package ch.zenvovan.view.ersatzteile;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import java.util.ArrayList;

import unnamed.ActionBarCompat;
import androidx.core.content.ContextCompat;
import unnamed.ContactAdapter;
import unnamed.ContactItemClickListener;
import unnamed.DocumentCallback;
import unnamed.FragmentHolder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.PostRunnable;
import unnamed.TeilgebietRepository;
import unnamed.UserStore;
import androidx.appcompat.app.ActionBar;

/**
 * Contact chooser. Contacts are loaded via ManualSyncService and shown by showContacts.
 */
public class KontakteUebersicht extends OnlineAwareActivity {

    public ListView listView;
    public TextView emptyView;
    public SambesiMobile app;
    public boolean manufacturerChoice;
    public ArrayList contacts;
    public TeilgebietRepository helper;
    public Toolbar toolbar;
    public FragmentHolder syncReceiver;
    public SwipeRefreshLayout swipeRefresh;

    // Shows the loaded contacts in the list
    public static void showContacts(KontakteUebersicht sender, ArrayList customers) {
        sender.contacts = customers;

        // A null result becomes an empty list so the adapter never gets null.
        if (customers == null) {
            sender.contacts = new ArrayList<>();
        }
        final Context context = sender.getApplicationContext();
        final ContactAdapter adapter = new ContactAdapter(context, R.layout.customer_listrow, sender.contacts);
        adapter.contacts = sender.contacts;
        adapter.context = context;
        sender.listView.setAdapter(adapter);
        // An empty list here is reported as a connection error, not as "no result".
        sender.emptyView.setText(sender.getString(R.string.errorConnection));
        sender.swipeRefresh.post(new DocumentCallback(12, sender));

        final int requestedOrientation = -1;
        // -1 releases the orientation lock set in startManualSync.
        sender.setRequestedOrientation(requestedOrientation);
    }

    // Requests the contacts for the screen
    private void startManualSync() {
        // Lock screen orientation to prevent it being recreated while we're downloading data
        final int currentOrientation = ActionBarCompat.getOrientation(this);
        setRequestedOrientation(currentOrientation);
        final Intent intent = new Intent(this, ManualSyncService.class);
        // 37 selects the contacts download. No "LagerID" extra is added.
        final int downloadType = 37;
        intent.putExtra("DownloadType", downloadType);
        ManualSyncService.startManualSync(this, intent);
    }

    // Updates layout if online/offline
    @Override
    public final void updateOnlineState() {
        if (UserStore.isNetworkConnected(this) && app.loggedIn) {
            if (toolbar != null) {
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.greenTitleColor));
            }
        } else if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.zenvovanGrey));
        }
    }

    // Called when options item is requested to be opened
    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        final int itemId = menuItem.getItemId();

        switch (itemId) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_settings:
                startActivityForResult(new Intent(this, SambesiPreferences.class), 0);
                return true;
            case R.id.action_logout:
                helper.appConfig.logout(this);
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 0:
                // Preferences Activity was closed
                if (resultCode == 0) {
                    if (!app.loadSettings(this)) {
                        final Toast toast = Toast.makeText(this, getString(R.string.connectionError), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
                break;
            default:
                break;
        }
    }

    // Called when instance is terminated
    @Override
    public final void onDestroy() {
        // unregister the receiver
        if (syncReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
            syncReceiver = null;
        }
        super.onDestroy();
    }

    // Called when Activity is no longer visible
    @Override
    public final void onPause() {
        super.onPause();
        AutomaticSyncService.syncPaused = true;
    }

    /**
     * We are back here (either from a PreferenceActivity or if
     * the Application was minimzed in the background
     * The phone was rotated or
     * the device was locked.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if (app.exitRequested) {
            finish();
        }

        AutomaticSyncService.syncPaused = false;
    }

    // Called on creation of options menu
    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        final int menuId = R.menu.main_report_sheet_menu;
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(menuId, menu);

        // Returns true without calling super, so only the inflated report menu is shown.
        return true;
    }

    // Called when activity is first created, and (re)created
    // (e.g. on rotation)
    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_contacts_chooser_screen);

        app = (SambesiMobile) getApplicationContext();
        helper = new TeilgebietRepository(getApplication());

        // Find the ListView resource.
        emptyView = findViewById(R.id.listViewEmpty);
        listView = findViewById(R.id.list);
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(new ContactItemClickListener(3, this));

        // Set the starting title
        setTitle(getString(R.string.screen_title_ausw_kontakt));

        // Get parameter from intent
        final Intent intent = getIntent();
        // Defaults to true when the extra "IsHerstellerWahl" is missing.
        manufacturerChoice = intent.getBooleanExtra("IsHerstellerWahl", true);

        // Set up an ActionBar and/or tabs
        toolbar = findViewById(R.id.calculator_toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            final ActionBar actionBar = getSupportActionBar();

            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setHomeButtonEnabled(true);
                actionBar.setTitle(app.userName);
            }
        }
        swipeRefresh = findViewById(R.id.swiper);
        // Posted so the refresh indicator is only touched after layout. It is set before
        // setEnabled(false) runs on this call.
        swipeRefresh.post(new PostRunnable(11, this));
        swipeRefresh.setEnabled(false);

        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Here we setup a BroadcastReceiver which will register itself
        // for receiving messages. An IntentFilter defines which broadcasts
        // should be received: In this case all broadcasts with the action
        // "ch.zenvovan.sambesi.BROADCAST" are received.
        final IntentFilter myFilter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
        // specify the category
        myFilter.addCategory(Intent.CATEGORY_DEFAULT);

        // setup and register the receiver
        syncReceiver = new FragmentHolder(this, 3);
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, myFilter);

        // Starts the load on every creation, including after rotation.
        startManualSync();
    }
}
