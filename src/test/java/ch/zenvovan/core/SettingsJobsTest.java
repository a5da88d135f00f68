package ch.zenvovan.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.preference.Preference;

import ch.zenvovan.R;
import ch.zenvovan.model.User;
import ch.zenvovan.view.ModulUebersicht;
import ch.zenvovan.view.einstellungen.PasswortAendern;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.SambesiPreferencesInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import unnamed.DatabaseHelper;

/** Settings with the update check and change password. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends CoreTestSupport {

    @Test
    public void theSettingsShowTheDeviceAndTheUpdateCheckAnswersWithoutConnection() {
        // Logs in as admin because the assertion below expects the application settings, which it
        // ties to administrators.
        ModulUebersicht modules = open(ModulUebersicht.class, loginClassic(startLogin(), "admin", "admin123"));
        org.robolectric.Shadows.shadowOf(modules).clickMenuItem(R.id.action_settings);
        // The menu tap only records the intent it started, and open builds the settings activity
        // from that intent.
        SambesiPreferences settings = open(SambesiPreferences.class, org.robolectric.Shadows.shadowOf(modules).getNextStartedActivity());
        // Takes the first fragment of the manager as the preferences fragment, so the cast fails
        // if another fragment comes first.
        SambesiPreferences.PreferencesFragment fragment =
                (SambesiPreferences.PreferencesFragment) settings.getSupportFragmentManager().getFragments().get(0);
        Preference deviceId = fragment.findPreference("setting_device_id");
        // Uses startsWith instead of equals, so the summary passes as long as it begins with the
        // application's device id.
        assertTrue(String.valueOf(deviceId.getSummary()).startsWith(String.valueOf(app.deviceId)));
        assertNotNull("administrators see the application settings", fragment.findPreference("sambesi_settings_application"));

        fragment.findPreference("sambesi_info_open").performClick();
        SambesiPreferencesInfo info = open(SambesiPreferencesInfo.class, org.robolectric.Shadows.shadowOf(settings).getNextStartedActivity());
        SambesiPreferencesInfo.SambesiPreferencesFragment infoFragment =
                (SambesiPreferencesInfo.SambesiPreferencesFragment) info.getSupportFragmentManager().getFragments().get(0);
        // Grants both permissions before the click, so the update check runs with them present.
        org.robolectric.Shadows.shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        infoFragment.findPreference("sambesi_check_for_updates").performClick();
        // The check answers later, so the test polls until a message dialog exists and then
        // compares its text with msgConnectionFailed.
        waitFor("the update check", () -> messageDialog() != null);
        assertEquals(app.getString(R.string.msgConnectionFailed), dialogText());
    }

    @Test
    public void thePasswordIsChangedAtTheServerAndStoredLocally() {
        loginClassic(startLogin(), "techniker", "technik1");
        PasswortAendern screen = Robolectric.buildActivity(PasswortAendern.class).setup().get();
        screen.oldPasswordField.setText("technik1");
        screen.newPasswordField.setText("Neu!2345");
        screen.confirmPasswordField.setText("Neu!2345");
        // Asserts the button is enabled first, so the click below is known to reach a live button.
        assertTrue(screen.saveButton.isEnabled());
        screen.saveButton.performClick();

        // Runs the password change as DownloadType 23 of the manual sync service, with extras
        // taken from the values the screen saved on the click.
        runSync(new Intent(app, ch.zenvovan.control.syncservices.ManualSyncService.class)
                .putExtra("DownloadType", 23)
                .putExtra("username", screen.savedOldPassword)
                .putExtra("oldPw", screen.savedNewPassword)
                .putExtra("newPw", screen.savedConfirmPassword)
                .putExtra("newPwValidation", screen.savedStatusText));

        User user = DatabaseHelper.getInstance(app).getUserStore().findUserByName("techniker");
        assertEquals(StandInServer.passwordHash("Neu!2345"), user.getPasswortHash());
        loginClassic(startLogin(), "techniker", "Neu!2345");
    }
}
