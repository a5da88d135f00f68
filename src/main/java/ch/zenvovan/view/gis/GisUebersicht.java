package ch.zenvovan.view.gis;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import ch.zenvovan.R;
import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.Anlage;
import ch.zenvovan.model.GisLayerListItem;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;
import ch.zenvovan.view.helper.SlidemenuFragmentDrawer;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.data.OgcFeatureCollectionTable;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.KmlLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.layers.WmsLayer;
import com.esri.arcgisruntime.layers.WmtsLayer;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.ogc.kml.KmlDataset;
import com.esri.arcgisruntime.ogc.wfs.OgcAxisOrder;
import com.esri.arcgisruntime.ogc.wfs.WfsFeatureTable;

import java.util.ArrayList;

import unnamed.ActionBarCompat;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseHelper;
import unnamed.ExceptionHandler;
import unnamed.FeatureLayerNavigationListener;
import unnamed.GisLayerQuery;
import unnamed.KmlLoadListener;
import unnamed.LayerEventHandler;
import unnamed.LayerLoadListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.LocationChangeListener;
import unnamed.MapFragment;
import unnamed.MessageFormatter;
import androidx.core.app.ActivityCompat;
import unnamed.SyncBroadcastReceiver;
import unnamed.TeilgebietRepository;
import unnamed.UserStore;
import unnamed.WfsNavigationListener;
import unnamed.WmsLoadListener;
import androidx.appcompat.app.ActionBar;

/**
 * GIS map viewer activity.
 *
 * <p>Hosts a {@link MapFragment} showing the configured base layer and the
 * operational layers (WMS, MapImage, FeatureService, KML, WFS, OGC API Features).
 */
public class GisUebersicht extends OnlineAwareActivity {
    /**
     * Database access singleton obtained in onCreate; loadLayers reads the Anlage through it.
     */
    public DatabaseHelper dataRepository;
    public SambesiMobile app;
    public TeilgebietRepository dialogHelper;
    public Menu optionsMenu;
    public MapFragment mapFragment;
    /**
     * Registered in onCreate and unregistered in onDestroy; it is set to null afterwards so a
     * second onDestroy does not unregister twice.
     */
    public SyncBroadcastReceiver syncReceiver;
    public SlidemenuFragmentDrawer drawer;
    public Toolbar toolbar;
    public LinearLayout rootLayout;

    //Zustand der Ortungsanbieter
    public boolean gpsEnabled = false;
    /**
     * Last known state of the location providers. Both stay false until toggleLocationTracking
     * reads them while permission is granted.
     */
    public boolean networkEnabled = false;

