/*
 * Writes tasks (table aufgaben) and their child rows to an SQLite database, and reads them back as
 * Aufgabe objects. insertAufgabe stores a task and then its measured values, service links, job
 * process links, documents, spare parts and properties, all keyed by the new row id; mergeAufgabe
 * and the update methods change existing rows in place. Every query turns rows into objects
 * through the static fromCursor methods, which read columns by position, so the column arrays, the
 * table layout and those readers must stay in the same order. One shared instance is bound to the
 * first database passed to getInstance, and each method that touches the database does nothing, or
 * returns an empty or default result, when that database is null.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.AufgabeEigenschaft;
import ch.zenvovan.model.Dienst;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.Ersatzteil;
import ch.zenvovan.model.JobProzess;
import ch.zenvovan.model.Messwert;
import ch.zenvovan.model.enums.EAufgabenSortierung;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state of its own besides the database handle and the two helper DAOs. Reads and writes
 * go through mDb directly, while document and spare part rows are written and read through
 * DokumentDao and ErsatzteilDao on the same database. Only getInstance is synchronized; the other
 * methods run without any lock.
 */
public final class AufgabeDao {

    /**
     * Created by the first call to getInstance and returned unchanged by every later call. It is
     * public and not final, so other code can replace it or set it back to null; getInstance
     * creates a new instance only while it is null.
     */
    public static AufgabeDao instance;

    /**
     * May be null, because the constructor stores whatever it is given. Each method checks it
     * before use and otherwise skips its work.
     */
    public final SQLiteDatabase mDb;
    /**
     * Obtained through DokumentDao.getInstance with the same database. insertAufgabe, getAufgabe,
     * getAufgabeByJob and markAsCompleted hand document rows to it instead of writing the
     * dokumente table here.
     */
    public final DokumentDao dokumentDao;
    /**
     * Obtained through ErsatzteilDao.getInstance with the same database. Spare part inserts and
     * lookups by task go through it, and mergeAufgabe also queries its database field directly.
     */
    public final ErsatzteilDao ersatzteilDao;

    /**
     * Projection whose order must match the indexes 0 to 5 read by dienstFromCursor. A reordered
     * entry would put a value into the wrong Dienst field without any error.
     */
    public final String[] dienstColumns = {"_id", "username", "id_dienst_sambesi", "dienstNr", "bezeichnung", "sortNr"};

    /**
     * Order defines the positions 0 to 52 that aufgabeFromCursor reads. getAufgabe and
     * getAufgabeByJob pass this array as their projection. The a.* queries in queryAufgaben and
     * getUnsyncedAufgaben rely on the aufgaben table listing its columns in this same order,
     * followed by the three counts at 53 to 55 and the job process name at 56. A new column must
     * therefore be appended here and in the table, and the reader's extra indexes must move up by
     * one.
     */
    public final String[] aufgabeColumns = {"_id", "name", "bezeichnung", "status", "ort", "bemerkungen", "user",
            "sync", "id_anlage_sambesi", "id_checkliste_sambesi", "id_job_sambesi", "id_jobausgefuehrt_sambesi",
            "hilfetext", "reihenfolge", "internerAufwandGeplant", "externeKostenGeplant",
            "materialkostenGeplant", "internerAufwandEffektiv", "externeKostenEffektiv",
            "materialkostenEffektiv", "calculatedJobNumber", "sync_ok", "ausgefuehrt_am",
            "faellig_am", "jobstrategietyp", "letzte_ausfuehrung",
            "calculatedKnotenAKSCode", "sortKnotenNummer", "sortJobNumber", "calculatedKnotenNumber",
            "beginnt_am", "ausgefuehrt_durch", "ausfuehren_durch", "jobtyp", "sync_new_pendenz",
            "level1Bezeichnung", "level2Bezeichnung", "level3Bezeichnung", "level4Bezeichnung", "level5Bezeichnung",
            "id_anlageknoten_sambesi", "nfcTag", "in_bearbeitung", "nfcTag_gescanntAm", "nfcTagBezeichnung",
            "folgeaufgabeVonID" , "folgeaufgabeVonSambesiID", "lastModified", "reset",
            "beginnt_am_zeitzone", "faellig_am_zeitzone", "ausgefuehrt_am_zeitzone", "checklistentyp_sortnr"};

    /**
     * Projection whose order must match the indexes 0 to 25 read by messwertFromCursor.
     * insertMesswert lists the columns in a different order, which only matters for its own
     * placeholder numbers.
     */
    public final String[] messwertColumns = {"_id", "id_anlage_sambesi", "id_aufgabe", "id_messwert_sambesi",
            "bezeichnung", "einheit", "letzter_messwert", "id_regel_sambesi", "messwertregel",
            "messwert_value", "messdatum", "reihenfolge", "sync", "grenzwert_min", "grenzwert_max",
            "grenzwert_warnung_min", "grenzwert_warnung_max", "sollwert", "grenzwertueberschreitung",
            "anlageknoten_bezeichnung", "id_betriebsbuch", "messwerttyp", "diff_naechste_faelligkeit",
            "messwert_bemerkung", "messwert_letzte_bemerkung", "anzahl_nachkommastellen"};

    /**
     * Projection read by getEigenschaften by position: local id, task id, server id, key and value
     * at indexes 0 to 4.
     */
    public final String[] eigenschaftColumns = {"_id", "id_aufgabe", "id_aufgabeEigenschaft_sambesi", "attribut_key", "wert"};

    /**
     * Keeps the database as given, even if it is null, and fetches the two helper DAOs for that
     * same database. Other code normally reaches this constructor through getInstance, which keeps
     * a single instance.
     */
    public AufgabeDao(SQLiteDatabase db) {
        this.mDb = db;
        dokumentDao = DokumentDao.getInstance(db);
        ersatzteilDao = ErsatzteilDao.getInstance(db);
    }

    /**
     * Only the database of the first call is used. For example, getInstance(a) followed by
     * getInstance(b) returns the DAO that still writes to a. The synchronized modifier stops two
     * threads from both seeing null and creating two instances.
     */
    public static synchronized AufgabeDao getInstance(SQLiteDatabase db) {
        if (AufgabeDao.instance == null) {
            AufgabeDao.instance = new AufgabeDao(db);
        }
        return AufgabeDao.instance;
    }

