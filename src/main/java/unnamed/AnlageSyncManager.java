/*
 * Downloads Anlagen, Anlagenknoten, node details, node history and task history from the remote
 * JSON service into the local SQLite database, and uploads locally changed nodes, attributes and
 * attribute deletions. Every method first checks the network and reads the timeout, the selected
 * Anlage id and the token from the shared SambesiMobile object. Each fetch except the NFC-tag
 * lookup asks for a new token and retries once when the first reply is null. Downloads delete the
 * matching local rows before inserting the new list. Uploads walk rows from the DAO, map each
 * numeric server reply to a local update or delete, and report the failure count through a
 * ServiceResult.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Anlage;
import ch.zenvovan.model.AnlageKnoten;
import ch.zenvovan.model.AnlageKnotenAttribut;
import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.AnlageKnotenHistorie;
import ch.zenvovan.model.Messwert;
import ch.zenvovan.model.helper.AnlageknotenWithNfcTag;
import ch.zenvovan.model.helper.ServiceResult;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

/**
 * Holds only the final helpers built in the constructor; each request parameter is read from
 * sambesiMobile at call time, so changes to the selected Anlage or token take effect on the next
 * call.
 */
public final class AnlageSyncManager {

    public final Context context;
    public final SambesiMobile sambesiMobile;
    public final UserStore connectivity;
    public final RemoteApi webService;
    /**
     * Gives access to AnlageDao; several methods use its database field directly and skip the
     * local writes when it is null.
     */
    public final DatabaseHelper database;
    public final UserService syncNotifier;
    public final RequestPaths syncLock;

    public AnlageSyncManager(Context context) {
        this.context = context;
        // The given Context must be the SambesiMobile instance itself; any other Context makes
        // this cast throw ClassCastException before the other helpers are created.
        this.sambesiMobile = (SambesiMobile) context;
        this.connectivity = new UserStore(context);
        this.webService = new RemoteApi(context);
        this.database = DatabaseHelper.getInstance(context);
        this.syncNotifier = new UserService(context);
        this.syncLock = new RequestPaths();
    }

