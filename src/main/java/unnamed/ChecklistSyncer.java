/*
 * Synchronises checklists between the server and the local SQLite table "checklisten" for the
 * selected site. The download fetches the current list, inserts status-0 rows in one transaction,
 * hands the others to the checklist DAO and then posts back every received id as a confirmation.
 * The upload reads the rows with sync=1, posts each one as JSON and then deletes, resets or counts
 * it according to the returned code. Both methods read the timeout, token, user and site from the
 * shared app object and call updateLastSync on the progress helper.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Checkliste;
import ch.zenvovan.model.Ereignismeldung;
import ch.zenvovan.model.helper.ServiceResult;

import java.sql.Timestamp;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChecklistSyncer {
    public Context context;
    public DatabaseHelper databaseHelper;
    public UserStore connectivity;
    public RemoteApi webService;
    public SambesiMobile sambesi;
    public UserService progressDialog;
    public DocumentSyncManager syncTracker;
    public DateFactory dateFormat;
    public RequestPaths requestPaths;

    /**
     * Fetches the current checklists from the server, stores new ones locally and confirms
     * receipt. Returns true without doing anything when offline or when selectedAnlageId is not
     * positive. Returns false when the fetch failed twice, the server did not answer "true", or an
     * id could not be parsed.
     */
    public final boolean confirmChecklistenSync() {
        Object jsonString;
        ArrayList listChecklisten;
        boolean z = true;
        // The download needs both a network connection and a positive site id. Otherwise it skips
        // straight to the final return true.
        if (UserStore.isNetworkConnected((Context) this.connectivity.primary) && sambesi.selectedAnlageId > 0) {
            requestPaths.getClass();
            // Both path templates take two %s arguments: the site id and the current time
            // formatted for the server's time zone.
            if (sambesi.showPrevAndNextChecklists) {
                jsonString = "/json/ChecklistenAktuelleInklPrevAndNext?anlageid=%s&currentDateTime=%s";
            } else {
                jsonString = "/json/ChecklistenAktuelle?anlageid=%s&currentDateTime=%s";
            }
            // The arguments are built once, so the retry sends exactly the same URL and timestamp.
            Object[] argsTmp = {sambesi.selectedAnlageId, null};
            dateFormat.getClass();
            argsTmp[1] = DateFactory.format(sambesi.serverTimeZone);
            listChecklisten = webService.getChecklistenAktuelle(sambesi.serverTimeout, String.format((String)jsonString, argsTmp));
            // A null list counts as a failed call. The token is refreshed into the app object and
            // the call is tried once more. If the retry also returns null, confirmed stays false.
            if (listChecklisten == null) {
                sambesi.token = this.webService.requestToken().getToken();
                listChecklisten = this.webService.getChecklistenAktuelle(sambesi.serverTimeout,
                        String.format((String)jsonString, argsTmp));
            }
            boolean confirmed = false;
            if (listChecklisten != null) {
                // store new checklists in the local database, pass the others to the dao
                ChecklistMapper checklistDao = this.databaseHelper.checklistDao();
                SQLiteDatabase db = (SQLiteDatabase) checklistDao.database;
                // Without a database no rows are written or handed to the DAO, but the
                // confirmation below is still sent.
                if (db != null) {
                    // All inserts and DAO calls run in one transaction. If any of them throws,
                    // endTransaction runs without setTransactionSuccessful and the whole batch is
                    // rolled back.
                    try {
                        db.beginTransaction();
                        for (int i = 0; i < listChecklisten.size(); i++) {
                            Checkliste checkliste = (Checkliste) listChecklisten.get(i);
                            if (checkliste.getStatus() == 0) {
                                SQLiteStatement statement = db.compileStatement("INSERT INTO checklisten (id_anlage_sambesi, bemerkungen, faelligAm, typ, id_checkliste_sambesi, status, sync, ausgefuehrt_durch_dienst, saison_bezeichnung, checklisten_bezeichnung, saison_startdatum, saison_enddatum, checklistentyp_sortnr) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
                                // Every column is bound as text. Numbers go through string
                                // concatenation, and null text fields become "" because bindString
                                // does not accept null.
                                statement.bindString(1, "" + checkliste.getIdAnlageSambesi());
                                statement.bindString(2, checkliste.getBemerkungen() == null ? "" : checkliste.getBemerkungen());
                                statement.bindString(3, "" + checkliste.getFaelligAm());
                                statement.bindString(4, "" + checkliste.getTyp());
                                statement.bindString(5, "" + checkliste.getIdChecklisteSambesi());
                                statement.bindString(6, "" + checkliste.getStatus());
                                statement.bindString(7, "" + checkliste.getSync());
                                statement.bindString(8, "" + checkliste.getAusgefuehrtDurchDienst());
                                statement.bindString(9, checkliste.getSaisonBezeichnung() == null ? "" : checkliste.getSaisonBezeichnung());
                                statement.bindString(10, checkliste.getChecklistenBezeichnung() == null ? "" : checkliste.getChecklistenBezeichnung());
                                statement.bindString(11, "" + checkliste.getSaisonStartdatum());
                                statement.bindString(12, "" + checkliste.getSaisonEnddatum());
                                statement.bindString(13, "" + checkliste.getChecklistenTypSortNr());
                                statement.execute();
                                statement.clearBindings();
                            } else {
                                checklistDao.handleExistingChecklist(checkliste.getIdChecklisteSambesi());
                            }
                        }
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                }

                // The confirmation holds the id of every received checklist, whatever its status.
                // Each id is parsed as a Long.
                JSONArray confirmationList = new JSONArray();
                for (int i = 0; i < listChecklisten.size(); i++) {
                    Checkliste checkliste = (Checkliste) listChecklisten.get(i);
                    try {
                        confirmationList.put(Long.valueOf(checkliste.getIdChecklisteSambesi()));
                    } catch (NumberFormatException e) {
                        z = false;
                    }
                }

                // The id array is posted with token retry, and only the exact result string "true"
                // counts as confirmed.
                jsonString = this.webService.postJsonWithTokenRetry(ConcatHelper.concat(sambesi.selectedAnlageId, "/json/BestatigungChecklisten?anlageid="), sambesi.serverTimeout, confirmationList.toString()).getResult();
                if (((String)jsonString).equals("true")) {
                    confirmed = z;
                }

                UserService userService = this.progressDialog;
                // The last-sync time is updated whenever a list was received, even if the
                // confirmation failed.
                userService.updateLastSync();
            }
            return confirmed;
        }

        // Being offline or having no site selected is not treated as a failure.
        return true;
    }

    /**
     * Uploads each checklist marked sync=1 and returns a ServiceResult whose result is "true" or
     * "false" and whose error text describes the failures. When offline, only the no-network error
     * is set and the result remains "true".
     */
    public final ServiceResult uploadChecklisten()  {
        boolean result = true;
        ServiceResult errorDto = new ServiceResult();

        if (UserStore.isNetworkConnected((Context) connectivity.primary)) {
            ChecklistMapper checklistDao = databaseHelper.checklistDao();
            // The raw database is used for the task deletions. The checklist rows themselves go
            // through the checklist DAO's database.
            SQLiteDatabase database = (SQLiteDatabase) databaseHelper.database;

            // load the checklists marked for sync
            ArrayList checklisten = new ArrayList<>();
            SQLiteDatabase db = (SQLiteDatabase) checklistDao.database;
            if (db != null) {
                // The query returns the DAO's column set for rows with sync=1. On an empty cursor
                // isAfterLast is already true, so the loop does not run.
                Cursor cursor = db.query("checklisten", (String[]) checklistDao.columns, "sync=1", null, null, null, null);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    checklisten.add(ChecklistMapper.fromCursor(cursor));
                    cursor.moveToNext();
                }
                cursor.close();
            }

            int countFehler = 0;
            for (int i = 0; i < checklisten.size(); i++) {
                Checkliste checkliste = (Checkliste) checklisten.get(i);

                // The response starts as "". If an exception is thrown before the server replies,
                // the switch falls to the default branch and counts a failure.
                String response = "";

                // The time is taken before the upload and becomes the event date if the server
                // answers "2".
                Timestamp ts = new Timestamp(System.currentTimeMillis());
                JSONObject data = new JSONObject();
                try {
                    if (checkliste.getBemerkungen() == null)
                        data.put("Bemerkungen", "");
                    else
                        data.put("Bemerkungen", checkliste.getBemerkungen());
                    // A non-numeric id throws NumberFormatException here. The catch below handles
                    // it and the checklist is not sent.
                    data.put("Checklisten_ID", Long.valueOf(checkliste.getIdChecklisteSambesi()));
                    data.put("Anlage_ID", Long.valueOf(checkliste.getIdAnlageSambesi()));
                    data.put("AusgefuehrtAm", checkliste.getAusgefuehrtAm());
                    data.put("AusgefuehrtDurch", checkliste.getAusgefuehrtDurch());
                    data.put("Status", checkliste.getStatus());
                    // Termingerecht is always sent as false.
                    data.put("Termingerecht", false);
                    data.put("DienstID", checkliste.getAusgefuehrtDurchDienst());
                    data.put("AusgefuehrtAmZeitzone", checkliste.getAusgefuehrtAmZeitzone());
                    //send Checkliste
                    RemoteApi webService1 = this.webService;
                    this.requestPaths.getClass();
                    ServiceResult response2 = webService1.postJsonWithTokenRetry("/json/Checkliste", sambesi.serverTimeout, data.toString());
                    //handle response
                    response = response2.getResult();
                }
                catch (Exception e) {
                    // The error text is the localized transfer-failure text followed by the
                    // exception message.
                    errorDto.setError(this.context.getString(R.string.fehler_uebertragung) + " " + e.getMessage());
                }

                switch (response) {
                    case "1":
                        // uploaded: remove the local data
                        syncTracker.verifyDocuments();

                        // delete aufgaben
                        AufgabeDao.getInstance(database)
                                .deleteAufgaben(checkliste.getIdAnlageSambesi(),
                                        checkliste.getIdChecklisteSambesi(), context, sambesi.userName);

                        // delete checkliste
                        SQLiteDatabase db_ = (SQLiteDatabase) databaseHelper.checklistDao().database;
                        // The checklist row is deleted by its local _id only after its tasks have
                        // been removed.
                        if (db_ != null) {
                            db_.delete("checklisten", TextHelper.concat(checkliste.getId(), "_id="), null);
                        }
                        break;
                    // Code "2" counts as a failure, but the local data is still removed. Before
                    // that, an event message is stored so the checklist details stay visible in
                    // the history.
                    case "2":
                        // increase error-count (display later)
                        countFehler++;

                        // save current data to "historie"
                        Ereignismeldung ereignismeldung = new Ereignismeldung();
                        ereignismeldung.setEreignisdatum("" + ts.getTime());
                        StringBuilder builder = new StringBuilder();
                        // The message is the localized "checklist completed" text, then a newline,
                        // then the checklist's own description.
                        TextHelper.appendString(context, R.string.checkliste_abgeschlossen, builder, "\n");
                        ereignismeldung.setMeldung(builder.append(checkliste.describe(context)).toString());
                        this.databaseHelper.getSession().addEreignismeldung(ereignismeldung);

                        syncTracker.verifyDocuments();

                        // delete aufgaben
                        AufgabeDao.getInstance(database)
                                .deleteAufgaben(checkliste.getIdAnlageSambesi(),
                                        checkliste.getIdChecklisteSambesi(), context, sambesi.userName);

                        // delete checkliste
                        SQLiteDatabase db_2 = (SQLiteDatabase) databaseHelper.checklistDao().database;
                        if (db_2 != null) {
                            db_2.delete("checklisten", TextHelper.concat(checkliste.getId(), "_id="), null);
                        }
                        // Clearing result stops updateLastSync and makes the returned result
                        // "false".
                        result = false;
                        break;
                    // Code "5" keeps the row but resets sync and status to 0 and clears the
                    // execution fields. The next sync=1 query therefore skips it, and it does not
                    // count as an error.
                    case "5":
                        // reset the execution data and store the checklist again
                        checkliste.setSync(0);
                        checkliste.setStatus(0);
                        checkliste.setAusgefuehrtAm("");
                        checkliste.setAusgefuehrtDurch("");
                        checkliste.setAusgefuehrtAmZeitzone("");
                        this.databaseHelper.checklistDao().save(checkliste);
                        break;
                    // Any other reply, including the "" left after an exception, is counted and
                    // marks the run as failed without touching local data.
                    default:
                        // Failure (other): increase error-count (display later)
                        countFehler++;
                        result = false;
                }
            }

            // The summary text is the area name, a newline, the failure text, a space and the
            // count. With two failures it ends in " 2".
            if (countFehler > 0) {
                StringBuilder builder = new StringBuilder();
                TextHelper.appendStrings(context, R.string.sync_bereich_checklisten, builder, "\n", R.string.uebermittlung_fehlgeschlagen);
                errorDto.setError(builder.append(" ").append(countFehler).toString());
            }

            // The last-sync time advances only when no checklist returned "2" or an unknown code.
            if (result) {
                this.progressDialog.updateLastSync();
            }
        }
        else {
            errorDto.setError(this.context.getString(R.string.keine_netzwerkverbindung));
        }
        errorDto.setResult(String.valueOf(result));

        return errorDto;
    }
}
