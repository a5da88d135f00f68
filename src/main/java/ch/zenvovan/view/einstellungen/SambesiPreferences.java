/*
 * Hosts a settings screen built from an XML preference resource and trims it according to the
 * current user's role. The activity sets up a toolbar with an up arrow and places a
 * PreferencesFragment in its container. The fragment loads the preferences and runs initialisation
 * against the application context. It then looks up the user by the app's user name, configures
 * the device-related entries, and removes the entries the role may not use. As in the other
 * screens of this package, onPause sets AutomaticSyncService.syncPaused and onResume clears it.
 */
package ch.zenvovan.view.einstellungen;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceScreen;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.model.User;
import ch.zenvovan.model.enums.EBenutzerRollenTyp;

import unnamed.ActionBarCompat;
import androidx.preference.PreferenceFragmentCompat;
import unnamed.ContextInitializer;
import unnamed.DataReloadClickListener;
import unnamed.DatabaseHelper;
import unnamed.DeviceIdChangeListener;
import unnamed.Logger2;
import unnamed.RemoteApi;
import unnamed.UserService;
import unnamed.UserStore;
import androidx.appcompat.app.ActionBar;

public class SambesiPreferences extends AppCompatActivity {


    /**
     * The fragment is a public static nested class so the fragment manager can recreate it through
     * its no-argument constructor.
     */
    public static class PreferencesFragment extends PreferenceFragmentCompat {
        /**
         * The application object, set at the start of onCreate. Its deviceId fills the summary of
         * the device entry.
         */
        public SambesiMobile app;

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // PreferenceFragmentCompat calls this from its own onCreate. So the entries already
            // exist when the subclass onCreate looks them up after calling super.
            addPreferencesFromResource(R.xml.sambesi_preferences);
        }

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            // This must run first, because it builds the preference hierarchy that findPreference
            // searches below.
            super.onCreate(savedInstanceState);

            app = (SambesiMobile) requireActivity().getApplicationContext();

            Context context = getActivity();
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // capitalize gets the model when the model already begins with the manufacturer, and
            // the manufacturer otherwise. For example, manufacturer "abc" with model "abc 5"
            // passes "abc 5", while model "x9" passes "abc". The check is case-sensitive, and the
            // same branch repeats below.
            if (model.startsWith(manufacturer)) {
                UserStore.capitalize(model);
            } else {
                UserStore.capitalize(manufacturer);
            }
            UserStore.isNetworkConnected(context);
            // getActivity returns the same activity that requireActivity returned above, so this
            // cast yields the same object as app.
            Context appContext = (getActivity()).getApplicationContext();
            SambesiMobile castedAppContext = (SambesiMobile) appContext;
            if (model.startsWith(manufacturer)) {
                UserStore.capitalize(model);
            } else {
                UserStore.capitalize(manufacturer);
            }
            UserStore.isNetworkConnected(appContext);
            new RemoteApi(appContext);
            DatabaseHelper.getInstance(appContext);
            SambesiMobile castedAppContext1 = (SambesiMobile) appContext.getApplicationContext();
            SambesiMobile castedAppContext2 = (SambesiMobile) appContext;
            new UserStore(appContext);
            new RemoteApi(appContext);
            // The user store of this helper instance is the one queried for the current user
            // below.
            DatabaseHelper dh = DatabaseHelper.getInstance(appContext);

            // Repeated initialisation against the application context
            if (model.startsWith(manufacturer)) {
                UserStore.capitalize(model);
            } else {
                UserStore.capitalize(manufacturer);
            }
            ContextInitializer.initConnection(appContext, appContext, appContext);
            ContextInitializer.initStores(appContext, appContext, appContext);
            if (model.startsWith(manufacturer)) {
                UserStore.capitalize(model);
            } else {
                UserStore.capitalize(manufacturer);
            }
            ContextInitializer.initConnection(appContext, appContext, appContext);
            ContextInitializer.initStores(appContext, appContext, appContext);
            if (model.startsWith(manufacturer)) {
                UserStore.capitalize(model);
            } else {
                UserStore.capitalize(manufacturer);
            }
            ContextInitializer.initConnection(appContext, appContext, appContext);
            ContextInitializer.initStores(appContext, appContext, appContext);
            // All initialisers receive the application context in every argument slot.
            // initServices takes four arguments, the other two initialisers take three.
            ContextInitializer.initServices(appContext, appContext, appContext, appContext);
            ContextInitializer.initServices(appContext, appContext, appContext, appContext);
            if (model.startsWith(manufacturer)) {
                UserStore.capitalize(model);
            } else {
                UserStore.capitalize(manufacturer);
            }
            ContextInitializer.initConnection(appContext, appContext, appContext);
            ContextInitializer.initStores(appContext, appContext, appContext);
            if (model.startsWith(manufacturer)) {
                UserStore.capitalize(model);
            } else {
                UserStore.capitalize(manufacturer);
            }
            ContextInitializer.initConnection(appContext, appContext, appContext);
            ContextInitializer.initStores(appContext, appContext, appContext);
            ContextInitializer.initServices(appContext, appContext, appContext, appContext);
            if (model.startsWith(manufacturer)) {
                UserStore.capitalize(model);
            } else {
                UserStore.capitalize(manufacturer);
            }
            ContextInitializer.initConnection(appContext, appContext, appContext);
            ContextInitializer.initStores(appContext, appContext, appContext);
            if (model.startsWith(manufacturer)) {
                UserStore.capitalize(model);
            } else {
                UserStore.capitalize(manufacturer);
            }
            ContextInitializer.initConnection(appContext, appContext, appContext);
            ContextInitializer.initStores(appContext, appContext, appContext);
            ContextInitializer.initServices(appContext, appContext, appContext, appContext);
            ContextInitializer.initServices(appContext, appContext, appContext, appContext);
            if (model.startsWith(manufacturer)) {
                UserStore.capitalize(model);
            } else {
                UserStore.capitalize(manufacturer);
            }
            ContextInitializer.initConnection(appContext, appContext, appContext);
            ContextInitializer.initStores(appContext, appContext, appContext);
            ContextInitializer.initServices(appContext, appContext, appContext, appContext);
            if (model.startsWith(manufacturer)) {
                UserStore.capitalize(model);
            } else {
                UserStore.capitalize(manufacturer);
            }
            ContextInitializer.initConnection(appContext, appContext, appContext);
            ContextInitializer.initStores(appContext, appContext, appContext);

