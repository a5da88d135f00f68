/*
 * Reads and updates rows of the konfigurationgis table as GisLayerListItem objects, and also
 * offers a counting helper and a clear on a sparse array. queryLayers turns each cursor row into
 * an item through fromCursor. updateLayer writes an item back by its id. Both methods need a
 * kind-0 instance; a null database makes queryLayers return null and makes updateLayer do nothing.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseIntArray;

import ch.zenvovan.model.GisLayerListItem;

import java.util.ArrayList;

/**
 * Each constructor sets kind, and kind fixes what holder and source hold: 0 database and column
 * array, 3 two sparse arrays. Each method casts to one of these, so it works only on an instance
 * of the matching kind.
 */
public final class GisLayerQuery {

    public static GisLayerQuery instance;
    public final Object holder;
    public final Object source;
    public final int kind;

    public GisLayerQuery(SQLiteDatabase database) {
        this.kind = 0;
        // The order of this array sets the cursor indices 0 to 18 that fromCursor reads, so any
        // change here must be matched there.
        this.holder = new String[]{"id", "bezeichnung", "isselectable", "path", "gislayertyp_id", "visible", "layers", "active", "gruppenname",
                "reihenfolge", "showlegend", "username", "password", "issecure", "copyright_text", "tokenurl", "isBaseLayer", "minScale", "attributKeyName"};
        this.source = database;
    }

    /**
     * Reads the current row by position. Columns 2, 5, 7, 10, 13 and 16 are flags where only 1
     * means true, so 0 or any other value reads as false.
     */
    public static GisLayerListItem fromCursor(Cursor cursor) {
        GisLayerListItem layer = new GisLayerListItem();
        layer.setId(cursor.getInt(0));
        layer.setBezeichnung(cursor.getString(1));
        layer.setIsSelectable(cursor.getInt(2) == 1);
        layer.setPath(cursor.getString(3));
        layer.setGisLayerTypId(cursor.getInt(4));
        layer.setVisible(cursor.getInt(5) == 1);
        layer.setLayers(cursor.getString(6));
        layer.setActive(cursor.getInt(7) == 1);
        layer.setGruppenname(cursor.getString(8));
        layer.setReihenfolge(cursor.getInt(9));
        layer.setShowLegend(cursor.getInt(10) == 1);
        layer.setUsername(cursor.getString(11));
        layer.setPassword(cursor.getString(12));
        layer.setIsSecure(cursor.getInt(13) == 1);
        layer.setCopyrightText(cursor.getString(14));
        layer.setTokenURL(cursor.getString(15));
        layer.setBaseLayer(cursor.getInt(16) == 1);
        // A NULL minScale leaves the item's own default untouched.
        if (!cursor.isNull(17)) {
            layer.setMinScale(cursor.getDouble(17));
        }
        layer.setAttributeKeyName(cursor.getString(18));
        return layer;
    }

    /**
     * Counts how often a counter resets while stepping from times. For from ≥ 0 and to ≥ 1 it
     * resets on reaching to, giving from / to rounded down; e.g. from=5, to=2 resets at steps 2
     * and 4 and returns 2. For to ≤ 0 every step takes the count > to branch, and the final check
     * adds one more, so the result is from + 1.
     */
    public static int countWraps(int from, int to) {
        int wraps = 0, count = 0;
        for (int i = 0; i < from; i++) {
            count = count + 1;
            if (count == to) {
                wraps++;
                count = 0;
            } else if (count > to) {
                wraps++;
                count = 1;
            }
        }
        if (count + 1 > to) {
            wraps++;
        }
        return wraps;
    }

    public final ArrayList queryLayers() {
        ArrayList<GisLayerListItem> list = new ArrayList<>();
        final SQLiteDatabase db = (SQLiteDatabase) this.source;
        if (db != null) {
            // Reads only rows with isBaseLayer = 0, sorted by reihenfolge ascending.
            Cursor cursor = db.query("konfigurationgis", (String[]) this.holder, "isBaseLayer = 0", null, null, null, "reihenfolge ASC");
            // On an empty result isAfterLast is already true, so the loop is skipped and an empty
            // list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(fromCursor(cursor));
                cursor.moveToNext();
            }
            cursor.close();
            return list;
        }
        return null;
    }

    /**
     * Works only on a kind-3 instance; it empties source and leaves holder as it is.
     */
    public final void clear2() {
        ((SparseIntArray) this.source).clear();
    }

    /**
     * Writes every column from the array except id, which picks the row. visible is written only
     * when updateVisibility is true, so false keeps the stored value.
     */
    public final void updateLayer(GisLayerListItem gisLayerListItem, boolean updateVisibility) {
        final SQLiteDatabase db = (SQLiteDatabase) this.source;
        if (db != null) {
            ContentValues values = new ContentValues();
            values.put("bezeichnung", gisLayerListItem.getBezeichnung());
            values.put("isselectable", gisLayerListItem.isSelectable());
            values.put("path", gisLayerListItem.getPath());
            values.put("gislayertyp_id", gisLayerListItem.getGisLayerTypId());
            if (updateVisibility) {
                values.put("visible", gisLayerListItem.isVisible());
            }
            values.put("layers", gisLayerListItem.getLayers());
            values.put("active", gisLayerListItem.isActive());
            values.put("gruppenname", gisLayerListItem.getGruppenname());
            values.put("reihenfolge", gisLayerListItem.getReihenfolge());
            values.put("showlegend", gisLayerListItem.isShowLegend());
            values.put("username", gisLayerListItem.getUsername());
            values.put("password", gisLayerListItem.getPassword());
            values.put("issecure", gisLayerListItem.isSecure());
            values.put("copyright_text", gisLayerListItem.getCopyrightText());
            values.put("tokenurl", gisLayerListItem.getTokenURL());
            values.put("isBaseLayer", gisLayerListItem.isBaseLayer());
            values.put("minScale", gisLayerListItem.getMinScale());
            values.put("attributKeyName", gisLayerListItem.getAttributeKeyName());
            // Matches on the item's id; if no row has that id, nothing changes.
            db.update("konfigurationgis", values, "id=" + gisLayerListItem.getId(), null);
        }
    }

    public GisLayerQuery() {
        this.kind = 3;
        this.source = new SparseIntArray();
        this.holder = new SparseIntArray();
    }
}
