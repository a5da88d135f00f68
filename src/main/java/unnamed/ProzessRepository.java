/*
 * Keeps the local SQLite copies of piste status entries and accident reports in step with a JSON
 * server. The two refresh methods fetch the server rows for one installation, save each one, then
 * delete the local rows the server did not return unless their sync flag is 1. The two upload
 * methods post each pending local row and write the returned server id back to it. Every method
 * first checks network state. Refreshes call updateLastSync whenever the network was up, while
 * uploads call it only when every row succeeded. All collaborators are public fields used without
 * null checks, so they must be set before any method runs.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Ereignismeldung;
import ch.zenvovan.model.PistenStatus;
import ch.zenvovan.model.Unfallprotokoll;
import ch.zenvovan.model.helper.ServiceResult;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProzessRepository {
    public Context context;
    public RequestPaths requestPaths;
    public SambesiMobile app;
    /**
     * Supplies the UnfallprotokollStore. Its target field is cast to SQLiteDatabase, and when that
     * is null the raw-SQL steps below are skipped without any error.
     */
    public DatabaseHelper repository;
    public RemoteApi remoteApi;
    /**
     * Only its primary field is read, cast to Context, for the network check.
     */
    public UserStore connectivity;
    public UserService syncNotifier;
    /**
     * verifyDocuments is called after each single successful upload, so a batch of n good rows
     * triggers it n times.
     */
    public DocumentSyncManager syncScheduler;

    /**
     * Returns true when offline without touching anything. Returns false only when the fetch
     * yields null twice, once before and once after a token refresh.
     */
    public final boolean refreshPistenStatus(int anlageId) {
        boolean success = true;
        DatabaseHelper repo = this.repository;
        SambesiMobile appRef = this.app;
        RemoteApi api = this.remoteApi;
        if (UserStore.isNetworkConnected((Context)this.connectivity.primary)) {
            this.requestPaths.getClass();
            // Example: anlageId 42 gives "/json/AktuellePistenzustaende?anlageid=42".
            String url = "/json/AktuellePistenzustaende?anlageid=" + anlageId;
            ArrayList<PistenStatus> remote = api.getPistenZustaende(appRef.serverTimeout, url);
            if (remote == null) {
                // A null result leads to one new token being stored on the app and one retry. A
                // second null is not retried and ends in success = false.
                appRef.token = api.requestToken().getToken();
                remote = api.getPistenZustaende(appRef.serverTimeout, url);
            }
            if (remote != null) {
                UnfallprotokollStore store = repo.getUnfallprotokollStore();
                store.getClass();
                // Holds every local row of this installation, not only unsynced ones. Rows still
                // in this list after matching are deleted below unless still waiting for upload.
                ArrayList<PistenStatus> unsynced = new ArrayList<PistenStatus>();
                // With no open database the local list stays empty, so the matching finds nothing
                // and no row is deleted afterwards.
                SQLiteDatabase db = (SQLiteDatabase)store.target;
                if (db != null) {
                    Cursor cursor = db.rawQuery(
                        "SELECT * FROM pistenstatus WHERE rootAnlageID =?  ORDER BY sortKnotenNummer ASC",
                        new String[]{BundleWriter.concat(anlageId, "")}
                    );
                    // On an empty result, moveToFirst leaves isAfterLast true, so the loop body
                    // never runs.
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        unsynced.add(UnfallprotokollStore.readPistenStatus(cursor, false));
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
                for (PistenStatus remoteItem : remote) {
                    // Each server row is saved before and regardless of matching, so the local
                    // table receives every returned row.
                    repo.getUnfallprotokollStore().savePistenStatus(remoteItem);
                    PistenStatus match = null;
                    for (PistenStatus localItem : unsynced) {
                        // Two rows match when both log ids are null or both are equal, and they
                        // share the same node. A local row with sync == 1 never matches; such
                        // pending local edits are skipped by the deletion below.
                        if (remoteItem.getIdPistenstatuslog() == null && localItem.getIdPistenstatuslog() == null
                            || remoteItem.getIdPistenstatuslog() != null && localItem.getIdPistenstatuslog() != null
                            && remoteItem.getIdPistenstatuslog().equals(localItem.getIdPistenstatuslog()))
                        {
                            if (remoteItem.getIdAnlageknoten() == localItem.getIdAnlageknoten() && localItem.getSync() != 1) {
                                match = localItem;
                                break;
                            }
                        }
                    }
                    // Only the first matching local row is removed per server row. Duplicate local
                    // rows beyond the first stay in the list and become deletion candidates.
                    if (match != null) {
                        unsynced.remove(match);
                    }
                }
                // Example: local rows A, B and C, with the server returning a row that matches B.
                // A and C remain here and are deleted unless their sync is 1.
                for (PistenStatus remaining : unsynced) {
                    if (remaining.getSync() == 1) continue;
                    UnfallprotokollStore store2 = repo.getUnfallprotokollStore();
                    long id = remaining.getId();
                    SQLiteDatabase db2 = (SQLiteDatabase)store2.target;
                    if (db2 != null) {
                        // Collects the ids of documents of type 11 linked to this status row. The
                        // link rows, then those documents, then the status row itself are deleted
                        // in that order.
                        String[] args = {
                            String.valueOf(id),
                            String.valueOf(11)
                        };
                        Cursor c = db2.rawQuery(
                            "SELECT d._id FROM dokumente d INNER JOIN dokumente_zuweisung dz ON d._id=dz.id_dokument WHERE dz.id_pistenstatus=? AND d.dokumenttyp=?",
                            args
                        );
                        c.moveToFirst();
                        ArrayList<Integer> ids = new ArrayList();
                        while (!c.isAfterLast()) {
                            ids.add(c.getInt(0));
                            c.moveToNext();
                        }
                        c.close();
                        // Example: ids 5 and 9 join to "5, 9" for both IN clauses. With no linked
                        // documents the string is empty and the clauses read IN ().
                        String idList = TextUtils.join((CharSequence)", ", (Iterable)ids);
                        db2.execSQL("DELETE FROM dokumente_zuweisung WHERE id_dokument IN (" + idList + ");");
                        db2.execSQL("DELETE FROM dokumente WHERE _id IN (" + idList + ");");
                        // The row is addressed by its local id column, not by the server log id.
                        db2.delete("pistenstatus", "id=" + id, null);
                    }
                }
            } else {
                success = false;
            }
            // Runs whenever the network was up, including after a failed fetch.
            this.syncNotifier.updateLastSync();
        }
        return success;
    }

    /**
     * Runs the same fetch, save and prune cycle as refreshPistenStatus for accident reports in a
     * date range narrowed by seven cause filters and four status filters. The local query receives
     * the same arguments, so pruning is limited to the rows that query returns. It is true when
     * offline and false only after two null fetches.
     */
    public final boolean syncUnfallprotokolle(int anlageId, long dateFrom, long dateTo, boolean hergangFilterSelbstunfallNachSprung, boolean hergangFilterSelbstunfallOhneSprung, boolean hergangFilterKollisionMitPerson, boolean hergangFilterKollisionMitObjekt, boolean hergangFilterAbsturz, boolean hergangFilterAnderer, boolean hergangFilterUnbekannt, boolean statusFilterErsterfassung, boolean statusFilterInBearbeitung, boolean statusFilterBereitZurUebermittlung, boolean statusFilterUebermittlungAbgeschlossen) {
        boolean success = true;
        DatabaseHelper repo = this.repository;
        SambesiMobile appRef = this.app;
        RemoteApi api = this.remoteApi;
        if (UserStore.isNetworkConnected((Context)this.connectivity.primary)) {
            this.requestPaths.getClass();
            // Dates go to the server in whole seconds: dateFrom 1700000000123 ms becomes
            // filterdatumVon=1700000000. Each boolean is appended as the text true or false.
            String url = "/json/UnfallprotokollEintraege?anlageID=" + anlageId
                + "&filterdatumVon=" + (dateFrom / 1000L)
                + "&filterdatumBis=" + (dateTo / 1000L)
                + "&hergangFilterSelbstunfallNachSprung=" + hergangFilterSelbstunfallNachSprung
                + "&hergangFilterSelbstunfallOhneSprung=" + hergangFilterSelbstunfallOhneSprung
                + "&hergangFilterKollisionMitPerson=" + hergangFilterKollisionMitPerson
                + "&hergangFilterKollisionMitObjekt=" + hergangFilterKollisionMitObjekt
                + "&hergangFilterAbsturz=" + hergangFilterAbsturz
                + "&hergangFilterAnderer=" + hergangFilterAnderer
                + "&hergangFilterUnbekannt=" + hergangFilterUnbekannt
                + "&statusFilterErsterfassung=" + statusFilterErsterfassung
                + "&statusFilterInBearbeitung=" + statusFilterInBearbeitung
                + "&statusFilterBereitZurUebermittlung=" + statusFilterBereitZurUebermittlung
                + "&statusFilterUebermittlungAbgeschlossen=" + statusFilterUebermittlungAbgeschlossen;
            ArrayList<Unfallprotokoll> remote = api.getUnfallprotokollEintraege(appRef.serverTimeout, url);
            if (remote == null) {
                appRef.token = api.requestToken().getToken();
                remote = api.getUnfallprotokollEintraege(appRef.serverTimeout, url);
            }
            if (remote != null) {
                ArrayList<Unfallprotokoll> local = repo.getUnfallprotokollStore().queryUnfallprotokolle(
                    anlageId, dateFrom, dateTo,
                    hergangFilterSelbstunfallNachSprung, hergangFilterSelbstunfallOhneSprung, hergangFilterKollisionMitPerson, hergangFilterKollisionMitObjekt,
                    hergangFilterAbsturz, hergangFilterAnderer, hergangFilterUnbekannt,
                    statusFilterErsterfassung, statusFilterInBearbeitung, statusFilterBereitZurUebermittlung, statusFilterUebermittlungAbgeschlossen
                );
                for (Unfallprotokoll remoteItem : remote) {
                    repo.getUnfallprotokollStore().saveUnfallprotokoll(remoteItem);
                    Unfallprotokoll match = null;
                    for (Unfallprotokoll localItem : local) {
                        // Matching is by server id only. Local rows whose server id equals none of
                        // the returned ids are deleted below, except rows still waiting for
                        // upload.
                        if (remoteItem.getIdUnfallprotokollSambesi() == localItem.getIdUnfallprotokollSambesi()) {
                            match = localItem;
                            break;
                        }
                    }
                    if (match != null) {
                        local.remove(match);
                    }
                }
                // A leftover with sync 1 is kept. Every other leftover is deleted by its local id.
                for (Unfallprotokoll leftover : local) {
                    if (leftover.getSync() == 1) continue;
                    repo.getUnfallprotokollStore().deleteUnfallprotokoll(leftover.getId());
                }
            } else {
                success = false;
            }
            this.syncNotifier.updateLastSync();
        }
        return success;
    }

    /**
     * Posts each row from findPistenStatusForSync one at a time, and a failing row does not stop
     * the loop. The result text is "true" only if every row got a positive id. It is also "true"
     * when offline, with the no-network error set alongside it.
     */
    public final ServiceResult uploadPistenStatus() {
        Context ctx = this.context;
        DatabaseHelper repo = repository;
        ServiceResult result = new ServiceResult();
        boolean failed = false;
        if (UserStore.isNetworkConnected((Context)connectivity.primary)) {
            ArrayList<PistenStatus> unsynced = repo.getUnfallprotokollStore().findPistenStatusForSync();
            int errorCount = 0;
            for (int i = 0; i < unsynced.size(); i++) {
                PistenStatus item = unsynced.get(i);
                JSONObject json = new JSONObject();
                int logId = -1;
                try {
                    String bemerkung = item.getBemerkung();
                    // Null text fields are sent as empty strings, not as JSON null.
                    if (bemerkung == null) bemerkung = "";
                    String erfasstAmZeitzone = item.getErfasstAmZeitzone();
                    if (erfasstAmZeitzone == null) erfasstAmZeitzone = "";
                    String erfasstVon = item.getErfasstVon();
                    if (erfasstVon == null) erfasstVon = "";

                    json.put("PistenstatusTyp_ID", item.getPistenStatusTypID());
                    json.put("Bemerkung", bemerkung);
                    // Milliseconds are converted to seconds by integer division, which truncates:
                    // 1999 ms becomes 1.
                    json.put("ErfasstAm", item.getErfasstAm() / 1000L);
                    json.put("ErfasstAmZeitzone", erfasstAmZeitzone);
                    json.put("ErfasstVon", erfasstVon);
                    json.put("AnlageKnoten_ID", item.getIdAnlageknoten());

                    RemoteApi api = remoteApi;
                    requestPaths.getClass();
                    // The reply's result text is parsed as the new server log id. A non-numeric
                    // reply falls back to -1 below and counts as a failure.
                    String newId = api.postJsonWithTokenRetry(
                        "/json/Pistenstatus", app.serverTimeout, json.toString()
                    ).getResult();
                    try {
                        logId = Integer.parseInt(newId);
                    } catch (NumberFormatException nfe) {
                        nfe.printStackTrace();
                        logId = -1;
                    }
                } catch (Exception e) {
                    String errorMsg = ctx.getString(R.string.fehler_uebertragung) + " " + e.getMessage();
                    result.setError(errorMsg);
                }

                // Only a positive id is success. Zero or any negative reply counts as a failure.
                if (logId > 0) {
                    item.setIdPistenstatuslog(logId);
                    // With sync set to 0, a later refreshPistenStatus can delete this row if the
                    // server stops returning it. Only these three columns are written back,
                    // matched by local id.
                    item.setSync(0);
                    item.setSyncOK(1);
                    SQLiteDatabase db = (SQLiteDatabase)repo.getUnfallprotokollStore().target;
                    if (db != null) {
                        ContentValues cv = new ContentValues();
                        cv.put("id_pistenstatuslog_sambesi", item.getIdPistenstatuslog());
                        cv.put("sync", item.getSync());
                        cv.put("syncOK", item.getSyncOK());
                        db.update("pistenstatus", cv, "id=" + item.getId(), null);
                    }
                    syncScheduler.verifyDocuments();
                } else {
                    errorCount++;
                    failed = true;
                }
            }

            // The summary error ends with the failure count, for example " 2" when two rows
            // failed. The last sync time is updated only when no row failed.
            if (errorCount > 0) {
                StringBuilder sb = new StringBuilder();
                BundleWriter.appendStrings(ctx, R.string.sync_bereich_pistenstatus, sb, "\n", R.string.uebermittlung_fehlgeschlagen);
                sb.append(" ").append(errorCount);
                result.setError(sb.toString());
            } else {
                this.syncNotifier.updateLastSync();
            }
        } else {
            String noNet = ctx.getString(R.string.keine_netzwerkverbindung);
            result.setError(noNet);
        }
        result.setResult(String.valueOf(!failed));
        return result;
    }

    /**
     * Uses the same per-row post loop and result rules as uploadPistenStatus, with a larger
     * payload and extra handling for reply codes -3, -4 and -5. Each of those codes still counts
     * as a failed row.
     */
    public final ServiceResult uploadUnfallprotokolle() {
        SambesiMobile appRef = this.app;
        DatabaseHelper repo = this.repository;
        Context ctx = this.context;
        ServiceResult result = new ServiceResult();
        boolean hasError = false;
        if (UserStore.isNetworkConnected((Context)this.connectivity.primary)) {
            ArrayList<Unfallprotokoll> list = repo.getUnfallprotokollStore().findUnfallprotokolleForSync();
            int errorCount = 0;
            for (int i = 0; i < list.size(); i++) {
                Unfallprotokoll item = list.get(i);
                JSONObject json = new JSONObject();
                int localId = -1;
                try {
                    // Unset optional fields are sent as JSON null, while Bemerkung and ErfasstVon
                    // become empty strings when null.
                    json.put("Unfallprotokoll_ID", item.getIdUnfallprotokollSambesi());
                    json.put("AnlageKnoten_ID", item.getIdAnlageknotenSambesi());
                    json.put("Unfalldatum", item.getUnfalldatum() / 1000L);
                    json.put("UnfalldatumZeitzone", item.getUnfalldatumZeitzone() == null ? "" : item.getUnfalldatumZeitzone());
                    json.put("UnfallStatusTyp_ID", item.getUnfallStatusTypID());
                    json.put("UnfallTyp_ID", item.getUnfallTypID() == null ? JSONObject.NULL : item.getUnfallTypID());
                    json.put("VerletzungsgradTyp_ID", item.getVerletzungsgradTypID() == null ? JSONObject.NULL : item.getVerletzungsgradTypID());
                    json.put("Verletzung1KoerperteilTyp_ID", item.getVerletzung1KoerperteilTypID() == null ? JSONObject.NULL : item.getVerletzung1KoerperteilTypID());
                    json.put("Verletzung1VerletzungsartTyp_ID", item.getVerletzung1VerletzungsartTypID() == null ? JSONObject.NULL : item.getVerletzung1VerletzungsartTypID());
                    json.put("Verletzung1KoerperseiteTyp_ID", item.getVerletzung1KoerperseiteTypID() == null ? JSONObject.NULL : item.getVerletzung1KoerperseiteTypID());
                    json.put("Verletzung2KoerperteilTyp_ID", item.getVerletzung2KoerperteilTypID() == null ? JSONObject.NULL : item.getVerletzung2KoerperteilTypID());
                    json.put("Verletzung2VerletzungsartTyp_ID", item.getVerletzung2VerletzungsartTypID() == null ? JSONObject.NULL : item.getVerletzung2VerletzungsartTypID());
                    json.put("Verletzung2KoerperseiteTyp_ID", item.getVerletzung2KoerperseiteTypID() == null ? JSONObject.NULL : item.getVerletzung2KoerperseiteTypID());
                    json.put("XKoordinate", item.getXKoordinate() == null ? JSONObject.NULL : item.getXKoordinate());
                    json.put("YKoordinate", item.getYKoordinate() == null ? JSONObject.NULL : item.getYKoordinate());
                    json.put("KoordinatenGenauigkeitTyp_ID", item.getKoordinatenGenauigkeitTypID() == null ? JSONObject.NULL : item.getKoordinatenGenauigkeitTypID());
                    json.put("Name", item.getName() == null ? JSONObject.NULL : item.getName());
                    json.put("Vorname", item.getVorname() == null ? JSONObject.NULL : item.getVorname());
                    json.put("Land_ID", item.getLandID() == null ? JSONObject.NULL : item.getLandID());
                    json.put("Nationalitaet_ID", item.getNationalitaetID() == null ? JSONObject.NULL : item.getNationalitaetID());
                    json.put("StrasseNr", item.getStrasseNr() == null ? JSONObject.NULL : item.getStrasseNr());
                    json.put("Plz", item.getPlz() == null ? JSONObject.NULL : item.getPlz());
                    json.put("Ort", item.getOrt() == null ? JSONObject.NULL : item.getOrt());
                    json.put("Telefon", item.getTelefon() == null ? JSONObject.NULL : item.getTelefon());
                    json.put("EMail", item.getEmail() == null ? JSONObject.NULL : item.getEmail());
                    json.put("GeschlechtTyp_ID", item.getGeschlechtTypID() == null ? JSONObject.NULL : item.getGeschlechtTypID());
                    // The birth date, like Unfalldatum, is converted from milliseconds to seconds.
                    json.put("Geburtsdatum", item.getGeburtsdatum() == null ? JSONObject.NULL : item.getGeburtsdatum() / 1000L);
                    json.put("UnfallstelleTyp_ID", item.getUnfallstelleTypID() == null ? JSONObject.NULL : item.getUnfallstelleTypID());
                    json.put("UnfallstelleStatusTyp_ID", item.getUnfallstelleStatusTypID() == null ? JSONObject.NULL : item.getUnfallstelleStatusTypID());
                    json.put("IstKnotenpunkt", item.getIstKnotenpunkt() == null ? JSONObject.NULL : item.getIstKnotenpunkt());
                    json.put("SportartTyp_ID", item.getSportartTypID() == null ? JSONObject.NULL : item.getSportartTypID());
                    json.put("TaetigkeitTyp_ID", item.getTaetigkeitTypID() == null ? JSONObject.NULL : item.getTaetigkeitTypID());
                    json.put("IstMietmaterial", item.getIstMietmaterial() == null ? JSONObject.NULL : item.getIstMietmaterial());
                    json.put("Unfallkosten", item.getUnfallkosten() == null ? JSONObject.NULL : item.getUnfallkosten());

                    // Both id lists are copied element by element into JSON arrays. If a getter
                    // returned null, the NullPointerException would land in the outer catch and
                    // fail only this row.
                    JSONArray abtransport = new JSONArray();
                    List<Integer> abt = item.getAbtransportTypen();
                    for (int idx = 0; idx < abt.size(); idx++) {
                        Integer val = abt.get(idx);
                        abtransport.put(val);
                    }
                    json.put("AbtransportTypen", abtransport);
                    json.put("PatrouilleurName", item.getPatrouilleurName() == null ? JSONObject.NULL : item.getPatrouilleurName());
                    json.put("PatrouilleurVorname", item.getPatrouilleurVorname() == null ? JSONObject.NULL : item.getPatrouilleurVorname());

                    JSONArray schutz = new JSONArray();
                    List<Integer> sa = item.getSchutzartikel();
                    for (int idx = 0; idx < sa.size(); idx++) {
                        Integer val = sa.get(idx);
                        schutz.put(val);
                    }
                    json.put("Schutzartikel", schutz);
                    json.put("Bemerkung", item.getBemerkung() == null ? "" : item.getBemerkung());
                    json.put("ErfasstVon", item.getErfasstVon() == null ? "" : item.getErfasstVon());

                    RemoteApi api = this.remoteApi;
                    requestPaths.getClass();
                    String newId = api.postJsonWithTokenRetry(
                        "/json/Unfallprotokoll", appRef.serverTimeout, json.toString()
                    ).getResult();
                    try {
                        localId = Integer.parseInt(newId);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        localId = -1;
                    }
                } catch (Exception e) {
                    String errorMsg = ctx.getString(R.string.fehler_uebertragung) + " " + e.getMessage();
                    result.setError(errorMsg);
                }

                if (localId > 0) {
                    item.setIdUnfallprotokollSambesi(localId);
                    item.setSync(0);
                    item.setSyncOK(1);
                    repo.getUnfallprotokollStore().updateUnfallprotokoll(item);
                    syncScheduler.verifyDocuments();
                } else {
                    // Code -4: the local record is deleted by its local id.
                    if (localId == -4) {
                        repo.getUnfallprotokollStore().deleteUnfallprotokoll(item.getId());
                    } else if (localId == -3) {
                        item.setIdAnlageknotenSambesi(item.getRootAnlageID());
                        repo.getUnfallprotokollStore().updateUnfallprotokoll(item);
                    } else if (localId == -5) {
                        item.setSync(0);
                        repo.getUnfallprotokollStore().updateUnfallprotokoll(item);
                        Timestamp ts = new Timestamp(System.currentTimeMillis());
                        Ereignismeldung em = new Ereignismeldung();
                        // The event date is the current time in milliseconds, written as a decimal
                        // string.
                        String tsStr = "" + ts.getTime();
                        em.setEreignisdatum(tsStr);
                        StringBuilder sb = new StringBuilder();
                        BundleWriter.appendStrings(ctx, R.string.label_unfallprotokoll, sb, " (", R.string.label_server);
                        sb.append(":  ID: '").append(item.getIdUnfallprotokollSambesi()).append("'): ");
                        String conflictMsg = ctx.getString(R.string.unfall_konflikt_meldung);
                        sb.append(conflictMsg);
                        em.setMeldung(sb.toString());
                        em.setMeldungDetails(item.buildReportText(ctx));
                        repo.getSession().addEreignismeldung(em);
                        // The app-wide counter is incremented before use, so the first conflict
                        // selects unfall_konflikt and every later one selects
                        // unfall_konflikt_weitere. The counter is also passed on to showMessage.
                        int unfallNotificationCount = ++appRef.unfallNotificationCount;
                        int strId = unfallNotificationCount > 1 ? R.string.unfall_konflikt_weitere : R.string.unfall_konflikt;
                        String detail = ctx.getString(strId);
                        SyncLogger.showMessage(4, unfallNotificationCount, ctx, detail);
                    }
                    // Every non-positive reply, whether handled above or not, adds to the failure
                    // count.
                    errorCount++;
                    hasError = true;
                }
            }
            if (errorCount > 0) {
                StringBuilder sb = new StringBuilder();
                BundleWriter.appendStrings(ctx, R.string.sync_bereich_unfallprotokolle, sb, "\n", R.string.uebermittlung_fehlgeschlagen);
                sb.append(" ").append(errorCount);
                result.setError(sb.toString());
            } else {
                this.syncNotifier.updateLastSync();
            }
        } else {
            String noNet = ctx.getString(R.string.keine_netzwerkverbindung);
            result.setError(noNet);
        }
        result.setResult(String.valueOf(!hasError));
        return result;
    }
}
