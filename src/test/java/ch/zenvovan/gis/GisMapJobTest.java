package ch.zenvovan.gis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import ch.zenvovan.R;
import ch.zenvovan.core.CoreTestSupport;
import ch.zenvovan.model.GisAttributeListItem;
import ch.zenvovan.model.enums.ESambesiModul;
import ch.zenvovan.view.ModulUebersicht;
import ch.zenvovan.view.gis.GisLayer;
import ch.zenvovan.view.gis.GisUebersicht;
import ch.zenvovan.view.instandhaltung.AufgabenUebersichtAnlageKnoten;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DatabaseHelper;
import unnamed.MapFragment;

/**
 * The GIS map of an Anlage: the seed configures for Anlage 300 (Pistenrettung Nord) a WFS
 * layer "Pisten" (1, the pistes 301 and 302 as lines, key attribute OBJEKT_ID) and a feature
 * service layer "Anlagen" (2, points), both served as GeoJSON by the server stand-in under
 * /gis/<layer>. The rules: a tapped feature-service feature finds its Anlageknoten; a tap beside every
 * feature shows no attributes; a layer whose URL answers with an error is reported; a layer switched off stays off.
 */
@RunWith(RobolectricTestRunner.class)
public class GisMapJobTest extends CoreTestSupport {

    /** Login, module GIS, Anlage 300; the map once the layer configuration is downloaded and the layers have loaded. */
    private GisUebersicht openMap() {
        ModulUebersicht modules = open(ModulUebersicht.class, loginClassic(startLogin(), "admin", "admin123"));
        Intent next = chooseAnlage(modules, ESambesiModul.ModulGis, 300);
        assertEquals(GisUebersicht.class.getName(), next.getComponent().getClassName());
        GisUebersicht gis = open(GisUebersicht.class, next);
        runSync(syncRequest(11));
        // A layer counts as settled once it is neither loading nor not loaded, so a failed layer
        // also ends the wait. The map must then hold exactly two operational layers.
        waitFor("the layers to load", () -> {
            for (Layer l : gis.mapFragment.arcGisMap.getOperationalLayers()) {
                if (l.getLoadStatus() == LoadStatus.LOADING || l.getLoadStatus() == LoadStatus.NOT_LOADED) {
                    return false;
                }
            }
            return gis.mapFragment.arcGisMap.getOperationalLayers().size() == 2;
        });
        return gis;
    }

    /**
     * Returns the first operational layer whose id contains the path, cast to FeatureLayer, or
     * null if there is none. The rebuild test relies on that null while it waits.
     */
    private static FeatureLayer layer(MapFragment map, String path) {
        for (Layer l : map.arcGisMap.getOperationalLayers()) {
            if (l.getId().contains(path)) {
                return (FeatureLayer) l;
            }
        }
        return null;
    }

    /** Centres the map on a place at 1:2500, where the WFS layer (drawn up to 1:3000) fills its table for the visible area. */
    private static void lookAt(MapFragment map, double x, double y, int pistesExpected) {
        // Scale 2500 lies inside the layer's 1:3000 limit. The wait ends once the piste table
        // holds at least the expected number of features.
        map.mapView.setViewpointAsync(new Viewpoint(new Point(x, y, SpatialReferences.getWgs84()), 2500));
        waitFor("the pistes of the area", () -> layer(map, "gis/1").getFeatureTable().getTotalFeatureCount() >= pistesExpected);
    }

