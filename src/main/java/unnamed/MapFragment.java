/*
 * Hosts an ArcGIS map inside a retained fragment. onCreate sets up the application object, the
 * repository, the database helper and a local sync broadcast receiver. onCreateView builds the map
 * view with its touch, draw-status and authentication handlers and the black selection symbols.
 * The lifecycle methods save and restore the viewpoint and the location display. A tap's identify
 * results go through handleIdentifyResults, which turns the first matching feature's attributes
 * into list items and matches its layer against the konfigurationgis table; it then either starts
 * a manual sync for the object number or opens showObjectDialog. queryFeatures fills WFS and OGC
 * tables for an envelope, and fetchAccessToken requests a client-credentials token over HTTP.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.GisAttributeListItem;
import ch.zenvovan.model.GisLayerListItem;
import ch.zenvovan.model.GisVerknuepfterAnlageknoten;
import ch.zenvovan.model.User;
import ch.zenvovan.model.enums.ESambesiModul;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.OgcFeatureCollectionTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.ogc.wfs.WfsFeatureTable;
import com.esri.arcgisruntime.security.AuthenticationManager;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class MapFragment extends androidx.fragment.app.Fragment {
    /**
     * Null before onCreateView and after onDestroyView; the lifecycle methods test for null before
     * they use it.
     */
    public MapView mapView = null;
    public ArcGISMap arcGisMap;
    public Point lastPoint = null;
    /**
     * Last camera position, taken as center and scale in onPause, reapplied in onResume and kept
     * as JSON under "MapLastViewPoint" across recreation.
     */
    public Viewpoint viewpoint;
    /**
     * When true, onResume starts the device location display and onPause stops it; the value is
     * saved and restored with the instance state.
     */
    public boolean showCurrentLocation = false;
    /**
     * Only persisted and restored here, under the key "isInitialExtentSet".
     */
    public boolean initialExtentSet = false;
    public ArrayList layerList;
    public final Object lock = new Object();
    public SwipeRefreshLayout refreshLayout;
    public SambesiMobile sambesiApp;
    public TeilgebietRepository teilgebietRepository;
    public DatabaseHelper appSession;
    public SyncBroadcastReceiver2 syncReceiver;

    public SimpleMarkerSymbol markerSymbol;
    public SimpleFillSymbol fillSymbol;
    public SimpleLineSymbol lineSymbol;
    /**
     * Title for the identify dialog: reset to empty on each identify call, then set from the layer
     * name, and replaced by the configured Bezeichnung when a configuration row matches.
     */
    public String layerName;
    /**
     * Attributes of the identified feature; showObjectDialog reads its size, so
     * handleIdentifyResults must have run before the dialog is opened.
     */
    public ArrayList<GisAttributeListItem> identifyAttributes;
    /**
     * Set by showObjectDialog; when null, the dialog hides the Anlage section and every action
     * button.
     */
    public GisVerknuepfterAnlageknoten selectedNode;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View map = inflater.inflate(R.layout.map, container, false);

        // Restore the last viewpoint and the map flags from the saved state.
        if (savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState, or the viewpoint is
            // silently lost on recreation.
            String viewPointJson = savedInstanceState.getString("MapLastViewPoint", null);
            if (viewPointJson != null) {
                this.viewpoint = Viewpoint.fromJson(viewPointJson);
            }
            initialExtentSet = savedInstanceState.getBoolean("isInitialExtentSet");
            showCurrentLocation = savedInstanceState.getBoolean("showCurrentLocation", false);
        }

        // Cached credentials are cleared before the challenge handler is installed, so each new
        // view must authenticate again through that handler.
        AuthenticationManager.CredentialCache.clear();

        AuthenticationManager.setAuthenticationChallengeHandler(new AuthChallengeHandler(this, getActivity()));

        this.mapView = map.findViewById(R.id.mapView);
        // Each created view starts with a new, empty map, because the previous map view is
        // disposed in onDestroyView.
        this.arcGisMap = new ArcGISMap();
        this.mapView.setMap(this.arcGisMap);

        MapTouchListener touchListener = new MapTouchListener(this, requireActivity(), mapView);
        mapView.setOnTouchListener(touchListener);

        refreshLayout = (SwipeRefreshLayout) map.findViewById(R.id.swiperefresh);
        // Posting defers setRefreshing until the layout is attached, so the spinner shows while
        // the map loads.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // Show refresh animation
                refreshLayout.setRefreshing(true);
            }
        });
        // Disabling stops the user from pulling to refresh; the layout is only used as a busy
        // indicator.
        refreshLayout.setEnabled(false);

        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        this.mapView.addDrawStatusChangedListener(new DrawStatusListener(7, this));

        // lineSymbol must exist before fillSymbol, because it becomes the fill's outline: a 5 px
        // circle, a 3 px line and a diagonal hatch, all black.
        markerSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.BLACK, 5);
        lineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLACK, 3);
        fillSymbol = new SimpleFillSymbol(SimpleFillSymbol.Style.FORWARD_DIAGONAL, Color.BLACK, lineSymbol);

        return map;
    }

    /**
     * Returns false only for FAILED_TO_LOAD, so a layer that is still loading or not yet loaded
     * counts as loaded.
     */
    public final boolean isLayerLoaded(Layer layer)
    {
        if (layer.getLoadStatus() == LoadStatus.FAILED_TO_LOAD)
        {
            ArcGISRuntimeException loadError = layer.getLoadError();
            String layerId = layer.getId();

            if (loadError != null)
            {
                String message = layerId + " / Error:" + loadError.getMessage();

                // A UI notice is posted only while the fragment is attached; the error is logged
                // either way.
                if (getActivity() != null)
                {
                    if (loadError.getCause() == null)
                    {
                        getActivity().runOnUiThread(new LayerLoadErrorNotifier(this, loadError));
                    }
                    else
                    {
                        // A cause makes the message longer, for example "id / Error:msg /
                        // Cause:detail", and selects the other UI notifier.
                        message = message + " / Cause: " + loadError.getCause().getMessage();
                        getActivity().runOnUiThread(new IndexedRunnable(this, loadError, 2));
                    }
                }

                Log.e("MapError", message);
            }

            return false;
        }

        return true;
    }

    public static FeatureLayer createFeatureLayer(FeatureTable featureTable, GisLayerListItem layerItem)
    {
        final FeatureLayer featureLayer = new FeatureLayer(featureTable);

        featureLayer.setVisible(layerItem.isVisible());
        // The id is path plus layers, for example "a/" and "3" give "a/3". handleIdentifyResults
        // matches this id against the SQL expression path || IFNULL(layers, '').
        featureLayer.setId(layerItem.getPath() + layerItem.getLayers());

        if (layerItem.getMinScale() != null)
        {
            featureLayer.setMinScale(layerItem.getMinScale());
        }
        else
        {
            // Without a configured scale the layer draws only when zoomed in closer than 1:3000.
            featureLayer.setMinScale(3000d);
        }

        // A maximum scale of 0 sets no limit on zooming in.
        featureLayer.setMaxScale(0);

        return featureLayer;
    }

    @Override
    public final void onPause() {
        // Pause MapView if it's not null.
        this.viewpoint = this.mapView.getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE);
        // pause this map view
        if (this.mapView != null) {
            if(this.showCurrentLocation) {
                LocationDisplay locationDisplay = this.mapView.getLocationDisplay();
                if (locationDisplay.isStarted()) {
                    // Stopping the location display while paused releases location updates;
                    // onResume starts it again.
                    locationDisplay.stop();
                }
            }
            this.mapView.pause();
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Resume this MapView if it's not null.
        if (this.mapView != null) {
            // resume this map view
            this.mapView.resume();
            if(this.showCurrentLocation) {
                LocationDisplay mLocationDisplay = this.mapView.getLocationDisplay();
                // A new location listener that gets this fragment is added on every resume while
                // location display is on.
                mLocationDisplay.addLocationChangedListener(new LocationChangeListener(this));
                if (!mLocationDisplay.isStarted()) {
                    this.showCurrentLocation = true;
                    mLocationDisplay.startAsync();
                }
            }
            if(this.viewpoint != null)
            {
                // Reapplies the viewpoint from onPause or from the saved state, so the camera
                // keeps its position after pause or rotation.
                mapView.setViewpointAsync(this.viewpoint);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState){
        if (viewpoint != null) {
            savedInstanceState.putString("MapLastViewPoint", viewpoint.toJson());
        }

        // Both flags are always written; onCreateView reads them back with false as the default
        // for showCurrentLocation.
        savedInstanceState.putBoolean("isInitialExtentSet", initialExtentSet);
        savedInstanceState.putBoolean("showCurrentLocation", showCurrentLocation);
    }

    @Override
    public final void onDestroy() {
        if (this.syncReceiver != null)
        {
            // Undoes the registration made in onCreate. Because the instance is retained, this
            // runs only when the fragment is really destroyed, not on rotation.
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(this.syncReceiver);
            // Clearing the field keeps a second onDestroy from unregistering again.
            this.syncReceiver = null;
        }

        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // dispose map view
        this.mapView.dispose();
        // Nulling the field makes the null checks in onPause and onResume skip the disposed view.
        this.mapView = null;
    }

    /**
     * Blocking network call, so it cannot run on Android's main thread. It returns the access
     * token on HTTP 200, "404" or another status code as text, an exception message on failure, or
     * "" when that message is null. Callers can tell a token from an error only by its content.
     */
    public static String fetchAccessToken(MapFragment mapFragment, String clientID, String clientSecret, String authUrl)
    {
        String accessTokenText = "";

        try
        {
            // Form body: client_id=...&client_secret=...&grant_type=client_credentials, sent as
            // UTF-8.
            String paramData = "client_id=" + clientID;
            paramData = paramData + "&client_secret=" + clientSecret;
            paramData = paramData + "&grant_type=client_credentials";

            URL url = new URL(authUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoInput(true);
                connection.setDoOutput(true);
                // Connecting and reading each time out after 5 seconds; the timeout reaches the
                // inner catch and its message is returned.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.connect();

                //write
                OutputStream outputStream = connection.getOutputStream();
                outputStream.write(paramData.getBytes(StandardCharsets.UTF_8));
                outputStream.flush();
                outputStream.close();

                int responseCode = connection.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // read
                    InputStream inputStream = connection.getInputStream();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"));

                    String response = "";
                    String line = "";
                    StringBuilder responseStrBuilder = new StringBuilder();
                    // Lines are joined without separators, so a JSON body spread over several
                    // lines is still parsed as one object.
                    while ((line = bufferedReader.readLine()) != null) {
                        responseStrBuilder.append(line);
                    }

                    response = responseStrBuilder.toString();
                    // A body wrapped in outer quotes loses one quote at each end before parsing,
                    // for example "\"{...}\"" becomes "{...}".
                    if ((response.startsWith("\"")) && (response.endsWith("\"")))
                    {
                        response = response.substring(1, response.length() - 1);
                    }

                    JSONObject tokenJSONObject = new JSONObject(response);
                    // For {"access_token":"abc"} this gives "abc"; a missing key throws, and the
                    // inner catch returns that message instead.
                    accessTokenText = tokenJSONObject.getString("access_token");

                    bufferedReader.close();
                    inputStream.close();
                }
                else if (responseCode == HttpURLConnection.HTTP_NOT_FOUND)
                {
                    accessTokenText = "404";
                }
                else
                {
                    accessTokenText = String.valueOf(responseCode);
                }

            }
            catch (Exception e)
            {
                if (e.getMessage() != null)
                {
                    accessTokenText = e.getMessage();
                }
            }
            finally {
                // The connection is released whether the request succeeded or threw.
                connection.disconnect();
            }
        }
        catch (Exception e)
        {
            if (e.getMessage() != null)
            {
                accessTokenText = e.getMessage();
            }
        }

        return accessTokenText;
    }

    public final void handleIdentifyResults(List results) {
        // Layername, Objektnummer
        this.layerName = "";
        String objektNummer = "";
        GisLayerListItem selectedLayer = null;

        // A fresh empty list means that a tap with no usable feature leaves the size at 0 and
        // triggers the callback at the end.
        this.identifyAttributes = new ArrayList();

        for(Object result : results)
        {
            // Every entry must be an IdentifyLayerResult; anything else throws ClassCastException.
            IdentifyLayerResult identifyLayerResult  = (IdentifyLayerResult)result;

            List<GeoElement> elements = identifyLayerResult.getElements();

            if (elements.size() > 0)
            {
                // Only the first element of each layer result is used.
                GeoElement element = elements.get(0);

                // The name is taken even for layers skipped below, so the last layer with elements
                // names the dialog when no table type matches.
                this.layerName = identifyLayerResult.getLayerContent().getName();

                if (identifyLayerResult.getLayerContent() instanceof FeatureLayer)
                {
                    FeatureLayer featureLayer = (FeatureLayer)identifyLayerResult.getLayerContent();

                    // Only WFS, service and OGC feature tables are read; results from other layers
                    // are passed over and the loop continues.
                    if ((featureLayer.getFeatureTable() instanceof WfsFeatureTable)
                            || (featureLayer.getFeatureTable() instanceof ServiceFeatureTable)
                            || (featureLayer.getFeatureTable() instanceof OgcFeatureCollectionTable))
                    {
                        ArrayList<GisAttributeListItem> attributes = new ArrayList<GisAttributeListItem>();
                        Map<String, Object> attributeMap = element.getAttributes();
                        Iterator<String> nameItr = attributeMap.keySet().iterator();

                        while(nameItr.hasNext())
                        {
                            final GisAttributeListItem item = new GisAttributeListItem();
                            String name = nameItr.next();
                            item.setName(name);
                            Object value = attributeMap.get(name);
                            // A null value leaves the item's value unset; dates are shown as
                            // medium-length dates in the calendar's own time zone.
                            if (value != null)
                            {
                                if (value instanceof GregorianCalendar) {
                                    GregorianCalendar val = (GregorianCalendar) value;
                                    DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
                                    df.setCalendar(val);
                                    item.setValue(df.format(val.getTime()));
                                } else {
                                    item.setValue(value.toString());
                                }
                            }
                            attributes.add(item);
                        }

                        this.identifyAttributes = attributes;

                        String layerIdentifier = featureLayer.getId();
                        GisLayerQuery layerQuery = appSession.getGisLayerQuery();
                        // source is used as the SQLite database and holder as the column list of
                        // the query.
                        SQLiteDatabase database = (SQLiteDatabase) layerQuery.source;

                        if (database != null)
                        {
                            // Look up the GIS configuration whose path and layers form this layer id
                            Cursor cursor = database.query("konfigurationgis", (String[]) layerQuery.holder,
                                    "path || IFNULL(layers, '') = ?", new String[] { String.valueOf(layerIdentifier) },
                                    null, null, "reihenfolge ASC");
                            // When several configuration rows share the id, the one with the
                            // lowest reihenfolge wins.
                            cursor.moveToFirst();
                            if (!cursor.isAfterLast())
                            {
                                selectedLayer = GisLayerQuery.fromCursor(cursor);
                            }
                            cursor.close();
                        }

                        if (selectedLayer != null)
                        {
                            this.layerName = selectedLayer.getBezeichnung();

                            // The object number is the value of the attribute whose name equals
                            // the configured key name; the first match ends the search.
                            if (!StringUtils.isEmpty(selectedLayer.getAttributeKeyName()))
                            {
                                for (GisAttributeListItem attributeItem : this.identifyAttributes)
                                {
                                    if (attributeItem.getName().equals(selectedLayer.getAttributeKeyName()))
                                    {
                                        objektNummer = attributeItem.getValue();
                                        break;
                                    }
                                }
                            }

                            if (!StringUtils.isEmpty(objektNummer))
                            {
                                // Orientation is locked while the manual sync runs.
                                requireActivity().setRequestedOrientation(ActionBarCompat.getOrientationLock(requireActivity()));

                                refreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Show refresh animation
                                        refreshLayout.setRefreshing(true);
                                    }
                                });

                                final Intent service = new Intent(getActivity(), ManualSyncService.class);
                                service.putExtra("DownloadType", 46);
                                service.putExtra("LayerId", selectedLayer.getId());
                                service.putExtra("GisObjektId", objektNummer);
                                // Download type 46 carries the layer id and the object number to
                                // the sync service.
                                ManualSyncService.startManualSync(getActivity(), service);

                                // Leaves the loop without opening the dialog here; the attributes
                                // are not empty, so the callback below does not run.
                                break;
                            }
                        }

                        // With no matching configuration or no object number, the dialog opens at
                        // once without a node, and only the first readable feature layer is
                        // handled.
                        showObjectDialog(null);
                        break;
                    }
                }
            }
        }

        if (this.identifyAttributes.size() < 1) {
            // Runs on the UI thread only when no attributes were collected.
            requireActivity().runOnUiThread(new CallbackRunnable(11, this));
        }
    }

    public final void queryFeatures(Envelope envelope, FeatureTable featureTable, final FeatureLayer featureLayer)
    {
        Geometry clickedGeometry = envelope;
        QueryParameters queryParameters = new QueryParameters();


        // A null envelope leaves the parameters with no spatial filter and no 1000-feature cap.
        if (clickedGeometry != null)
        {
            queryParameters.setGeometry(clickedGeometry);
            queryParameters.setSpatialRelationship(QueryParameters.SpatialRelationship.INTERSECTS);
            queryParameters.setMaxFeatures(1000);
        }

        ListenableFuture<FeatureQueryResult> futureResult = null;

        if (featureTable instanceof WfsFeatureTable)
        {
            // Only WFS and OGC tables are filled from the service, with the cache kept; other
            // table types return without a query.
            futureResult = ((WfsFeatureTable) featureTable).populateFromServiceAsync(queryParameters, false, null);
        }
        else if (featureTable instanceof OgcFeatureCollectionTable)
        {
            futureResult = ((OgcFeatureCollectionTable) featureTable).populateFromServiceAsync(queryParameters, false, null);
        }

        if (futureResult == null)
        {
            return;
        }

        // The done listener receives the layer and table so the query result can be handled
        // asynchronously.
        futureResult.addDoneListener(new QueryDoneListener(this, featureLayer, featureTable));
    }

    /**
     * Copies node values into the application-wide fields that describe the chosen Anlage, as
     * AnlageClickListener does for a selection in the list.
     */
    public final void applyNodeSettings(GisVerknuepfterAnlageknoten selectedNode)
    {
        this.sambesiApp.selectedAnlageName = selectedNode.getAnlagenname();
        this.sambesiApp.selectedAnlageId = selectedNode.getAnlageId();

        // Anlagenknoten
        this.sambesiApp.selectedAnlagenTypId = selectedNode.getAnlagenTypId();
        this.sambesiApp.isTripLogActive = selectedNode.isFahrtenlogAktiv();
        this.sambesiApp.isPersonalVisible = selectedNode.isPersonalVisible();
        this.sambesiApp.showAksCode = selectedNode.isShowAnlagenbaumByAks();
        this.sambesiApp.isOnlineOnlyAnlage = selectedNode.isTabletNurOnlineUndUeberKomponentenauswahl();
    }

    public final void showObjectDialog(GisVerknuepfterAnlageknoten selectedNode) {

        // The node is stored before the empty check, so it is kept even when no dialog opens.
        this.selectedNode = selectedNode;

        if (identifyAttributes.size() < 1) {
            return;
        }

        final Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.identify_result_fragment);
        dialog.setTitle(getString(R.string.gi_layer));

        TextView objektTitelTextView = (TextView) dialog.findViewById(R.id.gisObjektTitlePlaceHolder);
        ListView attributeListView = (ListView) dialog.findViewById(R.id.listViewIdentifyResult);
        // The title text is filled with layerName from the last identify call.
        objektTitelTextView.setText(getString(R.string.identify_result_title, this.layerName));
        attributeListView.setAdapter(new IdentifyResultAdapter(getActivity(), identifyAttributes));

        if (this.selectedNode == null)
        {
            dialog.findViewById(R.id.anlagenPlaceHolder).setVisibility(View.GONE);
        }
        else
        {
            TextView anlagenTextView = (TextView)dialog.findViewById(R.id.anlagenNameTextView);
            anlagenTextView.setText(this.selectedNode.getAnlagenname());
            TextView knotenTextView = (TextView)dialog.findViewById(R.id.anlagenKnotenNameTextView);
            knotenTextView.setText(getString(R.string.gi_anlagenKnoten, this.selectedNode.getCalculatedKnotennummer(), this.selectedNode.getAnlageknotenname()));

        }

        Boolean maintenanceButtonVisible = false;
        Boolean objectInformationButtonVisible = false;
        Boolean eventButtonVisible = false;

        FloatingActionButton maintenanceButton = (FloatingActionButton) dialog.findViewById(R.id.maintenanceButton);

        // Maintenance needs a node and the maintenance module; object information needs a node and
        // the administration module.
        if ((this.selectedNode != null) && (this.teilgebietRepository.syncService.hasMaintenanceModule()))
        {
            maintenanceButton.setOnClickListener(new ClickHandler(1, this));
            maintenanceButtonVisible = true;
        }
        else
        {
            maintenanceButton.setVisibility(View.GONE);
        }

        FloatingActionButton objektInformationButton = (FloatingActionButton)dialog.findViewById(R.id.objektInformationButton);

        if ((this.selectedNode == null) || (!this.teilgebietRepository.syncService.hasAdministrationModule()))
        {
            objektInformationButton.setVisibility(View.GONE);
        }
        else
        {
            objektInformationButton.setOnClickListener(new ButtonClickListener(3, this));

            objectInformationButtonVisible = true;
        }

        User app_user = null;

        FloatingActionButton eventButton = (FloatingActionButton) dialog.findViewById(R.id.objektEventButton);

        if (this.selectedNode != null)
        {
            // The user is looked up by the current user name; no user hides the event button.
            app_user = this.teilgebietRepository.syncService.dbManager.getUserStore().findUserByName(this.teilgebietRepository.syncService.app.userName);
        }

        if ((app_user == null) || (this.selectedNode == null) || (!app_user.getSichtbareModule().contains(ESambesiModul.ModulEreignisliste)))
        {
            eventButton.setVisibility(View.GONE);
        }
        else
        {
            eventButton.setOnClickListener(new CompleteClickListener(4, this));
            eventButtonVisible = true;
        }

        if ((!maintenanceButtonVisible) && (!objectInformationButtonVisible) && (!eventButtonVisible))
        {
            // The button row is hidden when none of the three buttons is visible, so no empty
            // space remains.
            dialog.findViewById(R.id.objektButtonPlaceHolder).setVisibility(View.GONE);
        }

        dialog.show();
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application context must be a SambesiMobile, or this cast throws.
        this.sambesiApp = (SambesiMobile) requireActivity().getApplicationContext();
        this.teilgebietRepository = new TeilgebietRepository(requireActivity().getApplicationContext());
        this.appSession = DatabaseHelper.getInstance(getActivity());

        // retain this fragment
        setRetainInstance(true);

        IntentFilter filter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        this.syncReceiver = new SyncBroadcastReceiver2(0, this);
        // Sync results arrive through this local receiver, which only broadcasts with the
        // "ch.zenvovan.sambesi.BROADCAST" action reach.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.syncReceiver, filter);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 999 starts a sync, whatever resultCode the activity returned; other
        // codes are ignored.
        if (requestCode == 999)
        {
            requireActivity().setRequestedOrientation(ActionBarCompat.getOrientationLock(requireActivity()));

            final Intent service = new Intent(requireActivity(), ManualSyncService.class);
            // Download type 47 is sent without further extras, with the orientation locked first.
            service.putExtra("DownloadType", 47);
            ManualSyncService.startManualSync(requireActivity(), service);
        }
    }
}
