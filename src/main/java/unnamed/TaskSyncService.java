/*
 * Synchronises tasks (Aufgaben), services (Dienste) and related data between the local SQLite
 * database and a remote JSON web service. The fetch methods first check connectivity and build a
 * query URL. They then call RemoteApi, and if that call returns null they store a fresh token in
 * mobile.token and retry the same URL once. The upload methods read rows flagged for sync from the
 * aufgaben table and post each one as JSON. They map the numeric server reply to local updates,
 * deletions, event messages (Ereignismeldungen) and notifications. All methods share the mobile
 * object for timeout, time zone, user name, token and notification counters, and reach the tables
 * through the AufgabeDao obtained from dbHelper.database.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.AnlageKnotenHistorie;
import ch.zenvovan.model.MesswertDelta;
import ch.zenvovan.model.Dienst;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.Ereignismeldung;
import ch.zenvovan.model.Ersatzteil;
import ch.zenvovan.model.Messwert;
import ch.zenvovan.model.helper.ServiceResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method reads its collaborators from the public fields at call time, so the fields used by
 * a method must be set before it is called.
 */
public final class TaskSyncService {
    public Context context;
    /**
     * Its database field is cast to SQLiteDatabase for AufgabeDao.getInstance. Its getSession and
     * checklistDao are used for event messages and checklist handling in the upload methods.
     */
    public DatabaseHelper dbHelper;
    /**
     * Its primary field is cast to Context and passed to UserStore.isNetworkConnected. Every
     * network method starts with that check and behaves differently when it is false.
     */
    public UserStore networkChecker;
    public RemoteApi webService;
    /**
     * Shared session state read for plant, service id, server timeout, time zone and user name.
     * The token refreshes and the two notification counters are written here, so they persist from
     * one call to the next.
     */
    public SambesiMobile mobile;
    /**
     * Only updateLastSync is called on it, and only after a run that reached the server.
     */
    public UserService uiRefresher;
    /**
     * Its verifyDocuments is called before local task rows are deleted in uploadTaskResults.
     */
    public DocumentSyncManager taskUpdater;
    /**
     * Supplies the server-side history copy of a task when an upload is rejected with -12.
     */
    public AnlageSyncManager taskRepository;
    public DateFactory clock;
    public RequestPaths requestHelper;

    /**
     * Returns true only when every id has a row in aufgaben. Ids are checked one at a time, and
     * the loop stops at the first miss. An empty list returns true because the loop never runs. A
     * DAO without a database handle yields false on the first id. Example: for ids [4, 9] where
     * only 4 exists, 4 gives true, then 9 gives false and the loop breaks.
     */
    public final boolean allTasksExist(ArrayList<Long> taskIds) {
        boolean allExist = true;
        for (Long taskId : taskIds) {
            // The DAO is fetched once per id, and the query runs on its mDb handle.
            AufgabeDao dao = AufgabeDao.getInstance((SQLiteDatabase) dbHelper.database);
            SQLiteDatabase db = dao.mDb;
            if (db != null) {
                // MessageFormatter.concatWithId builds the where clause from the id and the "_id="
                // text. moveToFirst is true exactly when a row matched, and the cursor is closed
                // before the next id.
                Cursor cursor = db.query("aufgaben", new String[]{"_id"}, MessageFormatter.concatWithId(taskId, "_id="),
                        null, null, null, null);
                allExist = cursor.moveToFirst();
                cursor.close();
            } else {
                allExist = false;
            }
            if (!allExist) {
                break;
            }
        }
        return allExist;
    }

