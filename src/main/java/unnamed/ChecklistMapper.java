package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ch.zenvovan.model.Checkliste;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * DAO of the table checklisten: the checklists of an Anlage as the server assigned them, their
 * completion (sync=1 until uploaded) and the task counters shown in the checklist overview.
 * One instance per database, built by DatabaseHelper.checklistDao().
 */
public class ChecklistMapper {

    public static ChecklistMapper instance;

    public final SQLiteDatabase database;

    /** Column order read by fromCursor. */
    public final String[] columns = {"_id", "faelligAm", "typ", "bemerkungen", "status", "sync",
            "id_anlage_sambesi", "id_checkliste_sambesi", "ausgefuehrt_durch_dienst", "saison_bezeichnung",
            "ausgefuehrt_am", "checklisten_bezeichnung", "saison_startdatum", "saison_enddatum",
            "checklistentyp_sortnr", "ausgefuehrt_durch", "ausgefuehrt_am_zeitzone"};

    public ChecklistMapper(SQLiteDatabase database) {
        this.database = database;
    }

    /** Reads a row selected with {@link #columns}. */
    public static Checkliste fromCursor(Cursor cursor) {
        Checkliste c = new Checkliste();
        // Indexes follow the order of columns, so a new column must be added in both places.
        c.setId(cursor.getLong(0));
        c.setFaelligAm(cursor.getLong(1));
        c.setTyp(cursor.getInt(2));
        c.setBemerkungen(cursor.getString(3));
        c.setStatus(cursor.getInt(4));
        c.setSync(cursor.getInt(5));
        c.setIdAnlageSambesi(cursor.getInt(6));
        c.setIdChecklisteSambesi(cursor.getInt(7));
        c.setAusgefuehrtDurchDienst(cursor.getInt(8));
        c.setSaisonBezeichnung(cursor.getString(9));
        c.setAusgefuehrtAm(cursor.getString(10));
        c.setChecklistenBezeichnung(cursor.getString(11));
        c.setSaisonStartdatum(cursor.getLong(12));
        c.setSaisonEnddatum(cursor.getLong(13));
        c.setChecklistenTypSortNr(cursor.getInt(14));
        c.setAusgefuehrtDurch(cursor.getString(15));
        c.setAusgefuehrtAmZeitzone(cursor.getString(16));
        return c;
    }

    private static ContentValues toValues(Checkliste c) {
        ContentValues v = new ContentValues();
        v.put("faelligAm", c.getFaelligAm());
        v.put("typ", c.getTyp());
        // Null remarks are stored as an empty string.
        v.put("bemerkungen", c.getBemerkungen() == null ? "" : c.getBemerkungen());
        v.put("status", c.getStatus());
        v.put("sync", c.getSync());
        v.put("id_anlage_sambesi", c.getIdAnlageSambesi());
        v.put("id_checkliste_sambesi", c.getIdChecklisteSambesi());
        v.put("ausgefuehrt_durch_dienst", c.getAusgefuehrtDurchDienst());
        v.put("saison_bezeichnung", c.getSaisonBezeichnung());
        v.put("ausgefuehrt_am", c.getAusgefuehrtAm());
        v.put("checklisten_bezeichnung", c.getChecklistenBezeichnung());
        v.put("saison_startdatum", c.getSaisonStartdatum());
        v.put("saison_enddatum", c.getSaisonEnddatum());
        v.put("checklistentyp_sortnr", c.getChecklistenTypSortNr());
        v.put("ausgefuehrt_durch", c.getAusgefuehrtDurch());
        v.put("ausgefuehrt_am_zeitzone", c.getAusgefuehrtAmZeitzone());
        return v;
    }

    /**
     * Writes the checklist: the row with its local id, or else the row of its Anlage and server
     * id; a checklist not stored yet is inserted. Returns the local id.
     */
    public long save(Checkliste c) {
        // Without a database nothing is written and 0 is returned, not a row id.
        if (database == null) {
            return 0;
        }
        // A local id wins. Otherwise the pair of Anlage and server id finds the row, so a
        // checklist downloaded again updates its row instead of adding a second one.
        long id = c.getId() > 0 ? c.getId() : findId(c);
        ContentValues v = toValues(c);
        if (id > 0) {
            database.update("checklisten", v, "_id=?", new String[] {String.valueOf(id)});
            return id;
        }
        // insert returns -1 on failure, and that -1 becomes the checklist's id.
        id = database.insert("checklisten", null, v);
        c.setId(id);
        return id;
    }

    /** Local id of the checklist with the same Anlage and server id, 0 if none. */
    public int findId(Checkliste c) {
        if (database == null) {
            return 0;
        }
        Cursor cursor = database.query("checklisten", new String[] {"_id"},
                "id_anlage_sambesi=? AND id_checkliste_sambesi=?",
                new String[] {String.valueOf(c.getIdAnlageSambesi()), String.valueOf(c.getIdChecklisteSambesi())},
                null, null, null);
        // If several rows share the pair, only the first is used.
        int id = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return id;
    }

