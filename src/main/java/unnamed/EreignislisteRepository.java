/*
 * Stores, reads and deletes event (Ereignisliste) rows in a local SQLite table and keeps their
 * attached documents in step through DokumentDao. readEreignisliste maps a cursor row by column
 * position, and every query method feeds its cursor through it. save inserts a new row, or updates
 * the row with the same server id through update, and then reconciles the event's documents. Each
 * instance method does nothing and returns an empty, null or zero result when the database field
 * is null. Because database and authClient are typed Object and cast on every use, they must hold
 * a SQLiteDatabase and a DokumentDao.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.Ereignisliste;
import ch.zenvovan.view.Login;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The DAO for Ereignisliste rows. (Its token-helper role is ch.zenvovan.azure.MsalHelper.)
 */
public final class EreignislisteRepository {
    // Holds the SQLiteDatabase, or the signed-in Account when used for token refresh
    public Object database;
    // Holds the DokumentDao, or the client application when used for token refresh
    public Object authClient;
    public static EreignislisteRepository instance;

    // Column names, or the API scopes when used for token refresh
    public final String[] ereignislisteColumns;
    public Object gruppenColumns;

    /**
     * Reads the current row by position, so the query must yield the columns in exactly the
     * ereignislisteColumns order. With withDokumentCount, an extra count column must sit at
     * position 28.
     */
    public static Ereignisliste readEreignisliste(Cursor cursor, boolean withDokumentCount) {
        Ereignisliste ereignisliste = new Ereignisliste();
        ereignisliste.setId(cursor.getLong(0));
        ereignisliste.setIdEreignislisteSambesi(cursor.getInt(1));
        ereignisliste.setIdAnlageknotenSambesi(cursor.getInt(2));
        ereignisliste.setAnlageknotenZusatz(cursor.getString(3));
        ereignisliste.setEreignisTyp(cursor.getInt(4));
        ereignisliste.setEreignisdatum(cursor.getLong(5));
        ereignisliste.setEreignisOrt(cursor.getString(6));
        // The flag is true only for a stored 1; 0 or any other number reads as false.
        boolean waehrendBetrieb = cursor.getInt(7) == 1 ? true : false;
        ereignisliste.setEreignisEintrittWaehrendBetrieb(waehrendBetrieb);
        ereignisliste.setBetriebsunterbruchVon(cursor.getLong(8));
        ereignisliste.setBetriebsunterbruchBis(cursor.getLong(9));
        ereignisliste.setEfaCode(cursor.getString(10));
        ereignisliste.setHergang(cursor.getString(11));
        ereignisliste.setUrsache(cursor.getString(12));
        ereignisliste.setGetroffeneMassnahmen(cursor.getString(13));
        ereignisliste.setSync(cursor.getInt(14));
        ereignisliste.setSyncOK(cursor.getInt(15));
        ereignisliste.setErfasstVon(cursor.getString(16));
        ereignisliste.setEreignisStatus(cursor.getInt(17));
        // A NULL group column leaves the group id unset on the object instead of reading it as 0.
        if (!cursor.isNull(18)) {
            ereignisliste.setIdEreignisGruppe(cursor.getInt(18));
        }

        ereignisliste.setRootAnlageSambesi(cursor.getInt(19));
        ereignisliste.setAnlageknotenName(cursor.getString(20));
        ereignisliste.setKontaktperson(cursor.getString(21));
        ereignisliste.setTelefonnummer(cursor.getString(22));
        ereignisliste.setEreignisdatumZeitzone(cursor.getString(23));
        ereignisliste.setBetriebsunterbruchVonZeitzone(cursor.getString(24));
        ereignisliste.setBetriebsunterbruchBisZeitzone(cursor.getString(25));
        ereignisliste.setVerantwortlichePerson(cursor.getString(26));
        ereignisliste.setGeaendertVon(cursor.getString(27));
        if (withDokumentCount) {
            // Any positive document count sets the flag: a count of 2 gives true, and 0 gives
            // false.
            boolean hatDokumente = cursor.getInt(28) <= 0 ? false : true;
            ereignisliste.setHatDokumente(hatDokumente);
        }

        return ereignisliste;
    }