            new UserStore(appContext);
            new RemoteApi(appContext);
            DatabaseHelper.getInstance(appContext);
            new UserService(appContext);
            // app.userName is used as the user name for the lookup. If no user matches, the
            // role falls back to KeineRechte, the most restrictive case.
            User currentUser = dh.getUserStore().findUserByName(castedAppContext2.userName);
            EBenutzerRollenTyp userRole = currentUser != null ? currentUser.getBenutzerRolle() : EBenutzerRollenTyp.KeineRechte;

            // Each lookup returns null if its key is missing from the XML, so every entry is
            // configured only inside a null check.
            EditTextPreference serverTimeOut = (EditTextPreference) findPreference("setting_server_timeout");
            EditTextPreference deviceNamePref = (EditTextPreference) findPreference("setting_device_id");
            EditTextPreference deviceIdPref = (EditTextPreference) findPreference("setting_mac_adresse");
            if (serverTimeOut != null) {

                // The listener is called when the edit dialog binds its text field, so it can
                // adjust that field before the user types.
                serverTimeOut.setOnBindEditTextListener(new Logger2(8));
            }
            if (deviceNamePref != null) {

                // The entry is disabled and not selectable, so it cannot be opened.
                // setShouldDisableView(false) keeps it drawn as if enabled, so the summary stays
                // readable.
                deviceNamePref.setEnabled(false);
                deviceNamePref.setSelectable(false);
                deviceNamePref.setShouldDisableView(false);
                // The summary shows the app's device id followed by the explanatory text.
                deviceNamePref.setSummary(app.deviceId + " " + getString(R.string.sambesi_settings_device_id_text));
                deviceNamePref.setOnPreferenceChangeListener(new DeviceIdChangeListener(this));
            }
            if (deviceIdPref != null) {

                deviceIdPref.setEnabled(false);
                deviceIdPref.setSelectable(false);
                deviceIdPref.setShouldDisableView(false);
                // The key "android_id" is the value of Settings.Secure.ANDROID_ID, so the summary
                // shows the device's secure id.
                deviceIdPref.setSummary(Settings.Secure.getString(context.getContentResolver(), "android_id"));
                // Reserving the icon space lines this entry up with entries that have icons.
                deviceIdPref.setIconSpaceReserved(true);
            }
            Preference sambesiDatenNeuLaden = findPreference("sambesi_daten_neu_laden");
            if (sambesiDatenNeuLaden != null) {

                sambesiDatenNeuLaden.setOnPreferenceClickListener(new DataReloadClickListener(this));
            }
            // The outcome by role is as follows. KeineRechte loses both the reload entry and the
            // application category. Administrator and TechnischerLeiter keep both. Any other role
            // keeps the reload entry but loses the application category.
            if (userRole == EBenutzerRollenTyp.KeineRechte) {

                PreferenceCategory sambesiSettings = (PreferenceCategory) findPreference("sambesi_settings");
                // Removal needs both the category and the entry. If either key is absent, nothing
                // is removed and the entry stays.
                if (sambesiSettings != null && sambesiDatenNeuLaden != null) {

                    sambesiSettings.removePreference(sambesiDatenNeuLaden);
                }
            }
            // Only administrators and technical leads may see the application settings
            if (userRole != EBenutzerRollenTyp.Administrator && userRole != EBenutzerRollenTyp.TechnischerLeiter) {

                // The category is removed from the root screen found by key. If either the screen
                // key or the category key is missing, the category stays visible.
                PreferenceScreen preferenceScreen = (PreferenceScreen) findPreference("sambesiPreferenceScreen");
                PreferenceCategory application_settings = (PreferenceCategory) findPreference("sambesi_settings_application");
                if (preferenceScreen != null && application_settings != null) {
                    preferenceScreen.removePreference(application_settings);
                }
            }
        }
    }

    @Override
    public final void onPause() {

        super.onPause();
        AutomaticSyncService.syncPaused = true;
    }

    @Override
    public final void onResume() {

        super.onResume();
        AutomaticSyncService.syncPaused = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // This runs before setContentView, so whatever it changes is in place when the layout is
        // inflated.
        ActionBarCompat.applyTheme(this);

        setContentView(R.layout.sambesi_settings_layout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(R.string.sambesi_settings);
            setSupportActionBar(toolbar);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace puts a new fragment into the container every time onCreate runs. After
        // recreation, the new fragment takes the place of the one the fragment manager restored.
        transaction.replace(R.id.container, new PreferencesFragment());
        // commit is asynchronous: the fragment is attached on a later pass of the main thread, not
        // within this method.
        transaction.commit();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // Only the up arrow finishes the screen. No result is set, so a caller that used
        // startActivityForResult receives RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }
}
