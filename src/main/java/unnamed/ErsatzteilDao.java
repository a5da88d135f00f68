/*
 * Reads and writes SQLite rows for spare parts used on tasks, local spare-part definitions with
 * their stock entries, and warehouses. Each read* helper turns the current cursor row into a model
 * object by column index, so the cursor must be queried with the matching column array. Finders
 * query, read every row, then close the cursor. getInstance shares one instance per database
 * handle. When database is null, every method returns early: an empty list, -1, or no write.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ch.zenvovan.model.Ersatzteil;
import ch.zenvovan.model.ErsatzteilDefinition;
import ch.zenvovan.model.ErsatzteilLager;
import ch.zenvovan.model.Lager;

import java.util.ArrayList;

/**
 * Data access for the spare parts used on a task (table ersatzteile), the locally edited spare-part
 * definitions (ersatzteileDefinition) with their stock entries (ersatzteileLager) and the
 * warehouses (lager). Every method does nothing when database is null; finders then return an
 * empty list.
 */
public final class ErsatzteilDao {

    /**
     * The shared instance; getInstance replaces it whenever it is called with a different database
     * object, compared by reference.
     */
    public static ErsatzteilDao instance;

    /**
     * May be null, and every query method checks it before touching the database.
     */
    public final SQLiteDatabase database;

    /** Column order of ersatzteileDefinition, the index contract of readDefinition. */
    public final String[] columns = {"id", "id_ersatzteildefinition_sambesi", "herstellernr", "bezeichnung", "typ",
            "bemerkung", "hinweis", "zeichnungsnr", "katalognr", "ceNr", "einheit", "preis", "waehrung", "lieferfrist",
            "aktiv", "herstellerID", "lieferantID", "ersatzteilTyp", "isEinzelteil", "sync", "syncOK"};

    /** Column order of ersatzteileLager, the index contract of readLager. */
    public final String[] lagerColumns = {"id", "id_ersatzteildefinition", "id_ersatzteil_sambesi", "seriennummer",
            "version", "status", "beschreibung", "id_ersatzteil_lager_sambesi", "id_lager_sambesi", "lager_bezeichnung",
            "lagerbestand", "lagerort", "bemerkung", "inventarnr", "lagerdatum"};

    /** Column order of ersatzteile, the index contract of readErsatzteil. */
    public final String[] ersatzteilColumns = {"id", "id_aufgabe", "id_ersatzteil_sambesi", "bezeichnung", "einheit",
            "geplanteMenge", "effektiveMenge", "lagerID", "typ", "seriennummer", "isEinzelteil", "isLagerReadOnly"};

    public ErsatzteilDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Synchronized so concurrent callers don't each build an instance; a new handle replaces the
     * shared instance for all later callers.
     */
    public static synchronized ErsatzteilDao getInstance(SQLiteDatabase database) {
        if (instance == null || instance.database != database) {
            instance = new ErsatzteilDao(database);
        }
        return instance;
    }

    /**
     * Expects a cursor positioned on a row queried with columns. preis and lieferfrist become null
     * for a NULL column. Flags are true only for the stored value 1, so an aktiv of 2 reads as
     * false.
     */
    public static ErsatzteilDefinition readDefinition(Cursor cursor) {
        ErsatzteilDefinition d = new ErsatzteilDefinition();
        d.setId(cursor.getLong(0));
        d.setIdErsatzteildefinitionSambesi(cursor.getInt(1));
        d.setHerstellerNr(cursor.getString(2));
        d.setBezeichnung(cursor.getString(3));
        d.setTyp(cursor.getString(4));
        d.setBemerkung(cursor.getString(5));
        d.setHinweis(cursor.getString(6));
        d.setZeichnungsNr(cursor.getString(7));
        d.setKatalogNr(cursor.getString(8));
        d.setCeNr(cursor.getString(9));
        d.setEinheit(cursor.getString(10));
        d.setPreis(cursor.isNull(11) ? null : cursor.getDouble(11));
        d.setWaehrung(cursor.getString(12));
        d.setLieferfrist(cursor.isNull(13) ? null : cursor.getInt(13));
        d.setAktiv(cursor.getInt(14) == 1);
        d.setHerstellerID(cursor.getInt(15));
        d.setLieferantID(cursor.getInt(16));
        d.setErsatzteilTypID(cursor.getInt(17));
        d.setIsEinzelteil(cursor.getInt(18) == 1);
        d.setSync(cursor.getInt(19));
        d.setSyncOK(cursor.getInt(20));
        return d;
    }