    public EreignislisteRepository(SQLiteDatabase database) {
        super();
        // These positions are the ones readEreignisliste reads by index, so this array and that
        // method must change together.
        this.ereignislisteColumns = new String[]{"_id", "id_ereignisliste_sambesi", "id_anlageknoten_sambesi", "anlageknoten_zusatz", "ereignistyp", "ereignisdatum", "ereignisort", "ereigniseintrittwaehrendbetrieb", "betriebsunterbruchvon", "betriebsunterbruchbis", "efaCode", "hergang", "ursache", "getroffeneMassnahmen", "sync", "sync_ok", "erfasst_von", "ereignisstatus", "id_ereignis_gruppe", "root_anlage_sambesi", "anlageknoten_name", "kontaktperson", "telefonnummer", "ereignisdatum_zeitzone", "betriebsunterbruchvon_zeitzone", "betriebsunterbruchbis_zeitzone", "verantwortliche_person", "geaendert_von"};
        this.gruppenColumns = new String[]{"id", "gruppennr", "bezeichnung", "sortnr"};
        this.database = database;
        this.authClient = DokumentDao.getInstance(database);
    }

    /**
     * Returns the local _id of the inserted or updated row, or 0 when there is no database.
     */
    public long save(Ereignisliste ereignisliste) {
        DokumentDao dokumentDao = (DokumentDao) this.authClient;
        SQLiteDatabase database = (SQLiteDatabase) this.database;
        long insertedId = 0L;
        if (database != null) {
            long id = -1L;
            int i = 0;
            // Only a positive server id is looked up; an event with id 0 or below always becomes a
            // new row.
            if (ereignisliste.getIdEreignislisteSambesi() > 0) {
                Cursor cursor = database.rawQuery("SELECT _id from ereignisliste WHERE id_ereignisliste_sambesi=?", new String[]{"" + ereignisliste.getIdEreignislisteSambesi()});
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        id = cursor.getLong(0);
                    }

                    cursor.close();
                }
            }

