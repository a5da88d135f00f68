package ch.zenvovan.view.gis;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.R;
import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.model.GisLayerListItem;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import java.util.ArrayList;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseHelper;
import unnamed.LayerListAdapter;
import unnamed.ListItemClickHandler;
import unnamed.MessageFormatter;
import unnamed.TeilgebietRepository;
import unnamed.UserStore;

/**
 * Lists the configured GIS layers.
 */
public class GisLayer extends OnlineAwareActivity {

    /**
     * Application instance cast from getApplicationContext in onCreate; it holds the session,
     * login and settings state read throughout this screen.
     */
    public SambesiMobile app;

    public TeilgebietRepository dialogHelper;
    public DatabaseHelper dataRepository;

    public Menu optionsMenu;
    public Toolbar toolbar;
    public LinearLayout rootLayout;
    public ListView listView;
    public TextView emptyText;

    /**
     * Request code for the preferences screen. It must match the literal 0 passed to
     * startActivityForResult in onOptionsItemSelected, or onActivityResult will ignore the
     * preferences result.
     */
    public static final int defaultCode = 0;

    @Override
    public final void onActivityResult( int requestCode, int resultCode, Intent intent )
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the preferences request is handled; any other request code is ignored after the
        // super call.
        switch ( requestCode ) {
            case defaultCode:
                // The preferences screen is expected to come back as RESULT_CANCELED, so settings
                // are reloaded on that code rather than on RESULT_OK.
                if ( resultCode == Activity.RESULT_CANCELED ) {
                    boolean result = app.loadSettings(this);
                    // A false result from loadSettings is reported only as a short toast; the
                    // activity keeps running with whatever settings were loaded before.
                    if ( !result )
                    {
                        int duration = Toast.LENGTH_SHORT;
                        Toast toast = Toast.makeText(this, getString( R.string.main_activity_toast_message_external_storage), duration);
                        toast.show();
                    }
                }
            break;
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    //
    //                   Activity Lifecycle Methoden
    //
    /////////////////////////////////////////////////////////////////////////////

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.layer_main_activity );

        //Text für leere Liste
        emptyText = findViewById(R.id.layer_list_view_item_name_empty);

        //Variablen für Liste mit darzustellende Layer instanzieren
        listView = findViewById(R.id.layer_list_view);

        //Wenn Liste leer sein soll, wir Text für leere Liste angezeigt
        listView.setEmptyView(emptyText);

        //Appcontext instanzieren
        app = (SambesiMobile) this.getApplicationContext();

        //Repository für Zuständigkeiten instanzieren
        dialogHelper = new TeilgebietRepository(getApplicationContext());

        //Database helper
        dataRepository = DatabaseHelper.getInstance(GisLayer.this);

        //Nutzer Namenangeben
        TextView userNameView = findViewById(R.id.user_name_text_view);
        // Shows app.selectedAnlageName in the user name view, so selectedAnlageName must already be set before this screen
        // opens.
        userNameView.setText(app.selectedAnlageName);

        //Titel ändern
        setTitle( R.string.gis_layer_title );

        //Toolbar initialisieren und als Actionbar setzen
        toolbar = findViewById(R.id.main_toolbar);
        //Linear Layout
        rootLayout = findViewById(R.id.root_layout);

        // The toolbar and action bar are both optional in the layout; without them the title and
        // home button are skipped rather than failing.
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            final ActionBar actionBar = getSupportActionBar();

            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
                //Button für NAvigation
                actionBar.setHomeButtonEnabled(true);

                // The server part stays empty when lastServerUrl is null or empty; otherwise it
                // gets a leading separator, e.g. "host" becomes " / host".
                String serverUrl = "";
                if ( app.lastServerUrl != null && !app.lastServerUrl.equals("") ) {
                    serverUrl = " / " + app.lastServerUrl;
                }

