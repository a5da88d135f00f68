/*
 * Reads the current user's role and visible modules from the local user table, and keeps that
 * data, the per-facility user list and the password in step with the server. Every lookup goes
 * through DatabaseHelper's user store by app.userName, so results follow whoever is logged in at
 * call time; an unknown user gets no rights and no modules. The network methods first check
 * connectivity through UserStore and then call RemoteApi. On an empty first answer, user list and
 * user data loads fetch a fresh token into the app and retry once. Successful loads end with
 * updateLastSync, which stamps the current time on the user's row.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.BenutzerListItem;
import ch.zenvovan.model.User;
import ch.zenvovan.model.enums.EBenutzerRollenTyp;
import ch.zenvovan.model.enums.ESambesiModul;
import ch.zenvovan.model.helper.ServiceResult;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UserService {
    public final Context context;

    public final SambesiMobile app;

    public final DatabaseHelper dbManager;

    /**
     * Its primary object serves as the Context for the network checks in this class.
     */
    public final UserStore connectivity;


    public final RemoteApi webClient;
    public final RequestPaths lock;

    public UserService(Context context) {
        this.context = context;
        // The context must be the SambesiMobile application object, or this cast throws.
        this.app = (SambesiMobile) context;
        this.connectivity = new UserStore(context);
        this.webClient = new RemoteApi(context);
        this.dbManager = DatabaseHelper.getInstance(context);
        this.lock = new RequestPaths();
    }

    /**
     * The current user is looked up by app.userName; with no match the user has no rights.
     */
    public final EBenutzerRollenTyp getUserRole() {
        User findUserByName = dbManager.getUserStore().findUserByName(app.userName);
        if (findUserByName != null) {
            return findUserByName.getBenutzerRolle();
        }
        return EBenutzerRollenTyp.KeineRechte;
    }

    /**
     * With no stored user, this and the other module checks return false.
     */
    public final boolean hasSparePartsModule() {
        User findUserByName = dbManager.getUserStore().findUserByName(app.userName);
        if (findUserByName != null) {
            return findUserByName.getSichtbareModule().contains(ESambesiModul.ModulErsatzteile);
        }
        return false;
    }

    public final boolean hasMaintenanceModule() {
        User findUserByName = dbManager.getUserStore().findUserByName(app.userName);
        if (findUserByName != null) {
            return findUserByName.getSichtbareModule().contains(ESambesiModul.ModulInstandhaltung);
        }
        return false;
    }

    public final boolean isMobileOverviewActive() {
        User findUserByName = dbManager.getUserStore().findUserByName(app.userName);
        if (findUserByName != null) {
            // The flag is stored as 1 or 0; only 1 counts as active.
            return findUserByName.getIsModuluebersichtOnMobileActive() == 1;
        }
        return false;
    }

    /**
     * The modules of the module grid: those the user may see that have a screen in the app, in
     * the order of the module list.
     */
    public final java.util.List<ESambesiModul> getAvailableModulListForCurrentUser() {
        java.util.ArrayList<ESambesiModul> modules = new java.util.ArrayList<>();
        User findUserByName = dbManager.getUserStore().findUserByName(app.userName);
        // An unknown user gets an empty list, not null.
        if (findUserByName != null) {
            for (ESambesiModul module : ESambesiModul.values()) {
                if (findUserByName.getSichtbareModule().contains(module) && ModuleAdapter.labelAndIcon(module)[0] != 0) {
                    modules.add(module);
                }
            }
        }
        return modules;
    }

    /** Whether the user may start an upload from a task screen: every role but KeineRechte. */
    public final boolean isSyncPossible() {
        return getUserRole() != EBenutzerRollenTyp.KeineRechte;
    }

    public final boolean hasAdministrationModule() {
        User findUserByName = dbManager.getUserStore().findUserByName(app.userName);
        if (findUserByName != null) {
            return findUserByName.getSichtbareModule().contains(ESambesiModul.ModulVerwaltung);
        }
        return false;
    }

    /**
     * Returns true when offline or after the list was replaced. Returns false only when the server
     * sent no list even after a token renewal.
     */
    public final boolean loadUserList(int anlageId) {
        if (UserStore.isNetworkConnected((Context) connectivity.primary)) {
            this.lock.getClass();
            // For example, anlageId 42 requests /json/Benutzerliste?anlageID=42.
            String path = "/json/Benutzerliste?anlageID=" + anlageId;
            SambesiMobile sambesiMobile = this.app;
            int timeout = sambesiMobile.serverTimeout;
            RemoteApi sambesiApiClient = this.webClient;
            ArrayList benutzerliste = sambesiApiClient.getBenutzerliste(timeout, path);
            // On a null list, a new token is requested and stored on the app, and the request is
            // repeated once.
            if (benutzerliste == null) {

                sambesiMobile.token = sambesiApiClient.requestToken().getToken();

                benutzerliste = sambesiApiClient.getBenutzerliste(sambesiMobile.serverTimeout, path);
            }
            if (benutzerliste != null) {

                DatabaseHelper databaseHelper = this.dbManager;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) databaseHelper.getUserStore().primary;
                if (sQLiteDatabase != null) {
                    // Only this facility's rows are deleted, so lists of other facilities stay.
                    sQLiteDatabase.delete("benutzerliste", "id_anlage_sambesi=" + anlageId, null);
                }
                SQLiteDatabase sQLiteDatabase2 = (SQLiteDatabase) databaseHelper.getUserStore().primary;
                if (sQLiteDatabase2 != null) {
                    try {
                        // All inserts share one transaction; endTransaction in finally rolls it
                        // back unless setTransactionSuccessful was reached.
                        sQLiteDatabase2.beginTransaction();
                        Iterator it = benutzerliste.iterator();
                        while (it.hasNext()) {
                            BenutzerListItem benutzerListItem = (BenutzerListItem) it.next();
                            SQLiteStatement compileStatement = sQLiteDatabase2.compileStatement("INSERT INTO benutzerliste (id_anlage_sambesi, fullbenutzername) VALUES (?, ?)");
                            compileStatement.bindString(1, anlageId + "");
                            // A null full name is stored as an empty string.
                            compileStatement.bindString(2, benutzerListItem.getFullBenutzername() == null ? "" : benutzerListItem.getFullBenutzername());
                            compileStatement.execute();
                            compileStatement.clearBindings();
                        }
                        sQLiteDatabase2.setTransactionSuccessful();
                    } finally {
                        sQLiteDatabase2.endTransaction();
                    }
                }
                updateLastSync();
                return true;
            }
            return false;
        }
        return true;
    }


    /**
     * Does nothing offline; any network or parsing error returns without touching the stored user.
     */
    public final void refreshUserData() {
        if (UserStore.isNetworkConnected((Context) connectivity.primary)) {

            this.lock.getClass();
            SambesiMobile sambesiMobile = this.app;
            int timeout = sambesiMobile.serverTimeout;
            RemoteApi sambesiApiClient = this.webClient;
            RequestPaths requestPaths = sambesiApiClient.guard;
            SambesiMobile sambesiMobile2 = sambesiApiClient.app;

            User user = new User();
            try {

                // The URL is serviceUrl, then the token, then /json/UserData; a null
                // GetUserDataResult is retried once with a fresh token.
                JSONObject jSONObject = new JSONObject(RemoteApi.fetchText(timeout, sambesiMobile2.serviceUrl + sambesiMobile2.token + "/json/UserData"));
                requestPaths.getClass();
                if (jSONObject.isNull("GetUserDataResult")) {

                    sambesiMobile2.token = sambesiApiClient.requestToken().getToken();
                    jSONObject = new JSONObject(RemoteApi.fetchText(timeout, sambesiMobile2.serviceUrl + sambesiMobile2.token + "/json/UserData"));
                }
                JSONObject userData = jSONObject.getJSONObject("GetUserDataResult");
                // Numeric ids are used as ordinal indexes into the enums, so the server's
                // numbering must match the enum order; an id out of range throws and ends in the
                // catch below.
                user.setStartmodul(ESambesiModul.values()[userData.getInt("StartModul_ID")]);
                user.setBenutzerRolle(EBenutzerRollenTyp.values()[userData.getInt("BenutzerRolle")]);
                ArrayList arrayList = new ArrayList();
                // SichtbareModule arrives as a string holding a JSON array, e.g. "[0,3]" gives the
                // modules at ordinals 0 and 3.
                JSONArray modules = new JSONArray(userData.getString("SichtbareModule"));
                for (int index = 0; index < modules.length(); index++) {
                    arrayList.add(ESambesiModul.values()[modules.getInt(index)]);
                }
                user.setSichtbareModule(arrayList);
                user.setIsModuluebersichtOnMobileActive(userData.getBoolean("IsModuluebersichtOnMobileActive") ? 1 : 0);
                user.setIsUnfalldatenSichtbar(userData.getBoolean("IsUnfalldatenSichtbar") ? 1 : 0);
                // A null StartTeilgebiet_ID stays null rather than becoming 0.
                user.setStartGrunddatenID(userData.isNull("StartTeilgebiet_ID") ? null : Integer.valueOf(userData.getInt("StartTeilgebiet_ID")));
            } catch (Exception unused) {
                return;
            }

            DatabaseHelper databaseHelper = this.dbManager;
            User findUserByName = databaseHelper.getUserStore().findUserByName(app.userName);
            // Only the rights fields are copied onto the stored row, and its other columns stay as
            // they are. Without a stored row nothing is saved and lastsync is not stamped.
            if (findUserByName != null) {
                findUserByName.setBenutzerRolle(user.getBenutzerRolle());
                findUserByName.setStartmodul(user.getStartmodul());
                findUserByName.setSichtbareModule(user.getSichtbareModule());
                findUserByName.setIsModuluebersichtOnMobileActive(user.getIsModuluebersichtOnMobileActive());
                findUserByName.setIsUnfalldatenSichtbar(user.getIsUnfalldatenSichtbar());
                findUserByName.setStartGrunddatenID(user.getStartGrunddatenID());
                databaseHelper.getUserStore().updateUser(findUserByName);
                updateLastSync();
            }
        }
    }

    /**
     * Offline, the ServiceResult is returned as constructed, with nothing set on it here.
     */
    public final ServiceResult changePassword(String userName, String oldHash, String newHash, String newHashValidation) {
        String body;
        Context context = this.context;
        ServiceResult serviceResult = new ServiceResult();
        if (UserStore.isNetworkConnected((Context) connectivity.primary)) {
            JSONObject jSONObject = new JSONObject();
            int code = 0;
            try {
                jSONObject.put("User", String.valueOf(userName));
                jSONObject.put("PasswordHashAlt", String.valueOf(oldHash));
                jSONObject.put("PasswordHashNeu", String.valueOf(newHash));
                jSONObject.put("PasswordHashNeuValidierung", String.valueOf(newHashValidation));
                RemoteApi sambesiApiClient = this.webClient;
                this.lock.getClass();
                // The server answers with a numeric code in the response body.
                body = sambesiApiClient.postJsonWithTokenRetry("/json/Passwort", this.app.serverTimeout, jSONObject.toString()).getResult();
            } catch (Exception e) {
                // After a send failure the body is empty and code stays 0, so setError is called
                // again below with the generic password error.
                serviceResult.setError(context.getString(R.string.fehler_uebertragung) + " " + e.getMessage());
                body = "";
            }
            if (body != null && !body.equals("")) {
                // A body that is not a number leaves code 0, which ends in the generic error.
                try {
                    code = Integer.parseInt(body);
                } catch (NumberFormatException e) {
                }
            }
            // Code 1 sets result "true"; -3 gives passwort_anforderungen, -2
            // passwort_keine_uebereinstimmung, -1 passwort_alt_falsch, and any other code
            // passwort_fehler.
            if (code != 1) {
                if (code != -3) {
                    if (code != -2) {
                        if (code != -1) {
                            serviceResult.setError(context.getString(R.string.passwort_fehler));
                        } else {
                            serviceResult.setError(context.getString(R.string.passwort_alt_falsch));
                        }
                    } else {
                        serviceResult.setError(context.getString(R.string.passwort_keine_uebereinstimmung));
                    }
                } else {
                    serviceResult.setError(context.getString(R.string.passwort_anforderungen));
                }
            } else {
                serviceResult.setResult("true");
            }
        }
        return serviceResult;
    }

    /**
     * Stores the current time in epoch milliseconds, as a string, in the user's lastsync field.
     */
    public final void updateLastSync() {
        Timestamp timestamp = new Timestamp(System.currentTimeMillis());
        DatabaseHelper databaseHelper = this.dbManager;
        User findUserByName = databaseHelper.getUserStore().findUserByName(app.userName);
        // Skips an unknown user and a user whose name is empty.
        if (findUserByName == null || findUserByName.getName().equals("")) {
            return;
        }
        findUserByName.setLastsync(String.valueOf(timestamp.getTime()));
        databaseHelper.getUserStore().updateUser(findUserByName);
    }
}
