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
import android.widget.TextView;

import ch.zenvovan.R;
import ch.zenvovan.core.CoreTestSupport;
import ch.zenvovan.model.GisAttributeListItem;
import ch.zenvovan.view.gis.GisLayer;
import ch.zenvovan.view.gis.GisUebersicht;
import ch.zenvovan.view.instandhaltung.AufgabenUebersichtAnlageKnoten;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.Viewpoint;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DatabaseHelper;
import unnamed.MapFragment;
import unnamed.MapTouchListener;

/**
 * J40: the map of Anlage 300 with the configured layers of the seed (1: WFS "Pisten" with the
 * pistes 301 and 302 as lines, 2: feature service "Anlagen"), switching a layer off and on,
 * identifying a piste and going to its linked Anlageknoten; and the rule that identify finds the
 * feature under the point and not its neighbour.
 */
@RunWith(RobolectricTestRunner.class)
public class GisMapJobTest extends CoreTestSupport {

    private GisUebersicht openMap() {
        loginClassic(startLogin(), "admin", "admin123");
        runSync(syncRequest(1));
        app.pendingCount = 300;
        app.userId = "Pistenrettung Nord";
        app.selectedChecklistId = 23;
        GisUebersicht gis = open(GisUebersicht.class, new Intent(app, GisUebersicht.class));
        runSync(syncRequest(11));
        waitFor("the layers", () -> gis.mapFragment.arcGisMap.getOperationalLayers().size() == 2);
        return gis;
    }

    private static Layer layer(MapFragment map, String idPrefix) {
        for (Layer l : map.arcGisMap.getOperationalLayers())
            if (l.getId().startsWith(idPrefix) || l.getId().contains(idPrefix))
                return l;
        return null;
    }

    /** Zooms to a piste so that the WFS layer (drawn up to 1:3000) fills its table for the area. */
    private static FeatureLayer zoomToPistes(MapFragment map) {
        FeatureLayer wfs = (FeatureLayer) layer(map, "gis/1");
        map.mapView.setViewpointAsync(new Viewpoint(new Point(9.535, 46.826, SpatialReferences.getWgs84()), 2500));
        waitFor("the WFS features", () -> wfs.getFeatureTable().getTotalFeatureCount() >= 2);
        return wfs;
    }

    private static String attribute(MapFragment map, String name) {
        for (GisAttributeListItem item : map.identifyAttributes)
            if (item.getName().equals(name))
                return item.getValue();
        return null;
    }

    /** Taps the map at a position given in degrees. */
    private static void tap(MapFragment map, double x, double y) {
        android.graphics.Point screen = map.mapView.locationToScreen(new Point(x, y, SpatialReferences.getWgs84()));
        new MapTouchListener(map, map.requireActivity(), map.mapView).identify(screen.x, screen.y);
        waitFor("the identify result", () -> map.identifyAttributes != null);
    }

    @Test
    public void j40TheMapShowsTheLayersSwitchesThemAndGoesToTheLinkedNode() {
        GisUebersicht gis = openMap();
        MapFragment map = gis.mapFragment;
        assertTrue(layer(map, "gis/1").isVisible());
        assertNotNull("the feature service layer", layer(map, "gis/2"));

        // Switching the WFS layer off on the layer screen hides it on the map.
        GisLayer layers = open(GisLayer.class, new Intent(app, GisLayer.class));
        layers.listView.performItemClick(null, 0, 0);
        Cursor c = DatabaseHelper.getInstance(app).database.rawQuery("SELECT visible FROM konfigurationgis WHERE id=1", null);
        assertTrue(c.moveToFirst());
        assertEquals(0, c.getInt(0));
        c.close();
        gis.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertFalse(layer(map, "gis/1").isVisible());
        layers.listView.performItemClick(null, 0, 0);
        gis.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertTrue(layer(map, "gis/1").isVisible());

        // Identify a piste and open its linked Anlageknoten.
        zoomToPistes(map);
        tap(map, 9.530, 46.825);
        assertEquals("P1", attribute(map, "OBJEKT_ID"));
        runSync(syncRequest(46).putExtra("LayerId", 1).putExtra("GisObjektId", "P1"));
        Dialog dialog = ShadowDialog.getLatest();
        assertNotNull(dialog);
        assertEquals("Pistenrettung Nord", ((TextView) dialog.findViewById(R.id.anlagenNameTextView)).getText().toString());
        dialog.findViewById(R.id.maintenanceButton).performClick();
        Intent next = shadowOf(map.requireActivity()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(301, next.getIntExtra("AnlageKnotenId", 0));
        assertEquals(300, app.pendingCount);
    }

    /** Rule: identify returns the feature under the tapped point, not its neighbour. */
    @Test
    public void identifyFindsTheFeatureUnderThePointAndNotItsNeighbour() {
        GisUebersicht gis = openMap();
        MapFragment map = gis.mapFragment;
        zoomToPistes(map);
        tap(map, 9.548, 46.826);
        assertEquals("Piste 2 Steilhang", attribute(map, "NAME"));
        map.identifyAttributes = null;
        tap(map, 9.530, 46.825);
        assertEquals("Piste 1 Alpweg", attribute(map, "NAME"));
        map.identifyAttributes = null;
        // Between the two pistes there is nothing.
        tap(map, 9.539, 46.818);
        assertEquals(0, map.identifyAttributes.size());
    }
}
