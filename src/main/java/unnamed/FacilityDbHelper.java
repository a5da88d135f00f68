/*
 * Defines the SQLite schema behind a SQLiteOpenHelper and manages its lifecycle. The constructor
 * only records the name and version. On first open, the framework calls onCreate to build 36
 * tables. When the stored version is lower, it calls onUpgrade instead, which drops each of those
 * tables and rebuilds them through onCreate. Many tables carry a UNIQUE key with ON CONFLICT
 * IGNORE, so re-inserting a row with an existing key keeps the old row. Two public static fields,
 * instance and sharedDatabase, hold a helper and a database handle that close() checks and
 * releases. In this file the only assignment to either is close() clearing sharedDatabase.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The framework opens the database lazily, on the first getWritableDatabase or getReadableDatabase
 * call. It runs onCreate or onUpgrade inside a transaction, so an execSQL that throws in either
 * method rolls back every statement already run in that step.
 */
public final class FacilityDbHelper extends SQLiteOpenHelper {

    /**
     * Static, so one handle is shared by every helper object. close() checks it, closes it and
     * resets it to null. Apart from that reset, this file never assigns it.
     */
    public static SQLiteDatabase sharedDatabase;

    /**
     * Used by close() only as a guard: while it is null, close() returns without closing anything,
     * even if sharedDatabase is still open.
     */
    public static FacilityDbHelper instance;

    /**
     * Synchronized on this helper object, so two calls on the same helper cannot interleave.
     * Closing happens only when all three guards below pass. If sharedDatabase is null or already
     * closed, super.close() is skipped as well.
     */
    @Override
    public final synchronized void close() {
        // Each nested check must pass in order; failing any one of them makes the whole call a
        // no-op.
        if (FacilityDbHelper.instance != null) {
            if (FacilityDbHelper.sharedDatabase != null) {
                if (FacilityDbHelper.sharedDatabase.isOpen()) {
                    // Releases the connection the helper itself opened through getWritableDatabase
                    // or getReadableDatabase. This runs before the shared handle is closed.
                    super.close();
                    // Closes the static handle, which may or may not be the same object the helper
                    // just released.
                    FacilityDbHelper.sharedDatabase.close();
                    FacilityDbHelper.sharedDatabase = null;
                }
            }
        }
    }

