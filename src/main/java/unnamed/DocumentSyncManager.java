/*
 * Keeps the app's local document store in step with the server in both directions.
 * syncLinkedDocuments pulls the plant-node documents for the plant in app.selectedAnlageId,
 * inserts them in one transaction, then deletes assignments the server no longer lists and
 * documents left without any assignment. verifyDocuments uploads each document from
 * getSyncedDokumente under a server-side parent id chosen by its document type, and records every
 * failed upload as an event message. Both paths renew app.token on the application object and
 * retry once when a server call returns nothing usable, and both call updateLastSync only when
 * they succeed.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.Ereignisliste;
import ch.zenvovan.model.Ereignismeldung;
import ch.zenvovan.model.ErsatzteilDefinition;
import ch.zenvovan.model.PistenStatus;
import ch.zenvovan.model.Unfallprotokoll;
import ch.zenvovan.model.helper.ServiceResult;
import ch.zenvovan.model.helper.TokenResult;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public final class DocumentSyncManager {
    public final Context context;
    public final SambesiMobile app;
    public final UserStore network;
    public final RemoteApi remoteClient;
    public final DatabaseHelper database;
    public final UserService localStore;
    public final RequestPaths guard;

    public DocumentSyncManager(Context context) {
        this.context = context;
        // The cast throws ClassCastException unless the given Context is the SambesiMobile
        // application, so callers must pass the application context.
        this.app = (SambesiMobile) context;
        network = new UserStore(context);
        remoteClient = new RemoteApi(context);
        database = DatabaseHelper.getInstance(context);
        localStore = new UserService(context);
        guard = new RequestPaths();
    }

    /**
     * Downloads the documents of the plant held in selectedAnlageId and stores them locally. Returns
     * true when there is nothing to do (no network or no plant), and false only when the server
     * list cannot be fetched even after renewing the token.
     */
    public final boolean syncLinkedDocuments() {
        if (!UserStore.isNetworkConnected((Context) network.primary) || app.selectedAnlageId <= 0)
            return true;
        String path = QueryHelper.buildQuery(app.selectedAnlageId, "/json/AnlageKnotenDokumente?anlageid=");
        ArrayList list = remoteClient.getAnlageKnotenDokumente(app.serverTimeout, path);
        // A null list means the fetch failed, taken here as an expired token: a new token is
        // stored on app so later calls use it too, and the fetch is retried exactly once.
        if (list == null) {
            app.token = remoteClient.requestToken().getToken();
            list = remoteClient.getAnlageKnotenDokumente(app.serverTimeout, path);
        }
        if (list != null) {
            ArrayList ids = new ArrayList();
            DatabaseHelper dbHelper = database;
            DokumentDao dao = DokumentDao.getInstance((SQLiteDatabase) dbHelper.database);
            SQLiteDatabase db = (SQLiteDatabase) dao.target;
            // When the DAO has no database, the insert step is skipped but the pruning below still
            // runs against its own DAO lookup.
            if (db != null) {
                try {
                    // The transaction makes the inserts all-or-nothing: if insertDokument throws,
                    // endTransaction runs without setTransactionSuccessful, the inserts roll back
                    // and the exception leaves this method.
                    db.beginTransaction();
                    for (Dokument dokument : (List<Dokument>) list) {
                        // documents of plant nodes are stored as type 1
                        dokument.setDokumenttyp(1);
                        // server documents: opened from the download folder once fetched
                        dokument.setIsDownload(1);
                        dao.insertDokument(dokument);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
            // The server ids feed the NOT IN list below; for example, documents with server ids 5
            // and 8 give the text "5, 8".
            for (Dokument dokument : (List<Dokument>) list)
                ids.add(dokument.getIdDokumentSambesi());
            DokumentDao linkDao = DokumentDao.getInstance((SQLiteDatabase) dbHelper.database);
            int anlageId = app.selectedAnlageId;
            SQLiteDatabase linkDb = (SQLiteDatabase) linkDao.target;
            if (linkDb != null) {
                // remove assignments of this plant whose documents are no longer on the server
                linkDb.execSQL("DELETE FROM dokumente_zuweisung WHERE _id IN (SELECT dz._id FROM dokumente_zuweisung dz INNER JOIN dokumente d ON dz.id_dokument=d._id WHERE d.id_dokument_sambesi NOT IN ("
                        + TextUtils.join(", ", ids) + ") AND d.dokumenttyp=1 AND dz.id_anlage_sambesi =" + anlageId
                        + ");");
                // remove documents left without any assignment
                linkDb.execSQL("DELETE FROM dokumente WHERE _id IN (SELECT d._id FROM dokumente d LEFT JOIN dokumente_zuweisung dz ON d._id=dz.id_dokument WHERE dz.id_dokument IS NULL);");
            }
            // The last-sync mark moves only after a successful fetch; the no-network and no-plant
            // exits return true without touching it.
            localStore.updateLastSync();
            return true;
        }
        return false;
    }

    /**
     * Uploads each document returned by getSyncedDokumente and stores the server's id on success.
     * The result string is "false" once any upload fails; with no network it is "true" but carries
     * an error message.
     */
    public final ServiceResult verifyDocuments() {
        RemoteApi api = remoteClient;
        ServiceResult result = new ServiceResult();
        if (!UserStore.isNetworkConnected((Context) network.primary)) {
            result.setError(context.getString(R.string.no_network_msg));
            result.setResult(String.valueOf(true));
            return result;
        }
        // errorCount feeds the summary message at the end, and hasErrors decides the boolean
        // result string.
        int errorCount = 0;
        boolean hasErrors = false;
        DatabaseHelper dbHelper = database;
        SQLiteDatabase db = (SQLiteDatabase) dbHelper.database;
        List<Dokument> unsynced = DokumentDao.getInstance(db).getSyncedDokumente();
        for (int i = 0; i < unsynced.size(); i++) {
            Dokument dokument = unsynced.get(i);
            ServiceResult uploadResult = new ServiceResult();
            // parentId stays 0 for a type not listed below or a missing parent record; such a
            // document is neither uploaded nor counted as failed.
            int parentId = 0;
            try {
                int type = dokument.getDokumenttyp();
                // Each type takes its parent id from a different record: 3 the task's executed-job
                // id, 2 the task's job id, 6 the event list's server id, 7 the spare-part
                // definition's server id, 11 the piste status log id, 9 the accident protocol's
                // server id, and 1 the plant node's server id stored on the document itself.
                if (type == 3) {
                    Aufgabe aufgabe = AufgabeDao.getInstance(db)
                            .getAufgabe(dokument.getIdAufgabe());
                    if (aufgabe != null)
                        parentId = aufgabe.getIdJobausgefuehrt();
                } else if (dokument.getDokumenttyp() == 2) {
                    Aufgabe aufgabe = AufgabeDao.getInstance(db).getAufgabe(dokument.getIdAufgabe());
                    if (aufgabe != null)
                        parentId = aufgabe.getIdJob();
                } else if (dokument.getDokumenttyp() == 6) {
                    Ereignisliste ereignisliste = dbHelper.getEreignisDao().findById(dokument.getIdEreignisliste());
                    if (ereignisliste != null)
                        parentId = ereignisliste.getIdEreignislisteSambesi();
                } else if (dokument.getDokumenttyp() == 7) {
                    ErsatzteilDao ersatzteilDao = ErsatzteilDao.getInstance(db);
                    long idDefinition = dokument.getIdErsatzteilDefinition();
                    SQLiteDatabase ersatzteilDb = ersatzteilDao.database;
                    ErsatzteilDefinition definition = null;
                    if (ersatzteilDb != null) {
                        // The definition is looked up by its local id, and only the first matching
                        // row is read.
                        Cursor cursor = ersatzteilDb.query("ersatzteileDefinition",
                                ersatzteilDao.columns, "id=" + idDefinition, null, null, null, null);
                        if (cursor.moveToFirst())
                            definition = ErsatzteilDao.readDefinition(cursor);
                        cursor.close();
                    }
                    if (definition != null)
                        parentId = definition.getIdErsatzteildefinitionSambesi();
                } else if (dokument.getDokumenttyp() == 11) {
                    UnfallprotokollStore store = dbHelper.getUnfallprotokollStore();
                    long idPistenstatus = dokument.getIdPistenstatus();
                    SQLiteDatabase storeDb = (SQLiteDatabase) store.target;
                    PistenStatus pistenStatus = null;
                    if (storeDb != null) {
                        // The piste status is found by its local id; readPistenStatus is called
                        // with false.
                        Cursor cursor = storeDb.rawQuery("SELECT * FROM pistenstatus WHERE id =? ",
                                new String[]{"" + idPistenstatus});
                        if (cursor.moveToFirst())
                            pistenStatus = UnfallprotokollStore.readPistenStatus(cursor, false);
                        cursor.close();
                    }
                    if (pistenStatus != null)
                        parentId = pistenStatus.getIdPistenstatuslog();
                } else if (dokument.getDokumenttyp() == 9) {
                    Unfallprotokoll unfallprotokoll = dbHelper.getUnfallprotokollStore()
                            .findUnfallprotokoll(dokument.getIdUnfallprotokoll());
                    if (unfallprotokoll != null)
                        parentId = unfallprotokoll.getIdUnfallprotokollSambesi();
                } else if (dokument.getDokumenttyp() == 1)
                    parentId = dokument.getIdAnlageknotenSambesi();
                if (parentId > 0) {
                    uploadResult = api.uploadFile(dokument.getDokumenttyp(), parentId, dokument.getDateipfad(), dokument.getBezeichnung());
                    // All three fields empty is treated as a rejected token: the token is renewed
                    // once, saved on app, and the same upload is repeated.
                    if (uploadResult.getResult().equals("") && uploadResult.getError().equals("")
                            && uploadResult.getErrorDescription().equals("")) {
                        TokenResult tokenResult = api.requestToken();
                        app.token = tokenResult.getToken();
                        uploadResult = api.uploadFile(dokument.getDokumenttyp(), parentId, dokument.getDateipfad(), dokument.getBezeichnung());
                    }
                }
            } catch (Exception e) {
                // The exception text goes into the overall error, but the loop goes on; if any
                // upload then fails, the summary set at the end replaces this message.
                result.setError(context.getString(R.string.error_file_upload) + " " + e.getMessage());
            }
            if (parentId > 0) {
                // The upload result must parse as an integer; a non-numeric result leaves -1 and
                // counts as a failure.
                int httpStatus = -1;
                try {
                    httpStatus = Integer.parseInt(uploadResult.getResult());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // A positive value is the server's id for the document: a result of "4711" sets
                // the sync flag to 0 and stores 4711 as idDokumentSambesi.
                if (httpStatus > 0) {
                    dokument.setSync(0);
                    dokument.setIdDokumentSambesi(httpStatus);
                    DokumentDao.getInstance(db).updateDokument(dokument);
                } else {
                    errorCount++;
                    // The event date is stored as the current epoch milliseconds written as a
                    // string.
                    Timestamp timestamp = new Timestamp(System.currentTimeMillis());
                    Ereignismeldung ereignismeldung = new Ereignismeldung();
                    ereignismeldung.setEreignisdatum("" + timestamp.getTime());
                    StringBuilder stringBuilder = new StringBuilder();
                    MessageFormatter.appendFormatted(context, R.string.upload_failed, stringBuilder, " (",
                            R.string.global_maker);
                    // The message names the document's label and the parent id, then appends the
                    // server's error and error description so the failure can be traced later.
                    stringBuilder.append(": '").append(dokument.getBezeichnung()).append("'" + " ID: '")
                            .append(parentId).append("'" + "): ").append(uploadResult.getError()).append(uploadResult.getErrorDescription());
                    ereignismeldung.setMeldung(stringBuilder.toString());
                    dbHelper.getSession().addEreignismeldung(ereignismeldung);
                    hasErrors = true;
                }
            }
        }
        // The summary message holds the number of failed uploads; for example, three failures end
        // it with " 3".
        if (errorCount > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            MessageFormatter.appendFormatted(context, R.string.file_not_uploaded, stringBuilder, "\n", R.string.global_view);
            stringBuilder.append(" ").append(errorCount);
            result.setError(stringBuilder.toString());
        } else {
            // The last-sync mark moves only when no upload failed, so a partial run leaves the
            // earlier sync time in place.
            localStore.updateLastSync();
        }
        result.setResult(String.valueOf(!hasErrors));
        return result;
    }
}
