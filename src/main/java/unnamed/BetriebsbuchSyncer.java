/*
 * Moves operating-log data between the local BetriebsbuchDao tables and the server's JSON
 * endpoints, one public method per step. h, i and j post every flagged row and, when the server
 * answers with a positive id, store that id and clear the flag; k and l delete flagged rows on the
 * server and then locally; c, d and e download into the tables, and g returns JSON without
 * storing. The uploads and deletes end in the shared finish helper, which either marks the result
 * failed with a count or records the sync time. Every step first checks connectivity through
 * userStore's primary context.
 */
package unnamed;

import android.content.Context;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Betriebsbuch;
import ch.zenvovan.model.BetriebsbuchFahrt;
import ch.zenvovan.model.BetriebsbuchPersonal;
import ch.zenvovan.model.Messwert;
import ch.zenvovan.model.helper.ServiceResult;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Synchronises the operating log (Betriebsbuch) of the selected Anlage: uploads the changed day
 * entries (h), trips (i) and staff entries (j), sends the deleted trips (k) and staff entries (l),
 * and downloads the entries of a date range (c), the trips (d) and staff (e) of a day and one day's
 * entry as JSON (g). ManualSyncService calls these by their letters (DownloadTypes 4, 5, 6, 17, 19,
 * 20, 21 and 9). Uploads come first in every DownloadType, so a download never overwrites a local
 * change: the day entry before its trips and staff, the uploads before the deletes.
 *
 * Server reads run only while online. A null answer is taken as an expired token: a new token is
 * fetched and the call retried once. Times go to the server in seconds, come back in milliseconds.
 */
public final class BetriebsbuchSyncer {
    public Context context;
    public SambesiMobile mobile;
    public UserStore userStore;
    public RemoteApi apiClient;
    public DatabaseHelper databaseHelper;
    public DateFactory dateFactory;
    public UserService userService;
    public RequestPaths requestPaths;
    /** Loads the material list of the trip form (set by TeilgebietRepository). */
    public GrunddatenRepository grunddatenRepository;
    /** Loads the client (Auftraggeber) list of the trip form (set by TeilgebietRepository). */
    public DienstRepository dienstRepository;

    private boolean online() {
        // The connectivity check uses userStore.primary cast to Context, not the context field.
        return UserStore.isNetworkConnected((Context) this.userStore.primary);
    }

    private ServiceResult offlineResult() {
        // The result carries the no-network message but reports "true", so being offline is not
        // counted as a failed upload.
        ServiceResult result = new ServiceResult();
        result.setError(context.getString(R.string.keine_netzwerkverbindung));
        result.setResult("true");
        return result;
    }

    private static Object orNull(Object value) {
        // JSONObject.put with a null value removes the key, so JSONObject.NULL is used to send the
        // key with an explicit JSON null.
        return value == null ? JSONObject.NULL : value;
    }

    private static String text(String value) {
        // Null strings go out as "", never as JSON null.
        return value == null ? "" : value;
    }

