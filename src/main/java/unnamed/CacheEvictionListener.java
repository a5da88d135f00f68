package unnamed;

import androidx.preference.Preference;

import ch.zenvovan.view.Login;
import ch.zenvovan.view.einstellungen.ConnectionTestTask;
import ch.zenvovan.view.einstellungen.SambesiPreferencesInfo;

/**
 * Two listeners under one name, told apart by their target. For the login screen it is told when
 * the Azure sign-in has succeeded and logs in at the server with the token it brought. For the
 * info settings it is the click on "check for updates", which starts the version check.
 */
public final class CacheEvictionListener implements Preference.OnPreferenceClickListener {
    public final Object target;

    public CacheEvictionListener(Object target) {
        this.target = target;
    }

    /**
     * Only for a Login target; the cast throws for any other.
     */
    public void onAuthenticated() {
        Login login = (Login) this.target;
        // A login still running is cancelled first, so two logins never run at once.
        if (login.loginTask != null && login.loginTask.getStatus() != android.os.AsyncTask.Status.FINISHED) {
            login.loginTask.cancel(true);
        }
        login.loginTask = new LoginTask(login, login);
        login.loginTask.execute();
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SambesiPreferencesInfo.SambesiPreferencesFragment fragment = (SambesiPreferencesInfo.SambesiPreferencesFragment) this.target;
        new ConnectionTestTask(fragment, fragment.requireActivity()).execute();
        // true marks the click as handled.
        return true;
    }
}