    /**
     * Same index contract, but for lagerColumns. The server ids of stock entry and warehouse, and
     * lagerbestand, stay null when their column is NULL.
     */
    public static ErsatzteilLager readLager(Cursor cursor) {
        ErsatzteilLager l = new ErsatzteilLager();
        l.setId(cursor.getLong(0));
        l.setIdErsatzteilDefinition(cursor.getLong(1));
        l.setIdErsatzteilSambesi(cursor.getInt(2));
        l.setSeriennummer(cursor.getString(3));
        l.setVersion(cursor.getString(4));
        l.setStatus(cursor.getString(5));
        l.setBeschreibung(cursor.getString(6));
        l.setIdErsatzteilLagerSambesi(cursor.isNull(7) ? null : cursor.getInt(7));
        l.setIdLagerSambesi(cursor.isNull(8) ? null : cursor.getInt(8));
        l.setLagerbezeichnung(cursor.getString(9));
        l.setLagerbestand(cursor.isNull(10) ? null : cursor.getDouble(10));
        l.setLagerort(cursor.getString(11));
        l.setBemerkung(cursor.getString(12));
        l.setInventarNr(cursor.getString(13));
        l.setLagerdatum(cursor.getLong(14));
        return l;
    }

    /**
     * Index contract of ersatzteilColumns. Planned quantity, effective quantity and lagerID stay
     * null for a NULL column, so a missing quantity is kept apart from 0.
     */
    public static Ersatzteil readErsatzteil(Cursor cursor) {
        Ersatzteil e = new Ersatzteil();
        e.setId(cursor.getLong(0));
        e.setIdAufgabe(cursor.getLong(1));
        e.setIdErsatzteilSambesi(cursor.getInt(2));
        e.setBezeichnung(cursor.getString(3));
        e.setEinheit(cursor.getString(4));
        e.setGeplanteMenge(cursor.isNull(5) ? null : cursor.getDouble(5));
        e.setEffektiveMenge(cursor.isNull(6) ? null : cursor.getDouble(6));
        e.setLagerID(cursor.isNull(7) ? null : cursor.getInt(7));
        e.setTyp(cursor.getString(8));
        e.setSeriennummer(cursor.getString(9));
        e.setIsEinzelteil(cursor.getInt(10) == 1);
        e.setIsLagerReadOnly(cursor.getInt(11) == 1);
        return e;
    }

    /** Every local definition with its stock entries (the sync uploads each one). */
    public final ArrayList<ErsatzteilDefinition> findAll() {
        ArrayList<ErsatzteilDefinition> list = new ArrayList<>();
        if (database == null) return list;
        // Ordered by local id so the definitions come back in a stable order.
        Cursor cursor = database.query("ersatzteileDefinition", columns, null, null, null, null, "id ASC");
        while (cursor.moveToNext()) list.add(readDefinition(cursor));
        // The cursor is closed before the per-definition lookups, so only one cursor is open at a
        // time. Each definition then costs one more query on ersatzteileLager.
        cursor.close();
        for (ErsatzteilDefinition d : list) d.setErsatzteilLager(findLagerEntries(d.getId()));
        return list;
    }

    /** The stock entries of one local definition. */
    public final ArrayList<ErsatzteilLager> findLagerEntries(long definitionId) {
        ArrayList<ErsatzteilLager> list = new ArrayList<>();
        if (database == null) return list;
        // definitionId is the local row id of the definition, not its server id.
        Cursor cursor = database.query("ersatzteileLager", lagerColumns, "id_ersatzteildefinition=?",
                new String[]{String.valueOf(definitionId)}, null, null, "id ASC");
        while (cursor.moveToNext()) list.add(readLager(cursor));
        cursor.close();
        return list;
    }

    /**
     * Fills every column except id, so the same values serve both insert and update without
     * touching the key. Booleans are stored as 1 or 0.
     */
    private ContentValues definitionValues(ErsatzteilDefinition d) {
        ContentValues v = new ContentValues();
        v.put("id_ersatzteildefinition_sambesi", d.getIdErsatzteildefinitionSambesi());
        v.put("herstellernr", d.getHerstellerNr());
        v.put("bezeichnung", d.getBezeichnung());
        v.put("typ", d.getTyp());
        v.put("bemerkung", d.getBemerkung());
        v.put("hinweis", d.getHinweis());
        v.put("zeichnungsnr", d.getZeichnungsNr());
        v.put("katalognr", d.getKatalogNr());
        v.put("ceNr", d.getCeNr());
        v.put("einheit", d.getEinheit());
        v.put("preis", d.getPreis());
        v.put("waehrung", d.getWaehrung());
        v.put("lieferfrist", d.getLieferfrist());
        v.put("aktiv", d.getAktiv() ? 1 : 0);
        v.put("herstellerID", d.getHerstellerID());
        v.put("lieferantID", d.getLieferantID());
        v.put("ersatzteilTyp", d.getErsatzteilTypID());
        v.put("isEinzelteil", d.getIsEinzelteil() ? 1 : 0);
        v.put("sync", d.getSync());
        v.put("syncOK", d.getSyncOK());
        return v;
    }