    /** Taps the map at a place on the screen and returns the attribute value of the identified feature (null: none). */
    private static String tap(MapFragment map, double x, double y, String attribute) {
        // Reset to null first, so the wait below sees the result of this tap and not one left from
        // earlier.
        map.identifyAttributes = null;
        android.graphics.Point screen = map.mapView.locationToScreen(new Point(x, y, SpatialReferences.getWgs84()));
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same screen point make a single tap.
        map.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, screen.x, screen.y, 0));
        map.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, screen.x, screen.y, 0));
        // a single tap is confirmed once no second tap can follow
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50));
        waitFor("the identify result", () -> map.identifyAttributes != null);
        // Returns the value of the named attribute. The result is null both when no feature was
        // hit and when the feature lacks that attribute.
        for (GisAttributeListItem item : map.identifyAttributes) {
            if (item.getName().equals(attribute)) {
                return item.getValue();
            }
        }
        return null;
    }

    @Test
    public void theMapLoadsItsLayersAndATappedPisteLeadsToItsAnlageknotenAndItsTasks() {
        GisUebersicht gis = openMap();
        MapFragment map = gis.mapFragment;
        FeatureLayer pisten = layer(map, "gis/1");
        FeatureLayer anlagen = layer(map, "gis/2");
        assertEquals(LoadStatus.LOADED, pisten.getLoadStatus());
        assertEquals(LoadStatus.LOADED, anlagen.getLoadStatus());
        // The requests must contain exactly the configured paths, which proves that both layers
        // were loaded from their URLs.
        assertTrue("loaded from the configured URLs: " + requests, requests.contains("/gis/1") && requests.contains("/gis/2"));
        assertEquals(2, anlagen.getFeatureTable().getTotalFeatureCount());
        // The map opens on the Anlage's extent, too far out for the WFS layer: it holds no piste yet.
        assertEquals(0, pisten.getFeatureTable().getTotalFeatureCount());

        lookAt(map, 9.530, 46.825, 1);
        // Identifies the piste at its own coordinates and expects its key attribute OBJEKT_ID to
        // be "P1".
        assertEquals("P1", tap(map, 9.530, 46.825, "OBJEKT_ID"));

        // The key attribute asks the server for the linked Anlageknoten (DownloadType 46).
        runSync(syncRequest(46).putExtra("LayerId", 1).putExtra("GisObjektId", "P1"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("Pistenrettung Nord", ((TextView) dialog.findViewById(R.id.anlagenNameTextView)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.anlagenKnotenNameTextView)).getText().toString().contains("Piste 1 Alpweg"));
        // The maintenance button must start the task list for node 301 and leave Anlage 300
        // selected under its name.
        dialog.findViewById(R.id.maintenanceButton).performClick();
        Intent tasks = shadowOf(gis).getNextStartedActivity();
        assertEquals(AufgabenUebersichtAnlageKnoten.class.getName(), tasks.getComponent().getClassName());
        assertEquals(301, tasks.getIntExtra("AnlageKnotenId", 0));
        assertEquals(300, app.selectedAnlageId);
        assertEquals("Pistenrettung Nord", app.selectedAnlageName);
    }

    /**
     * Rule: a tapped feature of the feature-service layer (type 7, id = its path alone) is matched to its
     * configuration, so its key attribute asks the server for the linked Anlageknoten instead of showing a dialog without it.
     */
    @Test
    public void aTappedFeatureServiceFeatureLeadsToItsLinkedAnlageknoten() {
        MapFragment map = openMap().mapFragment;
        // The point layer is not drawn by scale, so only the viewpoint is set and there is no wait
        // for pistes.
        map.mapView.setViewpointAsync(new Viewpoint(new Point(9.612, 46.705, SpatialReferences.getWgs84()), 2500));
        assertEquals("A202", tap(map, 9.612, 46.705, "OBJEKT_ID"));
        // The tap must record the layer name "Anlagen" and start the refresh indicator while the
        // linked node is fetched. No identify list dialog may be shown yet.
        assertEquals("Anlagen", map.layerName);
        assertTrue(map.refreshLayout.isRefreshing());
        Dialog before = ShadowDialog.getLatestDialog();
        assertTrue("no object dialog before the linked node is known", before == null || before.findViewById(R.id.listViewIdentifyResult) == null);

        // The request the map sent: the configuration row of the layer (ID 2) and the feature's OBJEKT_ID.
        runSync(syncRequest(46).putExtra("LayerId", 2).putExtra("GisObjektId", "A202"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("Skilift Bodenhang", ((TextView) dialog.findViewById(R.id.anlagenNameTextView)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.anlagenKnotenNameTextView)).getText().toString().contains("Antriebsstation"));
    }

    /** Rule: a tap where identify finds no feature shows no attributes. */
    @Test
    public void aTapBesideEveryFeatureShowsNoAttributes() {
        MapFragment map = openMap().mapFragment;
        // Within the extent of piste 1 but some 50 m beside it.
        lookAt(map, 9.5303, 46.8247, 1);
        // Asks for NAME 50 m beside the piste. The result must be null, and the identify result
        // must be an empty list, not a null one.
        assertEquals(null, tap(map, 9.5303, 46.8247, "NAME"));
        assertEquals(0, map.identifyAttributes.size());
    }

    /** Rule: a layer whose URL answers with an HTTP error fails to load and is reported; the other layer still loads. */
    @Test
    public void aLayerWhoseUrlAnswersWithAnErrorIsReportedAsFailed() {
        // Changes only the path of configuration row 2, before openMap downloads the
        // configuration, so the map is built with the new URL.
        synchronized (server) {
            for (JsonElement e : server.data().getAsJsonArray("GisLayer")) {
                JsonObject layer = e.getAsJsonObject();
                if (layer.get("ID").getAsInt() == 2) {
                    layer.addProperty("Path", "{server}gis/99");
                }
            }
        }
        MapFragment map = openMap().mapFragment;
        FeatureLayer broken = layer(map, "gis/99");
        // The broken layer must fail with a 404 in its load error, and the toast must report it,
        // while layer 1 still loads.
        assertEquals(LoadStatus.FAILED_TO_LOAD, broken.getLoadStatus());
        assertTrue(broken.getLoadError().getMessage(), broken.getLoadError().getMessage().contains("404"));
        assertEquals(LoadStatus.LOADED, layer(map, "gis/1").getLoadStatus());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Kartenebene konnte nicht geladen werden"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"));
    }

    /** Rule: a layer switched off on the layer screen is stored off, hidden on the map, and stays off after the next download. */
    @Test
    public void aLayerSwitchedOffStaysOff() {
        GisUebersicht gis = openMap();
        MapFragment map = gis.mapFragment;
        // Opens the layer screen directly with its own intent, next to the map.
        GisLayer layers = open(GisLayer.class, new Intent(app, GisLayer.class));
        // Tapping row 0 switches layer 1. Even a cancelled result without data must make the map
        // apply the visibility stored in the database.
        layers.listView.performItemClick(null, 0, 0);
        gis.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertFalse(layer(map, "gis/1").isVisible());

        // Downloads the configuration again and waits for the rebuilt map. Layer 1 must stay
        // hidden, with visible 0 for it and 1 for layer 2 in the database.
        runSync(syncRequest(11));
        waitFor("the map rebuilt", () -> layer(map, "gis/1") != null);
        assertFalse(layer(map, "gis/1").isVisible());
        assertEquals(0, visibleInDatabase(1));
        assertEquals(1, visibleInDatabase(2));

        // A second tap on row 0 switches layer 1 back on, both on the map and in its row.
        layers.listView.performItemClick(null, 0, 0);
        gis.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertTrue(layer(map, "gis/1").isVisible());
        assertEquals(1, visibleInDatabase(1));
    }

    private int visibleInDatabase(int layerId) {
        // Reads the visible column of the configuration row with that id. The assertion fails if
        // the row does not exist.
        Cursor c = DatabaseHelper.getInstance(app).database.rawQuery("SELECT visible FROM konfigurationgis WHERE id=" + layerId, null);
        assertTrue(c.moveToFirst());
        int visible = c.getInt(0);
        c.close();
        return visible;
    }
}