    /**
     * Insert all the data for a Aufgabe.<br>
     * Also insert the relations and child objects.
     *
     * @param aufgabe Aufgabe, die eingefügt werden soll
     * @param isDownload Ob die Dokumente der Aufgabe als heruntergeladen markiert werden
     * @return id of inserted Aufgabe
     */
    public final long insertAufgabe(final Aufgabe aufgabe, final boolean isDownload) {
        // Compiles one INSERT with 49 placeholders. The placeholders are filled in the order of
        // the column list, mostly as text made by string concatenation. Strings that may be null
        // are replaced by "" because SQLiteStatement.bindString rejects null values. After the
        // task row, the children are written in a fixed order: messwerte, dienste_aufgaben,
        // jobprozesse and jobprozess_aufgaben, dokumente, ersatzteile and aufgabeeigenschaft. Each
        // child row refers to the new row id. Returns 0 without writing anything when there is no
        // database.
        if (mDb != null) {
            // main aufgabe
            String sql = "INSERT INTO aufgaben (bezeichnung, id_anlage_sambesi, id_job_sambesi, id_jobausgefuehrt_sambesi," +
                    " id_checkliste_sambesi, name, ort, status, sync, user, hilfetext, reihenfolge," +
                    " internerAufwandGeplant, externeKostenGeplant, materialkostenGeplant, calculatedJobNumber, sync_ok," +
                    " faellig_am, jobstrategietyp, letzte_ausfuehrung, calculatedKnotenAKSCode, sortKnotenNummer," +
                    " sortJobNumber, calculatedKnotenNumber, beginnt_am, ausfuehren_durch, jobtyp," +
                    " sync_new_pendenz, level1Bezeichnung, level2Bezeichnung, level3Bezeichnung, level4Bezeichnung," +
                    " level5Bezeichnung, id_anlageknoten_sambesi, nfcTag, in_bearbeitung, ausgefuehrt_am," +
                    " ausgefuehrt_durch, bemerkungen, nfcTag_gescanntAm, nfcTagBezeichnung, folgeaufgabeVonID," +
                    " folgeaufgabeVonSambesiID, lastModified, reset, beginnt_am_zeitzone, faellig_am_zeitzone, ausgefuehrt_am_zeitzone, checklistentyp_sortnr)" +
                    " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            // Each number passed to a bind call below is the position of a column in this list.
            // Adding or removing a column means renumbering every later binding and changing the
            // placeholder count.
            final SQLiteStatement statement = mDb.compileStatement(sql);
            statement.bindString(1, aufgabe.getBezeichnung() == null ? "" : aufgabe.getBezeichnung());
            statement.bindString(2, aufgabe.getIdAnlage() + "");
            statement.bindString(3, "" + aufgabe.getIdJob());
            // A missing executed-job id is stored as SQL NULL rather than as text. This lets
            // findAufgabeId and getAufgabeByJob find the row with their "id_jobausgefuehrt_sambesi
            // IS NULL" condition; the text "null" would never match it.
            if (aufgabe.getIdJobausgefuehrt() == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, "" + aufgabe.getIdJobausgefuehrt());
            }
            statement.bindString(5, "" + aufgabe.getIdCheckliste());
            statement.bindString(6, aufgabe.getKomponente() == null ? "" : aufgabe.getKomponente());
            statement.bindString(7, aufgabe.getOrt() == null ? "" : aufgabe.getOrt());
            statement.bindString(8, aufgabe.getStatus() + "");
            statement.bindString(9, "" + aufgabe.getSync());
            statement.bindString(10, aufgabe.getUser() == null ? "" : aufgabe.getUser());
            statement.bindString(11, aufgabe.getHilfetext() == null ? "" : aufgabe.getHilfetext());
            statement.bindString(12, aufgabe.getReihenfolge() + "");
            statement.bindString(13, "" + aufgabe.getInternerAufwandGeplant());
            statement.bindString(14, "" + aufgabe.getExterneKostenGeplant());
            statement.bindString(15, "" + aufgabe.getMaterialkostenGeplant());
            statement.bindString(16, aufgabe.getCalculatedJobNumber() == null ? "" : aufgabe.getCalculatedJobNumber());
            statement.bindString(17, aufgabe.getSyncOK() + "");
            statement.bindString(18, "" + aufgabe.getFaelligAm());
            statement.bindString(19, "" + aufgabe.getJobStrategieTyp());
            statement.bindString(20, "" + aufgabe.getLetzteAusfuehrung());
            statement.bindString(21, "" + aufgabe.getCalculatedKnotenAKSCode());
            statement.bindString(22, aufgabe.getSortKnotenNummer() == null ? "" : aufgabe.getSortKnotenNummer());
            statement.bindString(23, aufgabe.getSortJobNumber() == null ? "" : aufgabe.getSortJobNumber());
            statement.bindString(24, aufgabe.getCalculatedKnotenNumber() == null ? "" : aufgabe.getCalculatedKnotenNumber());
            statement.bindString(25, aufgabe.getBeginntAm() + "");
            statement.bindString(26, aufgabe.getAusfuehrenDurch() == null ? "" : aufgabe.getAusfuehrenDurch());
            statement.bindString(27, aufgabe.getJobtyp() + "");
            statement.bindString(28, "" + aufgabe.getSyncNewPendenz());
            statement.bindString(29, aufgabe.getLevel1Bezeichnung() == null ? "" : aufgabe.getLevel1Bezeichnung());
            statement.bindString(30, aufgabe.getLevel2Bezeichnung() == null ? "" : aufgabe.getLevel2Bezeichnung());
            statement.bindString(31, aufgabe.getLevel3Bezeichnung() == null ? "" : aufgabe.getLevel3Bezeichnung());
            statement.bindString(32, aufgabe.getLevel4Bezeichnung() == null ? "" : aufgabe.getLevel4Bezeichnung());
            statement.bindString(33, aufgabe.getLevel5Bezeichnung() == null ? "" : aufgabe.getLevel5Bezeichnung());
            statement.bindString(34, aufgabe.getIdAnlageknoten() + "");
            statement.bindString(35, aufgabe.getNfcTag() == null ? "" : aufgabe.getNfcTag());
            // in_bearbeitung always starts as "0" here, whatever the object holds; only
            // updateInBearbeitung and markAsCompleted change it later.
            statement.bindString(36, "0");
            statement.bindString(37, "" + aufgabe.getAusgefuehrtAm());
            statement.bindString(38, aufgabe.getAusgefuehrtDurch() == null ? "" : aufgabe.getAusgefuehrtDurch());
            statement.bindString(39, aufgabe.getBemerkungen() == null ? "" : aufgabe.getBemerkungen());
            statement.bindString(40, aufgabe.getNfcTagGescanntAm() + "");
            statement.bindString(41, aufgabe.getNfcTagBezeichnung() == null ? "" : aufgabe.getNfcTagBezeichnung());
            statement.bindString(42, aufgabe.getFolgeaufgabeVonID() + "");
            statement.bindString(43, "" + aufgabe.getFolgeaufgabeVonSambesiID());
            statement.bindString(44, "" + aufgabe.getLastModified());
            statement.bindString(45, "" + aufgabe.getReset());
            statement.bindString(46, aufgabe.getBeginntAmZeitzone() == null ? "" : aufgabe.getBeginntAmZeitzone());
            statement.bindString(47, aufgabe.getFaelligAmZeitzone() == null ? "" : aufgabe.getFaelligAmZeitzone());
            statement.bindString(48, aufgabe.getAusgefuehrtAmZeitzone() == null ? "" : aufgabe.getAusgefuehrtAmZeitzone());
            statement.bindString(49, aufgabe.getChecklistenTypSortNr() + "");
            // executeInsert returns the row id of the new task, or -1 if the insert failed, as the
            // Android API defines. This value becomes id_aufgabe for every child row written below
            // and is the method's result.
            final long rowid = statement.executeInsert();
            statement.clearBindings();

            // Each measured value of the task is marked with messwerttyp 1 before it is inserted,
            // which changes the caller's object. This is the type that getUnsyncedMesswerte
            // filters on. The logbook id passed is 0, because these values belong to the task and
            // not to a Betriebsbuch.
            for (Messwert messwert : aufgabe.getMesswerte()) {
                messwert.setMesswertTyp(1);
                insertMesswert(messwert, rowid, 0);
            }

            // dienste
            for (Dienst dienst : aufgabe.getDienste()) {
                // One link row per Dienst, storing the server id of the Dienst. The Dienst filters
                // in queryAufgaben and getUnsyncedAufgaben join through these rows. A Dienst
                // listed twice gives two link rows, and a fresh statement is compiled on every
                // pass.
                sql = "INSERT INTO dienste_aufgaben (id_aufgabe, id_dienst_sambesi) VALUES (?, ?)";
                final SQLiteStatement statement2 = mDb.compileStatement(sql);
                statement2.bindString(1, "" + rowid);
                statement2.bindString(2, "" + dienst.getIdDienstSambesi());
                statement2.execute();
                statement2.clearBindings();
            }

            // Jobprozesse
            for (final JobProzess jobProzess : aufgabe.getJobProzesse()) {
                // Looks up the job process by its server id so that a process shared by several
                // tasks is stored only once in jobprozesse. The local id found is used only to
                // decide whether an insert is needed.
                final Cursor c2 = mDb.query("jobprozesse", new String[] {"_id"},
                        "id_jobprozess_sambesi=" + jobProzess.getIdJobprozessSambesi(), null, null, null, null);
                long jobprozessId = c2.moveToFirst() ? c2.getLong(0) : -1;
                c2.close();
                // The process is inserted only when no row exists yet. The name of an existing row
                // is not updated from the incoming object.
                if (jobprozessId == -1) {
                    final ContentValues values = new ContentValues();
                    values.put("id_jobprozess_sambesi", jobProzess.getIdJobprozessSambesi());
                    values.put("bezeichnung", jobProzess.getBezeichnung());
                    mDb.insert("jobprozesse", null, values);
                }
                // The link row is written for every process, whether it was new or not. It stores
                // the server id rather than the local _id, because the job process queries join
                // jobprozesse on id_jobprozess_sambesi.
                sql = "INSERT INTO jobprozess_aufgaben (id_aufgabe, id_jobprozess_sambesi) VALUES (?, ?)";
                final SQLiteStatement statement2 = mDb.compileStatement(sql);
                statement2.bindString(1, "" + rowid);
                statement2.bindString(2, "" + jobProzess.getIdJobprozessSambesi());
                statement2.execute();
                statement2.clearBindings();
            }

            // dokumente
            for (final Dokument dokument : aufgabe.getDokumente()) {
                // By default a document gets the task's full calculated job number and the node id
                // -1. Only documents with dokumentquelle 1 keep their own node id and get the
                // shortened number.
                String jobNumber = aufgabe.getCalculatedJobNumber();
                int sambesiID = -1;
                if (dokument.getDokumentquelle() == 1) {
                    // For documents with Zuweisungstyp 1, the last two characters of the job
                    // number are dropped, e.g. "12.03" becomes "12."; numbers of length 2 or less
                    // are kept as they are. A null calculatedJobNumber stays null.
                    jobNumber = jobNumber != null && jobNumber.length() > 2 ? jobNumber.substring(0, jobNumber.length() - 2) : jobNumber;
                    sambesiID = dokument.getIdAnlageknotenSambesi();
                }
                // Copies the task's context onto the document before it is stored: the anlage id,
                // node labels, sort number and job name. For example, a document whose
                // dokumentquelle is not 1, attached to a task with job number "12.03", is stored
                // with idAnlageknotenSambesi -1 and calculatedKnotenNummer "12.03".
                dokument.setIdAnlageSambesi(aufgabe.getIdAnlage());
                dokument.setIdAnlageknotenSambesi(sambesiID);
                dokument.setIdAufgabe(rowid);
                // A true isDownload marks the document as downloaded. A false value leaves the
                // flag as the document already had it instead of clearing it.
                if (isDownload) {
                    dokument.setDownloadCompleted(1);
                }
                dokument.setAnlageKnotenName(aufgabe.getKomponente());
                dokument.setCalculatedKnotenNummer(jobNumber);
                dokument.setCalculatedKnotenAKSCode(aufgabe.getCalculatedKnotenAKSCode());
                dokument.setKnotenLevel1Bezeichnung(aufgabe.getLevel1Bezeichnung());
                dokument.setKnotenLevel2Bezeichnung(aufgabe.getLevel2Bezeichnung());
                dokument.setKnotenLevel3Bezeichnung(aufgabe.getLevel3Bezeichnung());
                dokument.setKnotenLevel4Bezeichnung(aufgabe.getLevel4Bezeichnung());
                dokument.setKnotenLevel5Bezeichnung(aufgabe.getLevel5Bezeichnung());
                dokument.setSortKnotenNummer(aufgabe.getSortKnotenNummer());
                dokument.setJobBezeichnung(aufgabe.getBezeichnung());
                // The id returned by insertDokument is written back into the caller's Dokument
                // object.
                dokument.setId(dokumentDao.insertDokument(dokument));
            }

            // ersatzteile
            for (final Ersatzteil ersatzteil : aufgabe.getErsatzteile()) {
                // Spare parts are stored by ErsatzteilDao under the new task row id.
                ersatzteilDao.insertErsatzteil(rowid, ersatzteil);
            }

            // eigenschaft
            for (final AufgabeEigenschaft eigenschaft : aufgabe.getAufgabenEigenschaften()) {
                // Ids are bound as integers here, unlike the text bindings of the task row. A null
                // key or value is stored as "".
                sql = "INSERT INTO aufgabeeigenschaft (id_aufgabe, id_aufgabeEigenschaft_sambesi, attribut_key, wert) VALUES (?, ?, ?, ?)";
                final SQLiteStatement statement2 = mDb.compileStatement(sql);
                statement2.bindLong(1, rowid);
                statement2.bindLong(2, eigenschaft.getIdAufgabeEigenschaftSambesi());
                statement2.bindString(3, eigenschaft.getKey() == null ? "" : eigenschaft.getKey());
                statement2.bindString(4, eigenschaft.getWert() == null ? "" : eigenschaft.getWert());

                statement2.execute();
                statement2.clearBindings();
            }

            // The task row id is returned only after all child rows have been written.
            return rowid;
        } else {
            return 0;
        }
    }

    /**
     * Insert a Messwert.<br>
     *
     * @param messwert Einzufügendes Messwert
     * @param aufgabeId id of parent Aufgabe
     * @param betriebsbuchId id of parent Betriebsbuch
     */
    public final void insertMesswert(final Messwert messwert, final long aufgabeId, final long betriebsbuchId) {
        // getBezeichnung and getEinheit are passed straight to bindString, which rejects null, so
        // both must be set before calling. Numeric fields are written as "" plus the value, so a
        // null boxed value is stored as the text "null"; messwertFromCursor treats that text as
        // unset. For example, a null sollwert is stored as "null", and on reading setSollwert is
        // skipped.
        if (mDb != null) {
            final String sql = "INSERT INTO messwerte (bezeichnung, einheit, id_anlage_sambesi," +
                    " id_aufgabe, id_messwert_sambesi, letzter_messwert, id_regel_sambesi," +
                    " messwertregel, messwert_value, reihenfolge," +
                    " sync, grenzwert_min, grenzwert_max, grenzwert_warnung_min," +
                    " grenzwert_warnung_max, sollwert, grenzwertueberschreitung, anlageknoten_bezeichnung," +
                    " id_betriebsbuch, messwerttyp, diff_naechste_faelligkeit," +
                    " messwert_bemerkung, messwert_letzte_bemerkung," +
                    " messdatum, anzahl_nachkommastellen)" +
                    " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            final SQLiteStatement statement = mDb.compileStatement(sql);
            statement.bindString(1, messwert.getBezeichnung());
            statement.bindString(2, messwert.getEinheit());
            statement.bindString(3, "" + messwert.getIdAnlageSambesi());
            // A value belonging to a task carries that task's row id and a logbook id of 0, as
            // insertAufgabe passes it. A logbook value would carry the Betriebsbuch id in the
            // other column instead.
            statement.bindString(4, "" + aufgabeId);
            statement.bindString(5, messwert.getIdMesswertSambesi() + "");
            statement.bindString(6, "" + messwert.getLetzterMesswert());
            statement.bindString(7, "" + messwert.getIdRegelSambesi());
            statement.bindString(8, messwert.getMesswertregel() == null ? "" : messwert.getMesswertregel());
            statement.bindString(9, messwert.getMesswertValue() + "");
            statement.bindString(10, "" + messwert.getReihenfolge());
            statement.bindString(11, "" + messwert.getSync());
            statement.bindString(12, "" + messwert.getGrenzwertMin());
            statement.bindString(13, "" + messwert.getGrenzwertMax());
            statement.bindString(14, "" + messwert.getGrenzwertWarnungMin());
            statement.bindString(15, "" + messwert.getGrenzwertWarnungMax());
            statement.bindString(16, "" + messwert.getSollwert());
            // The boolean is stored as "1" or "0", which messwertFromCursor reads back by
            // comparing getInt with 1.
            statement.bindString(17, messwert.isGrenzwertUeberschreitung() ? "1" : "0");
            statement.bindString(18, messwert.getAnlageKnotenBezeichnung() == null ? "" : messwert.getAnlageKnotenBezeichnung());
            statement.bindString(19, "" + betriebsbuchId);
            statement.bindString(20, "" + messwert.getMesswertTyp());
            statement.bindString(21, "" + messwert.getDiffNaechsteFaelligkeit());
            statement.bindString(22, messwert.getBemerkung() == null ? "" : messwert.getBemerkung());
            statement.bindString(23, messwert.getLetzteMesswertBemerkung() == null ? "" : messwert.getLetzteMesswertBemerkung());
            statement.bindString(24, messwert.getMessdatum() + "");
            // A missing number of decimal places stays SQL NULL, so that the reader's isNull check
            // leaves the field unset instead of reading 0.
            if (messwert.getAnzahlNachkommastellen() == null) {
                statement.bindNull(25);
            } else {
                statement.bindString(25, "" + messwert.getAnzahlNachkommastellen());
            }
            statement.execute();
            statement.clearBindings();
        }
    }

    /**
     * Delete all items in all tables.
     */
    public final void deleteAll() {
        // Empties eight tables, and the tables holding children and links are cleared before
        // aufgaben. The dienste and jobprozesse tables keep their rows, and no downloaded files
        // are removed from storage.
        if (mDb != null) {
            mDb.delete("messwerte", null, null);
            mDb.delete("dokumente_zuweisung", null, null);
            mDb.delete("dokumente", null, null);
            mDb.delete("dienste_aufgaben", null, null);
            mDb.delete("jobprozess_aufgaben", null, null);
            mDb.delete("ersatzteile", null, null);
            mDb.delete("aufgabeeigenschaft", null, null);
            mDb.delete("aufgaben", null, null);
        }
    }

    /**
     * Delete all Aufgaben of an Anlage and Checkliste, with their child items.<br>
     *
     * @param idAnlage idAnlage
     * @param idCheckliste idCheckliste
     * @param context Used to delete files
     * @param username username
     */
    public final void deleteAufgaben(int idAnlage, int idCheckliste, final Context context, String username) {
        // Selects the tasks through queryAufgaben with Dienst 0, so no service filter applies, and
        // default ordering. Because queryAufgaben adds "sync=0 AND sync_ok=0" when checklistId is
        // 0, a call with checklist 0 removes only tasks that have both flags at 0. Each task then
        // goes through deleteAufgabe, so its documents and files are removed as well.
        if (mDb != null) {
            List<Aufgabe> aufgaben = queryAufgaben(idAnlage, idCheckliste, 0, EAufgabenSortierung.NachReihenfolge, username);
            for (Aufgabe aufgabe : aufgaben) {
                deleteAufgabe(aufgabe.getId(), context);
            }
        }
    }

    /**
     * Delete a Aufgabe and all its child items.<br>
     *
     * @param id ROW_ID of Aufgabe
     * @param context Used to delete files
     */
    public final void deleteAufgabe(long id, final Context context) {
        if (mDb != null) {
            // Child rows keyed by id_aufgabe are removed first; the task row itself is deleted
            // last.
            mDb.delete("messwerte", "id_aufgabe=" + id, null);
            mDb.delete("ersatzteile", "id_aufgabe=" + id, null);
            mDb.delete("aufgabeeigenschaft", "id_aufgabe=" + id, null);
            List<String> dateipfad = new ArrayList<>();
            List<Integer> dokumente = new ArrayList<>();
            // Collects the ids and file paths of the task's documents of types 2 and 3 before any
            // rows go. The paths are still needed after the document rows have been deleted.
            try (Cursor cursorDokumente = mDb.rawQuery(
                    "SELECT d._id," +
                            " d.dateipfad" +
                            " FROM dokumente d" +
                            " INNER JOIN dokumente_zuweisung dz ON d._id=dz.id_dokument" +
                            " WHERE dz.id_aufgabe=?" +
                            " AND (d.dokumenttyp=? OR d.dokumenttyp=?)",
                    new String[]{String.valueOf(id), String.valueOf(2), String.valueOf(3)})) {
                // On an empty result moveToFirst fails and isAfterLast is true at once, so both
                // lists stay empty.
                cursorDokumente.moveToFirst();
                while (!cursorDokumente.isAfterLast()) {
                    dokumente.add(cursorDokumente.getInt(0));
                    dateipfad.add(cursorDokumente.getString(1));
                    cursorDokumente.moveToNext();
                }
            }
            // Dokumente and their links to the aufgabe
            String dokumentIds = TextUtils.join(", ", dokumente);
            mDb.execSQL("DELETE FROM dokumente_zuweisung WHERE id_dokument IN (" + dokumentIds + ");");
            mDb.execSQL("DELETE FROM dokumente WHERE _id IN (" + dokumentIds + ");");
            // The service and job process links and the task row are removed after the documents.
            mDb.delete("dienste_aufgaben", "id_aufgabe=" + id, null);
            mDb.delete("jobprozess_aufgaben", "id_aufgabe=" + id, null);
            mDb.delete("aufgaben", "_id=" + id, null);
            // now delete the downloaded files that lie in the app's storage directory
            for (String filename : dateipfad) {
                File file = new File(filename);
                // Compares the absolute paths as plain strings, so a file counts as inside the
                // storage directory when its path begins with that directory's path.
                if (file.getAbsolutePath().startsWith(FileStorage.getStorageDirectory(context).getAbsolutePath())) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Merge the data of a Aufgabe into an existing Aufgabe (to keep id).<br>
     * Search the id by Parent Job ID, ausgeführter Job ID and Checkliste ID.<br>
     * Messwerte and Ersatzteile are updated; missing Ersatzteile are inserted,
     * Ersatzteile no longer present are reset.
     *
     * @param aufgabe Einzufügende Aufgabe
     */
    public final void mergeAufgabe(final Aufgabe aufgabe) {
        // Finds the local row by job id, executed-job id and checklist id. When no row matches,
        // findAufgabeId returns -1 and nothing is written, so a task that is not stored yet has to
        // go through insertAufgabe. Columns missing from the update below keep their local values,
        // for example reihenfolge, the level labels, nfcTag, user and in_bearbeitung.
        if (mDb != null) {
            long id = findAufgabeId(aufgabe.getIdJob(), aufgabe.getIdJobausgefuehrt(), aufgabe.getIdCheckliste());
            if (id > 0) {
                // merge aufgabe
                ContentValues values = new ContentValues();
                values.put("bezeichnung", aufgabe.getBezeichnung());
                values.put("hilfetext", aufgabe.getHilfetext());
                values.put("ort", aufgabe.getOrt());
                values.put("name", aufgabe.getKomponente());
                values.put("id_anlageknoten_sambesi", aufgabe.getIdAnlageknoten());
                values.put("calculatedJobNumber", aufgabe.getCalculatedJobNumber());
                values.put("calculatedKnotenAKSCode", aufgabe.getCalculatedKnotenAKSCode());
                values.put("calculatedKnotenNumber", aufgabe.getCalculatedKnotenNumber());
                values.put("status", aufgabe.getStatus());
                values.put("bemerkungen", aufgabe.getBemerkungen());
                values.put("ausgefuehrt_am", aufgabe.getAusgefuehrtAm());
                values.put("ausgefuehrt_durch", aufgabe.getAusgefuehrtDurch());
                values.put("beginnt_am", aufgabe.getBeginntAm());
                values.put("faellig_am", aufgabe.getFaelligAm());
                // These three flags are set to fixed values whatever the incoming object holds:
                // sync 0, sync_ok 1 and reset 0.
                values.put("sync", 0);
                values.put("sync_ok", 1);
                values.put("internerAufwandGeplant", aufgabe.getInternerAufwandGeplant());
                values.put("externeKostenGeplant", aufgabe.getExterneKostenGeplant());
                values.put("materialkostenGeplant", aufgabe.getMaterialkostenGeplant());
                values.put("internerAufwandEffektiv", aufgabe.getInternerAufwandEffektiv());
                values.put("externeKostenEffektiv", aufgabe.getExterneKostenEffektiv());
                values.put("materialkostenEffektiv", aufgabe.getMaterialkostenEffektiv());
                values.put("jobstrategietyp", aufgabe.getJobStrategieTyp());
                values.put("letzte_ausfuehrung", aufgabe.getLetzteAusfuehrung());
                values.put("lastModified", aufgabe.getLastModified());
                values.put("reset", 0);
                values.put("beginnt_am_zeitzone", aufgabe.getBeginntAmZeitzone());
                values.put("faellig_am_zeitzone", aufgabe.getFaelligAmZeitzone());
                values.put("ausgefuehrt_am_zeitzone", aufgabe.getAusgefuehrtAmZeitzone());

                mDb.update("aufgaben", values, "_id=" + id, null);

                // Each incoming measured value updates the existing row with the same task row id
                // and server id. A value with no matching row is not inserted, and local rows
                // missing from the incoming list stay unchanged. The limit-exceeded flag is reset
                // to 0 and sync to 0.
                for (Messwert messwert : aufgabe.getMesswerte()) {
                    // merge messwert
                    values = new ContentValues();
                    values.put("messwert_value", messwert.getMesswertValue() != null ? messwert.getMesswertValue() : null);
                    values.put("messdatum", messwert.getMessdatum());
                    values.put("messwert_bemerkung", messwert.getBemerkung());
                    values.put("id_anlage_sambesi", messwert.getIdAnlageSambesi());
                    values.put("bezeichnung", messwert.getBezeichnung());
                    values.put("sync", 0);
                    values.put("einheit", messwert.getEinheit());
                    values.put("reihenfolge", messwert.getReihenfolge());
                    values.put("grenzwert_min", messwert.getGrenzwertMin());
                    values.put("grenzwert_max", messwert.getGrenzwertMax());
                    values.put("grenzwert_warnung_min", messwert.getGrenzwertWarnungMin());
                    values.put("grenzwert_warnung_max", messwert.getGrenzwertWarnungMax());
                    values.put("sollwert", messwert.getSollwert());
                    values.put("anlageknoten_bezeichnung", messwert.getAnlageKnotenBezeichnung());
                    values.put("grenzwertueberschreitung", 0);
                    values.put("anzahl_nachkommastellen", messwert.getAnzahlNachkommastellen());
                    mDb.update("messwerte", values, "id_aufgabe=" + id + " AND id_messwert_sambesi=" + messwert.getIdMesswertSambesi(), null);
                }

                // Collects the server ids of the incoming spare parts, so that stored parts
                // missing from the server's list can be found afterwards.
                List<Integer> list = new ArrayList<>();
                for (Ersatzteil ersatzteil : aufgabe.getErsatzteile()) {
                    int ersatzteilSambesiId = ersatzteil.getIdErsatzteilSambesi();
                    long ersatzteilId = -1;
                    // Looks the part up through ErsatzteilDao's database, by the column "id"
                    // rather than "_id". If that database is null, ersatzteilId stays -1 and the
                    // part is inserted as new.
                    SQLiteDatabase ersatzteilDb = ersatzteilDao.database;
                    if (ersatzteilDb != null) {
                        Cursor cursorErsatzteile = ersatzteilDb.query("ersatzteile", new String[]{"id"},
                                "id_ersatzteil_sambesi=" + ersatzteilSambesiId
                                        + " AND id_aufgabe=" + id, null, null, null, null);
                        if (cursorErsatzteile.moveToFirst()) {
                            ersatzteilId = cursorErsatzteile.getLong(0);
                        }
                        cursorErsatzteile.close();
                    }
                    // A part already stored for this task is updated by server id and task id; any
                    // other part is inserted through ErsatzteilDao.
                    if (ersatzteilId > 0) {
                        final ContentValues updateValues = new ContentValues();
                        updateValues.put("bezeichnung", ersatzteil.getBezeichnung());
                        updateValues.put("typ", ersatzteil.getTyp());
                        updateValues.put("einheit", ersatzteil.getEinheit());
                        updateValues.put("geplanteMenge", ersatzteil.getGeplanteMenge());
                        updateValues.put("effektiveMenge", ersatzteil.getEffektiveMenge());
                        updateValues.put("lagerID", ersatzteil.getLagerID());
                        updateValues.put("seriennummer", ersatzteil.getSeriennummer());
                        mDb.update("ersatzteile", updateValues, "id_ersatzteil_sambesi=" + ersatzteil.getIdErsatzteilSambesi()
                                + " AND id_aufgabe=" + id, null);
                    } else {
                        ersatzteilDao.insertErsatzteil(id, ersatzteil);
                    }
                    list.add(ersatzteil.getIdErsatzteilSambesi());
                }
                // Rereads all stored parts of the task, including the ones just inserted. A part
                // whose server id is not in the incoming list keeps its row, but its effective
                // quantity and storage id are cleared. For example, with stored parts 5 and 7 and
                // incoming part 5 only, part 7 is cleared.
                List<Ersatzteil> ersatzteile = ersatzteilDao.getErsatzteile(id);
                for (Ersatzteil ersatzteil : ersatzteile) {
                    if (!list.contains(ersatzteil.getIdErsatzteilSambesi())) {
                        final ContentValues updateValues2 = new ContentValues();
                        updateValues2.put("effektiveMenge", (Double) null);
                        updateValues2.put("lagerID", (Integer) null);
                        mDb.update("ersatzteile", updateValues2,
                                "id_ersatzteil_sambesi=" + ersatzteil.getIdErsatzteilSambesi()
                                        + " AND id_aufgabe=" + id, null);
                    }
                }
            }
        }
    }

    /**
     * Updates einiger Daten einer Aufgabe.
     *
     * @param aufgabe Existing Aufgabe with modified data
     */
    public final void updateAufgabe(final Aufgabe aufgabe) {
        // Overwrites the listed columns of the row with the object's _id. A null value from a
        // getter is stored as SQL NULL. Columns not listed keep their values, among them
        // reihenfolge, hilfetext, the level labels, nfcTag, the calculated numbers, in_bearbeitung
        // and the planned costs. An id that matches no row changes nothing.
        if (mDb != null) {
            final ContentValues values = new ContentValues();
            values.put("id_anlageknoten_sambesi", aufgabe.getIdAnlageknoten());
            values.put("id_job_sambesi", aufgabe.getIdJob());
            values.put("id_jobausgefuehrt_sambesi", aufgabe.getIdJobausgefuehrt());
            values.put("bemerkungen", aufgabe.getBemerkungen());
            values.put("bezeichnung", aufgabe.getBezeichnung());
            values.put("name", aufgabe.getKomponente());
            values.put("ort", aufgabe.getOrt());
            values.put("status", aufgabe.getStatus());
            values.put("sync", aufgabe.getSync());
            values.put("user", aufgabe.getUser());
            values.put("internerAufwandEffektiv", aufgabe.getInternerAufwandEffektiv());
            values.put("externeKostenEffektiv", aufgabe.getExterneKostenEffektiv());
            values.put("materialkostenEffektiv", aufgabe.getMaterialkostenEffektiv());
            values.put("sync_ok", aufgabe.getSyncOK());
            values.put("ausgefuehrt_am", aufgabe.getAusgefuehrtAm());
            values.put("ausgefuehrt_durch", aufgabe.getAusgefuehrtDurch());
            values.put("beginnt_am", aufgabe.getBeginntAm());
            values.put("faellig_am", aufgabe.getFaelligAm());
            values.put("jobstrategietyp", aufgabe.getJobStrategieTyp());
            values.put("ausfuehren_durch", aufgabe.getAusfuehrenDurch());
            values.put("jobtyp", aufgabe.getJobtyp());
            values.put("sync_new_pendenz", aufgabe.getSyncNewPendenz());
            values.put("nfcTag_gescanntAm", aufgabe.getNfcTagGescanntAm());
            values.put("folgeaufgabeVonID", aufgabe.getFolgeaufgabeVonID());
            values.put("folgeaufgabeVonSambesiID", aufgabe.getFolgeaufgabeVonSambesiID());
            values.put("lastModified", aufgabe.getLastModified());
            values.put("reset", aufgabe.getReset());
            values.put("beginnt_am_zeitzone", aufgabe.getBeginntAmZeitzone());
            values.put("faellig_am_zeitzone", aufgabe.getFaelligAmZeitzone());
            values.put("ausgefuehrt_am_zeitzone", aufgabe.getAusgefuehrtAmZeitzone());
            mDb.update("aufgaben", values, "_id=" + aufgabe.getId(), null);
        }
    }

    /**
     * Updates in_bearbeitung einer Aufgabe.
     *
     * @param aufgabe Existing Aufgabe with modified data
     */
    public final void updateInBearbeitung(final Aufgabe aufgabe) {
        // Stores the flag as "1" or "0". aufgabeFromCursor turns it back into a boolean by
        // comparing getInt with 1.
        if (mDb != null) {
            final ContentValues values = new ContentValues();
            values.put("in_bearbeitung", aufgabe.getInBearbeitung() ? "1" : "0");
            mDb.update("aufgaben", values, "_id=" + aufgabe.getId(), null);
        }
    }

    /**
     * Updates einiger Daten einer Aufgabe.
     *
     * @param aufgabe Existing Aufgabe with modified data
     */
    public final void updateAufgabeDetails(final Aufgabe aufgabe) {
        // Writes the descriptive, planning and structure columns of the row with the object's _id.
        // Status, sync, sync_ok, bemerkungen, the effective costs, the execution date and
        // executor, and reset are left as they are.
        if (mDb != null) {
            final ContentValues values = new ContentValues();
            values.put("bezeichnung", aufgabe.getBezeichnung());
            values.put("name", aufgabe.getKomponente());
            values.put("ort", aufgabe.getOrt());
            values.put("hilfetext", aufgabe.getHilfetext());
            values.put("reihenfolge", aufgabe.getReihenfolge());
            values.put("internerAufwandGeplant", aufgabe.getInternerAufwandGeplant());
            values.put("externeKostenGeplant", aufgabe.getExterneKostenGeplant());
            values.put("materialkostenGeplant", aufgabe.getMaterialkostenGeplant());
            values.put("faellig_am", aufgabe.getFaelligAm());
            values.put("beginnt_am", aufgabe.getBeginntAm());
            values.put("jobstrategietyp", aufgabe.getJobStrategieTyp());
            values.put("calculatedJobNumber", aufgabe.getCalculatedJobNumber());
            values.put("letzte_ausfuehrung", aufgabe.getLetzteAusfuehrung());
            values.put("calculatedKnotenAKSCode", aufgabe.getCalculatedKnotenAKSCode());
            values.put("sortKnotenNummer", aufgabe.getSortKnotenNummer());
            values.put("sortJobNumber", aufgabe.getSortJobNumber());
            values.put("calculatedKnotenNumber", aufgabe.getCalculatedKnotenNumber());
            values.put("ausfuehren_durch", aufgabe.getAusfuehrenDurch());
            values.put("jobtyp", aufgabe.getJobtyp());
            values.put("level1Bezeichnung", aufgabe.getLevel1Bezeichnung());
            values.put("level2Bezeichnung", aufgabe.getLevel2Bezeichnung());
            values.put("level3Bezeichnung", aufgabe.getLevel3Bezeichnung());
            values.put("level4Bezeichnung", aufgabe.getLevel4Bezeichnung());
            values.put("level5Bezeichnung", aufgabe.getLevel5Bezeichnung());
            values.put("nfcTag", aufgabe.getNfcTag());
            values.put("nfcTag_gescanntAm", aufgabe.getNfcTagGescanntAm());
            values.put("nfcTagBezeichnung", aufgabe.getNfcTagBezeichnung());
            values.put("lastModified", aufgabe.getLastModified());
            values.put("beginnt_am_zeitzone", aufgabe.getBeginntAmZeitzone());
            values.put("faellig_am_zeitzone", aufgabe.getFaelligAmZeitzone());
            values.put("ausgefuehrt_am_zeitzone", aufgabe.getAusgefuehrtAmZeitzone());
            mDb.update("aufgaben", values, "_id=" + aufgabe.getId(), null);
        }
    }

    /**
     * Search a Aufgabe by Job ID, ausgeführter Job ID and Checkliste ID.
     *
     * @param jobId Parent Job ID
     * @param jobausgefuehrtId ausgeführter Job ID, may be null
     * @param checklistId Checkliste ID
     * @return ROW_ID of Aufgabe or -1 if not found
     */
    public final long findAufgabeId(final int jobId, final Integer jobausgefuehrtId, final int checklistId) {
        // Returns -1 when there is no database or no row matches. When several rows match, the
        // first row of the cursor is used, in the order the database returns them.
        long id = -1;
        if (mDb != null) {
            String clausule = "id_job_sambesi=" + jobId + " AND id_checkliste_sambesi=" + checklistId;
            // A null executed-job id needs IS NULL, because in SQL "= NULL" never matches a row.
            if (jobausgefuehrtId == null) {
                clausule += " AND id_jobausgefuehrt_sambesi IS NULL";
            } else {
                clausule += " AND id_jobausgefuehrt_sambesi=" + jobausgefuehrtId;
            }
            final String[] columns = new String[]{"_id"};
            Cursor c = mDb.query("aufgaben", columns, clausule, null, null, null, null);
            if (c.moveToFirst()) {
                id = c.getLong(0);
            }
            c.close();
        }
        return id;
    }

    /**
     * Query all Aufgaben of a Checkliste.<br>
     * The counts of Messwerte, Dokumente and Ersatzteile are also retrieved here.
     *
     * @param anlageId id of ParentAnlage
     * @param checklistId id of ParentChecklist
     * @param sortierung Order in which the Aufgaben should be returned
     */
    public final ArrayList<Aufgabe> queryAufgaben(final int anlageId, final int checklistId, int dienstId, EAufgabenSortierung sortierung, String selectedUser) {
        // dienstId 0 returns all tasks of the anlage and checklist, -1 returns tasks linked to a
        // Dienst whose username equals selectedUser, and any other value returns tasks linked to
        // the Dienst with that server id. With three Dienst cases and two column layouts, one SQL
        // text is chosen out of six.
        final ArrayList<Aufgabe> aufgaben = new ArrayList<>();
        if (mDb != null) {
            // The clause is appended right after the WHERE conditions, so an optional filter has
            // to begin with AND and comes before ORDER BY. Only checklist id 0 adds the filter
            // "sync=0 AND sync_ok=0".
            String clausule = checklistId == 0 ? "AND sync=0 AND sync_ok=0 " : "";
            switch (sortierung) {
                case NachFaelligkeit:
                    // A due date of 0 is replaced by 2114377200 in the sort key, so tasks without
                    // a due date sort after those whose due date is smaller. For example, due
                    // dates 0, 500 and 300 sort as 300, 500, 0. Ties are ordered by
                    // jobstrategietyp and then by reihenfolge.
                    clausule += "ORDER BY CASE WHEN faellig_am = 0 THEN 2114377200 ELSE faellig_am END, jobstrategietyp ASC, reihenfolge ASC";
                    break;
                case NachAnlagenstruktur:
                    clausule += "ORDER BY sortKnotenNummer ASC, sortJobNumber ASC";
                    break;
                case NachOrt:
                    clausule += "ORDER BY ort COLLATE NOCASE ASC, reihenfolge ASC, sortKnotenNummer ASC, sortJobNumber ASC";
                    break;
                case NachJobProzess:
                    // The alias jp exists only in the SQL variants that join the job process
                    // tables. For that reason the query is chosen by the sort order as well as by
                    // the Dienst.
                    clausule += "ORDER BY jp.bezeichnung COLLATE NOCASE ASC, reihenfolge ASC, sortKnotenNummer ASC, sortJobNumber ASC";
                    break;
                case NachReihenfolge:
                default:
                    clausule += "ORDER BY reihenfolge ASC, sortKnotenNummer ASC, sortJobNumber ASC";
            }
            // Every variant selects a.* followed by four extra columns. These are the number of
            // measured values, the number of matching document links, the number of spare parts,
            // and the job process name or NULL, at positions 53 to 56. A document link is counted
            // when its document type fits the task's status: status 2 or lower counts dokumenttyp
            // 2, a higher status counts dokumenttyp 3. For example, a status 1 task with one type
            // 2 and one type 3 document gets the count 1.
            final Cursor c;
            // Job process sorting uses LEFT JOINs, so tasks without a process still appear, with a
            // NULL name. A task linked to several processes appears once per process. The other
            // variants select NULL at position 56 so that aufgabeFromCursor can read the same
            // indexes.
            if (sortierung == EAufgabenSortierung.NachJobProzess) {
                if (dienstId == 0) {
                    // Dienst 0 => Alle Aufgaben der Anlage und Checkliste anzeigen
                    c = mDb.rawQuery(
                            "SELECT a.*," +
                                    " (SELECT COUNT(*) FROM messwerte WHERE id_aufgabe = a._id)," +
                                    " (SELECT COUNT(*) " +
                                    " FROM dokumente_zuweisung dz" +
                                    " WHERE dz.id_aufgabe = a._id" +
                                    " AND EXISTS(" +
                                    "SELECT *" +
                                    " FROM dokumente_zuweisung doz" +
                                    " INNER JOIN dokumente d ON d._id = doz.id_dokument" +
                                    " INNER JOIN aufgaben au ON au._id = doz.id_aufgabe" +
                                    " WHERE doz._id = dz._id" +
                                    " AND ((au.status <= 2 AND d.dokumenttyp = 2)" +
                                    " OR (au.status > 2 AND d.dokumenttyp = 3))" +
                                    "))," +
                                    " (SELECT COUNT(*) FROM ersatzteile WHERE id_aufgabe = a._id)," +
                                    " jp. bezeichnung" +
                                    " FROM aufgaben a" +
                                    " LEFT JOIN jobprozess_aufgaben jpj ON jpj.id_aufgabe = a._id" +
                                    " LEFT JOIN jobprozesse jp ON jpj.id_jobprozess_sambesi = jp.id_jobprozess_sambesi" +
                                    " WHERE id_anlage_sambesi =? AND id_checkliste_sambesi =? " + clausule, new String[] { String.valueOf(anlageId), String.valueOf(checklistId) });
                } else if (dienstId == -1) {
                    // Dienst -1 => Alle Aufgaben der Anlage und Checkliste anzeigen, zugewiesen an mindestens einem Dienst des selectedUser
                    c = mDb.rawQuery(
                            "SELECT a.*," +
                                    " (SELECT COUNT(*) FROM messwerte WHERE id_aufgabe = a._id)," +
                                    " (SELECT COUNT(*) " +
                                    " FROM dokumente_zuweisung dz" +
                                    " WHERE dz.id_aufgabe = a._id" +
                                    " AND EXISTS(" +
                                    "SELECT *" +
                                    " FROM dokumente_zuweisung doz" +
                                    " INNER JOIN dokumente d ON d._id = doz.id_dokument" +
                                    " INNER JOIN aufgaben au ON au._id = doz.id_aufgabe" +
                                    " WHERE doz._id = dz._id" +
                                    " AND ((au.status <= 2 AND d.dokumenttyp = 2)" +
                                    " OR (au.status > 2 AND d.dokumenttyp = 3))" +
                                    "))," +
                                    " (SELECT COUNT(*) FROM ersatzteile WHERE id_aufgabe = a._id)," +
                                    " jp. bezeichnung" +
                                    " FROM aufgaben a" +
                                    " LEFT JOIN jobprozess_aufgaben jpj ON jpj.id_aufgabe = a._id" +
                                    " LEFT JOIN jobprozesse jp ON jpj.id_jobprozess_sambesi = jp.id_jobprozess_sambesi" +
                                    " WHERE id_anlage_sambesi =? AND id_checkliste_sambesi =? AND a._id IN (SELECT DISTINCT da.id_aufgabe FROM dienste_aufgaben da" +
                                    " INNER JOIN dienste d ON da.id_dienst_sambesi=d.id_dienst_sambesi" +
                                    " WHERE d.username = ?) " + clausule, new String[] { String.valueOf(anlageId), String.valueOf(checklistId), selectedUser });
                } else {
                    // Dienst x => Alle Aufgaben der Anlage und Checkliste anzeigen, welche diesem Dienst zugewiesen sind
                    c = mDb.rawQuery(
                            "SELECT a.*," +
                                    " (SELECT COUNT(*) FROM messwerte WHERE id_aufgabe = a._id)," +
                                    " (SELECT COUNT(*) " +
                                    " FROM dokumente_zuweisung dz" +
                                    " WHERE dz.id_aufgabe = a._id" +
                                    " AND EXISTS(" +
                                    "SELECT *" +
                                    " FROM dokumente_zuweisung doz" +
                                    " INNER JOIN dokumente d ON d._id = doz.id_dokument" +
                                    " INNER JOIN aufgaben au ON au._id = doz.id_aufgabe" +
                                    " WHERE doz._id = dz._id" +
                                    " AND ((au.status <= 2 AND d.dokumenttyp = 2)" +
                                    " OR (au.status > 2 AND d.dokumenttyp = 3))" +
                                    "))," +
                                    " (SELECT COUNT(*) FROM ersatzteile WHERE id_aufgabe = a._id)," +
                                    " jp. bezeichnung" +
                                    " FROM aufgaben a" +
                                    " INNER JOIN dienste_aufgaben ad ON a._id=ad.id_aufgabe" +
                                    " LEFT JOIN jobprozess_aufgaben jpj ON jpj.id_aufgabe = a._id" +
                                    " LEFT JOIN jobprozesse jp ON jpj.id_jobprozess_sambesi = jp.id_jobprozess_sambesi" +
                                    " WHERE id_anlage_sambesi =? AND id_checkliste_sambesi =? AND ad.id_dienst_sambesi=? " + clausule, new String[] { String.valueOf(anlageId), String.valueOf(checklistId), String.valueOf(dienstId) });
                }
            } else {
                // The Dienst cases here match those of the job process branch, without the process
                // joins. With a specific Dienst the INNER JOIN on dienste_aufgaben returns one row
                // per matching link, so a task linked twice to that Dienst appears twice.
                if (dienstId == 0) {
                    // Dienst 0 => Alle Aufgaben der Anlage und Checkliste anzeigen
                    c = mDb.rawQuery(
                            "SELECT a.*," +
                                    " (SELECT COUNT(*) FROM messwerte WHERE id_aufgabe = a._id)," +
                                    " (SELECT COUNT(*) " +
                                    " FROM dokumente_zuweisung dz" +
                                    " WHERE dz.id_aufgabe = a._id" +
                                    " AND EXISTS(" +
                                    "SELECT *" +
                                    " FROM dokumente_zuweisung doz" +
                                    " INNER JOIN dokumente d ON d._id = doz.id_dokument" +
                                    " INNER JOIN aufgaben au ON au._id = doz.id_aufgabe" +
                                    " WHERE doz._id = dz._id" +
                                    " AND ((au.status <= 2 AND d.dokumenttyp = 2)" +
                                    " OR (au.status > 2 AND d.dokumenttyp = 3))" +
                                    "))," +
                                    " (SELECT COUNT(*) FROM ersatzteile WHERE id_aufgabe = a._id)," +
                                    " NULL" +
                                    " FROM aufgaben a" +
                                    " WHERE id_anlage_sambesi =? AND id_checkliste_sambesi =? " + clausule, new String[] { String.valueOf(anlageId), String.valueOf(checklistId) });
                } else if (dienstId == -1) {
                    // Dienst -1 => Alle Aufgaben der Anlage und Checkliste anzeigen, zugewiesen an mindestens einem Dienst des selectedUser
                    c = mDb.rawQuery(
                            "SELECT a.*," +
                                    " (SELECT COUNT(*) FROM messwerte WHERE id_aufgabe = a._id)," +
                                    " (SELECT COUNT(*) " +
                                    " FROM dokumente_zuweisung dz" +
                                    " WHERE dz.id_aufgabe = a._id" +
                                    " AND EXISTS(" +
                                    "SELECT *" +
                                    " FROM dokumente_zuweisung doz" +
                                    " INNER JOIN dokumente d ON d._id = doz.id_dokument" +
                                    " INNER JOIN aufgaben au ON au._id = doz.id_aufgabe" +
                                    " WHERE doz._id = dz._id" +
                                    " AND ((au.status <= 2 AND d.dokumenttyp = 2)" +
                                    " OR (au.status > 2 AND d.dokumenttyp = 3))" +
                                    "))," +
                                    " (SELECT COUNT(*) FROM ersatzteile WHERE id_aufgabe = a._id)," +
                                    " NULL" +
                                    " FROM aufgaben a" +
                                    " WHERE id_anlage_sambesi =? AND id_checkliste_sambesi =? AND a._id IN (SELECT DISTINCT da.id_aufgabe FROM dienste_aufgaben da" +
                                    " INNER JOIN dienste d ON da.id_dienst_sambesi=d.id_dienst_sambesi" +
                                    " WHERE d.username = ?) " + clausule, new String[] { String.valueOf(anlageId), String.valueOf(checklistId), selectedUser });
                } else {
                    // Dienst x => Alle Aufgaben der Anlage und Checkliste anzeigen, welche diesem Dienst zugewiesen sind
                    c = mDb.rawQuery(
                            "SELECT a.*," +
                                    " (SELECT COUNT(*) FROM messwerte WHERE id_aufgabe = a._id)," +
                                    " (SELECT COUNT(*) " +
                                    " FROM dokumente_zuweisung dz" +
                                    " WHERE dz.id_aufgabe = a._id" +
                                    " AND EXISTS(" +
                                    "SELECT *" +
                                    " FROM dokumente_zuweisung doz" +
                                    " INNER JOIN dokumente d ON d._id = doz.id_dokument" +
                                    " INNER JOIN aufgaben au ON au._id = doz.id_aufgabe" +
                                    " WHERE doz._id = dz._id" +
                                    " AND ((au.status <= 2 AND d.dokumenttyp = 2)" +
                                    " OR (au.status > 2 AND d.dokumenttyp = 3))" +
                                    "))," +
                                    " (SELECT COUNT(*) FROM ersatzteile WHERE id_aufgabe = a._id)," +
                                    " NULL" +
                                    " FROM aufgaben a" +
                                    " INNER JOIN dienste_aufgaben ad ON a._id=ad.id_aufgabe" +
                                    " WHERE id_anlage_sambesi =? AND id_checkliste_sambesi =? AND ad.id_dienst_sambesi=? " + clausule, new String[] { String.valueOf(anlageId), String.valueOf(checklistId), String.valueOf(dienstId) });
                }
            }
            // Both flags are true because every variant provides positions 53 to 56. In the
            // non-process variants the process name read is NULL.
            c.moveToFirst();
            while (!c.isAfterLast()) {
                aufgaben.add(aufgabeFromCursor(c, true, true));
                c.moveToNext();
            }
            c.close();
        }
        return aufgaben;
    }

    /**
     * Query all unsynced Aufgaben with status 2.
     */
    public final ArrayList<Aufgabe> getUnsyncedAufgaben(final int anlageId, final int checklistId, int dienstId, final EAufgabenSortierung sortierung, String selectedUser) {
        // Returns tasks with status 2, sync 0 and sync_ok 0 for every sort order and every
        // checklist, unlike queryAufgaben, which adds the sync filter only for checklist 0. Column
        // layout, Dienst cases and sorting follow queryAufgaben.
        final ArrayList<Aufgabe> aufgaben = new ArrayList<>();
        if (mDb != null) {
            // Every branch of the switch starts the clause with the same sync filter, so the
            // filter applies whatever sort order is chosen.
            String clausule;
            switch (sortierung) {
                case NachFaelligkeit:
                    clausule = "AND sync=0 AND sync_ok=0 ORDER BY CASE WHEN faellig_am = 0 THEN 2114377200 ELSE faellig_am END, jobstrategietyp ASC, reihenfolge ASC";
                    break;
                case NachAnlagenstruktur:
                    clausule = "AND sync=0 AND sync_ok=0 ORDER BY sortKnotenNummer ASC, sortJobNumber ASC";
                    break;
                case NachOrt:
                    clausule = "AND sync=0 AND sync_ok=0 ORDER BY ort COLLATE NOCASE ASC, reihenfolge ASC, sortKnotenNummer ASC, sortJobNumber ASC";
                    break;
                case NachJobProzess:
                    clausule = "AND sync=0 AND sync_ok=0 ORDER BY jp.bezeichnung COLLATE NOCASE ASC, reihenfolge ASC, sortKnotenNummer ASC, sortJobNumber ASC";
                    break;
                case NachReihenfolge:
                default:
                    clausule = "AND sync=0 AND sync_ok=0 ORDER BY reihenfolge ASC, sortKnotenNummer ASC, sortJobNumber ASC";
            }
            final Cursor c;
            if (sortierung == EAufgabenSortierung.NachJobProzess) {
                // With Dienst -1 or a specific Dienst, the anlage and checklist ids are written
                // into the SQL text as integers. In those cases only the username or the Dienst id
                // is passed as a bound argument.
                if (dienstId == 0) {
                    // Dienst 0 => Alle Aufgaben der Anlage und Checkliste anzeigen
                    c = mDb.rawQuery(
                            "SELECT a.*," +
                                    " (SELECT COUNT(*) FROM messwerte WHERE id_aufgabe = a._id)," +
                                    " (SELECT COUNT(*) " +
                                    " FROM dokumente_zuweisung dz" +
                                    " WHERE dz.id_aufgabe = a._id" +
                                    " AND EXISTS(" +
                                    "SELECT *" +
                                    " FROM dokumente_zuweisung doz" +
                                    " INNER JOIN dokumente d ON d._id = doz.id_dokument" +
                                    " INNER JOIN aufgaben au ON au._id = doz.id_aufgabe" +
                                    " WHERE doz._id = dz._id" +
                                    " AND ((au.status <= 2 AND d.dokumenttyp = 2)" +
                                    " OR (au.status > 2 AND d.dokumenttyp = 3))" +
                                    "))," +
                                    " (SELECT COUNT(*) FROM ersatzteile WHERE id_aufgabe = a._id)," +
                                    " jp. bezeichnung" +
                                    " FROM aufgaben a" +
                                    " LEFT JOIN jobprozess_aufgaben jpj ON jpj.id_aufgabe = a._id" +
                                    " LEFT JOIN jobprozesse jp ON jpj.id_jobprozess_sambesi = jp.id_jobprozess_sambesi" +
                                    " WHERE id_anlage_sambesi =? AND id_checkliste_sambesi =? AND status=2 AND sync=0 " + clausule, new String[] { String.valueOf(anlageId), String.valueOf(checklistId) });
                } else if (dienstId == -1) {
                    // Dienst -1 => Alle Aufgaben der Anlage und Checkliste anzeigen, zugewiesen an mindestens einem Dienst des selectedUser
                    c = mDb.rawQuery(
                            "SELECT a.*," +
                                    " (SELECT COUNT(*) FROM messwerte WHERE id_aufgabe = a._id)," +
                                    " (SELECT COUNT(*) " +
                                    " FROM dokumente_zuweisung dz" +
                                    " WHERE dz.id_aufgabe = a._id" +
                                    " AND EXISTS(" +
                                    "SELECT *" +
                                    " FROM dokumente_zuweisung doz" +
                                    " INNER JOIN dokumente d ON d._id = doz.id_dokument" +
                                    " INNER JOIN aufgaben au ON au._id = doz.id_aufgabe" +
                                    " WHERE doz._id = dz._id" +
                                    " AND ((au.status <= 2 AND d.dokumenttyp = 2)" +
                                    " OR (au.status > 2 AND d.dokumenttyp = 3))" +
                                    "))," +
                                    " (SELECT COUNT(*) FROM ersatzteile WHERE id_aufgabe = a._id)," +
                                    " jp. bezeichnung" +
                                    " FROM aufgaben a" +
                                    " LEFT JOIN jobprozess_aufgaben jpj ON jpj.id_aufgabe = a._id" +
                                    " LEFT JOIN jobprozesse jp ON jpj.id_jobprozess_sambesi = jp.id_jobprozess_sambesi" +
                                    " WHERE" +
                                    " id_anlage_sambesi = " + anlageId +
                                    " AND id_checkliste_sambesi = " + checklistId +
                                    " AND status=2 AND" +
                                    " sync=0 " +
                                    "AND a._id IN (SELECT DISTINCT da.id_aufgabe FROM dienste_aufgaben da" +
                                    " INNER JOIN dienste d ON da.id_dienst_sambesi=d.id_dienst_sambesi" +
                                    " WHERE d.username = ?) " + clausule,
                            new String[] { selectedUser });
                } else {
                    // Dienst x => Alle Aufgaben der Anlage und Checkliste anzeigen, welche diesem Dienst zugewiesen sind
                    c = mDb.rawQuery(
                            "SELECT a.*," +
                                    " (SELECT COUNT(*) FROM messwerte WHERE id_aufgabe = a._id)," +
                                    " (SELECT COUNT(*) " +
                                    " FROM dokumente_zuweisung dz" +
                                    " WHERE dz.id_aufgabe = a._id" +
                                    " AND EXISTS(" +
                                    "SELECT *" +
                                    " FROM dokumente_zuweisung doz" +
                                    " INNER JOIN dokumente d ON d._id = doz.id_dokument" +
                                    " INNER JOIN aufgaben au ON au._id = doz.id_aufgabe" +
                                    " WHERE doz._id = dz._id" +
                                    " AND ((au.status <= 2 AND d.dokumenttyp = 2)" +
                                    " OR (au.status > 2 AND d.dokumenttyp = 3))" +
                                    "))," +
                                    " (SELECT COUNT(*) FROM ersatzteile WHERE id_aufgabe = a._id)," +
                                    " jp. bezeichnung" +
                                    " FROM aufgaben a" +
                                    " INNER JOIN dienste_aufgaben ad ON a._id=ad.id_aufgabe" +
                                    " LEFT JOIN jobprozess_aufgaben jpj ON jpj.id_aufgabe = a._id" +
                                    " LEFT JOIN jobprozesse jp ON jpj.id_jobprozess_sambesi = jp.id_jobprozess_sambesi" +
                                    " WHERE" +
                                    " id_anlage_sambesi = " + anlageId +
                                    " AND id_checkliste_sambesi = " + checklistId +
                                    " AND status=2 AND" +
                                    " sync=0 " +
                                    "AND ad.id_dienst_sambesi=? " + clausule,
                            new String[] { String.valueOf(dienstId) });
                }
            } else {
                // These variants select NULL at position 56, so the shared reader below can still
                // read the job process column.
                if (dienstId == 0) {
                    // Dienst 0 => Alle Aufgaben der Anlage und Checkliste anzeigen
                    c = mDb.rawQuery(
                            "SELECT a.*," +
                                    " (SELECT COUNT(*) FROM messwerte WHERE id_aufgabe = a._id)," +
                                    " (SELECT COUNT(*) " +
                                    " FROM dokumente_zuweisung dz" +
                                    " WHERE dz.id_aufgabe = a._id" +
                                    " AND EXISTS(" +
                                    "SELECT *" +
                                    " FROM dokumente_zuweisung doz" +
                                    " INNER JOIN dokumente d ON d._id = doz.id_dokument" +
                                    " INNER JOIN aufgaben au ON au._id = doz.id_aufgabe" +
                                    " WHERE doz._id = dz._id" +
                                    " AND ((au.status <= 2 AND d.dokumenttyp = 2)" +
                                    " OR (au.status > 2 AND d.dokumenttyp = 3))" +
                                    "))," +
                                    " (SELECT COUNT(*) FROM ersatzteile WHERE id_aufgabe = a._id)," +
                                    " NULL" +
                                    " FROM aufgaben a" +
                                    " WHERE id_anlage_sambesi =? AND id_checkliste_sambesi =? AND status=2 AND sync=0 " + clausule, new String[] { String.valueOf(anlageId), String.valueOf(checklistId) });
                } else if (dienstId == -1) {
                    // Dienst -1 => Alle Aufgaben der Anlage und Checkliste anzeigen, zugewiesen an mindestens einem Dienst des selectedUser
                    c = mDb.rawQuery(
                            "SELECT a.*," +
                                    " (SELECT COUNT(*) FROM messwerte WHERE id_aufgabe = a._id)," +
                                    " (SELECT COUNT(*) " +
                                    " FROM dokumente_zuweisung dz" +
                                    " WHERE dz.id_aufgabe = a._id" +
                                    " AND EXISTS(" +
                                    "SELECT *" +
                                    " FROM dokumente_zuweisung doz" +
                                    " INNER JOIN dokumente d ON d._id = doz.id_dokument" +
                                    " INNER JOIN aufgaben au ON au._id = doz.id_aufgabe" +
                                    " WHERE doz._id = dz._id" +
                                    " AND ((au.status <= 2 AND d.dokumenttyp = 2)" +
                                    " OR (au.status > 2 AND d.dokumenttyp = 3))" +
                                    "))," +
                                    " (SELECT COUNT(*) FROM ersatzteile WHERE id_aufgabe = a._id)," +
                                    " NULL" +
                                    " FROM aufgaben a" +
                                    " WHERE" +
                                    " id_anlage_sambesi = " + anlageId +
                                    " AND id_checkliste_sambesi = " + checklistId +
                                    " AND status=2 AND" +
                                    " sync=0 " +
                                    "AND a._id IN (SELECT DISTINCT da.id_aufgabe FROM dienste_aufgaben da" +
                                    " INNER JOIN dienste d ON da.id_dienst_sambesi=d.id_dienst_sambesi" +
                                    " WHERE d.username = ?) " + clausule,
                            new String[] { selectedUser });
                } else {
                    // Dienst x => Alle Aufgaben der Anlage und Checkliste anzeigen, welche diesem Dienst zugewiesen sind
                    c = mDb.rawQuery(
                            "SELECT a.*," +
                                    " (SELECT COUNT(*) FROM messwerte WHERE id_aufgabe = a._id)," +
                                    " (SELECT COUNT(*) " +
                                    " FROM dokumente_zuweisung dz" +
                                    " WHERE dz.id_aufgabe = a._id" +
                                    " AND EXISTS(" +
                                    "SELECT *" +
                                    " FROM dokumente_zuweisung doz" +
                                    " INNER JOIN dokumente d ON d._id = doz.id_dokument" +
                                    " INNER JOIN aufgaben au ON au._id = doz.id_aufgabe" +
                                    " WHERE doz._id = dz._id" +
                                    " AND ((au.status <= 2 AND d.dokumenttyp = 2)" +
                                    " OR (au.status > 2 AND d.dokumenttyp = 3))" +
                                    "))," +
                                    " (SELECT COUNT(*) FROM ersatzteile WHERE id_aufgabe = a._id)," +
                                    " NULL" +
                                    " FROM aufgaben a" +
                                    " INNER JOIN dienste_aufgaben ad ON a._id=ad.id_aufgabe" +
                                    " WHERE" +
                                    " id_anlage_sambesi = " + anlageId +
                                    " AND id_checkliste_sambesi = " + checklistId +
                                    " AND status=2 AND" +
                                    " sync=0 " +
                                    "AND ad.id_dienst_sambesi=? " + clausule,
                            new String[] { String.valueOf(dienstId) });
                }
            }
            // Reads every row with counts and process column, like queryAufgaben; an empty result
            // gives an empty list.
            c.moveToFirst();
            while (!c.isAfterLast()) {
                aufgaben.add(aufgabeFromCursor(c, true, true));
                c.moveToNext();
            }
            c.close();
        }
        return aufgaben;
    }

    /**
     * Query all Orte of current Aufgaben.
     */
    public final ArrayList<String> getOrte() {
        // Returns the distinct ort values of all tasks, sorted by plain ascending text comparison,
        // whereas the NachOrt ordering of the task lists ignores case. A NULL ort is skipped, but
        // "" is kept, and insertAufgabe stores "" for a missing ort.
        final ArrayList<String> orte = new ArrayList<>();
        if (mDb != null) {
            final Cursor c = mDb.query(true, "aufgaben", new String[]{"ort"}, null, null, "ort", null, "ort ASC", null);
            c.moveToFirst();
            while (!c.isAfterLast()) {
                if (c.getString(0) != null) {
                    orte.add(c.getString(0));
                }
                c.moveToNext();
            }
            c.close();
        }
        return orte;
    }

    /**
     * Return a complete Aufgabe with its Messwerte, Ersatzteile, Dokumente and Eigenschaften.
     */
    public final Aufgabe getAufgabe(final long id) {
        // Returns null when there is no database or no row has this id.
        Aufgabe aufgabe = null;
        if(mDb != null) {
            String clausule = "_id=" + id;
            // The projection is aufgabeColumns, so the count and process columns are absent and
            // both reader flags must stay false. If several rows matched, the last one would be
            // used.
            try (Cursor c = mDb.query("aufgaben", aufgabeColumns, clausule, null, null, null, null)) {
                if (c.moveToLast()) {
                    aufgabe = aufgabeFromCursor(c, false, false);
                    // Only measured values with messwerttyp 1 and sync 0 are attached, because
                    // getUnsyncedMesswerte filters on both. Properties are attached as well,
                    // unlike in getAufgabeByJob.
                    aufgabe.setMesswerte(getUnsyncedMesswerte(id));
                    aufgabe.setErsatzteile(ersatzteilDao.getErsatzteile(id));
                    aufgabe.setDokumente(dokumentDao.getDokumenteByAufgabe(id));
                    aufgabe.setAufgabenEigenschaften(getEigenschaften(id));
                }
            }
        }
        return aufgabe;
    }

    /**
     * Return a complete Aufgabe with its Messwerte, Ersatzteile and Dokumente.
     *
     * @param jobID ID of parent Job
     * @param jobausgefuehrtId ausgeführter Job ID, may be null
     * @param checklistID ID of parent Checkliste
     */
    public final Aufgabe getAufgabeByJob(final int jobID, final Integer jobausgefuehrtId, final int checklistID) {
        // With a database present, this returns a new, empty Aufgabe rather than null when no row
        // matches, so callers have to check its id. It returns null only when there is no
        // database. Properties are not loaded. When several rows match, the cursor's last row is
        // used.
        Aufgabe aufgabe = null;
        if(mDb != null) {
            aufgabe = new Aufgabe();
            String clausule = "id_job_sambesi=" + jobID + " AND id_checkliste_sambesi=" + checklistID;
            if (jobausgefuehrtId == null) {
                clausule += " AND id_jobausgefuehrt_sambesi IS NULL";
            } else {
                clausule += " AND id_jobausgefuehrt_sambesi=" + jobausgefuehrtId;
            }
            final Cursor c = mDb.query("aufgaben", aufgabeColumns, clausule, null, null, null, null);
            if (c.moveToLast()) {
                aufgabe = aufgabeFromCursor(c, false, false);
                aufgabe.setMesswerte(getUnsyncedMesswerte(aufgabe.getId()));
                aufgabe.setErsatzteile(ersatzteilDao.getErsatzteile(aufgabe.getId()));
                aufgabe.setDokumente(dokumentDao.getDokumenteByAufgabe(aufgabe.getId()));
            }
            c.close();
        }
        return aufgabe;
    }

    /**
     * Saves the Ersatzteile of a Aufgabe and updates its in_bearbeitung flag.
     */
    public final void updateErsatzteile(final long aufgabeId, List<Ersatzteil> ersatzteile) {
        // After the id lookup, a part whose id is still 0 is inserted, but only for a task with a
        // positive id; otherwise it is skipped. A part with an id only has its effective quantity
        // and storage id updated, and its other columns stay as they are.
        if(mDb != null) {
            for (final Ersatzteil ersatzteil : ersatzteile) {
                // A part of a task held in memory has no local id: where the task's row already holds
                // that part, it takes that row's id, so that the row is updated as a stored task's part is.
                if (ersatzteil.getId() == 0 && aufgabeId > 0) {
                    // ifnull turns "no such row" into 0, so the part then counts as new. If
                    // several rows match, max picks the highest id.
                    ersatzteil.setId(DatabaseUtils.longForQuery(mDb, "SELECT ifnull(max(id), 0) FROM ersatzteile WHERE id_aufgabe=? AND id_ersatzteil_sambesi=?",
                            new String[]{String.valueOf(aufgabeId), String.valueOf(ersatzteil.getIdErsatzteilSambesi())}));
                }
                if (ersatzteil.getId() == 0){
                    if (aufgabeId > 0) {
                        ersatzteilDao.insertErsatzteil(aufgabeId, ersatzteil);
                    }
                } else {
                    final ContentValues values = new ContentValues();
                    values.put("effektiveMenge", ersatzteil.getEffektiveMenge());
                    values.put("lagerID", ersatzteil.getLagerID());
                    mDb.update("ersatzteile", values, "id=" + ersatzteil.getId(), null);
                }
            }
            // Reloads the task named by the first part's own task id, not the aufgabeId argument,
            // and passes it to updateInBearbeitung. That call writes the in_bearbeitung value just
            // loaded. An empty list, or a task id that matches no row, ends the method without
            // this step.
            if (ersatzteile.size() > 0) {
                final Aufgabe aufgabe = getAufgabe(ersatzteile.get(0).getIdAufgabe());
                if (aufgabe != null) {
                    updateInBearbeitung(aufgabe);
                }
            }
        }
    }

    /**
     * Set the status of selected Aufgaben to 2, mark them for sync and reset their entered values.
     *
     */
    public final void markAsCompleted(final ArrayList<Long> selectedIDs) {
        // Each task is loaded in full first, so that its measured values, spare parts and
        // documents are known. Ids with no row are skipped. The row gets status 2, sync 1, sync_ok
        // 0, reset 1 and in_bearbeitung 0, and its execution data and effective costs are cleared.
        if(mDb != null) {
            for (final long id : selectedIDs) {
                final Aufgabe aufgabe = getAufgabe(id);
                if (aufgabe != null) {
                    final ContentValues updateValues = new ContentValues();
                    updateValues.put("status", 2);
                    updateValues.put("bemerkungen", "");
                    updateValues.put("ausgefuehrt_am", 0);
                    updateValues.put("ausgefuehrt_durch", "");
                    updateValues.put("sync", 1);
                    updateValues.put("sync_ok", 0);
                    updateValues.put("internerAufwandEffektiv", 0.0);
                    updateValues.put("externeKostenEffektiv", 0.0);
                    updateValues.put("materialkostenEffektiv", 0.0);
                    updateValues.put("reset", 1);
                    updateValues.put("in_bearbeitung", 0);
                    mDb.update("aufgaben", updateValues, "_id=" + id, null);

                    // Only the values that getAufgabe attached are reset, which are those with
                    // messwerttyp 1 and sync 0. Each is matched by task id and server id, and its
                    // value, date and remark are cleared.
                    for (final Messwert messwert : aufgabe.getMesswerte()) {
                        final ContentValues updateValues2 = new ContentValues();
                        // The cast selects ContentValues.put(String, Double). A bare null would
                        // make the call ambiguous between the put overloads, while the cast stores
                        // SQL NULL.
                        updateValues2.put("messwert_value", (Double) null);
                        updateValues2.put("messdatum", 0);
                        updateValues2.put("messwert_bemerkung", "");
                        mDb.update("messwerte", updateValues2,
                                "id_aufgabe=" + id + " AND id_messwert_sambesi=" + messwert.getIdMesswertSambesi(), null);
                    }

                    for (final Ersatzteil ersatzteil : aufgabe.getErsatzteile()) {
                        final ContentValues updateValues2 = new ContentValues();
                        // The casts select the Double and Integer put overloads so that both
                        // columns become SQL NULL. The part's row is kept.
                        updateValues2.put("effektiveMenge", (Double) null);
                        updateValues2.put("lagerID", (Integer) null);
                        mDb.update("ersatzteile", updateValues2, "id_ersatzteil_sambesi=" + ersatzteil.getIdErsatzteilSambesi()
                                + " AND id_aufgabe=" + id, null);
                    }

                    // Only documents that have a local id but no server id, meaning
                    // idDokumentSambesi is 0, are deleted through DokumentDao. Documents known to
                    // the server stay.
                    for (final Dokument dokument : aufgabe.getDokumente()) {
                        if (dokument.getId() > 0 && dokument.getIdDokumentSambesi() == 0) {
                            dokumentDao.deleteDokument(dokument);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads purely by position: 0 to 52 follow aufgabeColumns. getCount needs the count columns at
     * 53 to 55, and getJobProzess needs the process name at 56. Passing true for a cursor built
     * from aufgabeColumns alone would read columns that do not exist.
     */
    public static Aufgabe aufgabeFromCursor(final Cursor cursor, final boolean getCount, final boolean getJobProzess) {
        final Aufgabe aufgabe = new Aufgabe();
        aufgabe.setId(cursor.getLong(0));

        aufgabe.setKomponente(cursor.getString(1));
        aufgabe.setBezeichnung(cursor.getString(2));
        aufgabe.setStatus(cursor.getInt(3));
        aufgabe.setOrt(cursor.getString(4));
        aufgabe.setBemerkungen(cursor.getString(5));
        aufgabe.setUser(cursor.getString(6));
        aufgabe.setSync(cursor.getInt(7));
        aufgabe.setIdAnlage(cursor.getInt(8));
        aufgabe.setIdCheckliste(cursor.getInt(9));
        aufgabe.setIdJob(cursor.getInt(10));
        // A NULL executed-job id leaves the field unset, so findAufgabeId and getAufgabeByJob can
        // still tell such a task apart by its null value.
        if (!cursor.isNull(11)) {
            aufgabe.setIdJobausgefuehrt(cursor.getInt(11));
        }
        aufgabe.setHilfetext(cursor.getString(12));
        // The order number is read as text and parsed. A NULL or empty value leaves the default,
        // and text that is not an integer throws NumberFormatException.
        if (cursor.getString(13) != null && cursor.getString(13).length() > 0) {
            aufgabe.setReihenfolge(Integer.parseInt(cursor.getString(13)));
        }
        aufgabe.setInternerAufwandGeplant(cursor.getDouble(14));
        aufgabe.setExterneKostenGeplant(cursor.getDouble(15));
        aufgabe.setMaterialkostenGeplant(cursor.getDouble(16));
        aufgabe.setInternerAufwandEffektiv(cursor.getDouble(17));
        aufgabe.setExterneKostenEffektiv(cursor.getDouble(18));
        aufgabe.setMaterialkostenEffektiv(cursor.getDouble(19));
        aufgabe.setCalculatedJobNumber(cursor.getString(20));
        aufgabe.setSyncOK(cursor.getInt(21));
        aufgabe.setAusgefuehrtAm(cursor.getLong(22));
        aufgabe.setFaelligAm(cursor.getLong(23));
        aufgabe.setJobStrategieTyp(cursor.getInt(24));
        aufgabe.setLetzteAusfuehrung(cursor.getInt(25));
        aufgabe.setCalculatedKnotenAKSCode(cursor.getString(26));
        aufgabe.setSortKnotenNummer(cursor.getString(27));
        aufgabe.setSortJobNumber(cursor.getString(28));
        aufgabe.setCalculatedKnotenNumber(cursor.getString(29));
        aufgabe.setBeginntAm(cursor.getLong(30));
        aufgabe.setAusgefuehrtDurch(cursor.getString(31));
        aufgabe.setAusfuehrenDurch(cursor.getString(32));
        aufgabe.setJobtyp(cursor.getInt(33));
        aufgabe.setSyncNewPendenz(cursor.getInt(34));
        aufgabe.setLevel1Bezeichnung(cursor.getString(35));
        aufgabe.setLevel2Bezeichnung(cursor.getString(36));
        aufgabe.setLevel3Bezeichnung(cursor.getString(37));
        aufgabe.setLevel4Bezeichnung(cursor.getString(38));
        aufgabe.setLevel5Bezeichnung(cursor.getString(39));
        aufgabe.setIdAnlageknoten(cursor.getInt(40));
        aufgabe.setNfcTag(cursor.getString(41));
        // Only a stored 1 counts as in progress. "0", NULL and other values read as false.
        aufgabe.setInBearbeitung(cursor.getInt(42) == 1);
        // Skips NULL and the text "null", which is what "" plus a null object gives when
        // insertAufgabe writes this column.
        if (cursor.getString(43) != null && !cursor.getString(43).equals("null")) {
            aufgabe.setNfcTagGescanntAm(cursor.getLong(43));
        }
        aufgabe.setNfcTagBezeichnung(cursor.getString(44));
        aufgabe.setFolgeaufgabeVonID(cursor.getLong(45));
        aufgabe.setFolgeaufgabeVonSambesiID(cursor.getInt(46));
        aufgabe.setLastModified(cursor.getLong(47));
        aufgabe.setReset(cursor.getInt(48));
        aufgabe.setBeginntAmZeitzone(cursor.getString(49));
        aufgabe.setFaelligAmZeitzone(cursor.getString(50));
        aufgabe.setAusgefuehrtAmZeitzone(cursor.getString(51));
        aufgabe.setChecklistenTypSortNr(cursor.getInt(52));
        if (getCount) {
            // The flag for measured values is set only for tasks with a positive job id and
            // otherwise keeps its default. The flags for documents and spare parts are always set
            // from their counts.
            if (aufgabe.getIdJob() > 0) {
                aufgabe.setHatMesswerte(cursor.getInt(53) > 0);
            }
            aufgabe.setHatDokumente(cursor.getInt(54) > 0);
            aufgabe.setHatErsatzteile(cursor.getInt(55) > 0);
        }
        if (getJobProzess) {
            aufgabe.setCurrentJobProzess(cursor.getString(56));
        }
        return aufgabe;
    }

    /**
     * Expects a cursor built with dienstColumns, because it reads positions 0 to 5 in that order.
     */
    public static Dienst dienstFromCursor(final Cursor cursor) {
        final Dienst dienst = new Dienst();
        dienst.setId(cursor.getLong(0));
        dienst.setUsername(cursor.getString(1));
        dienst.setIdDienstSambesi(cursor.getInt(2));
        dienst.setDienstNr(cursor.getString(3));
        dienst.setBezeichnung(cursor.getString(4));
        dienst.setSortNr(cursor.getInt(5));
        return dienst;
    }

    /**
     * Expects a cursor built with messwertColumns. When getLocalID is false, the local id is not
     * read and keeps the Messwert default.
     */
    public static Messwert messwertFromCursor(final Cursor cursor, final boolean getLocalID) {
        final Messwert messwert = new Messwert();
        if (getLocalID) {
            messwert.setId(cursor.getLong(0));
        }
        messwert.setIdAnlageSambesi(cursor.getInt(1));
        messwert.setIdAufgabe(cursor.getLong(2));
        messwert.setIdMesswertSambesi(cursor.getInt(3));
        messwert.setBezeichnung(cursor.getString(4));
        messwert.setEinheit(cursor.getString(5));
        // Nullable numbers are set only when the column is neither NULL nor the text "null" that
        // insertMesswert writes for a null boxed value. Otherwise the field keeps its default.
        if (cursor.getString(6) != null && !cursor.getString(6).equals("null")) {
            messwert.setLetzterMesswert(cursor.getDouble(6));
        }
        messwert.setIdRegelSambesi(cursor.getInt(7));
        messwert.setMesswertregel(cursor.getString(8));
        if (cursor.getString(9) != null && !cursor.getString(9).equals("null")) {
            messwert.setMesswertValue(cursor.getDouble(9));
        }
        messwert.setMessdatum(cursor.getLong(10));
        // The order number is handled as in aufgabeFromCursor: NULL or empty text leaves the
        // default, and other text is parsed as an integer.
        if (cursor.getString(11) != null && cursor.getString(11).length() > 0) {
            messwert.setReihenfolge(Integer.parseInt(cursor.getString(11)));
        }
        messwert.setSync(cursor.getInt(12));
        if (cursor.getString(13) != null && !cursor.getString(13).equals("null")) {
            messwert.setGrenzwertMin(cursor.getDouble(13));
        }
        if (cursor.getString(14) != null && !cursor.getString(14).equals("null")) {
            messwert.setGrenzwertMax(cursor.getDouble(14));
        }
        if (cursor.getString(15) != null && !cursor.getString(15).equals("null")) {
            messwert.setGrenzwertWarnungMin(cursor.getDouble(15));
        }
        if (cursor.getString(16) != null && !cursor.getString(16).equals("null")) {
            messwert.setGrenzwertWarnungMax(cursor.getDouble(16));
        }
        if (cursor.getString(17) != null && !cursor.getString(17).equals("null")) {
            messwert.setSollwert(cursor.getDouble(17));
        }
        messwert.setGrenzwertUeberschreitung(cursor.getInt(18) == 1);
        messwert.setAnlageKnotenBezeichnung(cursor.getString(19));
        messwert.setIdBetriebsbuch(cursor.getLong(20));
        messwert.setMesswertTyp(cursor.getInt(21));
        if (cursor.getString(22) != null && !cursor.getString(22).equals("null")) {
            messwert.setDiffNaechsteFaelligkeit(cursor.getDouble(22));
        }
        messwert.setBemerkung(cursor.getString(23));
        messwert.setLetzteMesswertBemerkung(cursor.getString(24));
        // Only a real SQL NULL is skipped here, matching the bindNull that insertMesswert uses for
        // this column.
        if (!cursor.isNull(25)) {
            messwert.setAnzahlNachkommastellen(cursor.getInt(25));
        }
        return messwert;
    }

    /**
     * Return all Eigenschaften of a Aufgabe.
     */
    public final ArrayList<AufgabeEigenschaft> getEigenschaften(final long idAufgabe) {
        final ArrayList<AufgabeEigenschaft> eigenschaften = new ArrayList<>();
        if (mDb != null) {
            String clausule = "id_aufgabe=" + idAufgabe;
            // Properties are returned sorted by key. A task without properties gives an empty
            // list.
            try (Cursor eigenschaftCursor = mDb.query("aufgabeeigenschaft", eigenschaftColumns, clausule, null, null, null, "attribut_key ASC")) {
                eigenschaftCursor.moveToFirst();
                while (!eigenschaftCursor.isAfterLast()) {
                    final AufgabeEigenschaft eigenschaft = new AufgabeEigenschaft();
                    eigenschaft.setId(eigenschaftCursor.getLong(0));
                    eigenschaft.setIdAufgabe(eigenschaftCursor.getLong(1));
                    eigenschaft.setIdAufgabeEigenschaftSambesi(eigenschaftCursor.getInt(2));
                    eigenschaft.setKey(eigenschaftCursor.getString(3));
                    eigenschaft.setWert(eigenschaftCursor.getString(4));
                    eigenschaften.add(eigenschaft);
                    eigenschaftCursor.moveToNext();
                }
            }
        }
        return eigenschaften;
    }

    /**
     * Query Messwerte where messwerttyp = 3 (Anlage-Messwerte).
     */
    public final ArrayList<Messwert> getAnlageMesswerte(final int idAnlageSambesi, final boolean getLocalID) {
        final ArrayList<Messwert> messwerte = new ArrayList<>();
        if (mDb != null) {
            // Selects values of type 3 by anlage only, so they are not tied to any task or
            // logbook. The getLocalID flag is passed on to the reader.
            final String clausule = "messwerttyp=3 AND id_anlage_sambesi=" + idAnlageSambesi;
            final Cursor c = mDb.query("messwerte", messwertColumns, clausule, null, null, null, "reihenfolge ASC, bezeichnung ASC");
            c.moveToFirst();
            while (!c.isAfterLast()) {
                messwerte.add(messwertFromCursor(c, getLocalID));
                c.moveToNext();
            }
            c.close();
        }
        return messwerte;
    }

    /**
     * Return unsynced Messwerte of a Aufgabe.
     */
    public final ArrayList<Messwert> getUnsyncedMesswerte(final long idAufgabe) {
        final ArrayList<Messwert> messwerte = new ArrayList<>();
        if (mDb != null) {
            // Values already synced, meaning sync is not 0, are left out. getAufgabe and
            // markAsCompleted therefore see only the unsynced values of a task.
            final String clausule = "messwerttyp=1 AND id_aufgabe=" + idAufgabe + " AND sync=0";
            final Cursor c = mDb.query("messwerte", messwertColumns, clausule, null, null, null, "reihenfolge ASC, bezeichnung ASC");
            c.moveToFirst();
            while (!c.isAfterLast()) {
                messwerte.add(messwertFromCursor(c, true));
                c.moveToNext();
            }
            c.close();
        }
        return messwerte;
    }

    /**
     * Return the Messwerte of a Betriebsbuch.
     */
    public final ArrayList<Messwert> getBetriebsbuchMesswerte(final long idBetriebsbuch) {
        final ArrayList<Messwert> messwerte = new ArrayList<>();
        if (mDb != null) {
            // Selects values of type 2 by logbook id. They are stored with id_betriebsbuch set by
            // insertMesswert's last argument.
            final String clausule = "messwerttyp=2 AND id_betriebsbuch=" + idBetriebsbuch;
            final Cursor c = mDb.query("messwerte", messwertColumns, clausule, null, null, null, "reihenfolge ASC, bezeichnung ASC");
            c.moveToFirst();
            while (!c.isAfterLast()) {
                messwerte.add(messwertFromCursor(c, true));
                c.moveToNext();
            }
            c.close();
        }
        return messwerte;
    }

    // ---- counts of the sync overview (Synchronisation); each list holds the row ids ----

    final ArrayList<Long> idsWhere(final String selection) {
        // Runs the given selection against aufgaben and returns the matching row ids in cursor
        // order. moveToNext starts before the first row, so an empty result returns an empty list,
        // and no database also gives an empty list.
        final ArrayList<Long> ids = new ArrayList<>();
        if (mDb != null) {
            final Cursor cursor = mDb.query("aufgaben", new String[]{"_id"}, selection, null, null, null, null);
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
            cursor.close();
        }
        return ids;
    }

    /** Open tasks with local changes not yet uploaded (begun, not finished). */
    public final ArrayList<Long> getPendingTasks() {
        // A NULL sync_new_pendenz counts the same as 0. For example, a row with status 2, sync 1
        // and sync_new_pendenz NULL is included.
        return idsWhere("status=2 AND sync=1 AND (sync_new_pendenz IS NULL OR sync_new_pendenz=0)");
    }

    /** Open tasks and Pendenzen (status 2, new). */
    public final ArrayList<Long> getOpenTasks() {
        // Same status and new-entry test as getPendingTasks but with any sync value, so every id
        // returned there is also returned here.
        return idsWhere("status=2 AND (sync_new_pendenz IS NULL OR sync_new_pendenz=0)");
    }

    /** Pendenzen created on the device and not yet uploaded. */
    public final ArrayList<Long> getChangedTasks() {
        // Selects only by the new-entry flag, whatever the status or sync value.
        return idsWhere("sync_new_pendenz=1");
    }

    /** Finished tasks waiting for the upload. */
    public final ArrayList<Long> getClosedTasks() {
        // status<>2 is not true for a NULL status, so rows without a status are left out.
        return idsWhere("status<>2 AND sync=1 AND (sync_new_pendenz IS NULL OR sync_new_pendenz=0)");
    }

    /** Finished tasks already uploaded (kept until the server no longer lists them). */
    public final ArrayList<Long> getNewTasks() {
        // Selects by status and sync only, not by sync_new_pendenz. A row with status other than
        // 2, sync 0 and sync_new_pendenz 1 is therefore also listed by getChangedTasks.
        return idsWhere("status<>2 AND (sync IS NULL OR sync=0)");
    }
}
