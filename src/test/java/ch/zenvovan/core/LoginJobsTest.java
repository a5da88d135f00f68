/*
 * Drives the Login screen against the server in four ways: a classic login, an Azure sign-in
 * through the account dialog, an offline login checked against the stored hash, and three refusals
 * from the server. Each test starts from startLogin and checks what follows: the screen that
 * opens, the dialog text, the application's fields, the local user store or the server's device
 * list.
 */
package ch.zenvovan.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import ch.zenvovan.R;
import ch.zenvovan.model.User;
import ch.zenvovan.model.enums.EMobileLoginType;
import ch.zenvovan.view.AnlagenUebersicht;
import ch.zenvovan.view.Login;
import ch.zenvovan.view.ModulUebersicht;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StandInServer;
import unnamed.DatabaseHelper;

/** Logging in at the server stand-in, and the rules the login rests on. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends CoreTestSupport {

    @Test
    public void classicLoginStoresTheUserAndOpensTheModuleGrid() {
        Login login = startLogin();
        Intent next = loginClassic(login, "admin", "admin123");

        assertEquals(ModulUebersicht.class.getName(), next.getComponent().getClassName());
        User user = DatabaseHelper.getInstance(app).getUserStore().findUserByName("admin");
        // The stored hash must equal the server's hash of the typed password; the offline test
        // later relies on this stored hash.
        assertEquals(StandInServer.passwordHash("admin123"), user.getPasswortHash());
        assertTrue(user.getIsModuluebersichtOnMobileActive() == 1);
        // The device id "0" written in setup and a token of "0" must both have been replaced by
        // the server's answer.
        assertTrue(app.deviceId > 0);
        assertFalse(app.token.equals("0"));
        synchronized (server) {
            boolean registered = false;
            for (com.google.gson.JsonElement d : server.data().getAsJsonArray("Geraete")) {
                JsonObject device = d.getAsJsonObject();
                // With |=, any single device entry with this id and user is enough; the others
                // leave the flag unchanged.
                registered |= device.get("IdDevice").getAsInt() == app.deviceId && "admin".equals(device.get("_Benutzer").getAsString());
            }
            assertTrue(registered);
        }
    }

    @Test
    public void azureLoginSignsInTheNamedAccountAndOpensTheStartModule() {
        Login login = startLogin();
        // The seeded server offers both login modes, which is what lets the Azure path appear.
        assertEquals(EMobileLoginType.ClassicAndAzure.ordinal(), app.loginType);
        // The Azure client appears only after the check, so the test waits for it before tapping.
        waitFor("the Azure client", () -> app.msalHelper.authClient != null);

        // no account is remembered yet: the row of the remembered account is hidden, the options button starts the sign-in
        assertEquals(android.view.View.GONE, login.loginLayout.getVisibility());
        assertEquals(android.view.View.VISIBLE, login.optionsButton.getVisibility());
        login.optionsButton.performClick();
        waitFor("the sign-in dialog", () -> messageDialog() != null);
        AlertDialog signIn = messageDialog();
        ((EditText) shadowOf(signIn).getView()).setText("techniker@example.com");
        signIn.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the login", () -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(AnlagenUebersicht.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The user name is the part of the typed account before the "@".
        assertEquals("techniker", app.userName);
        assertTrue(app.isAzureLogin);
        assertEquals("techniker@example.com", app.msalHelper.database.getUsername());
    }

    @Test
    public void offlineLoginChecksThePasswordAgainstTheStoredHash() {
        loginClassic(startLogin(), "techniker", "technik1");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app sees no connection; resetting loggedIn drops the state of
        // the online login, so the new screen takes the offline path.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.loggedIn = false;

        // Built without waiting for the web-service check, which could not be answered without a
        // network.
        Login offline = startLoginOffline();
        offline.usernameInput.setText("techniker");
        offline.passwordInput.setText("falsch");
        offline.loginButton.performClick();
        // No waitFor is needed: the offline check answers during the click, and a wrong password
        // opens no screen and shows the offline reason.
        assertNull(shadowOf(offline).getNextStartedActivity());
        assertEquals(app.getString(R.string.sts_login_error_message) + "\n" + app.getString(R.string.sts_login_error_offline_login2), dialogText());

        offline.usernameInput.setText("techniker");
        offline.passwordInput.setText("technik1");
        offline.loginButton.performClick();
        // An offline login leaves lastServerUrl empty.
        assertEquals("", app.lastServerUrl);
        AnlagenUebersicht anlagen = next(offline, AnlagenUebersicht.class);
        assertEquals("techniker", String.valueOf(anlagen.getSupportActionBar().getSubtitle()));
    }

    @Test
    public void theServersRefusalsShowTheirOwnMessage() {
        Login login = startLogin();
        // Wrong password, unknown user and a webservice-type user are each refused with their own
        // message.
        assertLoginRefused(login, "gast", "falsch", R.string.sts_app_login_benutzer_pwd_incorrect);
        assertLoginRefused(login, "niemand", "x", R.string.sts_login_benutzer_not_registered);
        assertLoginRefused(login, "schnittstelle", "import1", R.string.sts_benutzer_typ_webservice);
    }

    private void assertLoginRefused(Login login, String user, String password, int message) {
        // Clears the previous refusal's dialog, so waitFor reacts only to the new one.
        ShadowAlertDialog.reset();
        login.usernameInput.setText(user);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
        waitFor("the refusal", () -> messageDialog() != null);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(app.getString(R.string.sts_login_error_message) + "\n" + app.getString(message), dialogText());
        // A refused login leaves no user row in the local store.
        assertNull(DatabaseHelper.getInstance(app).getUserStore().findUserByName(user));
    }

    private Login startLoginOffline() {
        return org.robolectric.Robolectric.buildActivity(Login.class).setup().get();
    }
}