                //Titel der Actionbar setzen
                MessageFormatter.formatTitle(new StringBuilder(), app.userName, serverUrl, actionBar);
            }
        }

        //Refresh der Listenansicht ist deaktiviert
        final SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipe_container);
        // Pull-to-refresh is switched off, so the colour scheme only matters if it is enabled
        // again later.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        //Intent für Broadcast anlegen
        IntentFilter filter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
        // This filter is built but never registered here, so this screen receives no sync
        // broadcasts.
        filter.addCategory(Intent.CATEGORY_DEFAULT);

        //Gespeicherte Layer aus der Datenbank abfragen
        ArrayList<GisLayerListItem> layerItems = dataRepository.getGisLayerQuery().queryLayers();
        // The layer list is read once in onCreate. Changes made while the activity stays alive
        // only appear after it is recreated.
        LayerListAdapter menuItemAdapter = new LayerListAdapter(getApplicationContext(), R.layout.layer_list_view_layout, layerItems);

        //Den Adapter zur Listelayermenu hinzufügen
        listView.setAdapter(menuItemAdapter);

        //Beim Anzeigen Leerer Listenansicht Text anzeigen
        emptyText.setText(getString(R.string.gis_layer_view_empty));
        //Auf Klick eines Menueintrags reagieren
        ListItemClickHandler listener = new ListItemClickHandler(2, this);
        //Listener für List zutweisen
        listView.setOnItemClickListener( listener );
    }

    //Inflate menu
    @Override
    public final boolean onCreateOptionsMenu( Menu menu ) {
        // The menu must contain sync_item, because updateOnlineState looks it up without a null
        // check.
        getMenuInflater().inflate(R.menu.main_menu, menu);

        //Store options menu for later
        optionsMenu = menu;
        //Require to update online state indicator
        updateOnlineState();

        // Inflating first and calling super afterwards keeps this menu and also adds any items
        // from the superclass.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // finish() only queues the close, so the rest of onResume still runs even when the exit is
        // already requested.
        if ( app.exitRequested ) {
            //Aktivität schließen
            finish();
        }

        //Require to update online state indicator
        updateOnlineState();

        //Menu als aktuelle activity speichern
        app.currentModule = 7;

        // The flag is cleared while this screen is visible and set again in onPause, so both
        // methods must keep setting it in this order.
        AutomaticSyncService.syncPaused = false;
    }

    @Override
    public final void onPause() {
        super.onPause();

        // The counterpart to onResume: the flag is raised while this screen is not in the
        // foreground.
        AutomaticSyncService.syncPaused = true;
    }

    /////////////////////////////////////////////////////////////////////////////
    //
    //                 Update der Online- und Offline-Ansicht
    //
    /////////////////////////////////////////////////////////////////////////////
    @Override
    public final void updateOnlineState() {
        //If menu was already initialized
        if ( optionsMenu != null ) {
            // Find the sync item
            MenuItem syncItem = optionsMenu.findItem(R.id.sync_item);
            //Setup sync button apearance
            if ( app.getSyncEnabled() ) {
                //Add sync image in green
                syncItem.setIcon(R.drawable.sync_green_64dp);
            } else {
                //Add sync image in gray
                syncItem.setIcon(R.drawable.sync_gray_64dp);
            }

            // Green means a network connection is present and the user is logged in; anything
            // else, including being connected while logged out, shows red.
            if ( UserStore.isNetworkConnected(GisLayer.this) && app.loggedIn ) {
                //Setup title in online state
                if (toolbar != null)
                    toolbar.setBackgroundColor( ContextCompat.getColor(GisLayer.this, R.color.green) );

                //Style behind title
                if (rootLayout != null)
                    rootLayout.setBackgroundColor(ContextCompat.getColor(GisLayer.this, R.color.green));
            } else {
                //Setup title in offline state
                if (toolbar != null)
                    toolbar.setBackgroundColor(ContextCompat.getColor(GisLayer.this, R.color.red_for_object_user));

                //Setup style behind title
                if (rootLayout != null)
                    rootLayout.setBackgroundColor(ContextCompat.getColor(GisLayer.this, R.color.red_for_object_user));
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    //
    //                   Callback für die Auswahl des Menu items
    //
    /////////////////////////////////////////////////////////////////////////////

    @Override
    public final boolean onOptionsItemSelected( MenuItem item ){
        // Handle item selection
        switch (item.getItemId()){
            // The sync screen is opened without a request code, so its result is not handled here.
            case R.id.sync_item:
                Intent settingsIntent = new Intent(this, Synchronisation.class);
                startActivity(settingsIntent);
                return true;
            case R.id.preferences_item:
                Intent prefsIntent = new Intent(this, SambesiPreferences.class);
                // The literal 0 here must equal defaultCode, which onActivityResult uses to reload
                // settings.
                startActivityForResult(prefsIntent, 0);
                return true;
            case R.id.domain_item:
                //Kongfigumenu instanzieren
                dialogHelper.appConfig.showDialog(GisLayer.this);
                return true;
            // The toolbar home button closes this screen and returns to the previous one.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
