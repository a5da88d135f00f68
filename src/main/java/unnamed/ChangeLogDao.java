package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import ch.zenvovan.model.LetzteAenderung;

/**
 * DAO of the letzteAenderungen table (the cockpit's recent changes). LastChangeSyncer writes the
 * server's list with insert/update; CockpitUebersicht reads the rows by position in allColumns.
 */
public final class ChangeLogDao {
    public static ChangeLogDao instance;
    public final Object database;
    /** Column order is the read order of CockpitUebersicht.loadChanges. */
    public final String[] allColumns = new String[]{"id", "zusammengesetzte_id", "id_root_anlage",
            "letzteAenderungTyp", "anlagetyp", "anlageKuerzel", "anlageBezeichnung", "anlageKnotenBezeichnung",
            "jobBezeichnung", "datum", "zustaendigePerson", "erweiterung1", "gelesen", "grunddatenID"};

    public ChangeLogDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * No "id" is put, so SQLite assigns it on insert, and update matches by it.
     */
    private static ContentValues toValues(LetzteAenderung change) {
        ContentValues values = new ContentValues();
        values.put("zusammengesetzte_id", change.getZusammengesetzteID());
        values.put("id_root_anlage", change.getIdRootAnlage());
        values.put("letzteAenderungTyp", change.getLetzteAenderungTyp());
        values.put("anlagetyp", change.getAnlagetyp());
        values.put("anlageKuerzel", change.getAnlageKuerzel());
        values.put("anlageBezeichnung", change.getAnlageBezeichnung());
        values.put("anlageKnotenBezeichnung", change.getAnlageKnotenBezeichnung());
        values.put("jobBezeichnung", change.getJobBezeichnung());
        values.put("datum", change.getDatum());
        values.put("zustaendigePerson", change.getZustaendigePerson());
        values.put("erweiterung1", change.getErweiterung1());
        // The boolean is stored as 1 or 0.
        values.put("gelesen", change.isGelesen() ? 1 : 0);
        values.put("grunddatenID", change.getGrunddatenID());
        return values;
    }

    /** Inserts the change and returns its row id (-1 without a database or on a conflict). */
    public long insert(LetzteAenderung change) {
        // A null database means no table to write: insert returns -1 and update returns 0.
        SQLiteDatabase db = (SQLiteDatabase) database;
        if (db == null) {
            return -1;
        }
        // SQLiteDatabase.insert returns -1 on failure. That -1 is also set as the change's id.
        long id = db.insert("letzteAenderungen", null, toValues(change));
        change.setId(id);
        return id;
    }

    /** Updates the row with the change's id. */
    public int update(LetzteAenderung change) {
        SQLiteDatabase db = (SQLiteDatabase) database;
        if (db == null) {
            return 0;
        }
        // Returns the number of rows changed. When no row has the id it returns 0 and nothing is
        // inserted.
        return db.update("letzteAenderungen", toValues(change), "id = ?", new String[]{String.valueOf(change.getId())});
    }
}