    /** POSTs one body; returns the server's id (0 when the answer is no number). */
    private int post(String path, JSONObject body, ServiceResult summary) {
        // A non-empty error is copied onto the summary, so when several rows fail the last error
        // wins. The answer is parsed after trimming: " 42 " gives 42, and "OK" or an empty answer
        // gives 0, which callers count as a failure.
        ServiceResult answer = apiClient.postJsonWithTokenRetry(path, mobile.serverTimeout, body.toString());
        if (answer.getError() != null && !answer.getError().isEmpty()) summary.setError(answer.getError());
        try {
            return Integer.parseInt(answer.getResult() == null ? "" : answer.getResult().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * With failures, a specific error already set is kept, otherwise a generic message with the
     * count is used (2 failures give the message followed by " 2") and the result is "false". Only
     * a run with no failures updates the last-sync time.
     */
    private ServiceResult finish(ServiceResult result, int failed) {
        if (failed > 0) {
            if (result.getError() == null || result.getError().isEmpty())
                result.setError(context.getString(R.string.fehler_uebertragung) + " " + failed);
            result.setResult("false");
        } else {
            result.setResult("true");
            userService.updateLastSync();
        }
        return result;
    }

    static JSONObject betriebsbuchJson(Betriebsbuch b) throws Exception {
        JSONObject json = new JSONObject();
        json.put("Betriebsbuch_ID", b.getIdBetriebsbuchSambesi());
        json.put("AnlageKnoten_ID", b.getIdAnlageSambesi());
        // Milliseconds become whole seconds: 1700000000123 is sent as 1700000000. LastModified and
        // the measured values' Messdatum are sent unchanged.
        json.put("Eintragsdatum", b.getEintragsdatum() / 1000L);
        json.put("EintragsdatumZeitzone", text(b.getEintragsdatumZeitzone()));
        json.put("Betriebsaufnahme", b.getBetriebsaufnahme() / 1000L);
        json.put("BetriebsaufnahmeZeitzone", text(b.getBetriebsaufnahmeZeitzone()));
        json.put("Betriebsende", b.getBetriebsende() / 1000L);
        json.put("BetriebsendeZeitzone", text(b.getBetriebsendeZeitzone()));
        json.put("LastModified", b.getLastModified());
        json.put("DiensthabendePerson", text(b.getDiensthabendePerson()));
        json.put("AnzahlFahrten", orNull(b.getAnzahlFahrten()));
        json.put("AnzahlPersonenHinauf", orNull(b.getAnzahlPersonenHinauf()));
        json.put("AnzahlPersonenHinab", orNull(b.getAnzahlPersonenHinab()));
        json.put("TransportierteLast", orNull(b.getTransportierteLast()));
        json.put("WetterBemerkung", text(b.getWetterBemerkung()));
        json.put("Bemerkungen", text(b.getBemerkungen()));
        json.put("WetterVormittag_ID", orNull(b.getWetterVormittagId()));
        json.put("WetterNachmittag_ID", orNull(b.getWetterNachmittagId()));
        json.put("TemperaturVormittag", orNull(b.getTemperaturVormittag()));
        json.put("TemperaturNachmittag", orNull(b.getTemperaturNachmittag()));
        json.put("KeinBetrieb", b.isKeinBetrieb());
        String[] custom = {b.getCustomText1(), b.getCustomText2(), b.getCustomText3(), b.getCustomText4(),
                b.getCustomText5(), b.getCustomText6(), b.getCustomText7(), b.getCustomText8(), b.getCustomText9(),
                b.getCustomText10()};
        // Keys are CustomText1 to CustomText10, built from index n + 1.
        for (int n = 0; n < custom.length; n++) json.put("CustomText" + (n + 1), text(custom[n]));
        JSONArray messwerte = new JSONArray();
        List messwertList = b.getBetriebsbuchMesswerte();
        if (messwertList != null) {
            for (Object o : messwertList) {
                Messwert m = (Messwert) o;
                JSONObject mw = new JSONObject();
                mw.put("Messwert_ID", m.getIdMesswertSambesi());
                mw.put("Value", orNull(m.getMesswertValue()));
                mw.put("Messdatum", m.getMessdatum());
                mw.put("Bemerkung", text(m.getBemerkung()));
                messwerte.put(mw);
            }
        }
        json.put("BetriebsbuchMesswerte", messwerte);
        return json;
    }

    static JSONObject fahrtJson(BetriebsbuchFahrt f) throws Exception {
        JSONObject json = new JSONObject();
        json.put("BetriebsbuchFahrt_ID", f.getIdBetriebsbuchfahrtSambesi());
        json.put("AnlageKnoten_ID", f.getIdAnlageSambesi());
        json.put("FahrtenTyp", f.getFahrtenTyp());
        json.put("Zeitstempel", f.getZeitstempel() / 1000L);
        json.put("ZeitstempelZeitzone", text(f.getZeitstempelZeitzone()));
        json.put("MaterialID", orNull(f.getMaterialID()));
        json.put("AnzahlPersonen", orNull(f.getAnzahlPersonen()));
        json.put("IsBergfahrt", f.isBergfahrt());
        json.put("TransportierteLast", f.getTransportierteLast());
        json.put("Bemerkung", text(f.getBemerkungen()));
        json.put("AuftraggeberID", orNull(f.getAuftraggeberID()));
        int[] zahlen = {f.getCustomZahl1(), f.getCustomZahl2(), f.getCustomZahl3(), f.getCustomZahl4(),
                f.getCustomZahl5(), f.getCustomZahl6(), f.getCustomZahl7(), f.getCustomZahl8(), f.getCustomZahl9(),
                f.getCustomZahl10()};
        // The custom numbers are ints, so they are always sent as numbers and never as null.
        for (int n = 0; n < zahlen.length; n++) json.put("CustomZahl" + (n + 1), zahlen[n]);
        json.put("DiensthabendePerson", text(f.getDiensthabendePerson()));
        json.put("Zusatzeintrag", f.isZusatzeintrag());
        return json;
    }

    static JSONObject personalJson(BetriebsbuchPersonal p) throws Exception {
        JSONObject json = new JSONObject();
        // The server id can be null for a new entry and is then sent as JSON null.
        json.put("BetriebsbuchPersonal_ID", orNull(p.getBetriebsbuchPersonalIDSambesi()));
        json.put("AnlageKnoten_ID", p.getIdAnlageSambesi());
        json.put("PersonName", text(p.getPersonName()));
        json.put("PersonFunktion", text(p.getPersonFunktion()));
        json.put("Dienstbeginn", p.getDienstbeginn() / 1000L);
        json.put("DienstbeginnZeitzone", text(p.getDienstbeginnZeitzone()));
        json.put("Dienstende", p.getDienstende() / 1000L);
        json.put("DienstendeZeitzone", text(p.getDienstendeZeitzone()));
        json.put("Eintragsdatum", p.getEintragsdatum() / 1000L);
        json.put("EintragsdatumZeitzone", text(p.getEintragsdatumZeitzone()));
        json.put("Bemerkung", text(p.getBemerkung()));
        json.put("HatTagesverantwortung", p.isHatTagesverantwortung());
        return json;
    }

    /** Uploads every changed day entry (sync=1) with its measured values. */
    public ServiceResult h() {
        if (!online()) return offlineResult();
        ServiceResult result = new ServiceResult();
        BetriebsbuchDao dao = databaseHelper.getBetriebsbuchDao();
        int failed = 0;
        // A failed row does not stop the loop: every flagged entry is tried and every failure is
        // counted.
        for (Betriebsbuch b : dao.findSyncedBetriebsbuecher()) {
            int id;
            try {
                id = post("/json/Betriebsbuch", betriebsbuchJson(b), result);
            } catch (Exception e) {
                result.setError(context.getString(R.string.fehler_uebertragung) + " " + e.getMessage());
                id = 0;
            }
            // Only a positive id counts as stored; the row keeps sync=1 otherwise and is sent
            // again on the next run.
            if (id > 0) {
                b.setIdBetriebsbuchSambesi(id);
                b.setSync(0);
                b.setSyncOK(1);
                dao.updateBetriebsbuch(b);
            } else {
                failed++;
            }
        }
        return finish(result, failed);
    }

    /** Uploads every changed, not deleted trip (sync=1, deleted=0). */
    public ServiceResult i() {
        if (!online()) return offlineResult();
        ServiceResult result = new ServiceResult();
        BetriebsbuchDao dao = databaseHelper.getBetriebsbuchDao();
        int failed = 0;
        for (BetriebsbuchFahrt f : dao.findSyncedFahrten()) {
            int id;
            try {
                id = post("/json/BetriebsbuchFahrt", fahrtJson(f), result);
            } catch (Exception e) {
                result.setError(context.getString(R.string.fehler_uebertragung) + " " + e.getMessage());
                id = 0;
            }
            if (id > 0) {
                f.setIdBetriebsbuchfahrtSambesi(id);
                f.setSync(0);
                f.setSyncOK(1);
                dao.updateFahrt(f);
            } else {
                failed++;
            }
        }
        return finish(result, failed);
    }

    /** Uploads every changed, not deleted staff entry (sync=1, deleted=0). */
    public ServiceResult j() {
        if (!online()) return offlineResult();
        ServiceResult result = new ServiceResult();
        BetriebsbuchDao dao = databaseHelper.getBetriebsbuchDao();
        int failed = 0;
        for (BetriebsbuchPersonal p : dao.findSyncedPersonal()) {
            int id;
            try {
                id = post("/json/BetriebsbuchPersonal", personalJson(p), result);
            } catch (Exception e) {
                result.setError(context.getString(R.string.fehler_uebertragung) + " " + e.getMessage());
                id = 0;
            }
            if (id > 0) {
                p.setBetriebsbuchPersonalIDSambesi(id);
                p.setSync(0);
                p.setSyncOK(1);
                dao.updatePersonal(p);
            } else {
                failed++;
            }
        }
        return finish(result, failed);
    }

    /** Answer of a Delete* call: 1 deleted, -1 already gone; 0 (or a failed call) keeps the row. */
    private interface Deleter {
        /**
         * Given the timeout and the request path, returns the server's answer code for that
         * delete.
         */
        int delete(int timeout, String path);
    }

    private boolean deleteOnServer(Deleter deleter, String path) {
        // RemoteApi renews the token and retries once itself.
        int answer = deleter.delete(mobile.serverTimeout, path);
        // Answers 1 and -1 both remove the row locally; any other answer keeps it flagged for the
        // next run.
        return answer == 1 || answer == -1;
    }

    /**
     * Sends the deleted trips (sync=1, deleted=1). A trip the server never had is only removed
     * locally; a trip the server confirms (or no longer has) is removed locally too.
     */
    public ServiceResult k() {
        if (!online()) return offlineResult();
        ServiceResult result = new ServiceResult();
        BetriebsbuchDao dao = databaseHelper.getBetriebsbuchDao();
        int failed = 0;
        for (BetriebsbuchFahrt f : dao.findDeletedFahrten()) {
            // A trip with no server id (0 or less) is deleted locally without calling the server,
            // because of the short-circuit or.
            if (f.getIdBetriebsbuchfahrtSambesi() <= 0
                    || deleteOnServer(apiClient::deleteBetriebsbuchFahrt,
                    "/json/DeleteBetriebsbuchFahrt?betriebsbuchfahrtid=" + f.getIdBetriebsbuchfahrtSambesi())) {
                dao.deleteFahrt(f.getId());
            } else {
                failed++;
            }
        }
        return finish(result, failed);
    }

    /** Sends the deleted staff entries (sync=1, deleted=1), like k() for trips. */
    public ServiceResult l() {
        if (!online()) return offlineResult();
        ServiceResult result = new ServiceResult();
        BetriebsbuchDao dao = databaseHelper.getBetriebsbuchDao();
        int failed = 0;
        for (BetriebsbuchPersonal p : dao.findDeletedPersonal()) {
            Integer serverId = p.getBetriebsbuchPersonalIDSambesi();
            // A null or non-positive server id means the entry never reached the server.
            if (serverId == null || serverId <= 0
                    || deleteOnServer(apiClient::deleteBetriebsbuchPersonal,
                    "/json/DeleteBetriebsbuchPersonal?betriebsbuchpersonalid=" + serverId)) {
                dao.deletePersonal(p.getId());
            } else {
                failed++;
            }
        }
        return finish(result, failed);
    }

    private ArrayList<Betriebsbuch> fetchEintraege(long von, long bis) {
        // Both bounds go to the server in seconds. g passes the same day for both, which asks for
        // a single day.
        String path = "/json/BetriebsbuchEintraege?anlageid=" + mobile.selectedAnlageId + "&datumvon=" + von / 1000L
                + "&datumbis=" + bis / 1000L;
        ArrayList<Betriebsbuch> list = apiClient.getBetriebsbuchEintraege(mobile.serverTimeout, path);
        // A null list triggers one new token and one retry; a second null is returned to the
        // caller, which treats it as a failure.
        if (list == null) {
            mobile.token = apiClient.requestToken().getToken();
            list = apiClient.getBetriebsbuchEintraege(mobile.serverTimeout, path);
        }
        return list;
    }

    /** Stores a downloaded day entry over the local one of that day (if there is one). */
    private void store(BetriebsbuchDao dao, Betriebsbuch b) {
        // The downloaded entry is reassigned to the selected Anlage and marked synced before it is
        // compared with the local rows.
        b.setIdAnlageSambesi(mobile.selectedAnlageId);
        b.setSync(0);
        b.setSyncOK(1);
        // The local match is on the Anlage plus the exact Eintragsdatum value, so the same day
        // stored under a different timestamp is not matched.
        Betriebsbuch local = dao.findBetriebsbuch(mobile.selectedAnlageId, b.getEintragsdatum());
        if (local != null) {
            // A day entry with local changes stays; the uploads run before every download.
            if (local.getSync() == 1) return;
            // Reusing the local _id turns the save into an overwrite of the existing row instead
            // of adding a second row for that day.
            b.setId(local.getId());
            dao.updateBetriebsbuch(b);
        } else {
            dao.saveBetriebsbuch(b);
        }
    }

    /** Downloads the day entries of the selected Anlage between von and bis (ms) and stores them. */
    public boolean c(long von, long bis) {
        // Offline counts as success here, and nothing is downloaded.
        if (!online()) return true;
        ArrayList<Betriebsbuch> list = fetchEintraege(von, bis);
        // A list still null after the retry means failure; nothing is stored.
        if (list == null) return false;
        BetriebsbuchDao dao = databaseHelper.getBetriebsbuchDao();
        for (Betriebsbuch b : list) store(dao, b);
        userService.updateLastSync();
        return true;
    }

    /**
     * Downloads the trips of one day (ms) and replaces the synced local trips of that day; also
     * refreshes the material and client lists of the trip form.
     */
    public boolean d(long day) {
        if (!online()) return true;
        String path = "/json/BetriebsbuchFahrten?anlageid=" + mobile.selectedAnlageId + "&datum=" + day / 1000L;
        ArrayList<BetriebsbuchFahrt> list = apiClient.getBetriebsbuchFahrten(mobile.serverTimeout, path);
        if (list == null) {
            mobile.token = apiClient.requestToken().getToken();
            list = apiClient.getBetriebsbuchFahrten(mobile.serverTimeout, path);
        }
        if (list == null) return false;
        BetriebsbuchDao dao = databaseHelper.getBetriebsbuchDao();
        // saveFahrt updates a known trip in place (its _id stays); synced trips the server no
        // longer lists are removed afterwards.
        ArrayList<BetriebsbuchFahrt> before = dao.findFahrtenForDay(mobile.selectedAnlageId, day);
        java.util.Set<Integer> onServer = new java.util.HashSet<>();
        for (BetriebsbuchFahrt f : list) {
            f.setIdAnlageSambesi(mobile.selectedAnlageId);
            f.setSync(0);
            f.setSyncOK(1);
            f.setDeleted(0);
            dao.saveFahrt(f);
            onServer.add(f.getIdBetriebsbuchfahrtSambesi());
        }
        // Example: local trips with server ids 5 and 7 (both synced) plus an unsent one, and the
        // server lists only 5: trip 7 is deleted while 5 and the unsent trip stay.
        for (BetriebsbuchFahrt old : before)
            if (old.getSync() == 0 && !onServer.contains(old.getIdBetriebsbuchfahrtSambesi())) dao.deleteFahrt(old.getId());
        boolean ok = true;
        // The trips are already stored at this point; a failed material or client refresh still
        // makes d return false. A null repository is skipped and leaves ok unchanged.
        if (grunddatenRepository != null) ok = grunddatenRepository.syncMaterialien();
        if (dienstRepository != null) ok &= dienstRepository.syncAuftraggeber();
        userService.updateLastSync();
        return ok;
    }

    /** Downloads the staff of one day (ms) and replaces the synced local staff entries of that day. */
    public boolean e(long day) {
        if (!online()) return true;
        String path = "/json/BetriebsbuchPersonal?anlageid=" + mobile.selectedAnlageId + "&datum=" + day / 1000L;
        ArrayList<BetriebsbuchPersonal> list = apiClient.getBetriebsbuchPersonal(mobile.serverTimeout, path);
        if (list == null) {
            mobile.token = apiClient.requestToken().getToken();
            list = apiClient.getBetriebsbuchPersonal(mobile.serverTimeout, path);
        }
        if (list == null) return false;
        BetriebsbuchDao dao = databaseHelper.getBetriebsbuchDao();
        // Only synced entries of that day are cleared first, so staff entries with local changes
        // survive the download.
        dao.deleteSyncedPersonalForDay(mobile.selectedAnlageId, day);
        for (BetriebsbuchPersonal p : list) {
            p.setIdAnlageSambesi(mobile.selectedAnlageId);
            // The local day key: staff entries of a day are matched on the exact day timestamp.
            p.setEintragsdatum(day);
            p.setSync(0);
            p.setSyncOK(1);
            p.setDeleted(0);
            dao.savePersonal(p);
        }
        userService.updateLastSync();
        return true;
    }

    /**
     * Downloads the server's entry of one day (ms) without storing it and returns it as Gson JSON
     * under the wire names; "null" when the server has no entry for that day, null on failure.
     */
    public String g(long day) {
        if (!online()) return null;
        // The range is one day; the server may still return several entries or none.
        ArrayList<Betriebsbuch> list = fetchEintraege(day, day);
        if (list == null) return null;
        Betriebsbuch found = null;
        for (Betriebsbuch b : list) {
            // The first entry is taken, then replaced by any later entry whose date equals day
            // exactly. Example: [d1, day, d2] gives the day entry; [d1, d2] gives d1; an empty
            // list leaves null.
            if (found == null || b.getEintragsdatum() == day) found = b;
        }
        if (found != null) found.setIdAnlageSambesi(mobile.selectedAnlageId);
        // Gson writes null as the string "null", which keeps "no entry that day" apart from the
        // null that signals a failure.
        return new Gson().toJson(found);
    }
}