    /**
     * A checklist the server lists with a status other than new: it was completed or withdrawn
     * elsewhere, so a local copy with nothing to upload is removed with its open tasks.
     */
    public void handleExistingChecklist(int idChecklisteSambesi) {
        if (database == null) {
            return;
        }
        // Rows with sync=1 hold a completion still to upload and are never removed here.
        Cursor cursor = database.query("checklisten", new String[] {"_id", "id_anlage_sambesi"},
                "id_checkliste_sambesi=? AND (sync IS NULL OR sync<>1)",
                new String[] {String.valueOf(idChecklisteSambesi)}, null, null, null);
        while (cursor.moveToNext()) {
            // Only tasks with nothing to upload (sync null or 0) are deleted. Tasks with sync set
            // stay even when their checklist row goes.
            database.delete("aufgaben", "id_anlage_sambesi=? AND id_checkliste_sambesi=? AND (sync IS NULL OR sync=0)",
                    new String[] {cursor.getString(1), String.valueOf(idChecklisteSambesi)});
            database.delete("checklisten", "_id=?", new String[] {cursor.getString(0)});
        }
        cursor.close();
    }

    private ArrayList<Checkliste> query(String selection, String[] args, String orderBy) {
        ArrayList<Checkliste> list = new ArrayList<>();
        if (database == null) {
            return list;
        }
        Cursor cursor = database.query("checklisten", columns, selection, args, null, null, orderBy);
        while (cursor.moveToNext()) {
            list.add(fromCursor(cursor));
        }
        cursor.close();
        return list;
    }

    /** Completed checklists waiting for the upload. */
    public ArrayList<Checkliste> getPending() {
        return query("sync=1", null, null);
    }

    public ArrayList<Checkliste> getOpenChecklists() {
        // Open means nothing pending and status 0. Closed means nothing pending and any other
        // status. Pending rows (sync=1) are in neither list.
        return query("(sync IS NULL OR sync=0) AND status=0", null, null);
    }

    public ArrayList<Checkliste> getClosedChecklists() {
        return query("(sync IS NULL OR sync=0) AND status<>0", null, null);
    }

    /**
     * The checklists of one Anlage for the overview, ordered by type sort number, due date and
     * name, each with its task counters: tasks due (before now), open, done and still to do.
     *
     * @param nowSeconds the current time in seconds since the epoch (aufgaben.faellig_am unit)
     * @param dienstId the chosen Dienst as AufgabeDao.queryAufgaben takes it: 0 counts every task,
     *                 -1 those linked to a Dienst of the user, else those linked to this Dienst
     */
    public ArrayList<Checkliste> getChecklisten(int anlageId, long nowSeconds, int dienstId, String user) {
        // Sorted by type sort number, then due date, then name ignoring case.
        ArrayList<Checkliste> list = query("id_anlage_sambesi=?", new String[] {String.valueOf(anlageId)},
                "checklistentyp_sortnr ASC, faelligAm ASC, checklisten_bezeichnung COLLATE NOCASE ASC");
        // dienstId 0 adds no filter. Otherwise the fourth argument is the user name for -1, or the
        // Dienst id for any other value.
        String dienst = dienstId == 0 ? "" : " AND _id IN (SELECT da.id_aufgabe FROM dienste_aufgaben da" + (dienstId == -1
                ? " INNER JOIN dienste d ON da.id_dienst_sambesi=d.id_dienst_sambesi WHERE d.username=?)" : " WHERE da.id_dienst_sambesi=?)");
        for (Checkliste c : list) {
            String[] args = {String.valueOf(nowSeconds), String.valueOf(anlageId),
                    String.valueOf(c.getIdChecklisteSambesi()), dienstId == -1 ? user : String.valueOf(dienstId)};
            // Four counts in one pass: status 2 with a due time above 0 and at or before now;
            // status 2; any other status; status 2 with nothing to upload.
            Cursor cursor = database.rawQuery("SELECT"
                    + " SUM(CASE WHEN status=2 AND faellig_am>0 AND faellig_am<=? THEN 1 ELSE 0 END),"
                    + " SUM(CASE WHEN status=2 THEN 1 ELSE 0 END),"
                    + " SUM(CASE WHEN status<>2 THEN 1 ELSE 0 END),"
                    + " SUM(CASE WHEN status=2 AND (sync IS NULL OR sync=0) THEN 1 ELSE 0 END)"
                    + " FROM aufgaben WHERE id_anlage_sambesi=? AND id_checkliste_sambesi=?" + dienst,
                    dienstId == 0 ? Arrays.copyOf(args, 3) : args);
            if (cursor.moveToFirst()) {
                c.setAufgabenFaellig(cursor.getInt(0));
                c.setAufgabenOffen(cursor.getInt(1));
                c.setAufgabenAbgeschlossen(cursor.getInt(2));
                c.setAufgabenZuErledigen(cursor.getInt(3));
            }
            cursor.close();
        }
        return list;
    }
}
