/*
 * Runs the online login off the UI thread. onPreExecute reads the remember checkbox, marks the app
 * busy and shows a progress dialog. doInBackground does the network and database work and returns
 * null on success or a non-null error text. onPostExecute clears the busy flag, closes the dialog,
 * and then either shows the error or starts the automatic sync and the first module. Results are
 * passed on through fields of the SambesiMobile application, which later screens read.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.Html;
import android.widget.Toast;

import ch.zenvovan.R;
import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.model.Konfiguration;
import ch.zenvovan.model.User;
import ch.zenvovan.model.helper.TokenResult;
import ch.zenvovan.view.Login;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import org.threeten.bp.ZoneId;

/**
 * The online login. It asks the server for a token (classic: user and password hash; Azure: the
 * access token of the sign-in), then keeps what the answer brings (token, device id, server time
 * zone, the server's user name), loads the configuration, the base data and the user's rights,
 * stores the user row for the offline login and opens the first module. Any failure comes back
 * as the server's code or the error text, which the login screen shows.
 */
public final class LoginTask extends AsyncTask<Void, Void, String> {
    /** The codes the server sends in place of a token when it refuses the login. */
    static final List<String> REFUSALS = Arrays.asList("NotRegistered", "VersionNotCompatible", "DeviceNotApproved",
            "LoginDataIncorrect", "BenutzerIsWebservice", "InvalidAzureAccessToken", "InvalidLoginType");

    public final Login login;
    public final SambesiMobile app;
    public final TeilgebietRepository repository;
    public boolean remember;

    /**
     * Both parameters are Login screens; activity supplies only the application context, and login
     * supplies everything else.
     */
    public LoginTask(Login login, Login activity) {
        this.login = login;
        this.app = (SambesiMobile) activity.getApplicationContext();
        this.repository = login.serviceLocator;
    }

    @Override
    protected void onPreExecute() {
        // The checkbox is read here on the UI thread, because doInBackground must not touch views;
        // a missing checkbox counts as unchecked.
        this.remember = this.login.rememberCheckBox != null && this.login.rememberCheckBox.isChecked();
        // Stays true until onPostExecute clears it.
        this.app.isTaskRunning = true;
        ProgressDialog dialog = ProgressDialog.show(this.login, "", Html.fromHtml(this.login.getString(R.string.sts_login_message)), true);
        // Only a weak reference is kept on the application, so onPostExecute closes the dialog
        // only if it still exists and is showing.
        this.app.contextRef = new WeakReference<>(dialog);
    }

    @Override
    protected String doInBackground(Void... unused) {
        RemoteApi api = new RemoteApi(this.app);
        TokenResult result = api.requestToken();
        // The raw result is stored on the screen before any check, so it is available even after a
        // failure.
        this.login.tokenResult = result;
        // The checks run in a fixed order: errorDescription, then error, then the token itself.
        // The first one that fails becomes the return value, so any non-null return means failure.
        if (!result.getErrorDescription().isEmpty()) {
            return result.getErrorDescription();
        }
        if (!result.getError().isEmpty()) {
            return result.getError();
        }
        String token = result.getToken();
        if (token == null || token.isEmpty() || REFUSALS.contains(token)) {
            // A null token is returned as an empty string rather than null, so onPostExecute still
            // treats it as a failure. A refusal such as "DeviceNotApproved" is returned unchanged
            // for the screen to show.
            return token == null ? "" : token;
        }
        this.app.token = token;
        // A device id is taken only when it is positive and different. For example, server 17 with
        // app 0 stores 17 in memory and in preferences, while 0 or -1 keeps the current id.
        // commit() writes synchronously, which is acceptable on this background thread.
        if (result.getIdDevice() > 0 && result.getIdDevice() != this.app.deviceId) {
            this.app.deviceId = result.getIdDevice();
            PreferenceManager.getDefaultSharedPreferences(this.app).edit()
                    .putString("setting_device_id", String.valueOf(result.getIdDevice())).commit();
        }
        if (!result.getUsername().isEmpty()) {
            // The server's spelling of the user name; for the Azure login it is the only one.
            this.app.userName = result.getUsername();
        }
        String host = Uri.parse(this.app.serviceUrl).getHost();
        // Only the host of the service URL is kept; a URL without a host stores an empty string.
        this.app.lastServerUrl = host == null ? "" : host;
        String zone = result.getServerTimeZone();
        // An unknown or malformed zone id, including null, falls back to the device's zone. zone
        // is then rewritten, so syncKonfiguration below always gets a valid id.
        try {
            this.app.serverTimeZone = ZoneId.of(zone);
        } catch (Exception e) {
            this.app.serverTimeZone = ZoneId.systemDefault();
            zone = this.app.serverTimeZone.getId();
        }

        // The user row: the stored hash is what the offline login compares with.
        UserStore users = DatabaseHelper.getInstance(this.app).getUserStore();
        User user = users.findUserByName(this.app.userName);
        // A new row always gets the current hash. For an Azure login, an existing row's hash is
        // left unchanged.
        if (user == null) {
            user = new User();
            user.setName(this.app.userName);
            user.setPasswortHash(this.app.passwordHash);
            users.insertUser(user);
        } else if (!this.app.isAzureLogin) {
            user.setPasswortHash(this.app.passwordHash);
            users.updateUser(user);
        }

        // The configuration is loaded before the base data. A null result keeps the feature flags
        // the app already had.
        Konfiguration konfiguration = this.repository.syncKonfiguration(zone);
        if (konfiguration != null) {
            this.app.isDiensteEnabled = konfiguration.isDiensteEnabled();
            this.app.isEreignisgruppenEnabled = konfiguration.isEreignisgruppenEnabled();
        }
        this.repository.syncGrunddaten();
        this.repository.syncService.refreshUserData();
        // Reached only after every step above has returned, and uses the remember value captured
        // in onPreExecute.
        users.setAutologin(user.getId(), this.remember);
        return null;
    }

    @Override
    protected void onPostExecute(String error) {
        this.app.isTaskRunning = false;
        Object dialog = this.app.contextRef == null ? null : this.app.contextRef.get();
        if (dialog instanceof ProgressDialog && ((ProgressDialog) dialog).isShowing()) {
            ((ProgressDialog) dialog).dismiss();
        }
        // -1 is SCREEN_ORIENTATION_UNSPECIFIED, which releases any locked orientation.
        this.login.setRequestedOrientation(-1);
        // Null means success; an empty string still counts as an error and is passed to
        // showLoginError.
        if (error != null) {
            this.login.showLoginError(error);
            return;
        }
        // The sync service is started before the module screen opens.
        this.login.startService(new Intent(this.login, AutomaticSyncService.class));
        this.login.openModuleActivity();
        Toast.makeText(this.login, this.login.getString(R.string.welcome_message), Toast.LENGTH_LONG).show();
    }
}
