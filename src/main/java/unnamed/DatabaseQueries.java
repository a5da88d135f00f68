/*
 * SQLite helper for the app's local database. It logs event messages into a table trimmed to about
 * ten rows, reads the configuration row, and reports whether any of twelve tables still holds rows
 * flagged for sync. Each method first checks the injected database handle and falls back to a
 * no-op or its default result when it is null. The column arrays are fixed in the constructor and
 * read by position, so their order must match the cursor indexes used below.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ch.zenvovan.model.Ereignismeldung;
import ch.zenvovan.model.Konfiguration;

public final class DatabaseQueries {
    /**
     * Supplied by the caller and may be null, which turns every query method into a no-op or a
     * default result.
     */
    public final SQLiteDatabase database;
    /**
     * Index 0 must stay "_id" because the trimming step in addEreignismeldung reads the id with
     * getLong(0).
     */
    public final String[] ereignisColumns;
    public final String[] userColumns;
    /**
     * loadKonfiguration reads indexes 0 to 4 by position, so reordering this array changes which
     * setter receives which value.
     */
    public final String[] konfigurationColumns;
    public static DatabaseQueries instance;

    public DatabaseQueries(SQLiteDatabase database) {
        this.ereignisColumns = new String[]{"_id", "ereignisdatum", "meldung", "meldung_details"};
        this.userColumns = new String[]{"id", "username", "id_grunddaten_sambesi", "bezeichnung", "isSichtbarInInstandhaltung", "isSichtbarInProzessbeschreibung"};
        this.konfigurationColumns = new String[]{"_id", "is_dienste_enabled", "tageswechsel", "is_ereignisgruppen_enabled", "serverTimeZone"};
        this.database = database;
    }

    /**
     * Adds a new entry to the Ereignismeldungen table in the database.
     * If there are more than 10 entries, the oldest entry will be deleted to keep the limit.
     *
     * @param ereignismeldung The Ereignismeldung object containing the event information.
     */
    public final void addEreignismeldung(Ereignismeldung ereignismeldung) {
        SQLiteDatabase database = this.database;
        // A null handle makes the whole call a no-op, and the event is silently dropped.
        if (database != null) {
            ContentValues values = new ContentValues();
            values.put("ereignisdatum", ereignismeldung.getEreignisdatum());
            values.put("meldung", ereignismeldung.getMeldung());
            values.put("meldung_details", ereignismeldung.getMeldungDetails());
            // The insert result (row id or -1) is discarded, so the trimming below still runs
            // after a failed insert.
            database.insert("ereignismeldungen", null, values);

            // Sorting newest first puts the oldest entry by ereignisdatum at the last cursor
            // position.
            Cursor cursor = this.database.query("ereignismeldungen", this.ereignisColumns, null, null, null, null, "ereignisdatum DESC");
            long lastId = 0;
            // Trimming happens only when more than ten rows exist, and only one row is removed per
            // call. With 10 rows before the insert, the count becomes 11 and the oldest is
            // deleted, leaving 10. With 13 rows after the insert, one is removed and 12 remain.
            if (cursor.getCount() > 10) {
                cursor.moveToLast();
                if (!cursor.isAfterLast()) {
                    lastId = cursor.getLong(0);
                }
            }
            cursor.close();

            // lastId stays 0 when no trimming is needed, and a row whose id is 0 or negative is
            // never deleted.
            if (lastId > 0) {
                database.delete("ereignismeldungen", MessageFormatter.concat(lastId, "_id = "), null);
            }
        }
    }

    /**
     * Loads the Konfiguration object from the database.
     *
     * @return The Konfiguration object containing the configuration data, or null if not found.
     */
    public final Konfiguration loadKonfiguration() {
        SQLiteDatabase database = this.database;
        Konfiguration konfiguration = null;
        if (database != null) {
            // There is no selection or ordering, so if several rows exist, whichever SQLite
            // returns first wins.
            Cursor cursor = database.query("konfiguration", konfigurationColumns, null, null, null, null, null);
            // An empty table leaves konfiguration null, which is the method's "not found" result.
            if (cursor.moveToFirst()) {
                konfiguration = new Konfiguration();
                konfiguration.setId(cursor.getLong(0));
                // Flags are stored as integers, and only exactly 1 maps to true; 0, 2 or any other
                // value gives false.
                konfiguration.setDiensteEnabled(cursor.getInt(1) == 1);
                konfiguration.setTageswechsel(cursor.getInt(2));
                konfiguration.setEreignisgruppenEnabled(cursor.getInt(3) == 1);
                konfiguration.setServerTimeZone(cursor.getString(4));
            }
            cursor.close();
        }
        return konfiguration;
    }

    /**
     * Checks the sync conditions in the database to determine if all synchronizations are complete.
     *
     * @return True if all sync conditions are met, false otherwise.
     */
    public final boolean isSyncComplete() {
        SQLiteDatabase database = this.database;
        // Starts as true, so a null database reports everything as synced.
        boolean syncComplete = true;

        if (database != null) {
            // Each table is counted for rows with sync=1. The first table that has any leaves
            // syncComplete false and stops the chain, so later tables are not queried.
            Cursor cursor = this.database.query("checklisten", new String[]{"sync"}, "sync=1", null, null, null, null);
            syncComplete = cursor.getCount() == 0;
            cursor.close();

            if (syncComplete) {
                // In aufgaben a row also counts as pending when sync_new_pendenz=1, even if its
                // sync flag is 0.
                cursor = this.database.query("aufgaben", new String[]{"sync"}, "sync=1 OR sync_new_pendenz=1", null, null, null, null);
                syncComplete = cursor.getCount() == 0;
                cursor.close();

                if (syncComplete) {
                    cursor = this.database.query("dokumente", new String[]{"sync"}, "sync=1", null, null, null, null);
                    syncComplete = cursor.getCount() == 0;
                    cursor.close();

                    if (syncComplete) {
                        cursor = this.database.query("betriebsbuch", new String[]{"sync"}, "sync=1", null, null, null, null);
                        syncComplete = cursor.getCount() == 0;
                        cursor.close();

                        if (syncComplete) {
                            cursor = this.database.query("betriebsbuch_fahrt", new String[]{"sync"}, "sync=1", null, null, null, null);
                            syncComplete = cursor.getCount() == 0;
                            cursor.close();

                            if (syncComplete) {
                                cursor = this.database.query("ereignisliste", new String[]{"sync"}, "sync=1", null, null, null, null);
                                syncComplete = cursor.getCount() == 0;
                                cursor.close();

                                if (syncComplete) {
                                    cursor = this.database.query("anlagenknoten", new String[]{"sync"}, "sync=1", null, null, null, null);
                                    syncComplete = cursor.getCount() == 0;
                                    cursor.close();

                                    if (syncComplete) {
                                        cursor = this.database.query("betriebsbuchPersonal", new String[]{"sync"}, "sync=1", null, null, null, null);
                                        syncComplete = cursor.getCount() == 0;
                                        cursor.close();

                                        if (syncComplete) {
                                            cursor = this.database.query("anlagenknotenattribut", new String[]{"sync"}, "sync=1", null, null, null, null);
                                            syncComplete = cursor.getCount() == 0;
                                            cursor.close();

                                            if (syncComplete) {
                                                cursor = this.database.query("ersatzteileDefinition", new String[]{"sync"}, "sync=1", null, null, null, null);
                                                syncComplete = cursor.getCount() == 0;
                                                cursor.close();

                                                if (syncComplete) {
                                                    cursor = this.database.query("unfallprotokoll", new String[]{"sync"}, "sync=1", null, null, null, null);
                                                    syncComplete = cursor.getCount() == 0;
                                                    cursor.close();

                                                    if (syncComplete) {
                                                        cursor = this.database.query("pistenstatus", new String[]{"sync"}, "sync=1", null, null, null, null);
                                                        syncComplete = cursor.getCount() == 0;
                                                        cursor.close();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // True only when the database is null or all twelve tables, checklisten through
        // pistenstatus, have no pending rows.
        return syncComplete;
    }
}