    /**
     * WebService Request und dem Synchronisierungs-Task der lokalen DB
     * USE_CASE: Anlagen
     */
    public boolean syncAnlagen(){
        // success starts true and only becomes false when both the first request and the retry
        // return null; without network no request is made and true is returned.
        boolean success = true;
        // connectivity.primary is cast to Context for the static network check; all nine public
        // methods start with this same check.
        if(UserStore.isNetworkConnected((Context) connectivity.primary)){
            ArrayList<Anlage> anlagenList = webService.getAnlagen(sambesiMobile.serverTimeout);
            if(anlagenList == null){ // Neues Token einholen und erneut versuchen
                // Only one retry is made after the token refresh; a second null reply falls
                // through to the else branch and the method returns false.
                sambesiMobile.token = webService.requestToken().getToken();
                anlagenList = webService.getAnlagen(sambesiMobile.serverTimeout);
            }
            // Local rows are only touched once a list has arrived, so a failed download leaves the
            // existing tables unchanged.
            if(anlagenList != null){
                // DB Anlagen löschen
                SQLiteDatabase localDB = database.getAnlageDao().database;
                if(localDB != null){
                    // Only Messwerte of type 3 are removed, which are exactly the ones this method
                    // inserts again below for each Anlage; Messwerte of other types stay. These
                    // deletes happen before and outside the transaction opened below.
                    localDB.delete("messwerte", "messwerttyp = 3", null);
                    localDB.delete("anlagen", null, null);
                }
                // Insert Anlagen List
                AnlageDao dao = database.getAnlageDao();
                SQLiteDatabase insertDB = dao.database;
                if(insertDB != null){
                    try {
                        // All Anlage and Messwert inserts of this run share one transaction;
                        // setTransactionSuccessful is only reached when the whole loop finishes
                        // without throwing, so an exception rolls back every insert of this run.
                        insertDB.beginTransaction();
                        for(Anlage anlage : anlagenList){
                            // The 57 placeholders match the 57 column names in order; every value
                            // is bound as a string, with null text fields turned into empty
                            // strings and booleans into "1" or "0".
                            SQLiteStatement statement = insertDB.compileStatement("INSERT INTO anlagen (name, anlageNr, id_anlage_sambesi, anlagenTyp_ID, knotenNummer, customtext1, customtext2, customtext3, customtext4, customtext5, customtext6, customtext7, customtext8, customtext9, customtext10, customzahl1, customzahl2, customzahl3, customzahl4, customzahl5, customzahl6, customzahl7, customzahl8, customzahl9, customzahl10, is_fahrtenlog_aktiv, is_anzahlfahrten_visible, is_anzahlpersonenhinauf_visible, is_anzahlpersonenhinab_visible, is_transportiertelast_visible, is_anzahlfahrtencalculatedfromfahrtenlog_visible, showanlagenbaumbyaks, customtext1autocomplete, customtext2autocomplete, customtext3autocomplete, customtext4autocomplete, customtext5autocomplete, customtext6autocomplete, customtext7autocomplete, customtext8autocomplete, customtext9autocomplete, customtext10autocomplete, extentXMin, extentYMin, extentXMax, extentYMax, isSecondWeatherVisible, grunddatenBezeichnung, grunddatenID, is_personal_visible, is_betriebszeiten_visible, is_dienstzeiten_visible, is_einspurpendlbahn, is_diensthabendeperson_visible, tabletNurOnlineUndUeberKomponentenauswahl, spatialReference, urlSbsUnfallDb) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
                            statement.bindString(1, anlage.getName() == null ? "" : anlage.getName());
                            statement.bindString(2, anlage.getAnlagenNr() == null ? "" : anlage.getAnlagenNr());
                            // Numeric values are bound by string concatenation, so a server id of
                            // 42 is bound as the text "42".
                            statement.bindString(3, "" + anlage.getIdAnlageSambesi());
                            statement.bindString(4, "" + anlage.getAnlagenTypId());
                            statement.bindString(5, "" + anlage.getKnotenNummer());
                            statement.bindString(6, anlage.getCustomText1() == null ? "" : anlage.getCustomText1());
                            statement.bindString(7, anlage.getCustomText2() == null ? "" : anlage.getCustomText2());
                            statement.bindString(8, anlage.getCustomText3() == null ? "" : anlage.getCustomText3());
                            statement.bindString(9, anlage.getCustomText4() == null ? "" : anlage.getCustomText4());
                            statement.bindString(10, anlage.getCustomText5() == null ? "" : anlage.getCustomText5());
                            statement.bindString(11, anlage.getCustomText6() == null ? "" : anlage.getCustomText6());
                            statement.bindString(12, anlage.getCustomText7() == null ? "" : anlage.getCustomText7());
                            statement.bindString(13, anlage.getCustomText8() == null ? "" : anlage.getCustomText8());
                            statement.bindString(14, anlage.getCustomText9() == null ? "" : anlage.getCustomText9());
                            statement.bindString(15, anlage.getCustomText10() == null ? "" : anlage.getCustomText10());
                            statement.bindString(16, anlage.getCustomZahl1() == null ? "" : anlage.getCustomZahl1());
                            statement.bindString(17, anlage.getCustomZahl2() == null ? "" : anlage.getCustomZahl2());
                            statement.bindString(18, anlage.getCustomZahl3() == null ? "" : anlage.getCustomZahl3());
                            statement.bindString(19, anlage.getCustomZahl4() == null ? "" : anlage.getCustomZahl4());
                            statement.bindString(20, anlage.getCustomZahl5() == null ? "" : anlage.getCustomZahl5());
                            statement.bindString(21, anlage.getCustomZahl6() == null ? "" : anlage.getCustomZahl6());
                            statement.bindString(22, anlage.getCustomZahl7() == null ? "" : anlage.getCustomZahl7());
                            statement.bindString(23, anlage.getCustomZahl8() == null ? "" : anlage.getCustomZahl8());
                            statement.bindString(24, anlage.getCustomZahl9() == null ? "" : anlage.getCustomZahl9());
                            statement.bindString(25, anlage.getCustomZahl10() == null ? "" : anlage.getCustomZahl10());
                            // Booleans are stored as "1" or "0"; for example getFahrtenLogAktiv()
                            // returning true binds "1" to is_fahrtenlog_aktiv.
                            statement.bindString(26, anlage.getFahrtenLogAktiv() ? "1" : "0");
                            statement.bindString(27, anlage.getAnzahlFahrtenVisible() ? "1" : "0");
                            statement.bindString(28, anlage.getAnzahlPersonenHinaufVisible() ? "1" : "0");
                            statement.bindString(29, anlage.getAnzahlPersonenHinabVisible() ? "1" : "0");
                            statement.bindString(30, anlage.getTransportierteLastVisible() ? "1" : "0");
                            statement.bindString(31, anlage.getAnzahlFahrtenCalculatedFromFahrtenlog() ? "1" : "0");
                            statement.bindString(32, anlage.getShowAnlagenbaumByAKS() ? "1" : "0");
                            statement.bindString(33, anlage.getCustomText1Autocomplete() ? "1" : "0");
                            statement.bindString(34, anlage.getCustomText2Autocomplete() ? "1" : "0");
                            statement.bindString(35, anlage.getCustomText3Autocomplete() ? "1" : "0");
                            statement.bindString(36, anlage.getCustomText4Autocomplete() ? "1" : "0");
                            statement.bindString(37, anlage.getCustomText5Autocomplete() ? "1" : "0");
                            statement.bindString(38, anlage.getCustomText6Autocomplete() ? "1" : "0");
                            statement.bindString(39, anlage.getCustomText7Autocomplete() ? "1" : "0");
                            statement.bindString(40, anlage.getCustomText8Autocomplete() ? "1" : "0");
                            statement.bindString(41, anlage.getCustomText9Autocomplete() ? "1" : "0");
                            statement.bindString(42, anlage.getCustomText10Autocomplete() ? "1" : "0");
                            statement.bindString(43, "" + anlage.getExtentXMin());
                            statement.bindString(44, "" + anlage.getExtentYMin());
                            statement.bindString(45, "" + anlage.getExtentXMax());
                            statement.bindString(46, "" + anlage.getExtentYMax());
                            statement.bindString(47, anlage.getSecondWeatherVisible() ? "1" : "0");
                            statement.bindString(48, anlage.getGrunddatenBezeichnung() == null ? "" : anlage.getGrunddatenBezeichnung());
                            statement.bindString(49, "" + anlage.getGrunddatenID());
                            statement.bindString(50, anlage.getPersonalVisible() ? "1" : "0");
                            statement.bindString(51, anlage.getBetriebszeitenVisible() ? "1" : "0");
                            statement.bindString(52, anlage.getDienstzeitenVisible() ? "1" : "0");
                            statement.bindString(53, anlage.getEinspurpendelbahn() ? "1" : "0");
                            statement.bindString(54, anlage.getDiensthabendePersonVisible() ? "1" : "0");
                            statement.bindString(55, anlage.getTabletNurOnlineUndUeberKomponentenauswahl() ? "1" : "0");
                            statement.bindString(56, "" + anlage.getSpatialReference());
                            statement.bindString(57, anlage.getUrlSbsUnfallDb() == null ? "" : anlage.getUrlSbsUnfallDb());
                            statement.execute();
                            statement.clearBindings();
                            // Messwerte der Anlage als Typ 3 speichern
                            for(Messwert messwert : (List<Messwert>) anlage.getBetriebsbuchMesswerte()){
                                // Each Messwert is tagged with type 3 and the server id of its
                                // Anlage before the insert, which ties it to the type-3 delete at
                                // the start of the next sync.
                                messwert.setMesswertTyp(3);
                                messwert.setIdAnlageSambesi(anlage.getIdAnlageSambesi());
                                dao.lookup.insertMesswert(messwert, 0L, 0L);
                            }
                        }
                        insertDB.setTransactionSuccessful();
                    } finally {
                        // endTransaction runs in finally, so the database always leaves the
                        // transaction; it commits when marked successful and rolls back otherwise.
                        insertDB.endTransaction();
                    }
                }
                // The last-sync time is updated whenever a list arrived, also when the database
                // was null and nothing was written.
                syncNotifier.updateLastSync();
            }
            else {
                success = false;
            }
        }
        return success;
    }

    /**
     * WebService Request und dem Synchronisierungs-Task der lokalen DB
     * USE_CASE: Anlagenknoten
     */
    public boolean syncAnlageKnoten(boolean syncSingle){
        // Returns true when offline or when no Anlage is selected (selectedAnlageId 0 or below),
        // since then nothing is requested; false only after both requests return null.
        boolean success = true;
        if(UserStore.isNetworkConnected((Context) connectivity.primary) && sambesiMobile.selectedAnlageId > 0){
            int rootAnlageID = sambesiMobile.selectedAnlageId;
            // syncSingle is appended as "true" or "false"; for Anlage 7 with syncSingle true the
            // path is /json/AnlageKnoten?anlageid=7&inklattribute=true.
            String webPath = "/json/AnlageKnoten?anlageid=" + rootAnlageID + "&inklattribute=" + syncSingle;
            ArrayList<AnlageKnoten> knotenList = webService.getAnlageKnoten(sambesiMobile.serverTimeout, webPath);
            if(knotenList == null){ // Neues Token einholen und erneut versuchen
                sambesiMobile.token = webService.requestToken().getToken();
                knotenList = webService.getAnlageKnoten(sambesiMobile.serverTimeout, webPath);
            }
            if(knotenList != null){
                // Spezifische Knoten werden geloescht und nachher neu inserted
                AnlageDao dao = database.getAnlageDao();
                int deleteAnlageID = sambesiMobile.selectedAnlageId;
                SQLiteDatabase localDB = dao.database;
                if(localDB != null){
                    // Nodes and attributes of the selected root Anlage are both removed, so nodes
                    // the server no longer returns disappear locally while rows of other Anlagen
                    // stay.
                    localDB.delete("anlagenknoten", "rootAnlageID = " + deleteAnlageID, null);
                    localDB.delete("anlagenknotenattribut", "rootAnlageID = " + deleteAnlageID, null);
                }
                // Insert Anlagen Knoten List
                database.getAnlageDao().insertKnotenList(sambesiMobile.selectedAnlageId, knotenList);
                syncNotifier.updateLastSync();
            }
            else {
                success = false;
            }
        }
        return success;

    }

    /**
     * WebService Request und dem Synchronisierungs-Task der lokalen DB
     * USE_CASE: Anlagenknotendetail
     */
    public boolean syncAnlageKnotenDetail(int knotenID){
        // Like the other sync methods, true is returned when offline or no Anlage is selected;
        // false only when both requests return null.
        boolean success = true;
        if(UserStore.isNetworkConnected((Context) connectivity.primary) && sambesiMobile.selectedAnlageId > 0){
            // Only the node id is sent; the selected Anlage merely gates the call, while the root
            // id used for a new insert is taken from the reply.
            String webPath = "/json/AnlageKnotenDetail?anlageKnotenID=" + knotenID;
            AnlageKnoten anlageKnotenDetail = webService.getAnlageKnotenDetail(sambesiMobile.serverTimeout, webPath);
            if(anlageKnotenDetail == null){ // Neues Token einholen und erneut versuchen
                sambesiMobile.token = webService.requestToken().getToken();
                anlageKnotenDetail = webService.getAnlageKnotenDetail(sambesiMobile.serverTimeout, webPath);
            }
            if(anlageKnotenDetail != null){
                AnlageDao dao = this.database.getAnlageDao();
                SQLiteDatabase localDB = dao.database;
                if(localDB != null){
                    // Lokalen Knoten suchen: neu einfuegen oder aktualisieren
                    Cursor cursor = localDB.query("anlagenknoten", new String[]{"_id"}, "id_anlageknoten_sambesi=" + anlageKnotenDetail.getIdAnlageknotenSambesi(),
                            null, null, null, null);
                    // moveToFirst is false on an empty result, which yields -1; any localId of 0
                    // or below is treated as a node not stored yet.
                    long localId = cursor.moveToFirst() ? cursor.getLong(0) : -1L;
                    cursor.close();
                    // A missing node goes through the same insertKnotenList path as a full sync,
                    // wrapped in a one-element list.
                    if(localId <= 0L){
                        ArrayList<AnlageKnoten> knotenList = new ArrayList<>();
                        knotenList.add(anlageKnotenDetail);
                        dao.insertKnotenList(anlageKnotenDetail.getRootAnlageID(), knotenList);
                    }
                    else {
                        // An existing row is updated column by column; the update matches on the
                        // server id, not on the local _id just read, so every row with that server
                        // id changes.
                        ContentValues values = new ContentValues();
                        values.put("anlageknotentyp", Integer.valueOf(anlageKnotenDetail.getAnlageknotentyp()));
                        values.put("bezeichnung", anlageKnotenDetail.getBezeichnung());
                        values.put("anlagekuerzel", anlageKnotenDetail.getAnlagekuerzel());
                        values.put("knotenNummer", anlageKnotenDetail.getKnotenNummer());
                        values.put("calculatedAKSCode", anlageKnotenDetail.getCalculatedAKSCode());
                        values.put("calculatedKnotenNummer", anlageKnotenDetail.getCalculatedKnotenNummer());
                        values.put("notiz", anlageKnotenDetail.getNotiz());
                        values.put("komponententyp", Integer.valueOf(anlageKnotenDetail.getKomponentenTyp()));
                        values.put("nfcTag", anlageKnotenDetail.getNfcTag());
                        // sync and sync_ok come from the server reply, so any local pending flags
                        // on this node are overwritten by the update.
                        values.put("sync", Integer.valueOf(anlageKnotenDetail.getSync()));
                        values.put("sync_ok", Integer.valueOf(anlageKnotenDetail.getSyncOK()));
                        values.put("erfasstvon", anlageKnotenDetail.getErfasstVon());
                        values.put("nfctagBezeichnung", anlageKnotenDetail.getNfcTagBezeichnung());
                        // The write time is stored as delivered; the upload divides this same
                        // field by 1000 before sending it.
                        values.put("nfctagBeschriebenAm", Long.valueOf(anlageKnotenDetail.getNfcTagBeschriebenAm()));
                        values.put("nfctagBeschriebenVon", anlageKnotenDetail.getNfcTagBeschriebenVon());
                        localDB.update("anlagenknoten", values, "id_anlageknoten_sambesi=" + anlageKnotenDetail.getIdAnlageknotenSambesi(), null);
                        // Attribute des Knotens ersetzen
                        int idSambesi = anlageKnotenDetail.getIdAnlageknotenSambesi();
                        SQLiteDatabase attributDB = dao.database;
                        if(attributDB != null){
                            // All attributes of this node are deleted and re-inserted from the
                            // reply, so attributes removed on the server vanish locally and local
                            // unsent changes to this node's attributes are replaced.
                            attributDB.delete("anlagenknotenattribut", "id_anlageknoten_sambesi = " + idSambesi, null);
                        }
                        for(AnlageKnotenAttribut attribut : (List<AnlageKnotenAttribut>) anlageKnotenDetail.getAttribute()){
                            dao.insertAttribut(anlageKnotenDetail.getRootAnlageID(), attribut);
                        }
                    }
                }
                // The last-sync time is updated on both the insert path and the update path.
                syncNotifier.updateLastSync();
            }
            else {
                success = false;
            }
        }
        return success;

    }

    /**
     * Funktion zum suchen des AK mit [NFC-TAG]
     */
    public AnlageknotenWithNfcTag fetchAnlageKnotenWithNfcTag(String nfcTag) {
        // The selected Anlage id is sent even when it is 0, whereas the sync methods skip the call
        // in that case.
        int rootAnlageID = sambesiMobile.selectedAnlageId;
        if(UserStore.isNetworkConnected((Context) connectivity.primary)){
            // The tag is URL-encoded because it goes into the query string.
            String webPath = "/json/AnlageKnotenWithNfcTag?anlageid=" + rootAnlageID + "&nfctag=" + android.net.Uri.encode(nfcTag);
            SambesiMobile app = webService.app;
            try{
                // The URL is built from the service URL, the token and the path of the RemoteApi's
                // application object; there is no token retry here, so a null reader or any
                // exception leads to a null result.
                Reader reader = RemoteApi.openReader(sambesiMobile.serverTimeout, app.serviceUrl + app.token + webPath);
                if(reader != null){
                    Gson gson = new GsonBuilder().create();
                    JsonReader jsonReader = new JsonReader(reader);
                    // The reply must be a JSON object whose first member is
                    // GetAnlageKnotenNfcResult; only that first member is looked at.
                    jsonReader.beginObject();
                    AnlageknotenWithNfcTag anlageknoten = null;
                    if (jsonReader.hasNext()) {
                        String nameValue = jsonReader.nextName();
                        if (nameValue.equals("GetAnlageKnotenNfcResult")) {
                            // Gson reads that member's value straight from the stream into an
                            // AnlageknotenWithNfcTag.
                            anlageknoten = (AnlageknotenWithNfcTag) gson.fromJson(jsonReader, AnlageknotenWithNfcTag.class);
                        }
                    }
                    // endObject needs the object to be fully consumed; if the first name was a
                    // different one its value is still unread, endObject throws, and the catch
                    // turns this into a null result.
                    jsonReader.endObject();
                    jsonReader.close();
                    reader.close();
                    return anlageknoten;
                }
            } catch (Exception e){
            }
        }
        // null covers no network, a null reader and any exception while opening or parsing.
        return null;
    }

    /**
     * Funktion zum Abrufen der Historie eines AK
     */
    public ArrayList<AnlageKnotenHistorie> fetchAnlageKnotenHistorie(int anlageknotenID,
                                                                    boolean inklUnterknoten,
                                                                    long filterdatumVon,
                                                                    long filterdatumBis,
                                                                    int pageNumber,
                                                                    int rowsPerPage,
                                                                    boolean statusFilterOK,
                                                                    boolean statusFilterNichtOK,
                                                                    boolean statusFilterOKMassnahme,
                                                                    boolean statusFilterKeinBetrieb,
                                                                    boolean statusFilterOKBemerkung,
                                                                    boolean statusFilterNichtOKMassnahme,
                                                                    boolean statusFilterNichtAusgefuehrt,
                                                                    boolean statusFilterEinmaligeImmer,
                                                                    boolean statusFilterEreignisorientierteImmer,
                                                                    boolean strategieFilterZeitorientiert,
                                                                    boolean strategieFilterMassnahme,
                                                                    boolean strategieFilterZustandsorientiert,
                                                                    boolean strategieFilterEinmalig,
                                                                    boolean strategieFilterEreignisorientiert,
                                                                    boolean strategieFilterZeitUndZustandsorientiert,
                                                                    boolean strategieFilterRollend) {
        // Without network this empty list is returned; after a failed retry the result is whatever
        // getAnlageKnotenHistorie returned, which can be null.
        ArrayList<AnlageKnotenHistorie> jobHistorieList = new ArrayList<>();
        if(UserStore.isNetworkConnected((Context) connectivity.primary)){
            // Both filter dates are divided by 1000, so millisecond values become seconds
            // (86400000 becomes 86400); each boolean filter is appended as "true" or "false".
            String webPath = "/json/AnlageKnotenHistorie?"+ "anlageknotenID=" + anlageknotenID
                    + "&inklUnterknoten=" + inklUnterknoten
                    + "&filterdatumVon=" + (filterdatumVon / 1000)
                    + "&filterdatumBis=" + (filterdatumBis / 1000)
                    + "&pageNumber=" + pageNumber
                    + "&rowsPerPage=" + rowsPerPage
                    + "&statusFilterOK=" + statusFilterOK
                    + "&statusFilterNichtOK=" + statusFilterNichtOK
                    + "&statusFilterOKMassnahme=" +statusFilterOKMassnahme
                    + "&statusFilterKeinBetrieb=" + statusFilterKeinBetrieb
                    + "&statusFilterOKBemerkung=" + statusFilterOKBemerkung
                    + "&statusFilterNichtOKMassnahme=" + statusFilterNichtOKMassnahme
                    + "&statusFilterNichtAusgefuehrt=" + statusFilterNichtAusgefuehrt
                    + "&statusFilterEinmaligeImmer=" + statusFilterEinmaligeImmer
                    + "&statusFilterEreignisorientierteImmer=" + statusFilterEreignisorientierteImmer
                    + "&strategieFilterZeitorientiert=" + strategieFilterZeitorientiert
                    + "&strategieFilterMassnahme=" +strategieFilterMassnahme
                    + "&strategieFilterZustandsorientiert=" +strategieFilterZustandsorientiert
                    + "&strategieFilterEinmalig=" +strategieFilterEinmalig
                    + "&strategieFilterEreignisorientiert=" +strategieFilterEreignisorientiert
                    + "&strategieFilterZeitUndZustandsorientiert=" +strategieFilterZeitUndZustandsorientiert
                    + "&strategieFilterRollend=" +strategieFilterRollend;

            jobHistorieList = webService.getAnlageKnotenHistorie(sambesiMobile.serverTimeout, webPath);
            // A null first reply triggers one token refresh and a second identical request.
            if(jobHistorieList == null){
                sambesiMobile.token = webService.requestToken().getToken();
                jobHistorieList = webService.getAnlageKnotenHistorie(sambesiMobile.serverTimeout, webPath);
            }
        }
        return jobHistorieList;
    }

    /**
     * Funktion zum Abrufen der Aufgabe-Historie mit [JOB_ID]
     */
    public Aufgabe fetchAufgabeHistorie(int aufgabeID) {
        // Stays null when offline or when both requests return null.
        Aufgabe aufgabenHistory = null;
        if(UserStore.isNetworkConnected((Context) connectivity.primary)){
            // The given aufgabeID is sent as the jobausgefuehrtid parameter.
            String webPath = "/json/AufgabeHistorie?jobausgefuehrtid=" + aufgabeID;
            aufgabenHistory = webService.getAufgabenHistorie(sambesiMobile.serverTimeout, webPath);
            if(aufgabenHistory == null){
                sambesiMobile.token = webService.requestToken().getToken();
                aufgabenHistory = webService.getAufgabenHistorie(sambesiMobile.serverTimeout, webPath);
            }
        }
        return aufgabenHistory;
    }

    /**
     * Sends the NFC tag data of each node from getSyncedKnoten and reconciles the local rows by
     * the numeric reply. The result is the text "true" only when no node failed; without network
     * it also stays "true", but the error carries the no-network text.
     */
    public ServiceResult uploadAnlageKnoten(){
        ServiceResult rval = new ServiceResult();
        boolean resultsNichtOK = false;
        if(UserStore.isNetworkConnected((Context) connectivity.primary)){
            String msg = "";
            // strResponse and resultCode are declared outside the loop. strResponse is reset for
            // each Knoten, so a post that throws is counted as not OK.
            String strResponse = "";
            int resultCode = 0;
            int countResultsNichtOK = 0;
                // The loop runs over this ArrayList, so the local deletes done for code -2 do not
                // change the list being iterated.
                ArrayList<AnlageKnoten> anlageknotenList = database.getAnlageDao().getSyncedKnoten();
                for(int i = 0; i < anlageknotenList.size(); i++){
                    AnlageKnoten knoten = anlageknotenList.get(i);
                    strResponse = "";

                    JSONObject json = new JSONObject();
                    try {
                        json.put("AnlageKnoten_ID", knoten.getIdAnlageknotenSambesi());
                        // Null text fields are sent as empty strings; ErfasstVon is put as is, and
                        // JSONObject.put with a null value leaves that key out.
                        json.put("NfcTag", (knoten.getNfcTag() != null) ? knoten.getNfcTag() : "");
                        json.put("ErfasstVon", knoten.getErfasstVon());
                        json.put("NfcTagBezeichnung", (knoten.getNfcTagBezeichnung() != null) ? knoten.getNfcTagBezeichnung() : "");
                        // The write time is sent in whole seconds by integer division: 1500 ms
                        // becomes 1.
                        json.put("NfcTagBeschriebenAm", (knoten.getNfcTagBeschriebenAm() / 1000));
                        json.put("NfcTagBeschriebenVon", (knoten.getNfcTagBeschriebenVon() != null) ? knoten.getNfcTagBeschriebenVon() : "");

                        ServiceResult response = webService.postJsonWithTokenRetry("/json/AnlageKnotenUpdate", sambesiMobile.serverTimeout, json.toString());
                        strResponse = response.getResult();
                    }
                    catch(Exception e){
                        msg = context.getString(R.string.hint_exception) + " " + e.getMessage();
                        rval.setError(msg);
                    }
                    try{
                        // A non-numeric reply text, such as "OK", parses to -1 and ends in the
                        // default branch.
                        resultCode = Integer.parseInt(strResponse);
                    }catch(NumberFormatException nfe){
                        nfe.printStackTrace();
                        resultCode = -1;
                    }
                    // Only code 1 counts as success; -2 and every other code increase
                    // countResultsNichtOK.
                    switch (resultCode){
                        case 1: {
                            // Sync status auf '0' und Sync_ok '1' stellen
                            knoten.setSync(0);
                            knoten.setSyncOK(1);
                            database.getAnlageDao().updateKnotenSync(knoten);
                        }
                        break;
                        case -2: {
                            // Knoten und zugehoerige Attribute lokal loeschen
                            AnlageDao dao = database.getAnlageDao();
                            int idSambesi = knoten.getIdAnlageknotenSambesi();
                            SQLiteDatabase localDB = dao.database;
                            if(localDB != null){
                                // The node row and its attributes are removed by server id, and
                                // the node is still counted as not OK so it appears in the failure
                                // count.
                                localDB.delete("anlagenknoten", "id_anlageknoten_sambesi=" + idSambesi, null);
                                SQLiteDatabase attributDB = dao.database;
                                if(attributDB != null){
                                    attributDB.delete("anlagenknotenattribut", "id_anlageknoten_sambesi = " + idSambesi, null);
                                }
                            }
                            resultsNichtOK = true;
                            countResultsNichtOK++;
                        }
                        break;
                        default:{
                            resultsNichtOK = true;
                            countResultsNichtOK++;
                        }
                    }
                }
                // With at least one failure the message joins two string resources with a newline
                // and appends the count, so 2 failures end in " 2"; the last-sync time is only
                // updated when nothing failed, which includes an empty list.
                if(resultsNichtOK){
                    msg = context.getString(R.string.anlage_knoten_upload_nicht_ok_1) + "\n" + context.getString(R.string.anlage_knoten_upload_nicht_ok_2);
                    msg += " " + countResultsNichtOK;
                    rval.setError(msg);
                }
                else{
                    syncNotifier.updateLastSync();
                }
        }
        else{
            rval.setError(context.getString(R.string.hint_no_network));
        }
        // The result text is "true" or "false", the negation of resultsNichtOK.
        rval.setResult(String.valueOf(!resultsNichtOK));
        return rval;
    }

    /**
     * Sends each attribute from getSyncedAttributes. A reply above 0 is taken as the attribute's
     * server id, -4 deletes the attribute locally and counts as a failure, and any other code,
     * including -1 from an unparsable reply, counts as a failure.
     */
    public ServiceResult uploadAnlageKnotenAttributes(){
        ServiceResult rval = new ServiceResult();
        boolean resultsNichtOK = false;
        if(UserStore.isNetworkConnected((Context) connectivity.primary)){
            String msg = "";
            String strResponse = "";
            int resultCode = 0;
            int countResultsNichtOK = 0;

            ArrayList<AnlageKnotenAttribut> attribut = database.getAnlageDao().getSyncedAttributes();
            for(int j = 0; j < attribut.size(); j++){
                AnlageKnotenAttribut attr = attribut.get(j);
                strResponse = "";

                JSONObject json = new JSONObject();
                try {
                    json.put("AnlageKnotenAttribut_ID", attr.getIdAnlageknotenattributSambesi());
                    json.put("AnlageKnoten_ID", attr.getIdAnlageknotenSambesi());
                    // Null key, value and author are sent as empty strings, unlike the node upload
                    // where a null ErfasstVon leaves the key out.
                    json.put("KeyBezeichnung", (attr.getKey()!= null) ? attr.getKey() : "");
                    json.put("Wert", (attr.getWert()!= null) ? attr.getWert() : "");
                    json.put("ErfasstVon", (attr.getErfasstVon()!= null) ? attr.getErfasstVon() : "");
                    json.put("Hidden", attr.isHidden());
                    json.put("SortNr", attr.getSortNr());

                    ServiceResult response = webService.postJsonWithTokenRetry("/json/AnlageKnotenAttribut", sambesiMobile.serverTimeout, json.toString());
                    strResponse = response.getResult();
                }
                catch(Exception e){
                    msg = context.getString(R.string.hint_exception) + " " + e.getMessage();
                    rval.setError(msg);
                }
                try{
                    resultCode = Integer.parseInt(strResponse);
                }catch(NumberFormatException nfe){
                    nfe.printStackTrace();
                    resultCode = -1;
                }
                // A positive reply such as 37 is written as id_anlageknotenattribut_sambesi 37 on
                // the local row, which is the id deleteAnlageKnotenAttributes later sends to the
                // server.
                if(resultCode > 0){
                    // Server 'ID' lokales Attribut stellen
                    attr.setIdAnlageknotenattributSambesi(resultCode);
                    // Sync status auf '0' und Sync_ok '1' stellen
                    attr.setSync(0);
                    attr.setSyncOK(1);
                    // The update matches on the local _id rather than the server id, because the
                    // server id has just been replaced.
                    SQLiteDatabase localDB = database.getAnlageDao().database;
                    if(localDB != null){
                        ContentValues values = new ContentValues();
                        values.put("id_anlageknotenattribut_sambesi", Integer.valueOf(attr.getIdAnlageknotenattributSambesi()));
                        values.put("sync", Integer.valueOf(attr.getSync()));
                        values.put("sync_ok", Integer.valueOf(attr.getSyncOK()));
                        localDB.update("anlagenknotenattribut", values, "_id=" + attr.getId(), null);
                    }
                }
                else if(resultCode == -4){
                    // Attribut lokal loeschen
                    database.getAnlageDao().deleteAttribut(attr.getId());
                    // Code -4 removes the attribute locally yet still counts as a failure.
                    resultsNichtOK = true;
                    countResultsNichtOK++;
                }
                else{
                    resultsNichtOK = true;
                    countResultsNichtOK++;
                }
            }
            // The first line of the failure message uses the attribute resource, the second the
            // same resource as the node upload, followed by the count.
            if(resultsNichtOK){
                msg = context.getString(R.string.anlage_knoten_attribut_upload_nicht_ok_1) + "\n" + context.getString(R.string.anlage_knoten_upload_nicht_ok_2);
                msg += " " + countResultsNichtOK;
                rval.setError(msg);
            }
            else{
                syncNotifier.updateLastSync();
            }

        }
        else{
            rval.setError(context.getString(R.string.hint_no_network));
        }
        rval.setResult(String.valueOf(!resultsNichtOK));
        return rval;
    }

    /**
     * Processes attributes from getPendingDeletedAttributes: those with a server id are deleted on
     * the server first, the others only locally. The result text is "true" unless a server reply
     * counted as a failure.
     */
    public ServiceResult deleteAnlageKnotenAttributes(){
        ServiceResult rval = new ServiceResult();
        boolean resultsNichtOK = false;
        if(UserStore.isNetworkConnected((Context) connectivity.primary)){
            String msg = "";
            int resultCode = 0;
            int countResultsNichtOK = 0;
            ArrayList<AnlageKnotenAttribut> attribut = database.getAnlageDao().getPendingDeletedAttributes();
            for(int j = 0; j < attribut.size(); j++){
                AnlageKnotenAttribut attr = attribut.get(j);
                if(attr.getIdAnlageknotenattributSambesi() > 0){
                    try {
                        // For server id 37 the path is
                        // /json/DeleteAnlageKnotenAttribut?anlageKnotenAttributID=37.
                        String webPath = "/json/DeleteAnlageKnotenAttribut?anlageKnotenAttributID=" + attr.getIdAnlageknotenattributSambesi();

                        resultCode = webService.deleteAnlageKnotenAttribut(sambesiMobile.serverTimeout, webPath);
                        // Replies 1 and -1 both lead to the local delete; any other code keeps the
                        // local row and counts as a failure.
                        if(resultCode == 1 || resultCode == -1){
                            // Attribut auch lokal loeschen
                            database.getAnlageDao().deleteAttribut(attr.getId());
                        }
                        else{
                            resultsNichtOK = true;
                            countResultsNichtOK++;
                        }
                    }
                    catch (Exception e){
                        // An exception sets the error text but does not increase
                        // countResultsNichtOK.
                        msg = context.getString(R.string.hint_exception) + " " + e.getMessage();
                        rval.setError(msg);
                    }
                }
                else{ // AnlageKnotenAttribut besitzt noch keine Server 'ID' daher kann es auch lokal geloescht werden
                    database.getAnlageDao().deleteAttribut(attr.getId());
                }
            }
            // Uses the same failure message resources as the attribute upload.
            if(resultsNichtOK){
                msg = context.getString(R.string.anlage_knoten_attribut_upload_nicht_ok_1) + "\n" + context.getString(R.string.anlage_knoten_upload_nicht_ok_2);
                msg += " " + countResultsNichtOK;
                rval.setError(msg);
            }
            else{
                syncNotifier.updateLastSync();
            }
        }
        else{
            rval.setError(context.getString(R.string.hint_no_network));
        }
        rval.setResult(String.valueOf(!resultsNichtOK));
        return rval;
    }
}