    /** Writes a definition back to its local row (by local id); inserts it when it has none. */
    public final void saveDefinition(ErsatzteilDefinition d) {
        if (database == null) return;
        // A non-positive id skips the update. An update that matches no row, e.g. id 7 whose row
        // was deleted, falls through to an insert. The definition then takes the new row id, or -1
        // when SQLiteDatabase.insert fails.
        if (d.getId() > 0 && database.update("ersatzteileDefinition", definitionValues(d), "id=?",
                new String[]{String.valueOf(d.getId())}) > 0) return;
        d.setId(database.insert("ersatzteileDefinition", null, definitionValues(d)));
    }

    /** Updates the local row of a definition: by local id when known, otherwise by server id. */
    public final void update(ErsatzteilDefinition d) {
        if (database == null) return;
        // Never inserts, unlike saveDefinition. Without a local id it matches by server id, which
        // can update several rows or none.
        if (d.getId() > 0)
            database.update("ersatzteileDefinition", definitionValues(d), "id=?", new String[]{String.valueOf(d.getId())});
        else
            database.update("ersatzteileDefinition", definitionValues(d), "id_ersatzteildefinition_sambesi=?",
                    new String[]{String.valueOf(d.getIdErsatzteildefinitionSambesi())});
    }

    /** Inserts a spare part used on a task; returns the new row id. */
    public final long insertErsatzteil(long aufgabeId, Ersatzteil e) {
        // -1 is the same value SQLiteDatabase.insert returns on failure, so a null database and a
        // failed insert look alike to the caller.
        if (database == null) return -1L;
        ContentValues v = new ContentValues();
        v.put("id_aufgabe", aufgabeId);
        v.put("id_ersatzteil_sambesi", e.getIdErsatzteilSambesi());
        v.put("bezeichnung", e.getBezeichnung());
        v.put("einheit", e.getEinheit());
        v.put("geplanteMenge", e.getGeplanteMenge());
        v.put("effektiveMenge", e.getEffektiveMenge());
        v.put("lagerID", e.getLagerID());
        v.put("typ", e.getTyp());
        v.put("seriennummer", e.getSeriennummer());
        v.put("isEinzelteil", e.getIsEinzelteil() ? 1 : 0);
        v.put("isLagerReadOnly", e.getIsLagerReadOnly() ? 1 : 0);
        long id = database.insert("ersatzteile", null, v);
        // Only a successful insert writes the row id and task id back into the part; on failure
        // the part keeps its previous ids.
        if (id > 0) {
            e.setId(id);
            e.setIdAufgabe(aufgabeId);
        }
        return id;
    }

    /** The spare parts of one task (local task row id). */
    public final ArrayList<Ersatzteil> getErsatzteile(long aufgabeId) {
        ArrayList<Ersatzteil> list = new ArrayList<>();
        if (database == null) return list;
        // Sorted by name ignoring case, so "ventil" comes before "Zylinder".
        Cursor cursor = database.query("ersatzteile", ersatzteilColumns, "id_aufgabe=?",
                new String[]{String.valueOf(aufgabeId)}, null, null, "bezeichnung COLLATE NOCASE ASC");
        while (cursor.moveToNext()) list.add(readErsatzteil(cursor));
        cursor.close();
        return list;
    }

    /** All warehouses, by name. */
    public final ArrayList<Lager> findLager() {
        ArrayList<Lager> list = new ArrayList<>();
        if (database == null) return list;
        // Reads this three-column projection by index directly, without a read helper; the
        // getLong/getInt/getString calls below must follow this column order.
        Cursor cursor = database.query("lager", new String[]{"id", "id_lager_sambesi", "bezeichnung"}, null, null,
                null, null, "bezeichnung COLLATE NOCASE ASC");
        while (cursor.moveToNext()) {
            Lager l = new Lager();
            l.setId(cursor.getLong(0));
            l.setIdLagerSambesi(cursor.getInt(1));
            l.setBezeichnung(cursor.getString(2));
            list.add(l);
        }
        cursor.close();
        return list;
    }

    /** Warehouse choices for a stock entry of a bulk part: every warehouse. */
    public final ArrayList<Lager> findLagerForAllParts() {
        // Returns the same list as findLager, from a fresh query on each call.
        return findLager();
    }

    /**
     * Warehouse choices for a single part: an empty first entry (the part is in no warehouse, e.g.
     * installed) and then every warehouse.
     */
    public final ArrayList<Lager> findLagerForSingleParts() {
        ArrayList<Lager> list = new ArrayList<>();
        // The entry built with Lager(0) comes first, so position 0 of a spinner over this list
        // means no warehouse, and position n+1 is the n-th warehouse of findLager.
        list.add(new Lager(0));
        list.addAll(findLager());
        return list;
    }
}
