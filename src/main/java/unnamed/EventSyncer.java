/*
 * Synchronises event groups and event list entries between a remote service and a local SQLite
 * store. The fields are plain Objects, cast on each use to RemoteApi, SambesiMobile, UserStore,
 * DatabaseHelper, RequestPaths and UserService, so they must all be set before any method runs.
 * Each download first checks connectivity and then makes a request. If the reply is null, it
 * stores a fresh token in the session and retries once. syncGroups replaces the whole group table.
 * syncEvents merges the entries for a filter and deletes local ones the server no longer returns.
 * syncSingleEvent saves one entry. uploadPendingEvents posts local entries and acts on the
 * server's numeric reply for each.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.EreignisGruppe;
import ch.zenvovan.model.Ereignisliste;
import ch.zenvovan.model.helper.ServiceResult;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public final class EventSyncer {
    /**
     * Cast to DatabaseHelper. Its event DAO supplies both the SQLiteDatabase used for transactions
     * and the save, update, delete and load calls.
     */
    public Object dbHelper;
    public Object service;
    /**
     * Cast to SambesiMobile. It supplies serverTimeout and selectedAnlageId and receives the
     * renewed token on a retry.
     */
    public Object session;
    /**
     * Used only by uploadPendingEvents, to resolve error message strings.
     */
    public Context context;
    /**
     * Cast to UserStore. Its primary object is passed as a Context to the connectivity check.
     */
    public Object dataHolder;

    /**
     * Cast to UserService for updateLastSync. Each method calls it under different conditions, and
     * syncSingleEvent never calls it.
     */
    public Object callback;
    /**
     * Cast to RequestPaths, but it is used only by getClass(), which throws if it is null. The
     * request paths are string literals in this class.
     */
    public Object config;

    /**
     * Offline, or when both requests return null, the group table is left untouched.
     */
    public void syncGroups() {
        if (!UserStore.isNetworkConnected((Context) ((UserStore) this.dataHolder).primary)) {
            return;
        }

        RequestPaths cfg = (RequestPaths) this.config;
        cfg.getClass();

        SambesiMobile session = (SambesiMobile) this.session;
        RemoteApi service = (RemoteApi) this.service;

        ArrayList<EreignisGruppe> ereignisgruppen = service.getEreignisGruppen(session.serverTimeout);

        // A null list is treated as a failed request: a new token is stored in the session and the
        // same request is sent once more.
        if (ereignisgruppen == null) {
            session.token = service.requestToken().getToken();
            ereignisgruppen = service.getEreignisGruppen(session.serverTimeout);
        }

        if (ereignisgruppen != null) {
            DatabaseHelper dbHelper = (DatabaseHelper) this.dbHelper;

            EreignislisteRepository dao = dbHelper.getEreignisDao();
            SQLiteDatabase database = (SQLiteDatabase) dao.database;
            if (database != null) {
                // Every row is deleted in a separate step before the inserts and outside their
                // transaction, so afterwards the table holds exactly the server list.
                database.delete("ereignisguppe", null, null);
            }

            EreignislisteRepository gruppeDao = dbHelper.getEreignisDao();
            SQLiteDatabase writableDatabase = (SQLiteDatabase) gruppeDao.database;
            if (writableDatabase != null) {
                try {
                    // One transaction wraps all inserts. If setTransactionSuccessful is not
                    // reached, endTransaction in the finally block rolls them all back together.
                    writableDatabase.beginTransaction();

                    Iterator<EreignisGruppe> it = ereignisgruppen.iterator();
                    while (it.hasNext()) {
                        EreignisGruppe e = it.next();
                        SQLiteStatement executable = writableDatabase.compileStatement(
                                "INSERT INTO ereignisguppe (id, gruppennr, bezeichnung, sortnr) VALUES (?, ?, ?, ?)");
                        // Values are bound as text by string concatenation, so a null getter
                        // result would be stored as the text "null". Only sortnr maps a missing
                        // value to SQL NULL.
                        executable.bindString(1, "" + e.getId());
                        executable.bindString(2, "" + e.getGruppenNr());
                        executable.bindString(3, "" + e.getBezeichnung());
                        if (e.getSortNr() == null) {
                            executable.bindNull(4);
                        } else {
                            executable.bindString(4, "" + e.getSortNr());
                        }
                        executable.execute();
                        executable.clearBindings();
                    }
                    writableDatabase.setTransactionSuccessful();
                } finally {
                    writableDatabase.endTransaction();
                }
            }
            ((UserService) this.callback).updateLastSync();
        }
    }

    /**
     * Saves the server entries for the session's selectedAnlageId and date range, then deletes local
     * entries in the same filter that the server no longer returns. Returns false only when online
     * and both requests return null. Offline it returns true without syncing.
     */
    public boolean syncEvents(long startDate, long endDate, boolean sortAsc, boolean filterTypeA,
                              boolean filterTypeB, boolean filterTypeC, boolean filterTypeD,
                              boolean filterStatusNew, boolean filterStatusInProgress, boolean filterStatusDone) {
        RemoteApi httpService = (RemoteApi) this.service;
        SambesiMobile appSession = (SambesiMobile) this.session;
        UserStore userStore = (UserStore) this.dataHolder;
        boolean success = true;

        if (UserStore.isNetworkConnected((Context) userStore.primary)) {
            RequestPaths paths = (RequestPaths) this.config;
            paths.getClass();

            // Dates are sent in seconds using integer division, so 5999 ms becomes 5. Only the
            // status filters go to the server; sort order and the type filters affect only the
            // local load below.
            String endpoint = "/json/EreignislisteEintraege?anlageid=" + appSession.selectedAnlageId
                    + "&datumvon=" + startDate / 1000
                    + "&datumbis=" + endDate / 1000
                    + "&statusFilterNeu=" + filterStatusNew
                    + "&statusFilterInBearbeitung=" + filterStatusInProgress
                    + "&statusFilterErledigt=" + filterStatusDone;

            ArrayList<Ereignisliste> remoteEvents = httpService.getEreignislisteEintraege(appSession.serverTimeout, endpoint);

            // Same single retry with a new token as in syncGroups.
            if (remoteEvents == null) {
                appSession.token = httpService.requestToken().getToken();
                remoteEvents = httpService.getEreignislisteEintraege(appSession.serverTimeout, endpoint);
            }

            if (remoteEvents != null) {
                DatabaseHelper dbHelper = (DatabaseHelper) this.dbHelper;
                // Loaded before the server entries are saved, so it holds the local state from
                // before this sync, restricted by the same anlage, range and every filter.
                ArrayList<Ereignisliste> localEvents = dbHelper.getEreignisDao().loadByFilter(appSession.selectedAnlageId, startDate, endDate,
                        sortAsc, filterTypeA, filterTypeB, filterTypeC, filterTypeD,
                        filterStatusNew, filterStatusInProgress, filterStatusDone);

                EreignislisteRepository dao = dbHelper.getEreignisDao();
                SQLiteDatabase transactionDb = (SQLiteDatabase) dao.database;
                if (transactionDb != null) {
                    try {
                        // All server entries are saved in one transaction. If dao.database is
                        // null, nothing is saved, but the pruning below still runs.
                        transactionDb.beginTransaction();

                        Iterator insertIterator = remoteEvents.iterator();
                        while (insertIterator.hasNext()) {
                            Ereignisliste item = (Ereignisliste) insertIterator.next();
                            dao.save(item);
                        }
                        transactionDb.setTransactionSuccessful();
                    } finally {
                        transactionDb.endTransaction();
                    }
                }

                // Local entries that the server still returns are kept; the rest are deleted
                Iterator removeIterator = remoteEvents.iterator();
                while (removeIterator.hasNext()) {
                    Ereignisliste remoteItem = (Ereignisliste) removeIterator.next();
                    Ereignisliste matchingLocalItem = null;

                    Iterator localIterator = localEvents.iterator();
                    while (localIterator.hasNext()) {
                        Ereignisliste localItem = (Ereignisliste) localIterator.next();
                        // Each remote item removes at most one local entry: the first with the
                        // same server id. Further local duplicates stay in the list and are
                        // deleted below.
                        if (remoteItem.getIdEreignislisteSambesi() == localItem.getIdEreignislisteSambesi()) {
                            matchingLocalItem = localItem;
                            break;
                        }
                    }

                    if (matchingLocalItem != null) {
                        localEvents.remove(matchingLocalItem);
                    }
                }

                // What remains are local entries in the filter that the server did not return, and
                // they are deleted by local id (getId). Example: local server ids 1, 2, 3 and
                // remote ids 2, 3, 4 leave 1, which is deleted; 4 was already saved above.
                Iterator cleanupIterator = localEvents.iterator();
                while (cleanupIterator.hasNext()) {
                    Ereignisliste obsoleteItem = (Ereignisliste) cleanupIterator.next();
                    dbHelper.getEreignisDao().deleteById(obsoleteItem.getId());
                }
            } else {
                // This is the only path that returns false, and updateLastSync still runs after
                // it.
                success = false;
            }
            ((UserService) this.callback).updateLastSync();
        }

        return success;
    }

    /**
     * Fetches one entry by id and saves it locally. It returns false only when online and both
     * attempts return null. Offline it returns true and does nothing.
     */
    public boolean syncSingleEvent(int eventId) {
        SambesiMobile sambesiSession = (SambesiMobile) this.session;
        RemoteApi apiService = (RemoteApi) this.service;
        UserStore dataHolder = (UserStore) this.dataHolder;
        boolean result = true;

        if (UserStore.isNetworkConnected((Context) dataHolder.primary)) {
            RequestPaths paths = (RequestPaths) this.config;
            paths.getClass();

            String endpoint = "/json/EreignislistenEintrag?ereignislisteid=" + eventId;
            Ereignisliste listItem = apiService.getEreignislistenEintrag(sambesiSession.serverTimeout, endpoint);

            if (listItem == null) {
                sambesiSession.token = apiService.requestToken().getToken();
                listItem = apiService.getEreignislistenEintrag(sambesiSession.serverTimeout, endpoint);
            }

            if (listItem != null) {
                EreignislisteRepository dao = ((DatabaseHelper) this.dbHelper).getEreignisDao();
                dao.save(listItem);
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Posts every entry from loadSynced as JSON and acts on each reply. The result string is
     * "true" when no entry failed, which includes offline and an empty list.
     */
    public ServiceResult uploadPendingEvents() {
        Context appContext = this.context;
        DatabaseHelper dbHelper = (DatabaseHelper) this.dbHelper;
        ServiceResult result = new ServiceResult();

        // Set to true as soon as any entry is not accepted. The result string is its negation, so
        // "false" signals at least one failure.
        boolean markAsSynced = false;

        if (UserStore.isNetworkConnected((Context) ((UserStore) this.dataHolder).primary)) {
            ArrayList<Ereignisliste> unsyncedItems = dbHelper.getEreignisDao().loadSynced();
            int failureCount = 0;
            // Reset for every entry by the parse below, so no value carries over from the previous
            // entry.
            int newServerId = -1;

            for (int i = 0; i < unsyncedItems.size(); i++) {
                Ereignisliste item = (Ereignisliste) unsyncedItems.get(i);
                // Stays empty if building or sending the payload throws. The parse then fails and
                // the entry counts as failed with -1.
                String serverResponse = "";

                JSONObject payload = new JSONObject();
                try {
                    payload.put("Ereignisliste_ID", item.getIdEreignislisteSambesi());
                    payload.put("AnlageKnoten_ID", item.getIdAnlageknotenSambesi());

                    payload.put("AnlageKnotenName", item.getAnlageknotenZusatz() == null ? "" : item.getAnlageknotenZusatz());
                    payload.put("EreignisTyp_ID", item.getEreignisTyp());

                    // Times are sent as whole seconds (ms / 1000), matching the download query.
                    // Most optional texts are sent as empty strings rather than null.
                    payload.put("Ereignisdatum", item.getEreignisdatum() / 1000);

                    payload.put("EreignisOrt", item.getEreignisOrt() == null ? "" : item.getEreignisOrt());

                    payload.put("EreignisEintrittWaehrendBetrieb", item.isEreignisEintrittWaehrendBetrieb());

                    payload.put("BetriebsunterbruchVon", item.getBetriebsunterbruchVon() / 1000);
                    payload.put("BetriebsunterbruchBis", item.getBetriebsunterbruchBis() / 1000);

                    payload.put("EFACode", item.getEfaCode() == null ? "" : item.getEfaCode());
                    payload.put("Hergang", item.getHergang() == null ? "" : item.getHergang());
                    payload.put("Ursache", item.getUrsache() == null ? "" : item.getUrsache());
                    payload.put("GetroffeneMassnahmen", item.getGetroffeneMassnahmen() == null ? "" : item.getGetroffeneMassnahmen());
                    payload.put("ErfasstVon", item.getErfasstVon());

                    payload.put("EreignisStatus_ID", item.getEreignisStatus());

                    // The group id is the one optional field sent as JSON null rather than as an
                    // empty string.
                    payload.put("EreignisGruppe_ID", item.getIdEreignisGruppe() == null ? JSONObject.NULL : item.getIdEreignisGruppe());

                    payload.put("Kontaktperson", item.getKontaktperson() == null ? "" : item.getKontaktperson());
                    payload.put("Telefonnummer", item.getTelefonnummer() == null ? "" : item.getTelefonnummer());

                    payload.put("EreignisdatumZeitzone", item.getEreignisdatumZeitzone() == null ? "" : item.getEreignisdatumZeitzone());
                    payload.put("BetriebsunterbruchVonZeitzone", item.getBetriebsunterbruchVonZeitzone() == null ? "" : item.getBetriebsunterbruchVonZeitzone());
                    payload.put("BetriebsunterbruchBisZeitzone", item.getBetriebsunterbruchBisZeitzone() == null ? "" : item.getBetriebsunterbruchBisZeitzone());

                    payload.put("VerantwortlichePerson", item.getVerantwortlichePerson() == null ? "" : item.getVerantwortlichePerson());

                    RemoteApi apiService = (RemoteApi) this.service;
                    RequestPaths paths = (RequestPaths) this.config;
                    paths.getClass();

                    // The reply text is parsed as an integer below. A positive value is the
                    // entry's server id, and -3, -4 and -5 trigger the repairs further down.
                    serverResponse = apiService.postJsonWithTokenRetry("/json/Ereignisliste",
                            ((SambesiMobile) this.session).serverTimeout, payload.toString()).getResult();
                } catch (Exception e) {
                    // This message is always replaced later: the empty response makes this entry
                    // count as failed, so the summary error below is set.
                    result.setError(appContext.getString(R.string.dialog_error_ServerRequestFailed) + " " + e.getMessage());
                }

                try {
                    newServerId = Integer.parseInt(serverResponse);
                } catch (NumberFormatException nfe) {
                    newServerId = -1;
                    nfe.printStackTrace();
                }

                // An accepted entry stores its new server id, gets sync 0 and syncOK 1, and is
                // written back.
                if (newServerId > 0) {
                    item.setIdEreignislisteSambesi(newServerId);
                    item.setSync(0);
                    item.setSyncOK(1);
                    dbHelper.getEreignisDao().update(item);
                } else {
                    // Codes -4, -3 and -5 repair the local entry: -4 deletes it, -3 moves it to
                    // the root anlage node, and -5 clears its group. These entries still count as
                    // failures for this run. Any other non-positive value, including -1 from a
                    // failed parse, changes nothing locally.
                    if (newServerId == -4) {
                        dbHelper.getEreignisDao().deleteById(item.getId());
                    } else if (newServerId == -3) {
                        item.setIdAnlageknotenSambesi(item.getRootAnlageSambesi());
                        dbHelper.getEreignisDao().update(item);
                    } else if (newServerId == -5) {
                        item.setIdEreignisGruppe(null);
                        dbHelper.getEreignisDao().update(item);
                    }
                    failureCount++;
                    markAsSynced = true;
                }
            }

            // The summary error ends with a space and the failure count, so for example 2 failed
            // entries end in " 2". updateLastSync runs only when nothing failed.
            if (failureCount > 0) {
                StringBuilder errorMessageBuilder = new StringBuilder();
                StringResources.appendStrings(appContext, R.string.dialog_error_eventsNotSentToServer,
                        errorMessageBuilder, "\n", R.string.dialog_error_eventsNotSentToServer_HelpText);
                result.setError(errorMessageBuilder.append(" ").append(failureCount).toString());
            } else {
                ((UserService) this.callback).updateLastSync();
            }
        } else {
            // Offline, nothing is sent, yet the result string is still "true" because no entry
            // failed.
            result.setError(appContext.getString(R.string.msg_notConnectedToServer));
        }

        result.setResult(String.valueOf(!markAsSynced));
        return result;
    }
}