    /**
     * Runs when the database file does not exist yet, and again at the end of onUpgrade. Each
     * table gets exactly one execSQL. No table declares a foreign key, so creation order carries
     * no constraint. A failing statement throws, skips the remaining tables, and rolls back the
     * ones already created. The varchar(255) lengths are not enforced by SQLite; those columns
     * only get TEXT affinity.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {

        // Only name is NOT NULL, so an insert without it fails. UNIQUE(id_anlage_sambesi) with
        // IGNORE means a second row with the same value, for example 42, is dropped silently and
        // the first row keeps its values. Rows with id_anlage_sambesi NULL never conflict, because
        // SQLite treats NULLs as distinct in UNIQUE. The customzahl columns here have TEXT
        // affinity, unlike the integer customzahl columns of betriebsbuch_fahrt. The extent
        // columns are REAL.
        String table_anlagen = "create table anlagen(" +
                " _id integer primary key autoincrement," +
                " name varchar(255) not null," +
                " anlageNr varchar(255)," +
                "id_anlage_sambesi integer," +
                "anlagenTyp_ID integer," +
                "knotenNummer integer," +
                "is_fahrtenlog_aktiv integer," +
                "customtext1 varchar(255)," +
                "customtext2 varchar(255)," +
                "customtext3 varchar(255)," +
                "customtext4 varchar(255)," +
                "customtext5 varchar(255)," +
                "customtext6 varchar(255)," +
                "customtext7 varchar(255)," +
                "customtext8 varchar(255)," +
                "customtext9 varchar(255)," +
                "customtext10 varchar(255)," +
                "customzahl1 varchar(255)," +
                "customzahl2 varchar(255)," +
                "customzahl3 varchar(255)," +
                "customzahl4 varchar(255)," +
                "customzahl5 varchar(255)," +
                "customzahl6 varchar(255)," +
                "customzahl7 varchar(255)," +
                "customzahl8 varchar(255)," +
                "customzahl9 varchar(255)," +
                "customzahl10 varchar(255)," +
                "is_anzahlfahrten_visible integer," +
                "is_anzahlpersonenhinauf_visible integer," +
                "is_anzahlpersonenhinab_visible integer," +
                "is_transportiertelast_visible integer," +
                "is_anzahlfahrtencalculatedfromfahrtenlog_visible integer," +
                "showanlagenbaumbyaks integer," +
                "customtext1autocomplete integer," +
                "customtext2autocomplete integer," +
                "customtext3autocomplete integer," +
                "customtext4autocomplete integer," +
                "customtext5autocomplete integer," +
                "customtext6autocomplete integer," +
                "customtext7autocomplete integer," +
                "customtext8autocomplete integer," +
                "customtext9autocomplete integer," +
                "customtext10autocomplete integer," +
                "extentXMin real," +
                "extentYMin real," +
                "extentXMax real," +
                "extentYMax real," +
                "isSecondWeatherVisible integer," +
                "grunddatenBezeichnung varchar(255)," +
                "grunddatenID integer," +
                "is_personal_visible integer," +
                "is_betriebszeiten_visible integer," +
                "is_dienstzeiten_visible integer," +
                "is_einspurpendlbahn integer," +
                "is_diensthabendeperson_visible integer," +
                "tabletNurOnlineUndUeberKomponentenauswahl integer," +
                "spatialReference integer," +
                "urlSbsUnfallDb varchar(255),"
                + "UNIQUE(id_anlage_sambesi) ON CONFLICT IGNORE);";
        db.execSQL(table_anlagen);

        // No UNIQUE clause, so inserting the same name twice yields two rows, told apart only by
        // _id. Code wanting one row per name must update or delete rather than insert again.
        String table_user = "create table user(" +
                " _id integer primary key autoincrement," +
                " name varchar(255)," +
                " passwort varchar(255)," +
                " autologin integer," +
                " lastsync varchar(255)," +
                " startmodul_id integer," +
                " benutzerrolle integer," +
                " sichtbare_module varchar(255)," +
                " isModuluebersichtOnMobileActive integer," +
                " startGrunddatenId integer," +
                " isUnfalldatenSichtbar integer);";
        db.execSQL(table_user);

        // Unique on the pair (id_anlage_sambesi, id_checkliste_sambesi). With the pair (7, 100)
        // already stored, another (7, 100) is ignored while (8, 100) is added. faelligAm and the
        // saison columns are integers but ausgefuehrt_am is varchar, so sorting or comparing
        // ausgefuehrt_am follows text rules, not numeric ones.
        String table_checklisten = "create table checklisten(" +
                " _id integer primary key autoincrement," +
                " faelligAm integer," +
                " typ integer," +
                " bemerkungen varchar(255)," +
                " status integer," +
                " sync integer," +
                " id_anlage_sambesi integer," +
                " id_checkliste_sambesi integer," +
                " ausgefuehrt_durch_dienst integer," +
                " saison_bezeichnung varchar(255)," +
                " ausgefuehrt_am varchar(255)," +
                " checklisten_bezeichnung varchar(255)," +
                " saison_startdatum integer," +
                " saison_enddatum integer," +
                " checklistentyp_sortnr integer," +
                " ausgefuehrt_durch varchar(255),"+
                " ausgefuehrt_am_zeitzone varchar(255),"
                + "UNIQUE(id_anlage_sambesi, id_checkliste_sambesi) ON CONFLICT IGNORE);";
        db.execSQL(table_checklisten);

        // No UNIQUE clause, so repeated inserts with the same id_job_sambesi or
        // id_jobausgefuehrt_sambesi create duplicates. Other tables point at a row here by
        // id_aufgabe without any foreign key. Deleting a row therefore leaves rows in messwerte,
        // dokumente_zuweisung, dienste_aufgaben, ersatzteile and similar tables in place.
        String table_aufgaben = "create table aufgaben(" +
                " _id integer primary key autoincrement," +
                " name varchar(255)," +
                " bezeichnung varchar(255)," +
                " status integer," +
                " ort varchar(255)," +
                " bemerkungen varchar(255)," +
                " user varchar(255)," +
                " sync integer," +
                " id_anlage_sambesi integer," +
                " id_checkliste_sambesi integer," +
                " id_job_sambesi integer," +
                " id_jobausgefuehrt_sambesi integer," +
                " hilfetext varchar(255)," +
                " reihenfolge integer," +
                " internerAufwandGeplant real," +
                " externeKostenGeplant real," +
                " materialkostenGeplant real," +
                " internerAufwandEffektiv real," +
                " externeKostenEffektiv real," +
                " materialkostenEffektiv real," +
                " calculatedJobNumber varchar(255)," +
                " sync_ok integer," +
                " ausgefuehrt_am integer," +
                " faellig_am integer," +
                " jobstrategietyp integer," +
                " letzte_ausfuehrung integer," +
                " calculatedKnotenAKSCode varchar(255)," +
                " sortKnotenNummer varchar(255)," +
                " sortJobNumber varchar(255)," +
                " calculatedKnotenNumber varchar(255)," +
                " beginnt_am integer," +
                " ausgefuehrt_durch varchar(255)," +
                " ausfuehren_durch varchar(255)," +
                "jobtyp integer," +
                "sync_new_pendenz integer," +
                "level1Bezeichnung varchar(255)," +
                "level2Bezeichnung varchar(255)," +
                "level3Bezeichnung varchar(255)," +
                "level4Bezeichnung varchar(255)," +
                "level5Bezeichnung varchar(255)," +
                "id_anlageknoten_sambesi integer," +
                "nfcTag varchar(255)," +
                "in_bearbeitung integer," +
                "nfcTag_gescanntAm integer," +
                "nfcTagBezeichnung varchar(255)," +
                "folgeaufgabeVonID integer," +
                "folgeaufgabeVonSambesiID integer," +
                "lastModified integer," +
                "reset integer,"+
                " beginnt_am_zeitzone varchar(255),"+
                " faellig_am_zeitzone varchar(255),"+
                " ausgefuehrt_am_zeitzone varchar(255)," +
                " checklistentyp_sortnr integer);";


        db.execSQL(table_aufgaben);

        // A row is ignored only when all five key columns match an existing row. Because NULLs are
        // distinct, a row with, say, id_betriebsbuch NULL never conflicts. Inserting (1, 5, 9, 3,
        // 0) twice stores one row, but (1, 5, 9, NULL, 0) twice stores two. Limits and values such
        // as grenzwert_min and messwert_value are text, so numeric comparisons need a CAST in SQL
        // or parsing in Java.
        String table_messwerte = "create table messwerte(" +
                " _id integer primary key autoincrement," +
                " id_anlage_sambesi integer," +
                " id_aufgabe integer," +
                " id_messwert_sambesi integer," +
                " bezeichnung varchar(255)," +
                " messwert_value varchar(255)," +
                " messdatum integer," +
                " id_regel_sambesi integer," +
                " messwertregel varchar(255)," +
                " einheit varchar(255)," +
                " letzter_messwert varchar(255)," +
                " reihenfolge integer," +
                " sync integer," +
                " grenzwert_min varchar(255)," +
                " grenzwert_max varchar(255)," +
                " grenzwert_warnung_min varchar(255)," +
                " grenzwert_warnung_max varchar(255)," +
                " sollwert varchar(255)," +
                " grenzwertueberschreitung integer," +
                " anlageknoten_bezeichnung varchar(255)," +
                " id_betriebsbuch integer," +
                " messwerttyp integer," +
                " diff_naechste_faelligkeit varchar(255)," +
                " messwert_bemerkung varchar(255)," +
                " messwert_letzte_bemerkung varchar(255)," +
                " anzahl_nachkommastellen integer,"
                + "UNIQUE(id_anlage_sambesi, id_aufgabe, id_messwert_sambesi, id_betriebsbuch, messwerttyp) ON CONFLICT IGNORE);";
        db.execSQL(table_messwerte);

        // Three text columns and no key besides _id. Here ereignisdatum is varchar, unlike the
        // integer ereignisdatum in ereignisliste.
        String table_ereignismeldungen = "create table ereignismeldungen(" +
                " _id integer primary key autoincrement," +
                " ereignisdatum varchar(255)," +
                " meldung varchar(255)," +
                " meldung_details varchar(255));";
        db.execSQL(table_ereignismeldungen);

        // No UNIQUE clause, so id_dokument_sambesi may repeat across rows. filesize has TEXT
        // affinity. The doubled spaces before sync and is_download do not affect parsing.
        String table_dokumente = "create table dokumente(" +
                " _id integer primary key autoincrement," +
                " dateipfad varchar(255)," +
                " bezeichnung varchar(255)," +
                "  sync integer," +
                "  is_download integer," +
                " id_dokument_sambesi integer," +
                " filesize varchar(255)," +
                " download_completed integer," +
                " dokumenttyp integer," +
                " anlageknotenname varchar(255)," +
                " calculatedknotennummer varchar(255)," +
                " calculatedknotenakscode varchar(255)," +
                " knotenLevel1Bezeichnung varchar(255)," +
                " knotenLevel2Bezeichnung varchar(255)," +
                " knotenLevel3Bezeichnung varchar(255)," +
                " knotenLevel4Bezeichnung varchar(255)," +
                " knotenLevel5Bezeichnung varchar(255)," +
                " sortKnotenNummer varchar(255)," +
                " jobBezeichnung varchar(255)," +
                "dokumentquelle integer," +
                "isExternalExport integer);";
        db.execSQL(table_dokumente);

        // The key spans all nine columns, and a NULL in any of them makes the row distinct. Only a
        // row with every one of the nine values non-null can be ignored as a duplicate. A row such
        // as (3, 10, NULL, NULL, …) inserted twice yields two rows.
        String table_dokumente_zuweisung = "create table dokumente_zuweisung(" +
                " _id integer primary key autoincrement," +
                " id_dokument integer," +
                " id_aufgabe integer," +
                " id_anlage_sambesi integer," +
                " id_ereignisliste integer," +
                " id_anlageknoten_sambesi integer," +
                " id_ersatzteil_definition integer," +
                " id_pistenstatus integer," +
                " id_unfallprotokoll integer," +
                " id_betriebsbuch integer,"
                + "UNIQUE(id_dokument, id_aufgabe, id_anlage_sambesi, id_ereignisliste, id_anlageknoten_sambesi, id_ersatzteil_definition, id_pistenstatus, id_unfallprotokoll, id_betriebsbuch) ON CONFLICT IGNORE);";
        db.execSQL(table_dokumente_zuweisung);

        // Unique per (username, id_dienst_sambesi), so the same id_dienst_sambesi under two
        // usernames yields two rows. The deeper indentation of the next lines exists only in the
        // Java source.
        String table_dienste = "create table dienste(" +
                " _id integer primary key autoincrement," +
                " username varchar(255)," +
                " id_dienst_sambesi integer," +
                 " dienstNr varchar(255)," +
                 " bezeichnung varchar(255)," +
                 " sortNr integer,"
                + "UNIQUE(username, id_dienst_sambesi) ON CONFLICT IGNORE);";
        db.execSQL(table_dienste);

        // Join rows between id_aufgabe and id_dienst_sambesi. Inserting an existing pair again is
        // ignored, so repeated bulk inserts leave one row per non-null pair.
        String table_dienste_aufgaben = "create table dienste_aufgaben(" +
                " _id integer primary key autoincrement," +
                " id_aufgabe integer," +
                " id_dienst_sambesi integer,"
                + "UNIQUE(id_aufgabe, id_dienst_sambesi) ON CONFLICT IGNORE);";
        db.execSQL(table_dienste_aufgaben);

        // One row per exact (eintragsdatum, id_anlage_sambesi) pair, matched on the stored
        // integer. Inserting a second row with both values equal is ignored. Changing an existing
        // entry therefore needs an UPDATE, since an insert with new field values is dropped
        // without error.
        String table_betriebsbuch = "create table betriebsbuch(" +
                " _id integer primary key autoincrement," +
                " id_betriebsbuch_sambesi integer," +
                " eintragsdatum integer," +
                " diensthabende_person varchar(255)," +
                " anzahl_fahrten integer," +
                " anzahl_personen_hinauf integer," +
                " anzahl_personen_hinab integer," +
                " transportierte_last real," +
                " wetterbemerkung varchar(255)," +
                " bemerkungen varchar(255)," +
                " id_anlage_sambesi integer," +
                "customtext1 varchar(255)," +
                "customtext2 varchar(255)," +
                "customtext3 varchar(255)," +
                "customtext4 varchar(255)," +
                "customtext5 varchar(255)," +
                "customtext6 varchar(255)," +
                "customtext7 varchar(255)," +
                "customtext8 varchar(255)," +
                "customtext9 varchar(255)," +
                "customtext10 varchar(255)," +
                " lastmodified integer," +
                " sync integer," +
                " sync_ok integer," +
                " erfasst_von varchar(255)," +
                " wetterVormittagID integer," +
                " wetterNachmittagID integer," +
                " temperaturVormittag real," +
                " temperaturNachmittag real," +
                " betriebsaufnahme integer," +
                " betriebsende integer," +
                " keinBetrieb integer," +
                " eintragsdatum_zeitzone varchar(255)," +
                " betriebsaufnahme_zeitzone varchar(255)," +
                " betriebsende_zeitzone varchar(255),"
                + "UNIQUE(eintragsdatum, id_anlage_sambesi) ON CONFLICT IGNORE);";
        db.execSQL(table_betriebsbuch);

        // No UNIQUE clause, so every insert appends a row. Here customzahl1 to customzahl10 have
        // INTEGER affinity, whereas in anlagen and betriebsbuch the custom columns are text. The
        // trailing spaces after some commas do not affect parsing.
        String table_betriebsbuch_fahrt = "create table betriebsbuch_fahrt(" +
                " _id integer primary key autoincrement," +
                " id_betriebsbuchfahrt_sambesi integer," +
                " id_anlage_sambesi integer," +
                " zeitstempel integer," +
                " diensthabende_person varchar(255)," +
                " fahrtentyp integer," +
                " anzahl_personen integer," +
                " transportierte_last real," +
                " material_id integer," +
                " is_bergfahrt integer," +
                " bemerkungen varchar(255)," +
                "customzahl1 integer," +
                "customzahl2 integer," +
                "customzahl3 integer," +
                "customzahl4 integer," +
                "customzahl5 integer," +
                "customzahl6 integer," +
                "customzahl7 integer," +
                "customzahl8 integer," +
                "customzahl9 integer," +
                "customzahl10 integer," +
                " sync integer," +
                " sync_ok integer," +
                " deleted integer, " +
                " auftraggeber_id integer, " +
                " erfasst_von varchar(255), " +
                " zusatzeintrag integer," +
                " zeitstempel_zeitzone varchar(255));";
        db.execSQL(table_betriebsbuch_fahrt);

        // Unique on id_jobprozess_sambesi; a repeat of that id keeps the first row's bezeichnung.
        String table_jobprozesse = "create table jobprozesse(" +
                " _id integer primary key autoincrement," +
                " id_jobprozess_sambesi integer," +
                " bezeichnung varchar(255)," + "UNIQUE(id_jobprozess_sambesi) ON CONFLICT IGNORE);";

        db.execSQL(table_jobprozesse);

        // Join table keyed by the pair (id_aufgabe, id_jobprozess_sambesi); repeated pairs are
        // ignored.
        String table_jobprozess_aufgaben = "create table jobprozess_aufgaben(" +
                " _id integer primary key autoincrement," +
                " id_aufgabe integer," +
                " id_jobprozess_sambesi integer," + "UNIQUE(id_aufgabe, id_jobprozess_sambesi) ON CONFLICT IGNORE);";
        db.execSQL(table_jobprozess_aufgaben);

        // The UNIQUE clause names _id, the same column as the primary key. It places no limit on
        // id_ereignisliste_sambesi, which can therefore appear in several rows.
        String table_ereignisliste = "create table ereignisliste(" +
                " _id integer primary key autoincrement," +
                " id_ereignisliste_sambesi integer," +
                " id_anlageknoten_sambesi integer," +
                " anlageknoten_zusatz varchar(255)," +
                " ereignistyp integer," +
                " ereignisdatum integer," +
                " ereignisort varchar(255)," +
                " ereigniseintrittwaehrendbetrieb integer," +
                " betriebsunterbruchvon integer," +
                " betriebsunterbruchbis integer," +
                " efaCode varchar(255)," +
                " hergang varchar(255)," +
                " ursache varchar(255)," +
                " getroffeneMassnahmen varchar(255)," +
                " sync integer," +
                " sync_ok integer," +
                " erfasst_von varchar(255)," +
                " ereignisstatus integer," +
                " id_ereignis_gruppe integer," +
                " root_anlage_sambesi integer," +
                " anlageknoten_name varchar(255)," +
                " kontaktperson varchar(255)," +
                " telefonnummer varchar(255)," +
                " ereignisdatum_zeitzone varchar(255)," +
                " betriebsunterbruchvon_zeitzone varchar(255)," +
                " betriebsunterbruchbis_zeitzone varchar(255), "+
                " verantwortliche_person varchar(255), "+
                " geaendert_von varchar(255),"
                +  "UNIQUE(_id) ON CONFLICT IGNORE);";
        db.execSQL(table_ereignisliste);

        String table_ereignisgruppe = "create table ereignisguppe(" +
                " id integer primary key autoincrement," +
                " gruppennr varchar(255)," +
                " bezeichnung varchar(255)," +
                " sortnr integer,"
                + "UNIQUE(id) ON CONFLICT IGNORE);";
        db.execSQL(table_ereignisgruppe);

        // id is an INTEGER PRIMARY KEY without AUTOINCREMENT. Ids supplied by the caller are kept.
        // An insert without an id gets the next rowid, which may reuse the id of a deleted row. A
        // repeated id is ignored. SQLite has no boolean type: active gets NUMERIC affinity and
        // minScale gets REAL.
        String table_konfigurationGis = "create table konfigurationgis(" +
                " id integer primary key," +
                " bezeichnung varchar(255)," +
                "isselectable integer," +
                " path varchar(255)," +
                " gislayertyp_id integer," +
                " visible integer," +
                " layers varchar(255)," +
                " active boolean," +
                " gruppenname varchar(255)," +
                " reihenfolge integer," +
                " showlegend integer," +
                " username varchar(255)," +
                " password varchar(255)," +
                " issecure integer," +
                " copyright_text varchar(255)," +
                " tokenurl varchar(255)," +
                " isBaseLayer integer," +
                " minScale double," +
                " attributKeyName varchar(255)," +
                "UNIQUE(id) ON CONFLICT IGNORE);";

        db.execSQL(table_konfigurationGis);

        // Unique on (id_aufgabe, id_ersatzteil_sambesi), so one id_ersatzteil_sambesi can appear
        // once for each id_aufgabe. geplanteMenge and effektiveMenge are REAL.
        String table_ersatzteile = "create table ersatzteile(" +
                " id integer primary key autoincrement," +
                " id_aufgabe integer," +
                " id_ersatzteil_sambesi integer," +
                " bezeichnung varchar(255)," +
                " einheit varchar(255)," +
                " geplanteMenge real," +
                " effektiveMenge real," +
                " lagerID integer," +
                " typ varchar(255)," +
                " seriennummer varchar(255)," +
                " isEinzelteil integer," +
                " isLagerReadOnly integer," +
                " UNIQUE(id_aufgabe, id_ersatzteil_sambesi) ON CONFLICT IGNORE);";

        db.execSQL(table_ersatzteile);

        // No UNIQUE clause, so id_ersatzteildefinition_sambesi can repeat. This table names its
        // flag syncOK, not sync_ok as in most other tables; queries must use each table's exact
        // column name.
        String table_ersatzteileDefinition = "create table ersatzteileDefinition(" +
                " id integer primary key autoincrement," +
                " id_ersatzteildefinition_sambesi integer," +
                " herstellernr varchar(255)," +
                " bezeichnung varchar(255)," +
                " typ varchar(255)," +
                " bemerkung varchar(255)," +
                " hinweis varchar(255)," +
                " zeichnungsnr varchar(255)," +
                " katalognr varchar(255)," +
                " ceNr varchar(255)," +
                " einheit varchar(255)," +
                " preis real," +
                " waehrung varchar(255)," +
                " lieferfrist integer," +
                " aktiv integer," +
                " herstellerID integer," +
                " lieferantID integer," +
                " ersatzteilTyp integer,"+
                " isEinzelteil integer,"+
                " sync integer,"+
                " syncOK integer"
                + " );";

        db.execSQL(table_ersatzteileDefinition);


        // Unique on id_lager_sambesi; a later insert with the same id keeps the stored
        // bezeichnung.
        String table_lager = "create table lager(" +
                " id integer primary key autoincrement," +
                " id_lager_sambesi integer," +
                " bezeichnung varchar(255),"
                + "UNIQUE(id_lager_sambesi) ON CONFLICT IGNORE);";

        db.execSQL(table_lager);

        // Keyed by the text column zusammengesetzte_id. Re-inserting a row with an existing key is
        // ignored, so it will not refresh datum or gelesen on the stored row; that takes an
        // UPDATE.
        String table_letzteAenderungen = "create table letzteAenderungen(" +
                " id integer primary key autoincrement," +
                " zusammengesetzte_id varchar(255)," +
                " id_root_anlage integer," +
                " letzteAenderungTyp integer," +
                " anlagetyp integer," +
                " anlageKuerzel varchar(255)," +
                " anlageBezeichnung varchar(255)," +
                " anlageKnotenBezeichnung varchar(255)," +
                " jobBezeichnung varchar(255)," +
                " datum integer," +
                " zustaendigePerson varchar(255)," +
                " erweiterung1 varchar(255)," +
                " gelesen integer," +
                " grunddatenID integer,"
                + "UNIQUE(zusammengesetzte_id) ON CONFLICT IGNORE);";

        db.execSQL(table_letzteAenderungen);


        // Unique per (username, id_grunddaten_sambesi), so each username can hold its own row for
        // the same id_grunddaten_sambesi.
        String table_grunddaten= "create table grunddaten(" +
                " id integer primary key autoincrement," +
                " username varchar(255)," +
                "id_grunddaten_sambesi integer," +
                " bezeichnung varchar(255)," +
                " isSichtbarInInstandhaltung integer," +
                " isSichtbarInProzessbeschreibung integer," +
                "UNIQUE(username, id_grunddaten_sambesi) ON CONFLICT IGNORE);";

        db.execSQL(table_grunddaten);

        // No UNIQUE clause, so each insert adds a row. hattagesverantwortung is declared boolean
        // and gets NUMERIC affinity.
        String table_betriebsbuchPersonal= "create table betriebsbuchPersonal(" +
                " _id integer primary key autoincrement," +
                "id_betriebsbuchPersonal_sambesi integer," +
                " personname varchar(255)," +
                " personfunktion varchar(255)," +
                " dienstbeginn integer," +
                " dienstende integer," +
                " bemerkung varchar(255)," +
                "hattagesverantwortung boolean," +
                " id_anlage_sambesi integer," +
                " eintragsdatum integer," +
                " sync integer," +
                " sync_ok integer," +
                " deleted integer, " +
                " erfasst_von varchar(255),"+
                " eintragsdatum_zeitzone varchar(255)," +
                " dienstbeginn_zeitzone varchar(255)," +
                " dienstende_zeitzone varchar(255));";

        db.execSQL(table_betriebsbuchPersonal);

        // Unique on id_anlageknoten_sambesi. Parent and root links live only in the plain integers
        // parentID and rootAnlageID, with no foreign keys. Nothing stops a parentID from pointing
        // to a row that does not exist.
        String table_anlagenknoten="create table anlagenknoten(" +
                " _id integer primary key autoincrement," +
                " id_anlageknoten_sambesi integer," +
                " anlageknotentyp integer," +
                "knotenNummer integer," +
                " bezeichnung varchar(255)," +
                " anlagekuerzel varchar(255)," +
                " calculatedKnotenNummer varchar(255)," +
                " calculatedAKSCode varchar(255)," +
                " notiz varchar(255)," +
                " parentID integer," +
                "rootAnlageID integer," +
                "nfcTag varchar(255)," +
                "sync integer,"+
                "sync_ok integer,"+
                "erfasstvon varchar(255),"+
                " nfctagBezeichnung varchar(255)," +
                " nfctagBeschriebenAm integer," +
                " nfctagBeschriebenVon varchar(255)," +
                " komponententyp integer," +
                " sortKnotenNummer varchar(255),"
                + "UNIQUE(id_anlageknoten_sambesi) ON CONFLICT IGNORE);";

        db.execSQL(table_anlagenknoten);

        // No UNIQUE clause, so nothing limits this table to a single row. Code reading its
        // settings must decide which row applies when several exist.
        String table_konfiguration="create table konfiguration(" +
                " _id integer primary key autoincrement," +
                " is_dienste_enabled integer," +
                " tageswechsel integer," +
                " is_ereignisgruppen_enabled integer,"+
                " serverTimeZone varchar(255));";
        db.execSQL(table_konfiguration);

        // Unique on id_prozessknoten_sambesi alone, not on username as in grunddaten. The same id
        // inserted for a second username is therefore ignored, and the first username's row stays.
        String table_prozessknoten="create table prozessknoten(" +
                " _id integer primary key autoincrement," +
                " id_prozessknoten_sambesi integer," +
                " prozessknotentyp integer," +
                " bezeichnung varchar(255)," +
                " parentID integer," +
                " grunddatenID integer," +
                " isMhtml integer," +
                " dokumentID integer," +
                " dokumentBezeichnung varchar(255)," +
                " filename varchar(255)," +
                " username varchar(255)," +
                " is_download integer," +
                " is_download_completed integer,"
                + "UNIQUE(id_prozessknoten_sambesi) ON CONFLICT IGNORE);";

        db.execSQL(table_prozessknoten);

        // No UNIQUE clause, so the same attribut_key can appear several times for one node. The
        // string ends without a semicolon, which execSQL accepts for a single statement.
        String table_anlagenknotenattribut="create table anlagenknotenattribut(" +
                " _id integer primary key autoincrement," +
                " id_anlageknoten_sambesi integer," +
                " id_anlageknotenattribut_sambesi integer," +
                " attribut_key varchar(255)," +
                " wert varchar(255)," +
                " rootAnlageID integer," +
                " sync integer," +
                " sync_ok integer," +
                " deleted integer," +
                " erfasstvon varchar(255)," +
                " hidden integer," +
                " sortNr integer)";

        db.execSQL(table_anlagenknotenattribut);

        // Unique on id_material_sambesi; a repeated id keeps the first bezeichnung.
        String table_material="create table material(" +
                " id integer primary key autoincrement," +
                " id_material_sambesi integer," +
                " bezeichnung varchar(255),"
                +"UNIQUE(id_material_sambesi) ON CONFLICT IGNORE);";

        db.execSQL(table_material);


        // Unique on id_auftraggeber_sambesi; same ignore behavior as material.
        String table_auftraggeber="create table auftraggeber(" +
                " id integer primary key autoincrement," +
                " id_auftraggeber_sambesi integer," +
                " bezeichnung varchar(255),"
                +"UNIQUE(id_auftraggeber_sambesi) ON CONFLICT IGNORE);";

        db.execSQL(table_auftraggeber);

        // Unique per (id_anlage_sambesi, fullbenutzername); the same name can be listed once for
        // each id_anlage_sambesi.
        String table_benutzerliste="create table benutzerliste(" +
                " id integer primary key autoincrement," +
                " id_anlage_sambesi integer," +
                " fullbenutzername varchar(255)," +
                "UNIQUE(id_anlage_sambesi, fullbenutzername) ON CONFLICT IGNORE);";

        db.execSQL(table_benutzerliste);

        // No UNIQUE clause. inventarnr has INTEGER affinity, so text that looks like an integer,
        // such as "007", is stored as 7. lagerbestand is REAL.
        String table_ersatzteile_lager="create table ersatzteileLager(" +
                " id integer primary key autoincrement," +
                " id_ersatzteildefinition integer," +
                " id_ersatzteil_sambesi integer," +
                " seriennummer varchar(255)," +
                " version varchar(255)," +
                " status varchar(255)," +
                " beschreibung varchar(255)," +
                " id_ersatzteil_lager_sambesi integer," +
                " id_lager_sambesi integer," +
                " lager_bezeichnung varchar(255)," +
                " lagerbestand real," +
                " lagerort varchar(255)," +
                " bemerkung varchar(255)," +
                " inventarnr integer," +
                " lagerdatum integer);";

        db.execSQL(table_ersatzteile_lager);
        // No UNIQUE clause, so each insert adds a protocol row. The coordinates and unfallkosten
        // are REAL; the date columns are integers with a separate text column for the zone. Like
        // ersatzteileDefinition, this table uses syncOK.
        String table_unfallprotokoll="create table unfallprotokoll(" +
                " id integer primary key autoincrement," +
                " id_unfallprotokoll_sambesi integer," +
                " id_anlageknoten_sambesi integer," +
                " rootAnlageID integer," +
                " anlageKnotenName varchar(255)," +
                " unfalldatum integer," +
                " unfallStatusTypID integer," +
                " unfallTypID integer," +
                " verletzungsgradTypID integer," +
                " verletzung1KoerperteilTypID integer," +
                " verletzung1VerletzungsartTypID integer," +
                " verletzung1KoerperseiteTypID integer," +
                " verletzung2KoerperteilTypID integer," +
                " verletzung2VerletzungsartTypID integer," +
                " verletzung2KoerperseiteTypID integer," +
                " xKoordinate real," +
                " yKoordinate real," +
                " koordinatenGenauigkeitTypID integer," +
                " name varchar(255)," +
                " vorname varchar(255)," +
                " landID integer," +
                " nationalitaetID integer," +
                " strasseNr varchar(255)," +
                " telefon varchar(255)," +
                " plz varchar(255)," +
                " ort varchar(255)," +
                " email varchar(255)," +
                " geschlechtTypID integer," +
                " geburtsdatum integer," +
                " unfallstelleTypID integer," +
                " unfallstelleStatusTypID integer," +
                " istKnotenpunkt integer," +
                " sportartTypID integer," +
                " taetigkeitTypID integer," +
                " istMietmaterial integer," +
                " unfallkosten real," +
                " patrouilleurName varchar(255)," +
                " patrouilleurVorname varchar(255)," +
                " bemerkung varchar(255)," +
                " unfalldatumZeitzone varchar(255)," +
                " erfasstVon varchar(255)," +
                " sync integer," +
                " syncOK integer"
                + " );";

        db.execSQL(table_unfallprotokoll);

        // Join rows between id_abtransporttyp and id_unfallprotokoll; repeated pairs are ignored.
        String table_abtransport_zuweisung="create table abtransport_zuweisung(" +
                " _id integer primary key autoincrement," +
                " id_abtransporttyp integer," +
                " id_unfallprotokoll integer,"
                +"UNIQUE(id_abtransporttyp, id_unfallprotokoll) ON CONFLICT IGNORE);";

        db.execSQL(table_abtransport_zuweisung);

        // Join rows between id_schutzartikel and id_unfallprotokoll; repeated pairs are ignored.
        String table_schutzartikel_zuweisung="create table schutzartikel_zuweisung(" +
                " _id integer primary key autoincrement," +
                " id_schutzartikel integer," +
                " id_unfallprotokoll integer,"
                +"UNIQUE(id_schutzartikel, id_unfallprotokoll) ON CONFLICT IGNORE);";

        db.execSQL(table_schutzartikel_zuweisung);

        // No UNIQUE clause, so repeated inserts for the same id_pistenstatuslog_sambesi append new
        // rows.
        String table_pistenstatus="create table pistenstatus(" +
                " id integer primary key autoincrement," +
                " id_pistenstatuslog_sambesi integer," +
                " pistenStatusTypID integer," +
                " bemerkung varchar(255)," +
                " erfasstAm integer," +
                " erfasstAmZeitzone varchar(255)," +
                " erfasstVon varchar(255)," +
                " id_anlageknoten_sambesi integer," +
                " rootAnlageID integer," +
                " anlageknotenBezeichnung varchar(255)," +
                " komponentenTypID integer," +
                " knotenNummer integer," +
                " calculatedKnotenNummer varchar(255)," +
                " sortKnotenNummer varchar(255)," +
                " calculatedAKSCode varchar(255)," +
                " sync integer," +
                " syncOK integer);";

        db.execSQL(table_pistenstatus);

        // No UNIQUE clause, so one id_aufgabe can hold the same attribut_key several times. The
        // statement, like anlagenknotenattribut, has no trailing semicolon.
        String table_aufgabeeigenschaft="create table aufgabeeigenschaft(" +
                " _id integer primary key autoincrement," +
                "id_aufgabe integer," +
                "id_aufgabeEigenschaft_sambesi integer," +
                " attribut_key varchar(255)," +
                " wert varchar(255))";

        db.execSQL(table_aufgabeeigenschaft);



    }

    /**
     * oldV and newV are not read. Any increase in the version given to the constructor drops every
     * table and rebuilds them empty, so all stored rows are lost. SQLiteOpenHelper's default
     * onDowngrade throws, so a lower version is not handled by this method.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldV, int newV) {

        // IF EXISTS keeps the upgrade from throwing when a table is absent in the stored database,
        // for example one that was never created there.
        db.execSQL("DROP TABLE IF EXISTS anlagen");
        db.execSQL("DROP TABLE IF EXISTS user");
        db.execSQL("DROP TABLE IF EXISTS checklisten");
        db.execSQL("DROP TABLE IF EXISTS aufgaben");
        db.execSQL("DROP TABLE IF EXISTS messwerte");
        db.execSQL("DROP TABLE IF EXISTS ereignismeldungen");
        db.execSQL("DROP TABLE IF EXISTS dokumente");
        db.execSQL("DROP TABLE IF EXISTS dokumente_zuweisung");
        db.execSQL("DROP TABLE IF EXISTS dienste");
        db.execSQL("DROP TABLE IF EXISTS dienste_aufgaben");
        db.execSQL("DROP TABLE IF EXISTS betriebsbuch");
        db.execSQL("DROP TABLE IF EXISTS betriebsbuch_fahrt");
        db.execSQL("DROP TABLE IF EXISTS jobprozesse");
        db.execSQL("DROP TABLE IF EXISTS jobprozess_aufgaben");
        db.execSQL("DROP TABLE IF EXISTS ereignisliste");
        db.execSQL("DROP TABLE IF EXISTS konfigurationgis");
        db.execSQL("DROP TABLE IF EXISTS ersatzteile");
        db.execSQL("DROP TABLE IF EXISTS ersatzteileDefinition");
        db.execSQL("DROP TABLE IF EXISTS lager");
        db.execSQL("DROP TABLE IF EXISTS letzteAenderungen");
        db.execSQL("DROP TABLE IF EXISTS grunddaten");
        db.execSQL("DROP TABLE IF EXISTS betriebsbuchPersonal");
        db.execSQL("DROP TABLE IF EXISTS anlagenknoten");
        db.execSQL("DROP TABLE IF EXISTS konfiguration");
        // Drops the ereignisguppe spelling used in onCreate. The create statements have no IF NOT
        // EXISTS, so every table created there needs a matching drop here. Otherwise onCreate
        // fails with a table-exists error, and the transaction rolls back all the drops.
        db.execSQL("DROP TABLE IF EXISTS ereignisguppe");
        db.execSQL("DROP TABLE IF EXISTS prozessknoten");
        db.execSQL("DROP TABLE IF EXISTS anlagenknotenattribut");
        db.execSQL("DROP TABLE IF EXISTS material");
        db.execSQL("DROP TABLE IF EXISTS auftraggeber");
        db.execSQL("DROP TABLE IF EXISTS benutzerliste");
        db.execSQL("DROP TABLE IF EXISTS ersatzteileLager");
        db.execSQL("DROP TABLE IF EXISTS unfallprotokoll");
        db.execSQL("DROP TABLE IF EXISTS abtransport_zuweisung");
        db.execSQL("DROP TABLE IF EXISTS schutzartikel_zuweisung");
        db.execSQL("DROP TABLE IF EXISTS pistenstatus");
        db.execSQL("DROP TABLE IF EXISTS aufgabeeigenschaft");
        // Runs inside the same framework transaction as the drops, so a failing create leaves the
        // old tables and data intact.
        onCreate(db);
    }

    /**
     * version is compared with the version stored in the database file when it is first opened: a
     * higher value triggers onUpgrade. A null name gives an in-memory database, which is discarded
     * when closed.
     */
    public FacilityDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // Only stores the arguments; no database is opened until a getter is first called.
        super(context, name, factory, version);
    }
}
