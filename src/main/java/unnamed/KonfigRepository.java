package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.GisLayerListItem;
import ch.zenvovan.model.GisVerknuepfterAnlageknoten;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Sync of the GIS configuration: the layer list of the map (table konfigurationgis) and the
 * Anlageknoten the server links to a map feature. A null answer is taken as an expired token: the
 * token is renewed once and the request repeated.
 */
public final class KonfigRepository {
    public Context context;
    public SambesiMobile mobile;
    public UserStore userStore;
    public RemoteApi apiClient;
    public DatabaseHelper databaseHelper;
    public UserService userService;
    public AnlageSyncManager anlageSyncManager;
    public DateFactory dateFactory;
    public RequestPaths requestPaths;

    /**
     * Replaces the stored layers with the server's list, keeping the visibility the user chose for
     * a layer that stays. True when offline (nothing to do) or when the list arrived.
     */
    public boolean syncGisLayer() {
        // Offline returns true with the table unchanged and no last-sync update.
        if (!UserStore.isNetworkConnected((Context) this.userStore.primary)) {
            return true;
        }
        ArrayList<GisLayerListItem> layers = this.apiClient.getGisLayerKonfiguration(this.mobile.serverTimeout);
        // A null list is read as an expired token. The token is renewed once and the request
        // retried once, no more.
        if (layers == null) {
            this.mobile.token = this.apiClient.requestToken().getToken();
            layers = this.apiClient.getGisLayerKonfiguration(this.mobile.serverTimeout);
        }
        // Still null after the retry: the stored layers stay as they were.
        if (layers == null) {
            return false;
        }
        // The old rows are read before the delete below. They are the only record of the
        // visibility the user chose.
        GisLayerQuery query = this.databaseHelper.getGisLayerQuery();
        ArrayList stored = query.queryLayers();
        SQLiteDatabase db = this.databaseHelper.database;
        // The delete and all inserts share one transaction. An exception midway rolls back and
        // keeps the old list.
        db.beginTransaction();
        try {
            db.delete("konfigurationgis", null, null);
            for (GisLayerListItem layer : layers) {
                boolean visible = layer.isVisible();
                // A layer that is not in the new list is dropped together with its visibility. If
                // an id occurs more than once, the last match wins.
                for (Object old : stored) {
                    if (((GisLayerListItem) old).getId() == layer.getId()) {
                        visible = ((GisLayerListItem) old).isVisible();
                    }
                }
                ContentValues values = new ContentValues();
                values.put("id", layer.getId());
                values.put("bezeichnung", layer.getBezeichnung());
                values.put("isselectable", layer.isSelectable() ? 1 : 0);
                values.put("path", layer.getPath());
                values.put("gislayertyp_id", layer.getGisLayerTypId());
                values.put("visible", visible ? 1 : 0);
                values.put("layers", layer.getLayers());
                values.put("active", layer.isActive() ? 1 : 0);
                values.put("gruppenname", layer.getGruppenname());
                values.put("reihenfolge", layer.getReihenfolge());
                values.put("showlegend", layer.isShowLegend() ? 1 : 0);
                values.put("username", layer.getUsername());
                values.put("password", layer.getPassword());
                values.put("issecure", layer.isSecure() ? 1 : 0);
                values.put("copyright_text", layer.getCopyrightText());
                values.put("tokenurl", layer.getTokenURL());
                values.put("isBaseLayer", layer.isBaseLayer() ? 1 : 0);
                values.put("minScale", layer.getMinScale());
                values.put("attributKeyName", layer.getAttributeKeyName());
                db.insert("konfigurationgis", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Reached only after the transaction has committed.
        this.userService.updateLastSync();
        return true;
    }

    /**
     * The Anlageknoten linked to the map feature gisObjektId of layer layerId, as JSON, or null when
     * there is none or no answer.
     */
    public String fetchGisVerknuepfterAnlageknoten(int layerId, String gisObjektId) {
        // Offline returns null, the same as no linked node.
        if (!UserStore.isNetworkConnected((Context) this.userStore.primary)) {
            return null;
        }
        String objektId;
        try {
            // The id is placed in a query string, so it is URL-encoded, e.g. "a b&c" becomes
            // "a+b%26c". A null id is sent as empty.
            objektId = URLEncoder.encode(gisObjektId == null ? "" : gisObjektId, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so the raw fallback does not run in practice.
            objektId = gisObjektId;
        }
        String url = "/json/GisVerknuepfterAnlageKnoten?layerid=" + layerId + "&objektid=" + objektId;
        GisVerknuepfterAnlageknoten node = this.apiClient.getGisVerknuepfterAnlageknoten(this.mobile.serverTimeout, url);
        return node == null ? null : new Gson().toJson(node);
    }
}