    /**
     * Refreshes the current tasks from the server, merges them into the local table and then
     * confirms receipt. It returns true without doing anything when offline or when selectedAnlageId
     * is 0 or less.
     */
    public final boolean uploadConfirmations() {
        RemoteApi webService = this.webService;
        SambesiMobile mobile = this.mobile;

        // An offline device or a missing plant selection counts as success, so nothing is fetched,
        // merged or posted and callers see true.
        if (!UserStore.isNetworkConnected((Context) networkChecker.primary) || mobile.selectedAnlageId <= 0)
            return true;

        // The PrevAndNext endpoint is chosen when the setting asks for previous and next
        // checklists as well. Both formats take the same three parameters in the same order.
        String format = mobile.showPrevAndNextChecklists
                ? "/json/AufgabenAktuelleInklPrevAndNext?anlageid=%s&dienstID=%s&currentDateTime=%s"
                : "/json/AufgabenAktuelle?anlageid=%s&dienstID=%s&currentDateTime=%s";
        // selectedAnlageId fills the anlageid parameter. The same value is used for the confirmation
        // URL below.
        String url = String.format(
                format,
                mobile.selectedAnlageId,
                mobile.getSelectedDienstId(),
                DateFactory.currentDateTime(mobile.serverTimeZone));

        ArrayList<Aufgabe> aktuelleAufgaben =
                webService.getAufgabenAktuelle(mobile.serverTimeout, url);

        // A null list is taken as a failed call: a new token is requested and stored in
        // mobile.token, then the identical URL is fetched once more.
        if (aktuelleAufgaben == null) {
            mobile.token = webService.requestToken().getToken();
            aktuelleAufgaben =
                    webService.getAufgabenAktuelle(mobile.serverTimeout, url);
        }

        // A second null is the only early false return, and it happens before any local change. An
        // empty list instead continues and posts an empty confirmation array.
        if (aktuelleAufgaben == null)
            return false;

        AufgabeDao dao = AufgabeDao.getInstance((SQLiteDatabase) dbHelper.database);
        Context ctx = context;
        SQLiteDatabase db = dao.mDb;
        // Without a database handle the local merge is skipped, but the confirmation below is
        // still posted for the downloaded tasks.
        if (db != null) {
            try {
                // All inserts, merges and deletes share one transaction. If any DAO call throws,
                // the finally block ends the transaction without setTransactionSuccessful, so the
                // whole batch is rolled back. The exception then leaves the method before the
                // confirmation is posted.
                db.beginTransaction();
                for (Aufgabe aufgabe : aktuelleAufgaben) {
                    // Aufgaben mit Status 2 lokal uebernehmen, sonst eine lokale Aufgabe mit Status 2 loeschen
                    if (aufgabe.getStatus() == 2) {
                        // For checklist tasks an existing local row is left untouched, and only a
                        // missing one is inserted.
                        if (aufgabe.getIdCheckliste() > 0) {
                            if (dao.findAufgabeId(aufgabe.getIdJob(), aufgabe.getIdJobausgefuehrt(),
                                    aufgabe.getIdCheckliste()) <= 0L) {
                                dao.insertAufgabe(aufgabe, true);
                            }
                            continue;
                        }
                        // findAufgabeId returns 0 or less when there is no local row. For a task
                        // without a checklist, a missing row is inserted. An existing row is
                        // merged after its local id is copied onto the downloaded object.
                        long localId = dao.findAufgabeId(aufgabe.getIdJob(), aufgabe.getIdJobausgefuehrt(),
                                aufgabe.getIdCheckliste());
                        if (localId <= 0L) {
                            dao.insertAufgabe(aufgabe, true);
                            continue;
                        }
                        aufgabe.setId(localId);
                        dao.mergeAufgabe(aufgabe);
                        continue;
                    }
                    // Tasks with any other status remove a local copy that still has status 2. For
                    // tasks without a checklist the lookup passes null as the execution id.
                    // Example: job 7 with execution 15 and checklist 0 is looked up as job 7, no
                    // execution, checklist 0.
                    int idJob = aufgabe.getIdJob();
                    Integer idJobausgefuehrt = aufgabe.getIdJobausgefuehrt();
                    int idCheckliste = aufgabe.getIdCheckliste();
                    if (idCheckliste == 0) {
                        idJobausgefuehrt = null;
                    }
                    Aufgabe localAufgabe = dao.getAufgabeByJob(idJob, idJobausgefuehrt, idCheckliste);
                    if (localAufgabe != null && localAufgabe.getStatus() == 2) {
                        dao.deleteAufgabe(localAufgabe.getId(), ctx);
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        // Each confirmation entry is a three-element array [idJob, idJobausgefuehrt or JSON null,
        // idCheckliste], such as [7,null,0] or [7,15,3]. The entries follow the download order and
        // include tasks that were only used for deletions.
        JSONArray aufgabenArray = new JSONArray();
        boolean result = true;

        for (Aufgabe aufgabe : aktuelleAufgaben) {
            try {
                JSONArray jsonObject = new JSONArray();

                jsonObject.put(Long.valueOf(aufgabe.getIdJob()));
                jsonObject.put(
                        aufgabe.getIdJobausgefuehrt() == null ? JSONObject.NULL :
                                aufgabe.getIdJobausgefuehrt());
                jsonObject.put(Long.valueOf(aufgabe.getIdCheckliste()));

                aufgabenArray.put(jsonObject);
            } catch (NumberFormatException nfe) {
                result = false;
            }
        }

        // The plant id goes into the query string of the confirmation URL, and the body is the
        // text of the JSON array.
        String confirmUrl = StringUtils2.concatWithId(
                mobile.selectedAnlageId,
                "/json/BestatigungAufgaben?anlageid="
        );

        String body = aufgabenArray.toString();

        // No explicit token refresh precedes this post. Any reply result other than the exact
        // string "true" makes the method return false, while the local merge above stays
        // committed.
        ServiceResult requestResult =
                webService.postJsonWithTokenRetry(confirmUrl, mobile.serverTimeout, body);

        if (!requestResult.getResult().equals("true"))
            result = false;

        // The last-sync time is updated whenever the post returns, whether or not the server
        // confirmed.
        uiRefresher.updateLastSync();

        return result;
    }

    /**
     * Fetches the current tasks of one structure node and service from the server without writing
     * them locally. It returns null when offline or when both the first call and the retry after a
     * token refresh return null. An empty list is returned as it is.
     */
    public final ArrayList<Aufgabe> loadTasksFromNode(int anlagenstrukturknotenId, int serviceId) {
        ArrayList<Aufgabe> aktuelleAufgaben = null;
        RemoteApi webService = this.webService;
        SambesiMobile mobile = this.mobile;
        boolean hasNetwork =
                UserStore.isNetworkConnected((Context) networkChecker.primary);

        if (hasNetwork) {
            // The current time in the server time zone is appended last to the builder returned by
            // StringUtils2.builderOf.
            long currentDateTime = DateFactory.currentDateTime(mobile.serverTimeZone);
            String url = StringUtils2.builderOf(
                    "/json/AufgabenAktuelleFromAnlageKnoten?anlageknotenID=",
                    anlagenstrukturknotenId,
                    "&dienstID=",
                    serviceId,
                    "&currentDateTime="
            ).append(currentDateTime).toString();

            aktuelleAufgaben =
                    webService.getAufgabenAktuelleFromAnlageKnoten(mobile.serverTimeout, url);

            if (aktuelleAufgaben == null) {
                mobile.token = webService.requestToken().getToken();

                aktuelleAufgaben = webService
                        .getAufgabenAktuelleFromAnlageKnoten(mobile.serverTimeout, url);
            }
        }

        return aktuelleAufgaben;
    }

    /**
     * Follows the same fetch-and-retry flow as loadTasksFromNode, keyed by a scanned NFC tag
     * instead of a node. It returns null offline or when the retry also yields null.
     */
    public final ArrayList<Aufgabe> loadTasksByNfcTag(int serviceId, String nfcTagId) {
        RemoteApi webService = this.webService;
        SambesiMobile mobile = this.mobile;
        ArrayList<Aufgabe> aktuelleAufgaben = null;
        boolean hasNetwork =
                UserStore.isNetworkConnected((Context) networkChecker.primary);

        if (hasNetwork) {
            try {
                // The tag is URL-encoded because it goes into the query string, where characters
                // such as spaces or & would split the parameters. Java requires every platform to
                // support UTF-8, so the fallback to the raw value does not run in practice.
                nfcTagId = URLEncoder.encode(nfcTagId, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // bei Fehler unkodiert weiterverwenden
            }

            String url = "/json/AufgabenAktuelleWithNfcTag?nfctag=" + nfcTagId + "&dienstID=" + serviceId
                    + "&currentDateTime=" + DateFactory.currentDateTime(mobile.serverTimeZone);

            aktuelleAufgaben = webService.getAufgabenAktuelleWithNfcTag(mobile.serverTimeout, url);

            if (aktuelleAufgaben == null) {
                mobile.token = webService.requestToken().getToken();

                aktuelleAufgaben =
                        webService.getAufgabenAktuelleWithNfcTag(mobile.serverTimeout, url);
            }
        }

        return aktuelleAufgaben;
    }

    /**
     * Replaces the user's local service list with the server's. When offline it returns true
     * without changes. When the list is still null after one token retry, it returns false and
     * leaves the table as it was.
     */
    public final boolean syncServices() {
        DatabaseHelper dbAccess = dbHelper;
        RemoteApi webService = this.webService;
        SambesiMobile mobile = this.mobile;

        if (UserStore.isNetworkConnected((Context) networkChecker.primary)) {
            ArrayList<Dienst> webServiceDienstList =
                    webService.getDienste(mobile.serverTimeout);

            if (webServiceDienstList == null) {
                mobile.token = webService.requestToken().getToken();

                webServiceDienstList = webService.getDienste(mobile.serverTimeout);
            }

            if (webServiceDienstList != null) {
                ArrayList<Dienst> serviceDienste =
                        webServiceDienstList;

                AufgabeDao dao = AufgabeDao.getInstance((SQLiteDatabase) dbAccess.database);
                String userName = mobile.userName;

                // The user's rows are deleted before inserting, so the table then mirrors the
                // server list, and an empty server list leaves the user with no services.
                // String.valueOf turns a null user name into the text "null", so the bound
                // argument is never null.
                if (dao.mDb != null) {
                    dao.mDb.delete("dienste", "username = ?", new String[]{String.valueOf(userName)});
                }

                for (Dienst dienstTmp : serviceDienste) {
                    // The DAO and the user name are read again for each service. Each insert
                    // stores the user name, server id, number, description and sort order.
                    dao = AufgabeDao.getInstance((SQLiteDatabase) dbAccess.database);
                    userName = mobile.userName;
                    int serviceId = dienstTmp.getIdDienstSambesi();
                    String serviceNumber = dienstTmp.getDienstNr();
                    String description = dienstTmp.getBezeichnung();
                    int position = dienstTmp.getSortNr();
                    if (dao.mDb != null) {
                        ContentValues values = new ContentValues();

                        values.put("username", userName);
                        values.put("id_dienst_sambesi", Integer.valueOf(serviceId));
                        values.put("dienstNr", serviceNumber);
                        values.put("bezeichnung", description);
                        values.put("sortNr", Integer.valueOf(position));
                        dao.mDb.insert("dienste", null, values);
                    }
                }

                uiRefresher.updateLastSync();
                return true;
            }
            return false;
        }

        return true;
    }

    /**
     * Fetches one page of completed tasks for a node and service within a time range. It returns
     * null offline or when the retry after a token refresh also returns null.
     */
    public final ArrayList<AnlageKnotenHistorie> loadCompletedTasks(int knotenartId, int knotenId, int anlagenstrukturknotenId, int serviceId, long von, long bis, int pageNumber, int rowsPerPage, boolean includeSos) {
        int iAnlageID = anlagenstrukturknotenId;
        SambesiMobile mobile = this.mobile;
        RemoteApi SWS = webService;
        ArrayList<AnlageKnotenHistorie> result = null;
        boolean hasNetwork =
                UserStore.isNetworkConnected((Context) networkChecker.primary);

        if (hasNetwork) {
            // For node kinds 1 and 2 the anlageid parameter is forced to 0 and the structure node
            // argument is ignored. Other kinds pass the argument through.
            if (knotenartId == 1 || knotenartId == 2)
                iAnlageID = 0;

            // von and bis arrive in milliseconds and are sent as whole seconds by integer
            // division, so 5999 ms becomes 5. includeSos is appended as the text true or false.
            String Url = StringUtils2.builderOf("/json/DurchgefuehrtePendenzen?grunddatenid=", knotenId, "&anlageid=", iAnlageID, "&dienstID=")
                    .append(serviceId).append("&datumvon=").append(von / 1000L).append("&datumbis=").append(bis / 1000L)
                    .append("&pageNumber=").append(pageNumber).append("&rowsPerPage=").append(rowsPerPage)
                    .append("&inklEreignisorientierte=").append(includeSos).toString();
            result = SWS.getDurchgefuehrtePendenzen(mobile.serverTimeout, Url);
            if (result == null) {
                mobile.token = SWS.requestToken().getToken();
                result = SWS.getDurchgefuehrtePendenzen(mobile.serverTimeout, Url);
            }
        }
        return result;
    }

    /**
     * Fetches the measurement deltas of one job, with the argument sent as jobID. It returns null
     * offline or when the retry also yields null.
     */
    public final ArrayList<MesswertDelta> loadMeasurementDeltas(int aufgabeId) {
        RemoteApi SWS = webService;
        SambesiMobile mobile = this.mobile;
        ArrayList<MesswertDelta> result = null;
        boolean hasNetwork =
                UserStore.isNetworkConnected((Context) networkChecker.primary);

        if (hasNetwork) {
            String Url = "/json/MesswertDeltas?jobID=" + aufgabeId;
            result = SWS.getMesswertDeltas(mobile.serverTimeout, Url);
            if (result == null) {
                mobile.token = SWS.requestToken().getToken();
                result = SWS.getMesswertDeltas(mobile.serverTimeout, Url);
            }
        }

        return result;
    }

    /**
     * Fetches open items for a node and service. Three flags add items that are not yet due
     * (condition-based, time- and condition-based) and event-driven items. It returns null offline
     * or when the retry also yields null.
     */
    public final ArrayList<Aufgabe> loadPendingTasks(int knotenartId, int knotenId, int anlagenstrukturknotenId, int serviceId, boolean nichtFaelligInklToleranz, boolean nichtFaelligInklZeitToleranz, boolean includeSos) {
        RemoteApi SWS = webService;
        SambesiMobile mobile = this.mobile;
        ArrayList<Aufgabe> result = null;
        // Zugriff auf das Web Service?
        boolean hasNetwork =
                UserStore.isNetworkConnected((Context) networkChecker.primary);

        if (hasNetwork) {
            int iAnlageID = anlagenstrukturknotenId;
            // Same rule as in loadCompletedTasks: node kinds 1 and 2 send anlageid 0.
            if (knotenartId == 1 || knotenartId == 2)
                iAnlageID = 0;

            // Unlike loadCompletedTasks, no date range is sent. Instead the current time in the
            // server time zone goes out as currentDateTime.
            long currentDateTime = DateFactory.currentDateTime(mobile.serverTimeZone);
            String Url = StringUtils2.builderOf("/json/AktuellePendenzen?grunddatenid=", knotenId, "&anlageid=", iAnlageID, "&dienstID=")
                    .append(serviceId)
                    .append("&inklNichtFaelligeZustandsorientierte=").append(nichtFaelligInklToleranz)
                    .append("&inklNichtFaelligeZeitZustandsorientierte=").append(nichtFaelligInklZeitToleranz)
                    .append("&inklEreignisorientierte=").append(includeSos)
                    .append("&currentDateTime=").append(currentDateTime).toString();
            result = SWS.getAktuellePendenzen(mobile.serverTimeout, Url);
            if (result == null) {
                mobile.token = SWS.requestToken().getToken();
                result = SWS.getAktuellePendenzen(mobile.serverTimeout, Url);
            }
        }
        return result;
    }

    /**
     * Uploads every local task flagged sync=1 that is not a new pending item, with one request per
     * task, and applies each server answer locally. Checklist tasks marked for reset call
     * ResetAufgabe instead of posting results. The returned ServiceResult carries true or false
     * and, after failures, an error text with the failure count. When offline, the result stays
     * true alongside the no-network error.
     */
    public final ServiceResult uploadTaskResults() {
        RemoteApi SWS = webService;
        DocumentSyncManager taskUpdater = this.taskUpdater;
        SambesiMobile mobile = this.mobile;
        DatabaseHelper dbAccess = dbHelper;
        Context ctx = context;
        // serviceResultObject is the summary returned to the caller. serviceResultObject2 holds
        // the reply for the task currently being posted and is reassigned on every posting pass.
        ServiceResult serviceResultObject = new ServiceResult();
        ServiceResult serviceResultObject2 = new ServiceResult();
        boolean result = true;

        // Zugriff auf das Web Service?
        if (UserStore.isNetworkConnected((Context) networkChecker.primary)) {
            SQLiteDatabase database = (SQLiteDatabase) dbAccess.database;
            AufgabeDao aufgabeDao = AufgabeDao.getInstance(database);
            ArrayList<Aufgabe> aufgaben = new ArrayList<>();
            SQLiteDatabase db = aufgabeDao.mDb;
            if (db != null) {
                // All matching rows are read up front, each with its unsynced measurements,
                // documents and spare parts, before any request is sent.
                Cursor cursor = db.query("aufgaben", aufgabeDao.aufgabeColumns, "sync=1 AND sync_new_pendenz=0", null, null, null, null);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    Aufgabe aufgabe = AufgabeDao.aufgabeFromCursor(cursor, false, false);
                    aufgabe.setMesswerte(aufgabeDao.getUnsyncedMesswerte(aufgabe.getId()));
                    aufgabe.setDokumente(aufgabeDao.dokumentDao.getDokumenteByAufgabe(aufgabe.getId()));
                    aufgabe.setErsatzteile(aufgabeDao.ersatzteilDao.getErsatzteile(aufgabe.getId()));
                    aufgaben.add(aufgabe);
                    cursor.moveToNext();
                }
                cursor.close();
            }

            // A single task can add more than one failure here. For example, an unknown task
            // result and an unknown checklist result in the same reply add two.
            int iFailureMobile = 0;

            // Alle Aufgaben durchlaufen und zum Server uebertragen
            for (int index = 0; index < aufgaben.size(); index++) {
                Aufgabe aufgabe = (Aufgabe) aufgaben.get(index);
                // Reset only applies to checklist tasks. A reset task without a checklist falls
                // through to the normal result upload below.
                if (aufgabe.getReset() == 1 && aufgabe.getIdCheckliste() > 0) {
                    int iResult;
                    try {
                        Integer aufgabeHistorieID = aufgabe
                                .getIdJobausgefuehrt();
                        // A null execution id is concatenated as the text null into the URL.
                        String Url = "/json/ResetAufgabe?jobAusgefuehrtID=" + aufgabeHistorieID;

                        JSONObject objActionResult = SWS.resetAufgabe(
                                mobile.serverTimeout, Url);
                        // A null reply is treated as result 0. That counts as a failure but
                        // matches no case of the switch below, so the row stays as it is.
                        if (objActionResult != null) {
                            iResult = objActionResult
                                    .getInt("ResetJobDurchfuehrungFehler");
                        } else {
                            iResult = 0;
                        }
                        // 1 means the reset succeeded, so the task is marked synced and the
                        // server's modification time is stored. getLong throws if
                        // AufgabeLastModified is missing, and that exception lands in the catch
                        // below.
                        if (iResult == 1) {
                            aufgabe.setSync(0);
                            aufgabe.setSyncOK(1);
                            aufgabe.setReset(0);
                            aufgabe.setLastModified(objActionResult
                                    .getLong("AufgabeLastModified"));
                            AufgabeDao.getInstance(database).updateAufgabe(aufgabe);
                            continue;
                        }
                        // Any result other than 1 is counted once here, and the switch after the
                        // try decides the local follow-up.
                        iFailureMobile++;
                    } catch (Exception ex) {
                        // Fehlermeldung anfuegen und Ausfuehrung fortsetzen
                        serviceResultObject.setError(ctx
                                .getString(R.string.fehler_uebertragung)
                                + " "
                                + ex.getMessage());
                        // An exception only sets an error message on the summary and moves on to
                        // the next task. It neither increments iFailureMobile nor sets result to
                        // false.
                        continue;
                    }
                    result = false;
                    try {
                        // 2 clears the sync, sync-OK and reset flags so the task is not uploaded
                        // again. Results 3 to 6 delete the local task, and other values keep the
                        // row unchanged.
                        switch (iResult) {
                            case 2:
                                aufgabe.setSync(0);
                                aufgabe.setSyncOK(0);
                                aufgabe.setReset(0);
                                AufgabeDao.getInstance(database).updateAufgabe(aufgabe);
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                AufgabeDao.getInstance(database).deleteAufgabe(aufgabe.getId(), ctx);
                                break;
                            default:
                                break;
                        }
                    } catch (Exception ex) {
                        // Fehlermeldung anfuegen und Ausfuehrung fortsetzen
                        serviceResultObject.setError(ctx
                                .getString(R.string.fehler_uebertragung)
                                + " "
                                + ex.getMessage());
                    }
                } else {
                    // Taken once per task and reused for any event message the server reply
                    // triggers.
                    Timestamp timestamp = new Timestamp(
                            System.currentTimeMillis());
                    JSONObject jsonAufgabe = new JSONObject();
                    try {
                        int aufgabenStatus = aufgabe.getStatus();
                        // Status 11 wird als Status 6 uebertragen
                        if (aufgabenStatus == 11)
                            aufgabenStatus = 6;
                        jsonAufgabe.put("Job_ID", aufgabe.getIdJob());
                        jsonAufgabe
                                .put("JobAusgefuehrt_ID", aufgabe
                                        .getIdJobausgefuehrt() == null ? JSONObject.NULL
                                        : aufgabe
                                        .getIdJobausgefuehrt());
                        // Milliseconds are sent as whole seconds, so 1500 ms becomes 1.
                        // NFCTagGescanntAm is converted the same way, or sent as JSON null when
                        // absent.
                        jsonAufgabe.put("AusgefuehrtAm",
                                aufgabe.getAusgefuehrtAm() / 1000L);
                        jsonAufgabe.put("AusgefuehrtDurch",
                                aufgabe.getAusgefuehrtDurch());
                        jsonAufgabe.put("Bemerkungen",
                                aufgabe.getBemerkungen() == null ? ""
                                        : aufgabe.getBemerkungen());
                        jsonAufgabe.put("Checkliste_ID",
                                aufgabe.getIdCheckliste());
                        jsonAufgabe
                                .put("Status",
                                        Integer.valueOf(aufgabenStatus));
                        jsonAufgabe.put("Aufwandeffektiv",
                                aufgabe.getInternerAufwandEffektiv());
                        jsonAufgabe.put("Materialkosten",
                                aufgabe.getMaterialkostenEffektiv());
                        jsonAufgabe.put("ExterneKostenEffektiv",
                                aufgabe.getExterneKostenEffektiv());
                        jsonAufgabe.put("Anlage_ID", aufgabe.getIdAnlage());
                        jsonAufgabe
                                .put("NFCTagGescanntAm",
                                        aufgabe.getNfcTagGescanntAm() == null ? JSONObject.NULL
                                                : Long.valueOf(aufgabe
                                                .getNfcTagGescanntAm().longValue() / 1000L));
                        jsonAufgabe.put("LastModified",
                                aufgabe.getLastModified());
                        jsonAufgabe.put("AusgefuehrtAmZeitzone",
                                aufgabe.getAusgefuehrtAmZeitzone());
                        // Only type 3 documents not marked for external export are counted. A
                        // count of zero is sent as JSON null rather than 0.
                        int iAnzahlDokumente = 0;
                        ArrayList<Dokument> dokumente = aufgabe.getDokumente();
                        for (int iDoc = 0; iDoc < dokumente.size(); iDoc++) {
                            Dokument dokument = dokumente.get(iDoc);
                            if (dokument.getDokumenttyp() == 3) {
                                if (dokument.isExternalExport() == false) {
                                    iAnzahlDokumente++;
                                }
                            }
                        }
                        jsonAufgabe
                                .put("AnzahlUploadedMobileDokumente",
                                        iAnzahlDokumente > 0 ? Integer
                                                .valueOf(iAnzahlDokumente)
                                                : JSONObject.NULL);

                        // Mess-Werte in Json-Format wandeln
                        JSONArray jsonArray = new JSONArray();
                        ArrayList<Messwert> messwerte = aufgabe.getMesswerte();
                        // An empty measurement list still sends Messwerte as an empty array.
                        for (int i = 0; i < messwerte.size(); i++) {
                            Messwert messwert = (Messwert) messwerte.get(i);
                            JSONObject jsonItem = new JSONObject();
                            jsonItem.put("Messwert_ID",
                                    messwert.getIdMesswertSambesi());
                            jsonItem.put("Messwert_Value",
                                    messwert.getMesswertValue() == null ? JSONObject.NULL
                                            : messwert.getMesswertValue());
                            jsonItem.put("Messdatum",
                                    messwert.getMessdatum());
                            jsonItem.put("Bemerkung",
                                    messwert.getBemerkung());
                            // Falls eine Messwertregel besteht, wird deren ID
                            // an Sambesi gesendet
                            if (messwert.getMesswertregel() != null
                                    && !messwert.getMesswertregel()
                                    .equals(""))
                                jsonItem.put("Regel_ID",
                                        messwert.getIdRegelSambesi());
                            else
                                jsonItem.put("Regel_ID", 0);

                            jsonArray.put(jsonItem);
                        }
                        jsonAufgabe.put("Messwerte", jsonArray);

                        // Ersatzteile in Json-Format wandeln
                        jsonArray = new JSONArray();
                        ArrayList<Ersatzteil> ersatzteile = aufgabe
                                .getErsatzteile();
                        // Spare parts without an effective quantity are left out of the upload.
                        // For the rest, a missing planned quantity or store id becomes JSON null.
                        for (Ersatzteil ersatzteil : ersatzteile) {
                            if (ersatzteil.getEffektiveMenge() != null) {
                                JSONObject jsonItem = new JSONObject();
                                jsonItem.put("Ersatzteil_ID",
                                        ersatzteil.getIdErsatzteilSambesi());
                                jsonItem.put("GeplanteMenge", ersatzteil.getGeplanteMenge() == null ? JSONObject.NULL : ersatzteil.getGeplanteMenge());
                                jsonItem.put("EffektiveMenge", ersatzteil.getEffektiveMenge() == null ? JSONObject.NULL : ersatzteil.getEffektiveMenge());
                                jsonItem.put("Lager_ID", ersatzteil.getLagerID() == null ? JSONObject.NULL : ersatzteil.getLagerID());

                                jsonArray.put(jsonItem);
                            }
                        }
                        jsonAufgabe.put("Ersatzteile", jsonArray);

                        // Senden des Json-Strings zum Webdienst
                        String strParam = jsonAufgabe.toString();
                        // The raw reply text stays in serviceResultObject2 and is parsed after the
                        // try.
                        serviceResultObject2 = SWS
                                .postJsonWithTokenRetry("/json/Aufgabe",
                                        mobile.serverTimeout,
                                        strParam);
                    } catch (Exception ex) {
                        // A fresh result carrying the exception text as its error makes the
                        // parsing step skip this task. iResult therefore stays 0, and the task
                        // counts as a failure.
                        serviceResultObject2 = new ServiceResult();
                        serviceResultObject2.setError(String.valueOf(ex));
                        // Fehlermeldung anfuegen und Ausfuehrung fortsetzen
                        serviceResultObject.setError(ctx
                                .getString(R.string.fehler_uebertragung)
                                + " "
                                + ex.getMessage());
                    }

                    int iResult = 0;
                    int iResultCheckliste = 0;
                    long serverAufgabeLastModified = 0;
                    // The reply is parsed only when both error fields are empty strings.
                    // PostAufgabeResult and PostChecklisteResult are required, and a missing one
                    // ends parsing with the values read so far and the rest left at 0.
                    // AufgabeLastModified is optional and stays 0 when absent.
                    if (serviceResultObject2.getError().equals("") && serviceResultObject2.getErrorDescription().equals("")) {
                        try {
                            JSONObject json = new JSONObject(serviceResultObject2.getResult());
                            iResult = json.getInt("PostAufgabeResult");
                            iResultCheckliste = json.getInt("PostChecklisteResult");

                            try {
                                serverAufgabeLastModified = json.getLong("AufgabeLastModified");
                            } catch (JSONException e) {
                            }
                        } catch (JSONException e) {
                        }
                    }

                    String meldung = "";
                    String meldungDetails = "";
                    boolean addExceptionEvent = false;
                    boolean deleteLocalTask = false;
                    boolean resetSync = true;
                    // -1 and positive values are accepted. For a task without a checklist, a
                    // positive value is the server's execution id: it is saved, documents are
                    // verified, and then the local task is deleted. -1 without a checklist changes
                    // nothing locally.
                    if (iResult == -1 || iResult > 0) {
                        if (aufgabe.getIdCheckliste() == 0) {
                            if (iResult > 0) {
                                aufgabe.setIdJobausgefuehrt(iResult);
                                AufgabeDao.getInstance(database).updateAufgabe(aufgabe);
                                taskUpdater.verifyDocuments();
                                AufgabeDao.getInstance(database).deleteAufgabe(aufgabe.getId(), ctx);
                            }
                        } else {
                            // A checklist task keeps its row, marked synced and sync-OK, with the
                            // server's modification time, which is 0 when the reply had none.
                            aufgabe.setSync(0);
                            aufgabe.setSyncOK(1);
                            aufgabe.setLastModified(serverAufgabeLastModified);
                            AufgabeDao.getInstance(database).updateAufgabe(aufgabe);
                        }
                    } else if (iResult == -2) {
                        // After the first notification, aufgabeNotificationCount is greater than 1 and the
                        // alternative text is chosen.
                        meldung = mobile.aufgabeNotificationCount > 1 ? ctx.getString(R.string.aufgabe_abgelehnt_weitere)
                                : ctx.getString(R.string.aufgabe_abgelehnt);
                        meldungDetails = ctx.getString(R.string.aufgabe_abgelehnt_geloescht);
                        addExceptionEvent = true;
                        deleteLocalTask = true;
                    } else if (iResult == -7) {
                        meldung = mobile.aufgabeNotificationCount > 1 ? ctx.getString(R.string.aufgabe_abgelehnt_weitere)
                                : ctx.getString(R.string.aufgabe_abgelehnt);
                        meldungDetails = ctx.getString(R.string.aufgabe_abgelehnt_bereits_ausgefuehrt);
                        addExceptionEvent = true;
                        deleteLocalTask = true;
                    } else if (iResult == -8) {
                        meldung = mobile.aufgabeNotificationCount > 1 ? ctx.getString(R.string.aufgabe_abgelehnt_weitere)
                                : ctx.getString(R.string.aufgabe_abgelehnt);
                        meldungDetails = ctx.getString(R.string.aufgabe_abgelehnt_knoten_fehlt);
                        addExceptionEvent = true;
                        deleteLocalTask = true;
                    } else if (iResult == -12) {
                        meldung = mobile.aufgabeNotificationCount > 1 ? ctx.getString(R.string.aufgabe_abgelehnt_weitere)
                                : ctx.getString(R.string.aufgabe_abgelehnt);
                        meldungDetails = ctx.getString(R.string.aufgabe_abgelehnt_konflikt);
                        addExceptionEvent = true;
                        if (aufgabe.getIdCheckliste() > 0) {
                            Aufgabe historyAufgabe = taskRepository
                                    .fetchAufgabeHistorie(aufgabe.getIdJobausgefuehrt());
                            AufgabeDao.getInstance(database).mergeAufgabe(historyAufgabe);
                            resetSync = false;
                        }
                    } else {
                        iFailureMobile++;
                        result = false;
                    }
                    // Ereignismeldungen erzeugen + Status-Bar Meldung setzen
                    if (addExceptionEvent) {
                        Ereignismeldung ereignis = new Ereignismeldung();
                        // The event date is the millisecond timestamp as text. The message joins
                        // the rejection text, the label, the task name and the detail, and the
                        // details hold the task summary.
                        ereignis.setEreignisdatum("" + timestamp.getTime());
                        StringBuilder sb = new StringBuilder();
                        MessageFormatter.appendMessage(ctx, R.string.aufgabe_abgelehnt_ereignis, sb, " (", R.string.label_bezeichnung);
                        ereignis.setMeldung(sb.append(": '")
                                .append(aufgabe.getBezeichnung())
                                .append("'): ").append(meldungDetails)
                                .toString());
                        ereignis.setMeldungDetails(aufgabe.getSummaryText(ctx));
                        dbAccess.getSession().addEreignismeldung(ereignis);

                        // The counter is incremented before use, so each notification gets a new
                        // index. Later messages then use the plural text, because aufgabeNotificationCount is
                        // greater than 1.
                        NotificationHelper2.show(3, ++mobile.aufgabeNotificationCount, ctx, meldung);

                        // deleteLocalTask takes precedence over resetSync. Only the -12 path
                        // without a checklist reaches setSync(0), because -12 with a checklist has
                        // cleared resetSync.
                        if (deleteLocalTask) {
                            AufgabeDao.getInstance(database).deleteAufgabe(aufgabe.getId(), ctx);
                        } else if (resetSync) {
                            aufgabe.setSync(0);
                            AufgabeDao.getInstance(database).updateAufgabe(aufgabe);
                        }
                    }
                    // The checklist result is handled independently of the task result. 1 means
                    // the checklist is finished on the server. Documents are verified, every local
                    // task of this plant and checklist for the user is deleted, and the checklist
                    // DAO processes the checklist.
                    if (iResultCheckliste != 0)
                        switch (iResultCheckliste) {
                            case 1:
                                taskUpdater.verifyDocuments();
                                AufgabeDao.getInstance(database)
                                        .deleteAufgaben(aufgabe.getIdAnlage(),
                                                aufgabe.getIdCheckliste(),
                                                ctx, mobile.userName);
                                dbAccess.checklistDao()
                                        .handleExistingChecklist(aufgabe.getIdCheckliste());
                                break;
                            // 2 performs the same cleanup as 1, but first records an event naming
                            // the checklist id, and it counts as a failure.
                            case 2: {
                                iFailureMobile++;
                                // Ereignis in Tabelle Ereignismeldungen
                                // speichern
                                Ereignismeldung ereignis = new Ereignismeldung();
                                ereignis.setEreignisdatum(""
                                        + timestamp.getTime());
                                ereignis
                                        .setMeldung(ctx
                                                .getString(R.string.checkliste_abgeschlossen)
                                                + "\nCheckliste-ID: '"
                                                + aufgabe
                                                .getIdCheckliste()
                                                + "'");
                                dbAccess.getSession()
                                        .addEreignismeldung(ereignis);

                                taskUpdater.verifyDocuments();
                                AufgabeDao.getInstance(database)
                                        .deleteAufgaben(aufgabe.getIdAnlage(),
                                                aufgabe.getIdCheckliste(),
                                                ctx, mobile.userName);
                                dbAccess.checklistDao()
                                        .handleExistingChecklist(aufgabe.getIdCheckliste());
                                result = false;
                                break;
                            }
                            // Any other non-zero value counts as a failure without any local
                            // change.
                            default:
                                iFailureMobile++;
                                result = false;
                                break;
                        }
                }
            }
            // When at least one failure occurred, the error text ends with the count, so two
            // failures give a text ending in " 2", and the last-sync time is not updated.
            if (iFailureMobile > 0) {
                StringBuilder sb = new StringBuilder();
                MessageFormatter.appendMessage(ctx, R.string.sync_bereich_aufgaben, sb, "\n", R.string.uebermittlung_fehlgeschlagen);
                serviceResultObject.setError(sb.append(" ").append(iFailureMobile).toString());
            } else
                uiRefresher.updateLastSync();
        } else {
            // Fehler, da keine Verbindung zum Web Service besteht!
            serviceResultObject.setError(ctx
                    .getString(R.string.keine_netzwerkverbindung));
        }
        // result becomes the text true or false. It stays true when no task failed, even if an
        // exception message was set above.
        serviceResultObject.setResult(String.valueOf(result));
        return serviceResultObject;
    }

    /**
     * Uploads locally created pending items (sync_new_pendenz=1) of one strategy type to
     * /json/Pendenz, with one request per item. dokumentation selects type 5, otherwise type 4 is
     * used. The server replies with a plain integer, and the returned ServiceResult is built as in
     * uploadTaskResults.
     */
    public final ServiceResult uploadNewTasks(boolean dokumentation) {
        ServiceResult serviceResultObject = new ServiceResult();
        DatabaseHelper dbAccess = dbHelper;
        SambesiMobile mobile = this.mobile;
        Context ctx = context;
        boolean result = true;

        // Zugriff auf das Web Service?
        if (UserStore.isNetworkConnected((Context) networkChecker.primary)) {
            SQLiteDatabase database = (SQLiteDatabase) dbAccess.database;
            AufgabeDao dao = AufgabeDao.getInstance(database);
            SQLiteDatabase db = dao.mDb;
            ArrayList<Aufgabe> aufgaben = new ArrayList<>();
            if (db != null) {
                String selection = dokumentation ? "sync_new_pendenz=1 AND jobstrategietyp=5" : "sync_new_pendenz=1 AND jobstrategietyp=4";
                Cursor cursor = db.query("aufgaben", dao.aufgabeColumns, selection, null, null, null, null);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String[] selectionArgs = new String[1];
                    Aufgabe aufgabe = AufgabeDao.aufgabeFromCursor(cursor, false, false);
                    long aufgabeId = aufgabe.getId();
                    ArrayList<Dienst> dienste = new ArrayList<>();
                    selectionArgs[0] = "" + aufgabeId;
                    // Each item's services are read through dienste_aufgaben. Because the WHERE
                    // clause fixes da.id_aufgabe and the query groups by it, the cursor yields at
                    // most one row, so dienste holds at most one entry.
                    Cursor dienstCursor = db.rawQuery("SELECT d.*, da.* FROM dienste d LEFT JOIN dienste_aufgaben da ON d.id_dienst_sambesi=da.id_dienst_sambesi WHERE da.id_aufgabe =? GROUP BY da.id_aufgabe",
                            selectionArgs);
                    dienstCursor.moveToFirst();
                    while (!dienstCursor.isAfterLast()) {
                        dienste.add(AufgabeDao.dienstFromCursor(dienstCursor));
                        dienstCursor.moveToNext();
                    }
                    dienstCursor.close();
                    aufgabe.setDienste(dienste);
                    aufgaben.add(aufgabe);
                    cursor.moveToNext();
                }
                cursor.close();
            }

            String strResult = "";
            int iFailureMobile = 0;

            // Alle Aufgaben durchlaufen und zum Server uebertragen
            for (int index = 0; index < aufgaben.size(); index++) {
                Aufgabe aufgabe = (Aufgabe) aufgaben.get(index);
                // Json-Format
                JSONObject jsonAufgabe = new JSONObject();
                try {
                    // Ids are sent as numbers, and missing texts and time zones are sent as empty
                    // strings. FolgeaufgabeVon_ID is sent exactly as the getter returns it.
                    jsonAufgabe.put("Anlage_ID", Long.valueOf(aufgabe.getIdAnlage()));
                    jsonAufgabe.put("AnlageKnoten_ID",
                            Long.valueOf(aufgabe.getIdAnlageknoten()));
                    jsonAufgabe.put("Job_ID", aufgabe.getIdJob());
                    jsonAufgabe.put("BeginntAm", aufgabe.getBeginntAm());
                    jsonAufgabe.put("FaelligAm", aufgabe.getFaelligAm());
                    jsonAufgabe
                            .put("Hilfetext",
                                    aufgabe.getHilfetext() == null ? ""
                                            : aufgabe.getHilfetext());
                    jsonAufgabe
                            .put("Bezeichnung",
                                    aufgabe.getBezeichnung() == null ? ""
                                            : aufgabe.getBezeichnung());
                    jsonAufgabe.put("AusfuehrenDurch",
                            aufgabe.getAusfuehrenDurch() == null ? ""
                                    : aufgabe.getAusfuehrenDurch());
                    jsonAufgabe.put("Ort",
                            aufgabe.getOrt() == null ? "" : aufgabe.getOrt());
                    jsonAufgabe.put("Jobtyp", aufgabe.getJobtyp());
                    jsonAufgabe.put("JobStrategieTyp_ID",
                            aufgabe.getJobStrategieTyp());
                    jsonAufgabe.put("FolgeaufgabeVon_ID",
                            aufgabe.getFolgeaufgabeVonSambesiID());
                    jsonAufgabe
                            .put("BeginntAmZeitzone",
                                    aufgabe.getBeginntAmZeitzone() == null ? ""
                                            : aufgabe
                                            .getBeginntAmZeitzone());
                    jsonAufgabe.put("FaelligAmZeitzone",
                            aufgabe.getFaelligAmZeitzone() == null ? ""
                                    : aufgabe.getFaelligAmZeitzone());

                    // Dienste in Json-Format wandeln
                    JSONArray json = new JSONArray();
                    ArrayList<Dienst> dienste = aufgabe.getDienste();
                    // Each service becomes an object with ID, DienstNr, Bezeichnung and SortNr. An
                    // empty list sends an empty Dienste array.
                    for (Dienst dienst : dienste) {
                        JSONObject jsonItem = new JSONObject();
                        jsonItem.put("ID", dienst.getIdDienstSambesi());
                        jsonItem.put("DienstNr", dienst.getDienstNr());
                        jsonItem.put("Bezeichnung", dienst.getBezeichnung());
                        jsonItem.put("SortNr", dienst.getSortNr());
                        json.put(jsonItem);
                    }
                    jsonAufgabe.put("Dienste", json);

                    // Senden des Json-Strings zum Webdienst
                    String strParam = jsonAufgabe.toString();
                    // If building or posting throws, strResult is cleared in the catch below, so
                    // no earlier task's reply is reused for this task.
                    strResult = webService
                            .postJsonWithTokenRetry("/json/Pendenz", mobile.serverTimeout,
                                    strParam).getResult();
                } catch (Exception ex) {
                    strResult = "";
                    // Fehlermeldung anfuegen und
                    // Ausfuehrung fortsetzen
                    serviceResultObject.setError(ctx
                            .getString(R.string.fehler_uebertragung)
                            + " "
                            + ex.getMessage());
                }
                int iResult = 0;
                // An empty or null reply leaves iResult 0, which counts as a failure. A
                // non-numeric reply also leaves iResult 0.
                if (strResult != null && !strResult.equals(""))
                    try {
                        iResult = Integer.parseInt(strResult);
                    } catch (NumberFormatException e) {
                    }
                boolean addExceptionEvent = false;
                String meldung = "";
                String meldungDetails = "";
                // A positive value is the server's new job id. It replaces the local idJob and
                // clears sync_new_pendenz, so the item is not uploaded again. For example, the
                // reply "312" sets idJob to 312.
                if (iResult > 0) {
                    aufgabe.setIdJob(iResult);
                    aufgabe.setSyncNewPendenz(0);
                    AufgabeDao.getInstance(database).updateAufgabe(aufgabe);
                } else if (iResult == -4) {
                    aufgabe.setIdAnlageknoten(aufgabe.getIdAnlage());
                    AufgabeDao.getInstance(database).updateAufgabe(aufgabe);
                    iFailureMobile++;
                    result = false;
                } else if (iResult == -7) {
                    meldung = mobile.pendenzNotificationCount > 1 ? ctx.getString(R.string.pendenz_abgelehnt_weitere)
                            : ctx.getString(R.string.pendenz_abgelehnt);
                    meldungDetails = ctx.getString(R.string.pendenz_abgelehnt_anlage_fehlt);
                    addExceptionEvent = true;
                } else if (iResult == -8) {
                    meldung = mobile.pendenzNotificationCount > 1 ? ctx.getString(R.string.pendenz_abgelehnt_weitere)
                            : ctx.getString(R.string.pendenz_abgelehnt);
                    meldungDetails = ctx.getString(R.string.pendenz_abgelehnt_knoten_fehlt);
                    addExceptionEvent = true;
                } else if (iResult == -9) {
                    meldung = mobile.pendenzNotificationCount > 1 ? ctx.getString(R.string.pendenz_abgelehnt_weitere)
                            : ctx.getString(R.string.pendenz_abgelehnt);
                    meldungDetails = ctx.getString(R.string.pendenz_abgelehnt_aufgabe_fehlt);
                    addExceptionEvent = true;
                } else if (iResult == -10) {
                    meldung = mobile.pendenzNotificationCount > 1 ? ctx.getString(R.string.pendenz_abgelehnt_weitere)
                            : ctx.getString(R.string.pendenz_abgelehnt);
                    meldungDetails = ctx.getString(R.string.pendenz_abgelehnt_keine_berechtigung);
                    addExceptionEvent = true;
                } else {
                    iFailureMobile++;
                    result = false;
                }
                // Ereignis melden und lokale Aufgabe loeschen
                if (addExceptionEvent) {
                    Timestamp timestamp = new Timestamp(System.currentTimeMillis());
                    // Ereignis in Tabelle Ereignismeldungen speichern
                    Ereignismeldung ereignis = new Ereignismeldung();
                    ereignis.setEreignisdatum("" + timestamp.getTime());
                    StringBuilder sb = new StringBuilder();
                    MessageFormatter.appendMessage(ctx, R.string.pendenz_abgelehnt_ereignis, sb, " (", R.string.label_bezeichnung);
                    ereignis.setMeldung(sb.append(": '")
                            .append(aufgabe.getBezeichnung())
                            .append("'): ").append(meldungDetails)
                            .toString());
                    ereignis.setMeldungDetails(aufgabe.getSummaryText(ctx));

                    dbAccess.getSession().addEreignismeldung(ereignis);

                    // pendenzNotificationCount is a separate counter from aufgabeNotificationCount, and notification kind 2 is
                    // used for new pendencies.
                    NotificationHelper2.show(2, ++mobile.pendenzNotificationCount, ctx, meldung);

                    // Deletion comes after the event is saved, so the rejected item's name and
                    // summary are captured first.
                    AufgabeDao.getInstance(database).deleteAufgabe(aufgabe.getId(), ctx);
                }
            }
            // Failure reporting and the last-sync update follow the same rule as in
            // uploadTaskResults.
            if (iFailureMobile > 0) {
                StringBuilder sb= new StringBuilder();
                MessageFormatter.appendMessage(ctx,R.string.sync_bereich_aufgaben,sb,"\n",R.string.uebermittlung_fehlgeschlagen);
                serviceResultObject.setError(sb.append(" ").append(iFailureMobile).toString());
            } else {
                uiRefresher.updateLastSync();
            }
        } else {
            // Fehler, da keine Verbindung zum Web Service besteht!
            serviceResultObject.setError(ctx.getString(R.string.keine_netzwerkverbindung));
        }
        serviceResultObject.setResult(String.valueOf(result));
        return serviceResultObject;
    }

}