    /**
     * Switches the location display on the map on or off.
     * Requests the location permissions first if they are missing.
     */
    public final void toggleLocationTracking()
    {
        // Tracking needs both fine and coarse location; a result of 0 means the permission is
        // granted.
        boolean permissionCheck1 = ActivityCompat.checkSelfPermission(GisUebersicht.this,
                Manifest.permission.ACCESS_FINE_LOCATION) == 0
                && ActivityCompat.checkSelfPermission(GisUebersicht.this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == 0;

        if (!permissionCheck1) {
            // Request code 20 must match onRequestPermissionsResult, which calls this method again
            // once the user grants access.
            ActivityCompat.requestPermissions(GisUebersicht.this, new
                    String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 20);
        }

        // When permissions were only just requested, nothing else happens now; the permission
        // callback repeats the toggle later.
        if ( permissionCheck1 ) {
            //Prüfen, ob GPS- und Netzwerk-Ortung aktiv sind
            LocationManager lm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

            // A failed provider check leaves the previous value in gpsEnabled, so an earlier true
            // can remain.
            try {
                if(lm != null) {
                    gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                }
            } catch (Exception ex) {
            }

            try {
                if(lm != null) {
                    networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                }
            } catch (Exception ex) {
            }

            // Tracking starts or stops only when both GPS and network location are on; if either
            // is off, a message is shown instead.
            if (gpsEnabled && networkEnabled) {
                // showCurrentLocation is the toggle state: false starts tracking, true stops it.
                if (!mapFragment.showCurrentLocation) {
                    // Get the location display for the map view and add a location changed listener
                    mapFragment.lastPoint = null;
                    LocationDisplay locationDisplay = mapFragment.mapView.getLocationDisplay();
                    // A new listener is added on every start and never removed when tracking
                    // stops, so repeated toggles add more listeners.
                    locationDisplay.addLocationChangedListener(new LocationChangeListener(mapFragment));

                    if ( ! locationDisplay.isStarted() ) {
                        // The flag is set only when the display was not yet started. If it was
                        // already running, the flag stays false and the next toggle starts it
                        // again.
                        mapFragment.showCurrentLocation = true;
                        locationDisplay.startAsync();
                    }

                    Toast.makeText(getBaseContext(), R.string.p4_postbtn, Toast.LENGTH_LONG).show();
                } else {
                    // Get the location display for the map view
                    LocationDisplay locationDisplay = mapFragment.mapView.getLocationDisplay();

                    //If current location display is started
                    if ( locationDisplay.isStarted())
                    {
                        // The flag is cleared only when the display is running; if it had already
                        // stopped, the flag stays true.
                        mapFragment.showCurrentLocation = false;
                        //Stop the location dispaly
                        locationDisplay.stop();
                    }

                    Toast.makeText(getBaseContext(), R.string.p1_fehllidaccess, Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getBaseContext(), R.string.p4_reset, Toast.LENGTH_LONG).show();
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    //
    //                   Activity Lifecycle Methoden
    //
    /////////////////////////////////////////////////////////////////////////////

    @Override
    public final void onActivityResult( int requestCode, int resultCode, Intent intent )
    {
        // Code 0 comes from the preferences screen and code 1 from the GisLayer screen; both are
        // acted on only when the result is RESULT_CANCELED.
        super.onActivityResult(requestCode, resultCode, intent);
        switch ( requestCode ) {
            case 0:
                if ( resultCode == Activity.RESULT_CANCELED ) {
                    boolean result = app.loadSettings(this);
                    if ( !result )
                    {
                        int duration = Toast.LENGTH_SHORT;
                        Toast toast = Toast.makeText(this, getString(R.string.main_activity_toast_message_external_storage), duration);
                        toast.show();
                    }

                    // After the preferences screen, the drawer is moved back to entry 7, this
                    // screen's own entry.
                    drawer.navigateTo(7);
                }
                break;
            case 1:
                // The layer visibility refresh runs only while app.gisLayersChanged is set; the flag
                // is cleared at the end so the refresh runs once.
                if ( resultCode == Activity.RESULT_CANCELED && app.gisLayersChanged ) {
                    //We are coming from layer editor. Need to refresh layer visibility
                    ArrayList<GisLayerListItem> menuList = mapFragment.appSession.getGisLayerQuery().queryLayers();
                    // Updates the cached layer list so it matches the visibility that was just
                    // read from the database.
                    mapFragment.layerList = menuList;

                    //Refresh layers
                    for (GisLayerListItem item : menuList) {
                        String selectedLayerId = item.getPath();

                        //WMS, KML, WFS and OGC API layers are identified by path and layer name
                        if (item.getGisLayerTypId() == 3 || item.getGisLayerTypId() == 9 || item.getGisLayerTypId() == 10 || item.getGisLayerTypId() == 11)
                        {
                            // The ID rule must stay the same as in loadLayers. Types 3, 9, 10 and
                            // 11 use path plus layer name, the others use path only. If the rules
                            // differ, a layer is not found and its visibility does not change.
                            selectedLayerId = item.getPath() + item.getLayers();
                        }

                        Layer arcGisLayer = null;
                        // This is a linear search, and the first operational layer with a matching
                        // ID is used.
                        for (Layer singleLayer : mapFragment.arcGisMap.getOperationalLayers()) {
                            if (singleLayer.getId().equals(selectedLayerId))
                            {
                                arcGisLayer = singleLayer;
                                break;
                            }
                        }

                        if ( arcGisLayer != null ) {
                            arcGisLayer.setVisible(item.isVisible());
                        }
                    }

                    app.gisLayersChanged = false;
                }
                break;
        }
    }

    @Override
    public final void onCreate( Bundle savedInstanceState )
    {
        //Wie standard Aktivität aufrufen
        super.onCreate(savedInstanceState);
        setContentView ( R.layout.layer_map_features_view );

        //Create map and setup related settings
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looks up a MapFragment kept under the tag "MapFragment", for example after a
        // configuration change.
        mapFragment = (MapFragment) fragmentManager.findFragmentByTag("MapFragment");
        if (mapFragment == null) {
            // The ArcGIS license and API key are set only when the fragment is new, before any map
            // objects are created.
            ArcGISRuntimeEnvironment.setLicense("YOUR_ARCGIS_LICENSE_KEY");
            ArcGISRuntimeEnvironment.setApiKey("YOUR_ARCGIS_API_KEY");
            // create new Fragment
            mapFragment = new MapFragment();
        } else {
            // reuse the existing Fragment and run pending transactions
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // The existing fragment is removed and pending transactions are run right away, so it
            // can be added again below under the same tag.
            ft.remove(mapFragment);
            ft.commit();
            fragmentManager.executePendingTransactions();
        }

        // Add Fragment to the Activity
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Adds the fragment to map_container under the "MapFragment" tag, which the lookup above
        // uses to find it next time.
        transaction.add(R.id.map_container, mapFragment, "MapFragment");
        transaction.commit();

        //Appcontext instanzieren
        app = (SambesiMobile) this.getApplicationContext();

        //Repository für Zuständigkeiten instanzieren
        dialogHelper = new TeilgebietRepository(getApplicationContext());

        //Database helper
        dataRepository = DatabaseHelper.getInstance(GisUebersicht.this);

        //Titel setzen
        setTitle( getString(R.string.gis_uebersicht_title) );

        //Toolbar initialisieren und als Actionbar setzen
        toolbar = findViewById(R.id.main_toolbar);
        //Linear Layout
        rootLayout = findViewById( R.id.root_layout );

        if (toolbar != null) {
            setSupportActionBar(toolbar);

            final ActionBar actionBar = getSupportActionBar();

            if (actionBar != null) {
                // The action bar title is built the same way as on the GisLayer screen: the server
                // part is appended only when lastServerUrl is non-empty.
                actionBar.setDisplayShowHomeEnabled(true);
                String serverUrl = "";
                if ( app.lastServerUrl != null && !app.lastServerUrl.equals("") ) {
                    serverUrl = " / " + app.lastServerUrl;
                }
                //Titel der Actionbar setzen
                MessageFormatter.formatTitle(new StringBuilder(), app.userName, serverUrl, actionBar);
            }
        }

        //Drawer from side
        drawer = (SlidemenuFragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.menu_drawer);

        //Drawer einrichten
        drawer.setUpDrawer(findViewById(R.id.drawer_layout), toolbar, 7);

        //Intent für Broadcast anlegen
        IntentFilter filter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
        // Only intents with this action and the default category reach syncReceiver.
        filter.addCategory(Intent.CATEGORY_DEFAULT);

        //Broadcast receiver that receives intent broadcast from service
        syncReceiver = new SyncBroadcastReceiver( 4, this );
        //Register receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, filter);

        //Bildschirmausrichtung festlegen
        setRequestedOrientation( ActionBarCompat.getScreenOrientation( GisUebersicht.this ) );

        //Manuelle Synchronisation starten
        ManualSyncService.startManualSync(this, new Intent(this, ManualSyncService.class).putExtra("DownloadType", 11) );

    }

    /**
     * Loads the base layer and the operational layers into the map and zooms to the
     * extent of the current Anlage.
     */
    public static void loadLayers(GisUebersicht gisUebersicht)
    {

        MapFragment mapFragment = gisUebersicht.mapFragment;
        try
        {
            //Basiskarte aus der Layer-Konfiguration lesen
            GisLayerQuery query = mapFragment.appSession.getGisLayerQuery();
            SQLiteDatabase database = (SQLiteDatabase) query.source;
            // Stays null for unsupported base layer types, in which case the basemap is left
            // unchanged.
            Layer mOSMLayer = null;
            GisLayerListItem item;

            if (database != null) {
                // Only the first base layer by reihenfolge is used. If there is no base layer row,
                // or no database, the basemap is left unchanged.
                Cursor cursor = database.query("konfigurationgis", (String[]) query.holder, "isBaseLayer = 1", null, null, null,
                        "reihenfolge ASC");
                cursor.moveToFirst();
                if (!cursor.isAfterLast()) {
                    item = GisLayerQuery.fromCursor(cursor);
                } else {
                    item = null;
                }
                cursor.close();
            } else {
                item = null;
            }

            //check for layer availability
            if ( item != null ) {
                //create new base maplayer
                if (item.getGisLayerTypId() == 4) {
                    WmtsLayer wmtsLayer = new WmtsLayer(item.getPath(), item.getLayers());
                    mOSMLayer = wmtsLayer;
                } else if (item.getGisLayerTypId() == 1){
                    ArcGISTiledLayer arcgisTiledLayer = new ArcGISTiledLayer(item.getPath());
                    mOSMLayer = arcgisTiledLayer;
                }

                //If layer was created
                if ( mOSMLayer != null ) {
                    //add visibility
                    mOSMLayer.setId(item.getPath() + item.getLayers());
                    mOSMLayer.setVisible(item.isVisible());

                    // construct basemap with the tile layer
                    mapFragment.arcGisMap.setBasemap(new Basemap(mOSMLayer));
                    //Listener for layer loading evetns
                    mOSMLayer.addDoneLoadingListener(new LayerLoadListener(2, mapFragment, mOSMLayer));
                }
            }
        } catch (Exception ex) {
            // something went wrong
            mapFragment.requireActivity().runOnUiThread(
                    new LayerEventHandler(1, mapFragment, ex)
            );
            // A failed base layer is reported but does not stop the operational layers from
            // loading.
            ex.printStackTrace();
        }

        //Fetch database layers
        mapFragment = gisUebersicht.mapFragment;

        //Load layers
        mapFragment.arcGisMap.getOperationalLayers().clear();

        //Refresh layers
        GisLayerQuery query = mapFragment.appSession.getGisLayerQuery();
        // All configured layers are added again, since the operational layers were cleared just
        // before.
        ArrayList<GisLayerListItem> layerItems = query.queryLayers();
        mapFragment.layerList = layerItems;
        String applicationUrl;
        // Each layer has its own try block, so one bad layer does not stop the rest. Types without
        // a matching branch are skipped.
        for (GisLayerListItem item : layerItems) {

            applicationUrl = item.getPath();

            try
            {
                Layer arcGisLayer = null;
                //Create new ArcGIS Service
                if ( item.getGisLayerTypId() == 10 ) {
                    //Create WFS Layer
                    WfsFeatureTable wfsFeatureTable = new WfsFeatureTable(applicationUrl, item.getLayers());
                    // set load tables oriantation
                    wfsFeatureTable.setAxisOrder(OgcAxisOrder.NO_SWAP);

                    // set the mode so we only make a feature request for what's visible in the map extent
                    wfsFeatureTable.setFeatureRequestMode(ServiceFeatureTable.FeatureRequestMode.MANUAL_CACHE);

                    // add the feature layer to the map for display to user
                    arcGisLayer = MapFragment.createFeatureLayer(wfsFeatureTable, item);

                    // listen for navigation changes of the map view
                    mapFragment.mapView.addNavigationChangedListener(new WfsNavigationListener(mapFragment, (FeatureLayer) arcGisLayer, wfsFeatureTable));

                    mapFragment.arcGisMap.getOperationalLayers().add(arcGisLayer);
                } else if ( item.getGisLayerTypId() == 3 ) {
                    ArrayList<String> listLayers = new ArrayList<>();
                    listLayers.add(item.getLayers());

                    //Create WMS Layer
                    arcGisLayer = new WmsLayer(applicationUrl, listLayers);
                    // The ID is path plus layer name for WMS. It must match the rule used in
                    // onActivityResult.
                    arcGisLayer.setId(applicationUrl + item.getLayers());
                    arcGisLayer.setVisible(item.isVisible());

                    mapFragment.arcGisMap.getOperationalLayers().add(arcGisLayer);
                    //Listener for layer loading evetns
                    arcGisLayer.addDoneLoadingListener(new WmsLoadListener(1, mapFragment, arcGisLayer));
                } else if ( item.getGisLayerTypId() == 11 ) {
                    // create a feature table, feature layer and add to the map
                    OgcFeatureCollectionTable ogcFeatureCollectionTable = new OgcFeatureCollectionTable(applicationUrl, item.getLayers());

                    // set the mode so we only make a feature request for what's visible in the map extent
                    ogcFeatureCollectionTable.setFeatureRequestMode(ServiceFeatureTable.FeatureRequestMode.MANUAL_CACHE);

                    // add the feature layer to the map for display to user
                    arcGisLayer = MapFragment.createFeatureLayer(ogcFeatureCollectionTable, item);

                    // listen for navigation changes of the map view
                    mapFragment.mapView.addNavigationChangedListener(new FeatureLayerNavigationListener(mapFragment, (FeatureLayer) arcGisLayer, ogcFeatureCollectionTable));

                    mapFragment.arcGisMap.getOperationalLayers().add(arcGisLayer);
                } else if ( item.getGisLayerTypId() == 9 ) {
                    KmlDataset kmlDataset = new KmlDataset(applicationUrl);
                    arcGisLayer = new KmlLayer(kmlDataset);
                    arcGisLayer.setId(item.getPath() + item.getLayers());
                    arcGisLayer.setVisible(item.isVisible());
                    mapFragment.arcGisMap.getOperationalLayers().add(arcGisLayer);
                    //Listener for layer loading evetns
                    arcGisLayer.addDoneLoadingListener(new KmlLoadListener(4, mapFragment, arcGisLayer));
                } else if ( item.getGisLayerTypId() == 5 ) {
                    //Create new map image layer and set visibilty
                    arcGisLayer = new ArcGISMapImageLayer(applicationUrl);
                    // MapImage (5) and FeatureService (7) layers use the path alone as their ID.
                    arcGisLayer.setId(applicationUrl);
                    arcGisLayer.setVisible(item.isVisible());
                    mapFragment.arcGisMap.getOperationalLayers().add(arcGisLayer);
                    //Listener for layer loading evetns
                    arcGisLayer.addDoneLoadingListener(new LayerLoadListener(3, mapFragment, arcGisLayer));
                } else if ( item.getGisLayerTypId() == 7 ) {
                    //create service feature table
                    ServiceFeatureTable serviceFeatureTable = new ServiceFeatureTable(applicationUrl);

                    // create feature layer using service feature table
                    arcGisLayer = new FeatureLayer(serviceFeatureTable);
                    arcGisLayer.setId(item.getPath());
                    arcGisLayer.setVisible(item.isVisible());
                    mapFragment.arcGisMap.getOperationalLayers().add(arcGisLayer);
                    //Listener for layer loading evetns
                    arcGisLayer.addDoneLoadingListener(new LayerEventHandler(2, mapFragment, arcGisLayer));
                }
            } catch (Exception | LinkageError ex) {
                mapFragment.requireActivity().runOnUiThread(
                        new ExceptionHandler(mapFragment, ex, 0)
                );
                ex.printStackTrace();
            }

        }

        //Zoom to the extent of the current Anlage if it is stored
        Anlage anlage = gisUebersicht.dataRepository.getAnlageDao().findAnlage(gisUebersicht.app.selectedAnlageId);
        //Check if anlage exists and based on this values setup extent of it
        if (anlage != null && ( anlage.getExtentXMin() != 0.0 && anlage.getExtentYMin() != 0.0 && anlage.getExtentXMax() != 0.0 && anlage.getExtentYMax() != 0.0 ) ) {
            SpatialReference spatialReference = SpatialReferences.getWebMercator();

            // A spatial reference of 0 falls back to Web Mercator; any other value is used as the
            // WKID.
            if ( anlage.getSpatialReference() != 0 )
                spatialReference = SpatialReference.create(anlage.getSpatialReference());

            Envelope theEnvelope = new Envelope(
                    anlage.getExtentXMin(), anlage.getExtentYMin(),
                    anlage.getExtentXMax(), anlage.getExtentYMax(), spatialReference );
            //Set Zoom to the envelope
            Viewpoint theViewpoint = new Viewpoint( theEnvelope );
            // The map zooms to the Anlage only the first time, so later reloads keep the user's
            // current view.
            if ( !mapFragment.initialExtentSet ) {
                mapFragment.mapView.setViewpointAsync(theViewpoint);
                mapFragment.initialExtentSet = true;
            }
        }

        // Called again here because layer loading may happen after the menu already exists.
        gisUebersicht.updateOnlineState();
    }

    /////////////////////////////////////////////////////////////////////////////
    //
    //                   Activity Lifecycle Methoden
    //
    /////////////////////////////////////////////////////////////////////////////

    @Override
    public final boolean onCreateOptionsMenu( Menu menu ) {
        getMenuInflater().inflate(R.menu.gis_menu, menu);

        //Store options menu for later
        optionsMenu = menu;
        //Require to update online state indicator
        updateOnlineState();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // finish() does not return early, so the drawer and user name updates below still run.
        if ( app.exitRequested ) {
            //Aktivität schließen
            finish();
        }

        //Require to update online state indicator
        updateOnlineState();

        //Menu als aktuelle activity speichern
        app.currentModule = 7;
        // Entry 7 marks this screen in the drawer and must match the value passed to setUpDrawer.
        drawer.navigateTo(7);
        drawer.updateNavigationItems();
        TextView userNameView = findViewById(R.id.user_name_text_view);

        userNameView.setText(app.selectedAnlageName);
        AutomaticSyncService.syncPaused = false;
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Sets the same flag that onResume clears; the two calls must stay paired.
        AutomaticSyncService.syncPaused = true;
    }

    @Override
    public final void onDestroy() {
        //If broadcast receiver was created
        if ( syncReceiver != null ) {
            //Unregister broadcast receiver
            LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
            syncReceiver = null;
        }

        // Releases the orientation lock that was set in onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        if (drawer.isStartDrawerOpen()) {
            drawer.closeDrawer();
        } else {
            //Otherwise default back navigation
            super.onBackPressed();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 20:
                // Only the first result is checked, which is fine location. If it was granted, the
                // toggle runs again and checks both permissions itself.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    //If permissions were granted
                    toggleLocationTracking();
                } else {
                    //If permissions were denied
                    int errorMessage = R.string.error_geolocation_permission_denied;
                    //Show notification
                    Toast.makeText( GisUebersicht.this, getString(errorMessage), Toast.LENGTH_LONG).show();
                }

                break;

        }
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

            if ( UserStore.isNetworkConnected(GisUebersicht.this) && app.loggedIn ) {
                //Setup title in online state
                if (toolbar != null)
                    toolbar.setBackgroundColor( ContextCompat.getColor(GisUebersicht.this, R.color.green) );

                //Style behind title
                if (rootLayout != null)
                    rootLayout.setBackgroundColor(ContextCompat.getColor(GisUebersicht.this, R.color.green));
            } else {
                //Setup title in offline state
                if (toolbar != null)
                    toolbar.setBackgroundColor(ContextCompat.getColor(GisUebersicht.this, R.color.red_for_object_user));

                //Setup style behind title
                if (rootLayout != null)
                    rootLayout.setBackgroundColor(ContextCompat.getColor(GisUebersicht.this, R.color.red_for_object_user));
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
            case R.id.layer_item:
                Intent layerIntent = new Intent(this, GisLayer.class);
                // Request code 1 makes onActivityResult refresh layer visibility when GisLayer
                // returns.
                startActivityForResult(layerIntent, 1);
                return true;
            case R.id.sync_item:
                Intent settingsIntent = new Intent(this, Synchronisation.class);
                startActivity(settingsIntent);
                return true;
            case R.id.preferences_item:
                Intent prefsIntent = new Intent(this, SambesiPreferences.class);
                // Request code 0 makes onActivityResult reload settings and reset the drawer.
                startActivityForResult(prefsIntent, 0);
                return true;
            case R.id.domain_item:
                //Kongfigumenu instanzieren
                dialogHelper.appConfig.showDialog( GisUebersicht.this );
                return true;
            case R.id.gps_item:
                toggleLocationTracking();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
