/*
 * Reads and updates rows of the prozessknoten SQLite table as ProzessKnoten objects. The column
 * array built in the database constructor fixes the order readNode relies on, from index 0 for _id
 * to 12 for is_download_completed, so the two must change together. findNodeById and findNodes map
 * each row through readNode, and updateDownloadState writes back only the download columns. With
 * no database held, these three return null, an empty list or nothing.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ch.zenvovan.model.ProzessKnoten;

import java.util.ArrayList;

public final class ProcessNodeDao {
    public static ProcessNodeDao instance;
    // Both fields also hold the values passed to the other constructors.
    public Object prozessknotenDatabase;
    public final Object columns;

    public ProcessNodeDao(final SQLiteDatabase database) {
        this.columns = new String[]{"_id", "id_prozessknoten_sambesi", "prozessknotentyp", "bezeichnung", "parentID", "grunddatenID", "isMhtml", "dokumentID", "dokumentBezeichnung", "filename", "username", "is_download", "is_download_completed"};
        this.prozessknotenDatabase = database;
    }

    public ProzessKnoten findNodeById(final long id) {
        final SQLiteDatabase database = (SQLiteDatabase) this.prozessknotenDatabase;
        if (database != null) {
            final ProzessKnoten knoten = new ProzessKnoten();
            // If several rows match, moveToLast takes the last one; if none match, a new empty
            // ProzessKnoten is returned instead of null.
            final Cursor query = database.query("prozessknoten", (String[]) this.columns, "_id = " + id, null, null, null, null);
            ProzessKnoten result;
            if (query.moveToLast()) {
                result = readNode(query);
            } else {
                result = knoten;
            }
            query.close();
            return result;
        }
        return null;
    }

    public static ProzessKnoten readNode(final Cursor cursor) {
        final ProzessKnoten node = new ProzessKnoten();
        node.setId(cursor.getLong(0));
        node.setIdProzessknoten(cursor.getInt(1));
        node.setProzessknotentyp(cursor.getInt(2));
        node.setBezeichnung(cursor.getString(3));
        // Columns 4, 5 and 7 may be NULL; their setters are then skipped, leaving the
        // ProzessKnoten defaults.
        if (!cursor.isNull(4)) {
            node.setParentID(cursor.getInt(4));
        }
        if (!cursor.isNull(5)) {
            node.setGrunddatenID(cursor.getInt(5));
        }
        int isMhtml = 0;
        // Only a stored 1 counts as true; 0, 2 or any other value gives false.
        if (cursor.getInt(6) == 1) {
            isMhtml = 1;
        }
        node.setMhtml(isMhtml != 0);
        if (!cursor.isNull(7)) {
            node.setDokumentID(cursor.getInt(7));
        }
        node.setDokumentBezeichnung(cursor.getString(8));
        node.setFilename(cursor.getString(9));
        node.setUsername(cursor.getString(10));
        node.setIsDownload(cursor.getInt(11));
        node.setDownloadCompleted(cursor.getInt(12));
        return node;
    }

    public ArrayList<ProzessKnoten> findNodes(final int grunddatenId, final String username) {
        final ArrayList<ProzessKnoten> list = new ArrayList<ProzessKnoten>();
        final SQLiteDatabase database = (SQLiteDatabase) this.prozessknotenDatabase;
        if (database != null) {
            final String[] columns = (String[]) this.columns;
            Cursor query;
            if (grunddatenId == 0) {
                // String.valueOf turns a null username into the text "null", which matches only
                // rows storing that text, not SQL NULL.
                query = database.query("prozessknoten", columns, "username = ?", new String[]{String.valueOf(username)}, null, null, "bezeichnung COLLATE NOCASE ASC");
            } else {
                // Rows with a parentID or of this grunddaten, in both cases limited to the
                // username.
                query = database.query("prozessknoten", columns, "(parentID IS NOT NULL OR grunddatenID = ?) AND username = ?", new String[]{String.valueOf(grunddatenId), String.valueOf(username)}, null, null, "bezeichnung COLLATE NOCASE ASC");
            }
            // On an empty result isAfterLast is already true, so the loop is skipped and an empty
            // list is returned.
            query.moveToFirst();
            while (!query.isAfterLast()) {
                list.add(readNode(query));
                query.moveToNext();
            }
            query.close();
        }
        return list;
    }

    public void updateDownloadState(final ProzessKnoten knoten) {
        final SQLiteDatabase database = (SQLiteDatabase) this.prozessknotenDatabase;
        if (database != null) {
            final ContentValues values = new ContentValues();
            values.put("is_download", knoten.getIsDownload());
            values.put("is_download_completed", knoten.getDownloadCompleted());
            // Only the two download columns of the row with the node's _id change.
            database.update("prozessknoten", values, "_id=" + knoten.getId(), null);
        }
    }

    /**
     * The query and update methods cast these fields to SQLiteDatabase and String[], so they need
     * an instance from the database constructor.
     */
    public ProcessNodeDao(final Intent intent, final ArrayList list) {
        this.prozessknotenDatabase = intent;
        this.columns = list;
    }
}
