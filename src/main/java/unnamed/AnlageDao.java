/*
 * Maps three SQLite tables, anlagen, anlagenknoten and anlagenknotenattribut, to Anlage,
 * AnlageKnoten and AnlageKnotenAttribut objects and back. Queries select the column arrays below
 * and hand each row to a cursorTo* helper that reads columns purely by position, so each array and
 * its helper must stay in the same order. Writes go through compiled INSERT statements, where a
 * bulk node import nests attribute inserts inside one transaction, or through ContentValues
 * updates. Each public instance method first checks that database is non-null and otherwise
 * returns an empty list or null, or does nothing. findAnlage also fetches measurement data through
 * the AufgabeDao held in lookup.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import ch.zenvovan.model.Anlage;
import ch.zenvovan.model.AnlageKnoten;
import ch.zenvovan.model.AnlageKnotenAttribut;

import java.util.ArrayList;

public final class AnlageDao
{
    public final SQLiteDatabase database;
    /**
     * The order here is the contract with cursorToAnlage, which reads index 0 as _id, 1 as name
     * and so on up to index 57 as urlSbsUnfallDb; inserting a name in the middle shifts every
     * later field, so new columns belong at the end of both.
     */
    public final String[] anlageColumns = {"_id", "name", "anlageNr", "id_anlage_sambesi", "anlagenTyp_ID", "knotenNummer",
            "is_fahrtenlog_aktiv", "customtext1", "customtext2", "customtext3", "customtext4", "customtext5",
            "customtext6", "customtext7", "customtext8", "customtext9", "customtext10", "customzahl1", "customzahl2",
            "customzahl3", "customzahl4", "customzahl5", "customzahl6", "customzahl7", "customzahl8", "customzahl9",
            "customzahl10", "is_anzahlfahrten_visible", "is_anzahlpersonenhinauf_visible",
            "is_anzahlpersonenhinab_visible", "is_transportiertelast_visible",
            "is_anzahlfahrtencalculatedfromfahrtenlog_visible", "showanlagenbaumbyaks", "customtext1autocomplete",
            "customtext2autocomplete", "customtext3autocomplete", "customtext4autocomplete", "customtext5autocomplete",
            "customtext6autocomplete", "customtext7autocomplete", "customtext8autocomplete", "customtext9autocomplete",
            "customtext10autocomplete", "extentXMin", "extentYMin", "extentXMax", "extentYMax",
            "isSecondWeatherVisible", "grunddatenBezeichnung", "grunddatenID", "is_personal_visible",
            "is_betriebszeiten_visible", "is_dienstzeiten_visible", "is_einspurpendlbahn",
            "is_diensthabendeperson_visible", "tabletNurOnlineUndUeberKomponentenauswahl", "spatialReference",
            "urlSbsUnfallDb"};
    /**
     * Read positionally by cursorToKnoten, and insertKnotenList writes the same columns except _id
     * in the same order, so all three must change together.
     */
    public final String[] knotenColumns = {"_id", "id_anlageknoten_sambesi", "anlageknotentyp", "knotenNummer", "bezeichnung",
            "anlagekuerzel", "calculatedKnotenNummer", "calculatedAKSCode", "notiz", "parentID", "rootAnlageID",
            "nfcTag", "sync", "sync_ok", "erfasstvon", "nfctagBezeichnung", "nfctagBeschriebenAm",
            "nfctagBeschriebenVon", "komponententyp", "sortKnotenNummer"};
    /**
     * Read positionally by cursorToAttribut and mirrored, minus _id, by the column list in
     * insertAttribut.
     */
    public final String[] attributColumns = {"_id", "id_anlageknoten_sambesi", "id_anlageknotenattribut_sambesi", "attribut_key",
            "wert", "rootAnlageID", "sync", "sync_ok", "deleted", "erfasstvon", "hidden", "sortNr"};
    
    public static AnlageDao instance = null;
    /**
     * The AufgabeDao is requested with this same database; in this class it is only consulted by
     * findAnlage.
     */
    public AnlageDao(SQLiteDatabase database) {
        this.database = database;
        AufgabeDao lookup = AufgabeDao.getInstance(database);
        this.lookup = lookup;
      }
    
    public final AufgabeDao lookup;

    // ****************************************************
    //
    // CURSOR HELPER
    //
    // ****************************************************
    public static Anlage cursorToAnlage(Cursor cursor) {
        // Expects the cursor to sit on a row selected with anlageColumns; colCounterInDbQuery
        // grows by one per column, so each setter consumes exactly one index, 58 in all.
        Anlage anlage = new Anlage();
        int colCounterInDbQuery = 0;
        anlage.setId(cursor.getLong(colCounterInDbQuery++));
        anlage.setName(cursor.getString(colCounterInDbQuery++));
        anlage.setAnlagenNr(cursor.getString(colCounterInDbQuery++));
        anlage.setIdAnlageSambesi(cursor.getInt(colCounterInDbQuery++));
        anlage.setAnlagenTypId(cursor.getInt(colCounterInDbQuery++));
        // knotenNummer is applied only when the column holds neither SQL NULL nor the literal text
        // "null"; in both of those cases the Anlage keeps whatever value it was created with.
        if(cursor.getString(colCounterInDbQuery)!=null && !cursor.getString(colCounterInDbQuery).equals("null")) {
            int knotenNummer = (cursor.getInt(colCounterInDbQuery));
            anlage.setKnotenNummer(knotenNummer);
        }
        // The index is advanced outside the if, so a skipped knotenNummer still leaves index 6 for
        // the fahrtenlog flag.
        colCounterInDbQuery++;
        // boolean
        anlage.setFahrtenLogAktiv((cursor.getInt(colCounterInDbQuery++)==1));

        // The customZahl values are read with getString, so they reach the model as text, not as
        // numbers.
        anlage.setCustomText1(cursor.getString(colCounterInDbQuery++));
        anlage.setCustomText2(cursor.getString(colCounterInDbQuery++));
        anlage.setCustomText3(cursor.getString(colCounterInDbQuery++));
        anlage.setCustomText4(cursor.getString(colCounterInDbQuery++));
        anlage.setCustomText5(cursor.getString(colCounterInDbQuery++));
        anlage.setCustomText6(cursor.getString(colCounterInDbQuery++));
        anlage.setCustomText7(cursor.getString(colCounterInDbQuery++));
        anlage.setCustomText8(cursor.getString(colCounterInDbQuery++));
        anlage.setCustomText9(cursor.getString(colCounterInDbQuery++));
        anlage.setCustomText10(cursor.getString(colCounterInDbQuery++));
        anlage.setCustomZahl1(cursor.getString(colCounterInDbQuery++));
        anlage.setCustomZahl2(cursor.getString(colCounterInDbQuery++));
        anlage.setCustomZahl3(cursor.getString(colCounterInDbQuery++));
        anlage.setCustomZahl4(cursor.getString(colCounterInDbQuery++));
        anlage.setCustomZahl5(cursor.getString(colCounterInDbQuery++));
        anlage.setCustomZahl6(cursor.getString(colCounterInDbQuery++));
        anlage.setCustomZahl7(cursor.getString(colCounterInDbQuery++));
        anlage.setCustomZahl8(cursor.getString(colCounterInDbQuery++));
        anlage.setCustomZahl9(cursor.getString(colCounterInDbQuery++));
        anlage.setCustomZahl10(cursor.getString(colCounterInDbQuery++));

        // boolean
        anlage.setAnzahlFahrtenVisible((cursor.getInt(colCounterInDbQuery++)==1));
        // Flags are stored as integers and only the value 1 counts as true; 0, 2 or any other
        // number maps to false.
        anlage.setAnzahlPersonenHinaufVisible((cursor.getInt(colCounterInDbQuery++)==1));
        anlage.setAnzahlPersonenHinabVisible((cursor.getInt(colCounterInDbQuery++)==1));
        anlage.setTransportierteLastVisible((cursor.getInt(colCounterInDbQuery++)==1));
        anlage.setAnzahlFahrtenCalculatedFromFahrtenlog((cursor.getInt(colCounterInDbQuery++)==1));
        anlage.setShowAnlagenbaumByAKS((cursor.getInt(colCounterInDbQuery++)==1));
        anlage.setCustomText1Autocomplete((cursor.getInt(colCounterInDbQuery++)==1));
        anlage.setCustomText2Autocomplete((cursor.getInt(colCounterInDbQuery++)==1));
        anlage.setCustomText3Autocomplete((cursor.getInt(colCounterInDbQuery++)==1));
        anlage.setCustomText4Autocomplete((cursor.getInt(colCounterInDbQuery++)==1));
        anlage.setCustomText5Autocomplete((cursor.getInt(colCounterInDbQuery++)==1));
        anlage.setCustomText6Autocomplete((cursor.getInt(colCounterInDbQuery++)==1));
        anlage.setCustomText7Autocomplete((cursor.getInt(colCounterInDbQuery++)==1));
        anlage.setCustomText8Autocomplete((cursor.getInt(colCounterInDbQuery++)==1));
        anlage.setCustomText9Autocomplete((cursor.getInt(colCounterInDbQuery++)==1));
        anlage.setCustomText10Autocomplete((cursor.getInt(colCounterInDbQuery++)==1));

        // The four extent values are read as doubles from indices 43 to 46, in the order XMin,
        // YMin, XMax, YMax.
        anlage.setExtentXMin(cursor.getDouble(colCounterInDbQuery++));
        anlage.setExtentYMin(cursor.getDouble(colCounterInDbQuery++));
        anlage.setExtentXMax(cursor.getDouble(colCounterInDbQuery++));
        anlage.setExtentYMax(cursor.getDouble(colCounterInDbQuery++));

        anlage.setSecondWeatherVisible((cursor.getInt(colCounterInDbQuery++)==1));
        anlage.setGrunddatenBezeichnung(cursor.getString(colCounterInDbQuery++));
        anlage.setGrunddatenID(cursor.getInt(colCounterInDbQuery++));

        // boolean
        anlage.setPersonalVisible((cursor.getInt(colCounterInDbQuery++)==1));
        anlage.setBetriebszeitenVisible((cursor.getInt(colCounterInDbQuery++)==1));
        anlage.setDienstzeitenVisible((cursor.getInt(colCounterInDbQuery++)==1));
        anlage.setEinspurpendelbahn((cursor.getInt(colCounterInDbQuery++)==1));
        anlage.setDiensthabendePersonVisible((cursor.getInt(colCounterInDbQuery++)==1));
        anlage.setTabletNurOnlineUndUeberKomponentenauswahl((cursor.getInt(colCounterInDbQuery++)==1));

        anlage.setSpatialReference(cursor.getInt(colCounterInDbQuery++));
        anlage.setUrlSbsUnfallDb(cursor.getString(colCounterInDbQuery++));

        return anlage;
    }

    public static AnlageKnoten cursorToKnoten(Cursor cursor) {
        // Same positional scheme as cursorToAnlage, against the 20 entries of knotenColumns,
        // indices 0 to 19.
        AnlageKnoten knoten = new AnlageKnoten();
        int colCounterInDbQuery = 0;
        knoten.setId(cursor.getLong(colCounterInDbQuery++));
        knoten.setIdAnlageknotenSambesi(cursor.getInt(colCounterInDbQuery++));
        knoten.setAnlageknotentyp(cursor.getInt(colCounterInDbQuery++));
        // A NULL knotenNummer leaves the field unset, and both branches advance the index by
        // exactly one; insertKnotenList writes NULL here when getKnotenNummer() is null, so a null
        // survives a write and read.
        if(!cursor.isNull(colCounterInDbQuery)) {
            knoten.setKnotenNummer(cursor.getInt(colCounterInDbQuery++));
        }else{
            colCounterInDbQuery++;
        }

        knoten.setBezeichnung(cursor.getString(colCounterInDbQuery++));
        knoten.setAnlagekuerzel(cursor.getString(colCounterInDbQuery++));
        knoten.setCalculatedKnotenNummer(cursor.getString(colCounterInDbQuery++));
        knoten.setCalculatedAKSCode(cursor.getString(colCounterInDbQuery++));
        knoten.setNotiz(cursor.getString(colCounterInDbQuery++));

        // Same handling for parentID, matching the bindNull in insertKnotenList; getKindknoten
        // filters on this column.
        if(!cursor.isNull(colCounterInDbQuery)) {
            knoten.setParentID(cursor.getInt(colCounterInDbQuery++));
        }else{
            colCounterInDbQuery++;
        }

        knoten.setRootAnlageID(cursor.getInt(colCounterInDbQuery++));
        knoten.setNfcTag(cursor.getString(colCounterInDbQuery++));
        knoten.setSync(cursor.getInt(colCounterInDbQuery++));
        knoten.setSyncOK(cursor.getInt(colCounterInDbQuery++));
        knoten.setErfasstVon(cursor.getString(colCounterInDbQuery++));
        knoten.setNfcTagBezeichnung(cursor.getString(colCounterInDbQuery++));

        // nfctagBeschriebenAm is read as a long, while insertKnotenList stores it as the decimal
        // string of the getter's value.
        knoten.setNfcTagBeschriebenAm(cursor.getLong(colCounterInDbQuery++));
        knoten.setNfcTagBeschriebenVon(cursor.getString(colCounterInDbQuery++));
        knoten.setKomponentenTyp(cursor.getInt(colCounterInDbQuery++));
        knoten.setSortKnotenNummer(cursor.getString(colCounterInDbQuery++));

        return knoten;
    }

    public static AnlageKnotenAttribut cursorToAttribut(Cursor cursor) {
        // Positional read against the 12 entries of attributColumns; hidden is the only flag
        // turned into a boolean, while sync, sync_ok and deleted stay integers.
        AnlageKnotenAttribut attribut = new AnlageKnotenAttribut();
        int colCounterInDbQuery = 0;

        attribut.setId(cursor.getLong(colCounterInDbQuery++));
        attribut.setIdAnlageknotenSambesi(cursor.getInt(colCounterInDbQuery++));
        attribut.setIdAnlageknotenattributSambesi(cursor.getInt(colCounterInDbQuery++));
        attribut.setKey(cursor.getString(colCounterInDbQuery++));
        attribut.setWert(cursor.getString(colCounterInDbQuery++));

        attribut.setRootAnlageID(cursor.getInt(colCounterInDbQuery++));
        attribut.setSync(cursor.getInt(colCounterInDbQuery++));
        attribut.setSyncOK(cursor.getInt(colCounterInDbQuery++));
        attribut.setDeleted(cursor.getInt(colCounterInDbQuery++));
        attribut.setErfasstVon(cursor.getString(colCounterInDbQuery++));

        attribut.setHidden(cursor.getInt(colCounterInDbQuery++)==1);
        // sortNr stays unset when NULL; getAttributesForKnoten sorts such rows first, because
        // SQLite orders NULL before any value in ascending order.
        if(!cursor.isNull(colCounterInDbQuery)) {
            attribut.setSortNr((cursor.getInt(colCounterInDbQuery++)));
        }else{
            colCounterInDbQuery++;
        }

        return attribut;
    }

    // ****************************************************
    //
    // BULK OPERATIONS
    //
    // ****************************************************

    public final void insertKnotenList(int rootAnlageId, ArrayList<AnlageKnoten> listKnoten){
        // Inserts each node of listKnoten and, right after it, all of its attributes, stamping
        // every row with rootAnlageId. Values are bound as strings: null text fields become "",
        // while a null knotenNummer or parentID becomes SQL NULL.
        if(database!=null) {
            SQLiteDatabase db = database;
            try {
                // The transaction covers the node inserts and the nested insertAttribut calls on
                // the same database; if any statement throws, setTransactionSuccessful is skipped
                // and endTransaction in finally rolls back the whole list, so no part of it is
                // kept.
                db.beginTransaction();
                for (AnlageKnoten k : listKnoten) {
                    String sql = "INSERT INTO anlagenknoten (id_anlageknoten_sambesi, anlageknotentyp, knotenNummer, bezeichnung, anlagekuerzel, calculatedKnotenNummer, calculatedAKSCode, notiz, parentID, rootAnlageID, nfcTag, sync, sync_ok, erfasstvon, nfctagBezeichnung, nfctagBeschriebenAm, nfctagBeschriebenVon, komponententyp, sortKnotenNummer) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

                    // The 19 placeholders follow knotenColumns minus _id in the same order, so
                    // positions 1 to 19 below must match that list.
                    SQLiteStatement stmt= db.compileStatement(sql);

                    // Numbers are bound as their decimal text via ""+value, e.g. an id of 42 is
                    // bound as "42".
                    stmt.bindString( 1,  ""+k.getIdAnlageknotenSambesi() );
                    stmt.bindString( 2,  ""+k.getAnlageknotentyp() );
                    if(k.getKnotenNummer()==null){
                        stmt.bindNull(3);}else{
                    stmt.bindString( 3,  ""+k.getKnotenNummer() );
                    }
                    // Because null text is bound as "", a node saved with a null bezeichnung reads
                    // back with "" rather than null.
                    stmt.bindString( 4,  k.getBezeichnung()==null?"":k.getBezeichnung() );
                    stmt.bindString( 5,  k.getAnlagekuerzel()==null?"":k.getAnlagekuerzel() );
                    stmt.bindString( 6,  k.getCalculatedKnotenNummer()==null?"":k.getCalculatedKnotenNummer() );
                    stmt.bindString( 7,  k.getCalculatedAKSCode()==null?"":k.getCalculatedAKSCode() );
                    stmt.bindString( 8,  k.getNotiz()==null?"":k.getNotiz() );
                    if(k.getParentID()==null){
                        stmt.bindNull(9);}else{
                    stmt.bindString( 9,  ""+k.getParentID() );}
                    // rootAnlageId comes from the parameter, not from the node, so every node in
                    // the list is filed under the same root.
                    stmt.bindString( 10,  ""+rootAnlageId );
                    stmt.bindString( 11,  k.getNfcTag()==null?"":k.getNfcTag() );
                    stmt.bindString( 12,  ""+k.getSync() );
                    // sync_ok and erfasstvon are not taken from the node: rows inserted here
                    // always start with sync_ok "0" and an empty erfasstvon.
                    stmt.bindString( 13,  "0" );
                    stmt.bindString( 14,  "" );
                    stmt.bindString( 15,  k.getNfcTagBezeichnung()==null?"":k.getNfcTagBezeichnung() );
                    stmt.bindString( 16,  ""+k.getNfcTagBeschriebenAm() );
                    stmt.bindString( 17,  k.getNfcTagBeschriebenVon()==null?"":k.getNfcTagBeschriebenVon() );
                    stmt.bindString( 18,  ""+k.getKomponentenTyp() );
                    stmt.bindString( 19,  k.getSortKnotenNummer()==null?"":k.getSortKnotenNummer() );

                    stmt.execute();
                    stmt.clearBindings();

                    // Attributes are tied to their node through the id_anlageknoten_sambesi each
                    // attribute carries, not through the node's new local _id, and they receive
                    // the same rootAnlageId.
                    for (AnlageKnotenAttribut akat : (java.util.List<AnlageKnotenAttribut>) k.getAttribute()) {
                        insertAttribut(rootAnlageId, akat);
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * insert a single attribute
     */
    public final void insertAttribut(int anlageId,
                               AnlageKnotenAttribut updateAkat) {

        // Writes one attribute row with rootAnlageID set to anlageId; hidden becomes "1" or "0", a
        // null sortNr becomes SQL NULL and other null texts become "". Called alone, each insert
        // commits by itself; called from insertKnotenList, it joins that transaction.
        if(database!=null){
            String sql = "INSERT INTO anlagenknotenattribut (id_anlageknoten_sambesi, id_anlageknotenattribut_sambesi, attribut_key, wert, rootAnlageID, sync, sync_ok, deleted, erfasstvon, hidden, sortNr) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

            SQLiteStatement stmt= database.compileStatement(sql);

            stmt.bindString( 1,  ""+updateAkat.getIdAnlageknotenSambesi() );
            stmt.bindString( 2,  ""+updateAkat.getIdAnlageknotenattributSambesi() );
            stmt.bindString( 3,  updateAkat.getKey()==null?"":updateAkat.getKey() );
            stmt.bindString( 4,  updateAkat.getWert()==null?"":updateAkat.getWert() );

            stmt.bindString( 5,  ""+anlageId );
            stmt.bindString( 6,  ""+updateAkat.getSync() );
            stmt.bindString( 7,  ""+updateAkat.getSyncOK() );
            stmt.bindString( 8,  ""+updateAkat.getDeleted() );
            stmt.bindString( 9,  updateAkat.getErfasstVon()==null?"":updateAkat.getErfasstVon() );
            stmt.bindString( 10,  updateAkat.isHidden()?"1":"0" );
            if(updateAkat.getSortNr()==null){
                stmt.bindNull(11);}else{
            stmt.bindString( 11,  ""+updateAkat.getSortNr() );
            }

            stmt.execute();
            stmt.clearBindings();
        }
    }

    public final void deleteAttribut(long attributId){
        if(database!=null) {
            // Removes the row outright by local _id, unlike setting deleted=1 through
            // updateAttribut, which keeps the row so getPendingDeletedAttributes can return it
            // while sync is 1.
            database.delete("anlagenknotenattribut", "_id=" + attributId, null);
        }

    }

    // ****************************************************
    //
    // GETTER
    //
    // ****************************************************

    public final ArrayList<AnlageKnoten> getKnotenByRoot(int rootId) {
        // Returns every node with the given rootAnlageID, ordered by sortKnotenNummer, or an empty
        // list when none match or the database is null.
        ArrayList<AnlageKnoten> childs = new ArrayList<AnlageKnoten>();

        if(database!=null){

            Cursor cursor = database.query(
                    "anlagenknoten",
                    knotenColumns,
                    "rootAnlageID = '" + rootId
                    + "'", null, null,
                    null, "sortKnotenNummer");
            // On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop
            // body never runs and the list stays empty; the other getters rely on the same
            // pattern.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                AnlageKnoten comment = cursorToKnoten(cursor);
                childs.add(comment);
                cursor.moveToNext();
            }
            cursor.close();
        }
        return childs;
    }

    public final ArrayList<AnlageKnotenAttribut> getAttributesForKnoten(int knotenId) {
        // knotenId is matched against id_anlageknoten_sambesi, not the local _id; rows whose
        // deleted or hidden is anything but 0 are left out. The rest sort by sortNr, then key and
        // value ignoring case, so with equal sortNr the keys "b" and "A" come out as "A", "b".
        ArrayList<AnlageKnotenAttribut> childs = new ArrayList<AnlageKnotenAttribut>();
        if(database!=null){
            Cursor cursor = database.query(
                    "anlagenknotenattribut",
                    attributColumns,
                    "id_anlageknoten_sambesi = '" + knotenId
                            + "' AND deleted=0 AND hidden=0"
                    , null, null,
                    null, "sortNr ASC, attribut_key COLLATE NOCASE ASC, wert COLLATE NOCASE ASC");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                AnlageKnotenAttribut comment = cursorToAttribut(cursor);
                childs.add(comment);
                cursor.moveToNext();
            }
            cursor.close();
        }
        return childs;
    }

    public final ArrayList<AnlageKnotenAttribut> getPendingDeletedAttributes() {
        // Collects attributes with sync=1 and deleted=1, in no defined order; getSyncedAttributes
        // returns the deleted=0 counterpart, so a row with sync=1 appears in at most one of the
        // two lists.
        ArrayList<AnlageKnotenAttribut> attributList = new ArrayList<AnlageKnotenAttribut>();
        if(database!=null){
            Cursor cursor = database.query(
                    "anlagenknotenattribut",
                    attributColumns,
                    "sync=1 AND deleted=1"
                    , null, null,
                    null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                AnlageKnotenAttribut comment = cursorToAttribut(cursor);
                attributList.add(comment);
                cursor.moveToNext();
            }
            cursor.close();
        }
        return attributList;
    }

    public final ArrayList<AnlageKnoten> getSyncedKnoten() {
        // Returns all nodes whose sync column is exactly 1, unordered; nodes with any other sync
        // value are not returned.
        ArrayList<AnlageKnoten> childs = new ArrayList<AnlageKnoten>();
        if(database!=null){

            Cursor cursor = database.query(
                    "anlagenknoten",
                    knotenColumns,
                    "sync=1",
                    null, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                AnlageKnoten comment = cursorToKnoten(cursor);
                childs.add(comment);
                cursor.moveToNext();
            }
            cursor.close();
        }
        return childs;
    }

    public final ArrayList<AnlageKnotenAttribut> getSyncedAttributes() {
        // Like getSyncedKnoten, but for attributes, and it also excludes those whose deleted is
        // not 0.
        ArrayList<AnlageKnotenAttribut> childs = new ArrayList<AnlageKnotenAttribut>();
        if(database!=null){

            Cursor cursor = database.query(
                    "anlagenknotenattribut",
                    attributColumns,
                    "sync=1 AND deleted=0",
                    null, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                AnlageKnotenAttribut comment = cursorToAttribut(cursor);
                childs.add(comment);
                cursor.moveToNext();
            }
            cursor.close();
        }
        return childs;
    }

    public final Anlage findAnlage(int anlageId) {
        // Looks up the Anlage by its id_anlage_sambesi; returns null when no row matches or the
        // database is null.
        Anlage anlage = null;
        if(database!=null){

            Cursor cursor = database.query(
                    "anlagen",
                    anlageColumns,
                    "id_anlage_sambesi=" + anlageId,
                    null, null, null, null);
            // moveToLast takes the last row of the cursor, so if several rows share the id, that
            // one is returned.
            if (cursor.moveToLast()) {
                anlage = cursorToAnlage(cursor);
                int rzId = anlage.getIdAnlageSambesi();
                // The measurement data is loaded through lookup with the same sambesi id and the
                // flag true, so a found Anlage is returned with its Betriebsbuch values set.
                anlage.setBetriebsbuchMesswerte(lookup.getAnlageMesswerte(rzId, true));
            }
            cursor.close();
        }
        return anlage;
    }

    public final AnlageKnoten getKnoten(int knotenId) {
        // Same last-row lookup as findAnlage, keyed on id_anlageknoten_sambesi; returns null when
        // nothing matches.
        AnlageKnoten knoten = null;
        if(database!=null) {
            Cursor cursor = database.query(
                    "anlagenknoten",
                    knotenColumns,
                    "id_anlageknoten_sambesi=" + knotenId,
                    null, null, null, null);
            if (cursor.moveToLast()) {
                knoten = cursorToKnoten(cursor);
            }
            cursor.close();
        }
        return knoten;
    }

    // ****************************************************
    //
    // INSERT & UPDATE
    //
    // ****************************************************

    /**
     * update knoten
     */
    public final void updateKnotenSync(AnlageKnoten updateKnoten) {
        // Overwrites only the sync state, erfasstvon and the NFC tag fields, leaving every other
        // column as stored. The WHERE clause uses id_anlageknoten_sambesi, so every local row with
        // that id is updated.
        if(database!=null){
            ContentValues values = new ContentValues();
            // give ContentValues data to your update
            values.put("sync", updateKnoten.getSync());
            values.put("sync_ok", updateKnoten.getSyncOK());
            values.put("erfasstvon", updateKnoten.getErfasstVon());
            values.put("nfcTag", updateKnoten.getNfcTag());
            values.put("nfctagBezeichnung", updateKnoten.getNfcTagBezeichnung());
            values.put("nfctagBeschriebenAm", updateKnoten.getNfcTagBeschriebenAm());
            values.put("nfctagBeschriebenVon", updateKnoten.getNfcTagBeschriebenVon());

            // update db
            database.update("anlagenknoten", values, "id_anlageknoten_sambesi=" + updateKnoten.getIdAnlageknotenSambesi(), null);
        }
    }

    /**
     * update akat
     */
    public final void updateAttribut(AnlageKnotenAttribut updateAkat) {


        if(database!=null){
            // Keyed on the local _id, so the object must carry the id it was read with;
            // rootAnlageID and id_anlageknotenattribut_sambesi are not touched. hidden is stored
            // as "1" or "0" to match insertAttribut.
            ContentValues values = new ContentValues();
            values.put("attribut_key", updateAkat.getKey());
            values.put("wert", updateAkat.getWert());
            values.put("id_anlageknoten_sambesi", updateAkat.getIdAnlageknotenSambesi());
            values.put("sync", updateAkat.getSync());
            values.put("sync_ok", updateAkat.getSyncOK());
            values.put("deleted", updateAkat.getDeleted());
            values.put("erfasstvon", updateAkat.getErfasstVon());
            values.put("hidden", updateAkat.isHidden()?"1":"0");
            values.put("sortNr", updateAkat.getSortNr());


            // update db
            database.update("anlagenknotenattribut", values, "_id=" + updateAkat.getId(), null);
        }
    }

    /**
     * The direct child nodes of a node (ParentID = knotenId), in structure order.
     */
    public final ArrayList<AnlageKnoten> getKindknoten(int knotenId) {
        // Unlike the other getters, the id is passed as a bound argument. Only direct children are
        // returned, so deeper levels take one call per child, and nodes whose parentID is NULL
        // never match.
        ArrayList<AnlageKnoten> childs = new ArrayList<AnlageKnoten>();
        if (database != null) {
            Cursor cursor = database.query("anlagenknoten", knotenColumns, "parentID = ?",
                    new String[]{String.valueOf(knotenId)}, null, null, "sortKnotenNummer");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                childs.add(cursorToKnoten(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        }
        return childs;
    }
}