            // id stays -1 when no existing row matched, which selects the insert branch.
            if (id < 0L) {
                SQLiteStatement statement = database.compileStatement("INSERT INTO ereignisliste (id_ereignisliste_sambesi, id_anlageknoten_sambesi, anlageknoten_zusatz, ereignistyp, ereignisdatum, ereignisort, ereigniseintrittwaehrendbetrieb, betriebsunterbruchvon, betriebsunterbruchbis, efaCode, hergang, ursache, getroffeneMassnahmen, sync, sync_ok, erfasst_von, ereignisstatus, id_ereignis_gruppe,root_anlage_sambesi, anlageknoten_name, kontaktperson, telefonnummer, ereignisdatum_zeitzone, betriebsunterbruchvon_zeitzone, betriebsunterbruchbis_zeitzone, verantwortliche_person, geaendert_von) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
                // Every value is bound as a string, and null text fields become "", so an inserted
                // row never holds NULL except in the group column.
                statement.bindString(1, "" + ereignisliste.getIdEreignislisteSambesi());
                statement.bindString(2, "" + ereignisliste.getIdAnlageknotenSambesi());
                statement.bindString(3, ereignisliste.getAnlageknotenZusatz() == null ? "" : ereignisliste.getAnlageknotenZusatz());
                statement.bindString(4, ereignisliste.getEreignisTyp() + "");
                statement.bindString(5, "" + ereignisliste.getEreignisdatum());
                statement.bindString(6, ereignisliste.getEreignisOrt() == null ? "" : ereignisliste.getEreignisOrt());
                statement.bindString(7, ereignisliste.isEreignisEintrittWaehrendBetrieb() ? "1" : "0");
                statement.bindString(8, ereignisliste.getBetriebsunterbruchVon() + "");
                statement.bindString(9, "" + ereignisliste.getBetriebsunterbruchBis());
                statement.bindString(10, ereignisliste.getEfaCode() == null ? "" : ereignisliste.getEfaCode());
                statement.bindString(11, ereignisliste.getHergang() == null ? "" : ereignisliste.getHergang());
                statement.bindString(12, ereignisliste.getUrsache() == null ? "" : ereignisliste.getUrsache());
                statement.bindString(13, ereignisliste.getGetroffeneMassnahmen() == null ? "" : ereignisliste.getGetroffeneMassnahmen());
                statement.bindString(14, ereignisliste.getSync() + "");
                // New rows always start with sync_ok 0, whatever the object's own value.
                statement.bindString(15, "0");
                statement.bindString(16, ereignisliste.getErfasstVon() == null ? "" : ereignisliste.getErfasstVon());
                statement.bindString(17, ereignisliste.getEreignisStatus() + "");
                // The group id is the one column that can be stored as NULL, which
                // readEreignisliste detects with isNull.
                if (ereignisliste.getIdEreignisGruppe() == null) {
                    statement.bindNull(18);
                }
                else {
                    statement.bindString(18, "" + ereignisliste.getIdEreignisGruppe());
                }

                statement.bindString(19, "" + ereignisliste.getRootAnlageSambesi());
                // A null name, contact or phone falls back to "", like the fields above.
                statement.bindString(20, ereignisliste.getAnlageknotenName() == null ? "" : ereignisliste.getAnlageknotenName());
                statement.bindString(21, ereignisliste.getKontaktperson() == null ? "" : ereignisliste.getKontaktperson());
                statement.bindString(22, ereignisliste.getTelefonnummer() == null ? "" : ereignisliste.getTelefonnummer());
                statement.bindString(23, ereignisliste.getEreignisdatumZeitzone() == null ? "" : ereignisliste.getEreignisdatumZeitzone());
                statement.bindString(24, ereignisliste.getBetriebsunterbruchVonZeitzone() == null ? "" : ereignisliste.getBetriebsunterbruchVonZeitzone());
                statement.bindString(25, ereignisliste.getBetriebsunterbruchBisZeitzone() == null ? "" : ereignisliste.getBetriebsunterbruchBisZeitzone());
                statement.bindString(26, ereignisliste.getVerantwortlichePerson() == null ? "" : ereignisliste.getVerantwortlichePerson());
                statement.bindString(27, ereignisliste.getGeaendertVon() != null ? ereignisliste.getGeaendertVon() : "");
                statement.execute();
                statement.clearBindings();
                // The new row's id is taken as the highest _id in the table; if the query finds
                // nothing, id ends up 0.
                Cursor cursor = database.rawQuery("SELECT _id FROM ereignisliste ORDER BY _id DESC limit 1", new String[0]);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        insertedId = cursor.getLong(0);
                    }

                    cursor.close();
                }

