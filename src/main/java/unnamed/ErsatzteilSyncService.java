/*
 * Exchanges spare-part data with the remote API. Several getters fetch lists, or a single
 * definition, from the server. syncLager replaces the local lager table with the server's list.
 * syncErsatzteilDefinitionen uploads each locally stored definition and deletes it locally once
 * the server answers with an id. Every server call is made once, and if it returns null a new
 * token is requested, stored on app.token, and the call is repeated once. Without a network
 * connection the getters return null, syncLager returns true, and the upload returns an error
 * result. Both sync methods record the last sync time through userService, and only on success.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.ErsatzteilDefinition;
import ch.zenvovan.model.ErsatzteilLager;
import ch.zenvovan.model.Lager;
import ch.zenvovan.model.helper.ServiceResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ErsatzteilSyncService {
    public SambesiMobile app;
    public RemoteApi apiClient;
    public Context context;
    public DatabaseHelper dbHelper;
    public RequestPaths requestPaths;
    public DocumentSyncManager documentSyncManager;
    public UserService userService;
    public UserStore userStore;

    /**
     * Despite the name, this reads from the server rather than the local database, and returns
     * null when offline.
     */
    public ArrayList getEinzelteileFromDb(int param, boolean verwendeteAusblenden) {
        SambesiMobile app = this.app;
        RemoteApi apiClient = this.apiClient;

        if (UserStore.isNetworkConnected((Context) this.userStore.primary)) {
            // For example, param 12 and false give
            // "/json/Einzelteile?ersatzteilDefinitionId=12&verwendeteAusblenden=false".
            String path = "/json/Einzelteile?ersatzteilDefinitionId=" + param + "&verwendeteAusblenden=" + verwendeteAusblenden;

            ArrayList result = apiClient.getEinzelteileFromErsatzteilDefinition(app.serverTimeout, path);
            // A null reply is treated as an expired token: a fresh token is stored and the same
            // request is sent once more. If that second reply is also null, it is returned
            // unchanged.
            if (result == null) {
                app.token = apiClient.requestToken().getToken();
                result = apiClient.getEinzelteileFromErsatzteilDefinition(app.serverTimeout, path);
            }
            return result;
        }
        return null;
    }

    /**
     * Fetches the spare parts held in one lager id, using the same token retry. Returns null when
     * offline.
     */
    public ArrayList getErsatzteileFromLager(int param) {
        SambesiMobile app = this.app;
        RemoteApi apiClient = this.apiClient;

        if (UserStore.isNetworkConnected((Context) this.userStore.primary)) {
            String path = "/json/ErsatzteileFromLager?lagerid=" + param;

            ArrayList result = apiClient.getErsatzteileFromLager(app.serverTimeout, path);
            if (result == null) {
                app.token = apiClient.requestToken().getToken();
                result = apiClient.getErsatzteileFromLager(app.serverTimeout, path);
            }
            return result;
        }
        return null;
    }

    /**
     * Fetches spare-part definitions for a filter value and a knoten id from the server, not from
     * the database. Returns null when offline.
     */
    public ArrayList getErsatzteilDefinitionenFromDb(int filter, int knotenID) {
        SambesiMobile app = this.app;
        RemoteApi apiClient = this.apiClient;

        if (UserStore.isNetworkConnected((Context) this.userStore.primary)) {
            String path = "/json/ErsatzteilDefinitionen?filter=" + filter + "&knotenid=" + knotenID;

            ArrayList result = apiClient.getErsatzteilDefinitionen(app.serverTimeout, path);
            if (result == null) {
                app.token = apiClient.requestToken().getToken();
                result = apiClient.getErsatzteilDefinitionen(app.serverTimeout, path);
            }
            return result;
        }
        return null;
    }

    /**
     * Fetches the contact list from the server with one token retry. Returns null when offline.
     */
    public ArrayList getKontakte() {
        SambesiMobile app3 = this.app;
        RemoteApi apiClient3 = this.apiClient;

        if (UserStore.isNetworkConnected((Context) this.userStore.primary)) {
            ArrayList result = apiClient3.getKontakte(app3.serverTimeout);
            if (result == null) {
                app3.token = apiClient3.requestToken().getToken();
                result = apiClient3.getKontakte(app3.serverTimeout);
            }
            return result;
        }
        return null;
    }

    /**
     * Mirrors the server's lager list into the local lager table. Returns false only when both
     * attempts to fetch the list fail.
     */
    public boolean syncLager() {
        DatabaseHelper dbHelper = this.dbHelper;
        SambesiMobile app = this.app;
        RemoteApi apiClient = this.apiClient;

        // Being offline counts as success here, so callers do not report a failure and no sync
        // time is written.
        if (!UserStore.isNetworkConnected((Context) this.userStore.primary)) {
            // Offline: nothing to sync
            return true;
        }

        ArrayList resultList = apiClient.getLager(app.serverTimeout);
        if (resultList == null) {
            app.token = apiClient.requestToken().getToken();
            resultList = apiClient.getLager(app.serverTimeout);
        }

        // When the retry also fails, the local table is left as it was.
        if (resultList == null) {
            return false;
        }

        // delete from lager table
        SQLiteDatabase lagerDb = ErsatzteilDao.getInstance((SQLiteDatabase) dbHelper.database).database;
        // All existing rows are removed so that afterwards the table holds only the server's list.
        if (lagerDb != null) {
            lagerDb.delete("lager", null, null);
        }

        ErsatzteilDao dao = ErsatzteilDao.getInstance((SQLiteDatabase) dbHelper.database);
        SQLiteDatabase db = dao.database;
        if (db != null) {
            try {
                // The inserts commit together. endTransaction in the finally block rolls them back
                // unless setTransactionSuccessful was reached.
                db.beginTransaction();
                int size = resultList.size();
                for (int i = 0; i < size; i++) {
                    Lager lager = (Lager) resultList.get(i);
                    String sql = "INSERT INTO lager (id_lager_sambesi, bezeichnung) VALUES (?, ?)";
                    SQLiteStatement stmt = db.compileStatement(sql);
                    // The server id is bound as text, and a missing bezeichnung is stored as an
                    // empty string rather than NULL.
                    String val0 = String.valueOf(lager.getIdLagerSambesi());
                    stmt.bindString(1, val0);
                    String val1 = lager.getBezeichnung();
                    if (val1 == null) {
                        val1 = "";
                    }
                    stmt.bindString(2, val1);
                    stmt.execute();
                    stmt.clearBindings();
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        // This runs whenever the server returned a list, even if the database handle was null and
        // nothing was inserted.
        this.userService.updateLastSync();
        return true;
    }

    /**
     * Fetches one definition by its server id with one token retry. Returns null when offline or
     * when both attempts fail.
     */
    public ErsatzteilDefinition getErsatzteilDefinition(int definitionID) {
        SambesiMobile app = this.app;
        RemoteApi apiClient = this.apiClient;

        if (!UserStore.isNetworkConnected((Context) this.userStore.primary)) {
            // Offline: cannot retrieve from server
            return null;
        }

        String path = "/json/ErsatzteilDefinition?ersatzteildefinitionid=" + definitionID;

        ErsatzteilDefinition result = apiClient.getErsatzteilDefinition(app.serverTimeout, path);
        if (result == null) {
            app.token = apiClient.requestToken().getToken();
            result = apiClient.getErsatzteilDefinition(app.serverTimeout, path);
        }
        return result;
    }

    /**
     * Uploads every local spare-part definition one at a time. The returned result holds "true"
     * only if each definition received a positive server id; otherwise the error text reports the
     * number of failures.
     */
    public ServiceResult syncErsatzteilDefinitionen() {
        DatabaseHelper dbHelper = this.dbHelper;
        Context context = this.context;
        ServiceResult errorResult = new ServiceResult();
        String resultStr = "";
        boolean success = true;

        // When offline, the error message is set but the result still reads "true", because
        // success has not yet been cleared.
        if (!UserStore.isNetworkConnected((Context) this.userStore.primary)) {
            String errorMsg = context.getString(R.string.keine_netzwerkverbindung);
            errorResult.setError(errorMsg);
            errorResult.setResult(String.valueOf(success));
            return errorResult;
        }

        SQLiteDatabase db = (SQLiteDatabase) dbHelper.database;

        // All definitions in the local table are uploaded, not only changed ones. An empty table
        // skips the loop and counts as success.
        ArrayList definitions = ErsatzteilDao.getInstance(db).findAll();
        int errorDefCount = 0;

        for (int i = 0; i < definitions.size(); i++) {
            ErsatzteilDefinition def = (ErsatzteilDefinition) definitions.get(i);
            JSONObject json = new JSONObject();
            // Resetting the reply for each definition stops a previous definition's id from being
            // counted as this one's success.
            resultStr = "";

            try {
                Object defID = def.getIdErsatzteildefinitionSambesi();
                json.put("ErsatzteilDefinition_ID", defID);

                // Missing text fields are sent as empty strings so that each key is present with a
                // string value.
                String herstellerNr = def.getHerstellerNr();
                if (herstellerNr == null) herstellerNr = "";
                json.put("HerstellerNr", herstellerNr);

                String bezeichnung = def.getBezeichnung();
                if (bezeichnung == null) bezeichnung = "";
                json.put("Bezeichnung", bezeichnung);

                String typ = def.getTyp();
                if (typ == null) typ = "";
                json.put("Typ", typ);

                String bemerkung = def.getBemerkung();
                if (bemerkung == null) bemerkung = "";
                json.put("Bemerkung", bemerkung);

                String hinweis = def.getHinweis();
                if (hinweis == null) hinweis = "";
                json.put("Hinweis", hinweis);

                String zeichnungsNr = def.getZeichnungsNr();
                if (zeichnungsNr == null) zeichnungsNr = "";
                json.put("ZeichnungsNr", zeichnungsNr);

                String katalogNr = def.getKatalogNr();
                if (katalogNr == null) katalogNr = "";
                json.put("KatalogNr", katalogNr);

                String ceNr = def.getCeNr();
                if (ceNr == null) ceNr = "";
                json.put("CENr", ceNr);

                String einheit = def.getEinheit();
                if (einheit == null) einheit = "";
                json.put("Einheit", einheit);

                // Preis, Lieferfrist and the id and bestand fields of the stock entries use
                // JSONObject.NULL so the key is sent with an explicit null.
                Object preis = def.getPreis();
                if (preis == null) preis = JSONObject.NULL;
                json.put("Preis", preis);

                String waehrung = def.getWaehrung();
                if (waehrung == null) waehrung = "";
                json.put("Waehrung", waehrung);

                Object lieferfrist = def.getLieferfrist();
                if (lieferfrist == null) lieferfrist = JSONObject.NULL;
                json.put("Lieferfrist", lieferfrist);

                boolean aktiv = def.getAktiv();
                json.put("Aktiv", aktiv);

                Object herstellerID = def.getHerstellerID();
                json.put("Hersteller_ID", herstellerID);

                Object lieferantID = def.getLieferantID();
                json.put("Lieferant_ID", lieferantID);

                Object typID = def.getErsatzteilTypID();
                json.put("ErsatzteilTyp_ID", typID);

                Object isEinzelteil = def.getIsEinzelteil();
                json.put("IsEinzelteil", isEinzelteil);

                JSONArray ersatzteilLager = new JSONArray();
                // The stock list must not be null. Otherwise the resulting exception is caught
                // below and the definition counts as failed.
                ArrayList lagerList = def.getErsatzteilLager();
                int lagerSize = lagerList.size();

                for (int j = 0; j < lagerSize; j++) {
                    ErsatzteilLager lagerObj = (ErsatzteilLager) lagerList.get(j);
                    JSONObject lagerJson = new JSONObject();

                    Object id = lagerObj.getIdErsatzteilSambesi();
                    lagerJson.put("Ersatzteil_ID", id);

                    String seriennummer = lagerObj.getSeriennummer();
                    if (seriennummer == null) seriennummer = "";
                    lagerJson.put("Seriennummer", seriennummer);

                    String version = lagerObj.getVersion();
                    if (version == null) version = "";
                    lagerJson.put("Version", version);

                    String status = lagerObj.getStatus();
                    if (status == null) status = "";
                    lagerJson.put("Status", status);

                    String beschreibung = lagerObj.getBeschreibung();
                    if (beschreibung == null) beschreibung = "";
                    lagerJson.put("Beschreibung", beschreibung);

                    Object lagerID = lagerObj.getIdErsatzteilLagerSambesi();
                    if (lagerID == null) lagerID = JSONObject.NULL;
                    lagerJson.put("ErsatzteilLager_ID", lagerID);

                    Object lagerSambesiID = lagerObj.getIdLagerSambesi();
                    if (lagerSambesiID == null) lagerSambesiID = JSONObject.NULL;
                    lagerJson.put("Lager_ID", lagerSambesiID);

                    String lagerBez = lagerObj.getLagerbezeichnung();
                    if (lagerBez == null) lagerBez = "";
                    lagerJson.put("LagerBezeichnung", lagerBez);

                    Object lagerbestand = lagerObj.getLagerbestand();
                    if (lagerbestand == null) lagerbestand = JSONObject.NULL;
                    lagerJson.put("Lagerbestand", lagerbestand);

                    String lagerort = lagerObj.getLagerort();
                    if (lagerort == null) lagerort = "";
                    lagerJson.put("Lagerort", lagerort);

                    String bemerkungLager = lagerObj.getBemerkung();
                    if (bemerkungLager == null) bemerkungLager = "";
                    lagerJson.put("Bemerkung", bemerkungLager);

                    String inventarNr = lagerObj.getInventarNr();
                    if (inventarNr == null) inventarNr = "";
                    lagerJson.put("InventarNr", inventarNr);

                    // The stored timestamp is in milliseconds and is sent in seconds; for example,
                    // 5000 becomes 5.
                    long lagerdatum = lagerObj.getLagerdatum() / 1000L;
                    lagerJson.put("Lagerdatum", lagerdatum);

                    ersatzteilLager.put(lagerJson);
                }

                json.put("ErsatzteilLager", ersatzteilLager);

                // POST
                RemoteApi ersatzteilDef = this.apiClient;
                String endpoint = "/json/UpdateErsatzteilDefinition";
                String jsonStr = json.toString();
                // The server's reply string is expected to be the definition's new server id.
                resultStr = ersatzteilDef.postJsonWithTokenRetry(endpoint, this.app.serverTimeout, jsonStr).getResult();

            } catch (Exception e) {
                // After an exception resultStr is still empty, so parsing below yields 0 and this
                // definition is counted as failed.
                errorResult.setError(context.getString(R.string.fehler_uebertragung) + " " + e.getMessage());
            }

            int resultID = 0;
            try {
                // A reply of "42" yields id 42 and success. An empty or non-numeric reply leaves
                // 0, and any value of 0 or less counts as failure.
                resultID = Integer.parseInt(resultStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            if (resultID > 0) {
                // Uploaded: mark as synced and save, then delete the local documents, lager entries and definition
                def.setSync(0);
                def.setSyncOK(1);
                def.setIdErsatzteildefinitionSambesi(resultID);
                ErsatzteilDao dao = ErsatzteilDao.getInstance(db);
                dao.saveDefinition(def);

                // Document verification runs after the save and before the definition's local
                // documents are deleted.
                this.documentSyncManager.verifyDocuments();

                // Delete docs
                long defID = def.getId();
                dao = ErsatzteilDao.getInstance(db);
                SQLiteDatabase salDb = dao.database;
                if (salDb != null) {
                    String query = "SELECT d._id FROM dokumente d INNER JOIN dokumente_zuweisung dz ON d._id=dz.id_dokument WHERE dz.id_ersatzteil_definition=? AND d.dokumenttyp=?";
                    String[] args = new String[]{String.valueOf(defID), String.valueOf(7)};
                    // Collects the local ids of the documents assigned to this definition that
                    // have dokumenttyp 7.
                    Cursor cursor = salDb.rawQuery(query, args);
                    cursor.moveToFirst();

                    ArrayList docIds = new ArrayList();
                    while (!cursor.isAfterLast()) {
                        int docId = cursor.getInt(0);
                        docIds.add(docId);
                        cursor.moveToNext();
                    }
                    cursor.close();

                    // The ids are integers read from the database, joined into a list such as "3,
                    // 5" for the IN clauses below.
                    String idsStr = TextUtils.join(", ", docIds);

                    // Delete dokumente_zuweisung
                    salDb.execSQL("DELETE FROM dokumente_zuweisung WHERE id_dokument IN (" + idsStr + ");");

                    // Delete dokumente
                    salDb.execSQL("DELETE FROM dokumente WHERE _id IN (" + idsStr + ");");

                    // Delete lager entries and the definition
                    String delLager = "id_ersatzteildefinition=" + defID;
                    // Stock rows are removed by local definition id, and then the definition row
                    // itself.
                    salDb.delete("ersatzteileLager", delLager, null);
                    String delDef = "id=" + defID;
                    salDb.delete("ersatzteileDefinition", delDef, null);
                }
            } else {
                // A failed definition stays in the local table, so a later sync uploads it again.
                success = false;
                errorDefCount++;
            }
        }

        if (errorDefCount > 0) {
            StringBuilder sb = new StringBuilder();
            // Builds a message from the section label, a newline and the failure text, then
            // appends a space and the failure count; for example, two failures end in " 2".
            MessageFormatter.appendResourceStrings(context, R.string.sync_bereich_ersatzteile, sb, "\n", R.string.uebermittlung_fehlgeschlagen);
            sb.append(" ");
            sb.append(errorDefCount);
            errorResult.setError(sb.toString());
        } else {
            // The last sync time moves forward only when no definition failed.
            UserService userSvc = this.userService;
            userSvc.updateLastSync();
        }

        errorResult.setResult(String.valueOf(success));
        return errorResult;
    }
}