                id = insertedId;
            }
            else {
                // update matches rows on getId, so the found local id must be set on the object
                // first.
                ereignisliste.setId(id);
                this.update(ereignisliste);
            }

            // A null document list leaves stored documents untouched, while an empty list ends
            // with every existing document of the event deleted.
            if (ereignisliste.getDokumente() != null) {
                List existing = dokumentDao.getDokumenteByEreignisliste(id);
                for (Dokument dokument : (List<Dokument>) ereignisliste.getDokumente()) {
                    // Each incoming document is tied to this event rather than to a plant or node
                    // (both set to -1), flagged as a download, and named after the node suffix
                    // before being inserted.
                    dokument.setIdAnlageSambesi(-1);
                    dokument.setIdAnlageknotenSambesi(-1);
                    dokument.setIdEreignisliste(id);
                    dokument.setIsDownload(1);
                    dokument.setAnlageKnotenName(ereignisliste.getAnlageknotenZusatz());
                    dokumentDao.insertDokument(dokument);
                    // Documents still attached are kept; the rest are deleted below
                    Dokument match = null;
                    int size = existing.size();
                    int index = 0;
                    while (index < size) {
                        Dokument candidate = (Dokument) existing.get(index);
                        index++;
                        // Documents are matched on their server id, and the first match is taken
                        // out of existing so that it is not deleted afterwards.
                        if (dokument.getIdDokumentSambesi() == candidate.getIdDokumentSambesi()) {
                            match = candidate;
                            break;
                        }
                    }

                    if (match != null) {
                        existing.remove(match);
                    }
                }

                // i is still 0 from its declaration. Example: if existing holds A, B and C and the
                // event carries A and C, only B is left here and gets deleted.
                int remaining = existing.size();
                while (i < remaining) {
                    Object stale = existing.get(i);
                    i++;
                    dokumentDao.deleteDokument((Dokument) stale);
                }
            }

            return id;
        }

        return 0L;
    }

    public void deleteById(long id) {
        SQLiteDatabase database = (SQLiteDatabase) this.database;
        if (database != null) {
            // Only documents of dokumenttyp 6 that are assigned to this event are collected for
            // deletion.
            String[] args = new String[]{String.valueOf(id), String.valueOf(6)};
            Cursor cursor = database.rawQuery("SELECT d._id FROM dokumente d INNER JOIN dokumente_zuweisung dz ON d._id=dz.id_dokument WHERE dz.id_ereignisliste=? AND d.dokumenttyp=?", args);
            cursor.moveToFirst();
            ArrayList dokumentIds = new ArrayList();
            while (!cursor.isAfterLast()) {
                dokumentIds.add(cursor.getInt(0));
                cursor.moveToNext();
            }

            cursor.close();
            // The ids are joined into a list such as "4, 9" and placed directly into the IN
            // clauses below.
            String joinedIds = TextUtils.join(", ", dokumentIds);
            // Assignments go first and the event row last, so no assignment remains pointing at a
            // removed document.
            database.execSQL("DELETE FROM dokumente_zuweisung WHERE id_dokument IN (" + joinedIds + ");");
            database.execSQL("DELETE FROM dokumente WHERE _id IN (" + joinedIds + ");");
            database.delete("ereignisliste", "_id=" + id, null);
        }
    }

    /**
     * Returns the events of one root plant within an inclusive date range, newest first, each
     * carrying its document flag.
     */
    public ArrayList loadByFilter(int rootAnlage, long von, long bis, boolean typ3, boolean typ5, boolean typ1, boolean typ6, boolean typ7, boolean status1, boolean status2, boolean status3) {
        ArrayList result = new ArrayList();
        SQLiteDatabase database = (SQLiteDatabase) this.database;
        if (database != null) {
            ArrayList typen = new ArrayList();
            // Each true type flag adds its number to the IN list; for example, typ3 and typ6 give
            // "3, 6".
            if (typ3) {
                typen.add(3);
            }

            if (typ5) {
                typen.add(5);
            }

            if (typ1) {
                typen.add(1);
            }

            if (typ6) {
                typen.add(6);
            }

            if (typ7) {
                typen.add(7);
            }

            ArrayList status = new ArrayList();
            if (status1) {
                status.add(1);
            }

            if (status2) {
                status.add(2);
            }

            if (status3) {
                status.add(3);
            }

            // The correlated COUNT subquery becomes column 28, which is why the rows are read with
            // withDokumentCount set to true.
            Cursor cursor = database.rawQuery("SELECT e.*, (SELECT COUNT(*) FROM dokumente d INNER JOIN dokumente_zuweisung dz ON d._id=dz.id_dokument WHERE dz.id_ereignisliste = e._id) FROM ereignisliste e WHERE root_anlage_sambesi =? AND ereignisdatum >=? AND ereignistyp IN (" + TextUtils.join(", ", typen) + ") AND ereignisstatus IN (" + TextUtils.join(", ", status) + ") AND ereignisdatum <=? ORDER BY ereignisdatum DESC", new String[]{MessageFormatter.concatInt(rootAnlage, ""), "" + von, "" + bis});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                result.add(EreignislisteRepository.readEreignisliste(cursor, true));
                cursor.moveToNext();
            }

            cursor.close();
        }

        return result;
    }

    /**
     * Returns every row with sync=1, without document counts.
     */
    public ArrayList loadSynced() {
        ArrayList result = new ArrayList();
        SQLiteDatabase database = (SQLiteDatabase) this.database;
        if (database != null) {
            Cursor cursor = database.query("ereignisliste", this.ereignislisteColumns, "sync=1", null, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                result.add(EreignislisteRepository.readEreignisliste(cursor, false));
                cursor.moveToNext();
            }

            cursor.close();
        }

        return result;
    }

    /**
     * Returns null when no row has this local id.
     */
    public Ereignisliste findById(long id) {
        SQLiteDatabase database = (SQLiteDatabase) this.database;
        Ereignisliste ereignisliste = null;
        if (database != null) {
            Cursor cursor = database.query("ereignisliste", this.ereignislisteColumns, MessageFormatter.concatLong(id, "_id="), null, null, null, null);
            if (cursor.moveToFirst()) {
                ereignisliste = EreignislisteRepository.readEreignisliste(cursor, false);
            }

            cursor.close();
        }

        return ereignisliste;
    }

    /**
     * Unlike save, this writes null text as SQL NULL, takes sync_ok from the object, and rewrites
     * every column of the row whose _id equals getId.
     */
    public void update(Ereignisliste ereignisliste) {
        SQLiteDatabase database = (SQLiteDatabase) this.database;
        if (database != null) {
            ContentValues values = new ContentValues();
            values.put("id_ereignisliste_sambesi", Integer.valueOf(ereignisliste.getIdEreignislisteSambesi()));
            values.put("id_anlageknoten_sambesi", Integer.valueOf(ereignisliste.getIdAnlageknotenSambesi()));
            values.put("anlageknoten_zusatz", ereignisliste.getAnlageknotenZusatz());
            values.put("ereignistyp", Integer.valueOf(ereignisliste.getEreignisTyp()));
            values.put("ereignisdatum", Long.valueOf(ereignisliste.getEreignisdatum()));
            values.put("ereignisort", ereignisliste.getEreignisOrt());
            // Stores the boolean as "1" or "0", matching the check in readEreignisliste.
            values.put("ereigniseintrittwaehrendbetrieb", ereignisliste.isEreignisEintrittWaehrendBetrieb() ? "1" : "0");
            values.put("betriebsunterbruchvon", Long.valueOf(ereignisliste.getBetriebsunterbruchVon()));
            values.put("betriebsunterbruchbis", Long.valueOf(ereignisliste.getBetriebsunterbruchBis()));
            values.put("efaCode", ereignisliste.getEfaCode());
            values.put("hergang", ereignisliste.getHergang());
            values.put("ursache", ereignisliste.getUrsache());
            values.put("getroffeneMassnahmen", ereignisliste.getGetroffeneMassnahmen());
            values.put("sync", Integer.valueOf(ereignisliste.getSync()));
            values.put("sync_ok", Integer.valueOf(ereignisliste.getSyncOK()));
            values.put("erfasst_von", ereignisliste.getErfasstVon());
            values.put("ereignisstatus", Integer.valueOf(ereignisliste.getEreignisStatus()));
            values.put("id_ereignis_gruppe", ereignisliste.getIdEreignisGruppe());
            values.put("root_anlage_sambesi", Integer.valueOf(ereignisliste.getRootAnlageSambesi()));
            values.put("anlageknoten_name", ereignisliste.getAnlageknotenName());
            values.put("kontaktperson", ereignisliste.getKontaktperson());
            values.put("telefonnummer", ereignisliste.getTelefonnummer());
            values.put("ereignisdatum_zeitzone", ereignisliste.getEreignisdatumZeitzone());
            values.put("betriebsunterbruchvon_zeitzone", ereignisliste.getBetriebsunterbruchVonZeitzone());
            values.put("betriebsunterbruchbis_zeitzone", ereignisliste.getBetriebsunterbruchBisZeitzone());
            values.put("verantwortliche_person", ereignisliste.getVerantwortlichePerson());
            values.put("geaendert_von", ereignisliste.getGeaendertVon());
            database.update("ereignisliste", values, "_id=" + ereignisliste.getId(), null);
        }
    }
}
