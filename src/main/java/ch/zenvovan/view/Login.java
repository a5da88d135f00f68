/*
 * Drives the sign-in screen: it binds the credential fields, shows or hides them by network state
 * and the configured login type, and sends a login down one of three paths. Online classic logins
 * hand off to a LoginTask. Azure logins go through MSAL, with an interactive sign-in when no
 * account is cached and silent token acquisition otherwise. Offline logins compare a hash from
 * LabelProvider.sha256Hex with the stored user's hash, then open the start module. Nearly all
 * state is shared through the SambesiMobile application object in appState. Auto-login and relogin
 * put the stored hash into the password field, so they call performLogin with true to skip hashing
 * it again.
 */
package ch.zenvovan.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import ch.zenvovan.azure.MsalCreateCallback;
import ch.zenvovan.azure.MsalSignInCallback;
import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.model.Konfiguration;
import ch.zenvovan.model.User;
import ch.zenvovan.model.enums.EMobileLoginType;
import ch.zenvovan.model.enums.ESambesiModul;
import ch.zenvovan.model.helper.TokenResult;
import ch.zenvovan.view.cockpit.CockpitUebersicht;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.ersatzteile.ErsatzteileUebersicht;
import ch.zenvovan.view.helper.OnlineAwareActivity;
import ch.zenvovan.view.prozessbeschreibung.ProzessbeschreibungUebersicht;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.microsoft.identity.client.Account;
import com.microsoft.identity.client.AcquireTokenSilentParameters;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.SignInParameters;
import com.microsoft.identity.client.SingleAccountPublicClientApplication;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import unnamed.ButtonClickListener;
import unnamed.DatabaseHelper;
import androidx.core.app.ActivityCompat;
import unnamed.ButtonClickListener2;
import unnamed.ButtonClickListener3;
import org.threeten.bp.format.FormatStyle;
import unnamed.DialogClickListener;
import unnamed.DialogClickListener2;
import unnamed.CacheEvictionListener;
import unnamed.DateFactory;
import unnamed.TeilgebietRepository;
import unnamed.StringUtils;
import unnamed.LoginTask;
import unnamed.StringUtils2;
import org.threeten.bp.ZonedDateTime;
import unnamed.EreignislisteRepository;
import ch.zenvovan.azure.MsalHelper;
import ch.zenvovan.azure.MsalHelper$2;
import unnamed.LoginCallback;
import androidx.core.content.ContextCompat;
import unnamed.ActionBarCompat;
import unnamed.LabelProvider;
import unnamed.UserService;
import org.threeten.bp.ZoneId;
import unnamed.UserStore;

/**
 * Every method reads or writes appState, so onCreate must run first to set it, along with
 * serviceLocator, networkHelper and dataAccess.
 */
public class Login extends OnlineAwareActivity {
    public SambesiMobile appState;
    public Toolbar toolbar;
    public UserStore networkHelper;
    public DatabaseHelper dataAccess;
    /**
     * Holds at most one login task; performLogin cancels an unfinished one before it starts the
     * next.
     */
    public LoginTask loginTask = null;
    public ImageButton optionsButton;
    public LinearLayout loginLayout;
    public Button loginButton;
    public CheckBox rememberCheckBox;
    public TextInputEditText usernameInput;
    public TextInputEditText passwordInput;
    public TextInputLayout usernameLayout;
    public TextInputLayout passwordLayout;
    /**
     * onRequestPermissionsResult reads the URL for StringUtils.handleGrantedPermission from this
     * field; it starts as an empty TokenResult, so that lookup meets null only if the field is
     * reassigned.
     */
    public TokenResult tokenResult = new TokenResult();
    /**
     * Guards updateOnlineState so the MSAL client is requested only once per activity instance,
     * however often the online state is refreshed.
     */
    public boolean msalInitialized = false;
    public TeilgebietRepository serviceLocator;

    /**
     * onResume writes this value into every scroll offset and position in appState.
     */
    public static final int initialValue = 0;

    /**
     * Applies the given visibility to a view, safely handling null references.
     *
     * @param visibility the visibility value
     * @param view       the view to set visibility on
     */
    public static void setViewVisibility(int visibility, View view) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public final void updateOnlineState() {
        // Azure-capable means pure Azure or ClassicAndAzure; both types need the MSAL client and
        // the account options.
        boolean isAzure = appState.loginType == EMobileLoginType.Azure.ordinal() || appState.loginType == EMobileLoginType.ClassicAndAzure.ordinal();

        // Initialize the MSAL helper
        if (!msalInitialized && isAzure) {
            // The LoginCallback is stored on the helper first, and then asynchronous client
            // creation starts with a MsalCreateCallback that holds both the helper and this
            // activity.
            MsalHelper msalHelper = appState.msalHelper;
            LoginCallback listener = new LoginCallback(this);
            msalHelper.gruppenColumns = listener;
            PublicClientApplication.createSingleAccountPublicClientApplication(this,
                    new MsalCreateCallback(msalHelper, this));
            // The flag is set right after the request rather than in the callback, so a second
            // refresh before creation completes does not request another client.
            msalInitialized = true;
        }

        // Update the UI elements visibility based on the online state and login type
        boolean isOnline = UserStore.isNetworkConnected(this) && appState.loggedIn;
        // notClassic is true for every login type except pure Azure, so the credential fields are
        // hidden only when the app is online with pure Azure.
        boolean notClassic = appState.loginType != EMobileLoginType.Azure.ordinal();
        boolean isAutologinVisible = appState.isAutologinVisible;
        // A non-null account in msalHelper.database is what makes loginLayout visible below.
        boolean msalAccountFound = appState.msalHelper.database != null;

        // Set the toolbar background, login button text and visibility, login checkbox
        // visibility and options button visibility
        if (toolbar != null) {
            // The null checks let this method run before onCreate has bound the views.
            toolbar.setBackgroundColor(ContextCompat.getColor(this, isOnline ? R.color.leiste_online : R.color.leiste_offline));
        }
        if (loginButton != null) {
            loginButton.setText(isOnline ? R.string.sts_login_button_text_internet : R.string.sts_login_button_text_offline);
            // Example: pure Azure while online gives !notClassic true and isOnline true, so the
            // button is GONE; offline, it is visible with the offline label.
            setViewVisibility(!notClassic && isOnline ? View.GONE : View.VISIBLE, loginButton);
        }
        // Set the visibility of the username layout, password layout,
        // remember checkbox, options button and login layout based on the online state
        setViewVisibility(isOnline && !notClassic ? View.GONE : View.VISIBLE, usernameLayout);
        setViewVisibility(isOnline && !notClassic ? View.GONE : View.VISIBLE, passwordLayout);
        // The checkbox shows whenever auto-login is allowed, except online with pure Azure.
        // Example: ClassicAndAzure online with isAutologinVisible set passes the first clause and
        // gives VISIBLE.
        setViewVisibility(isOnline && isAutologinVisible && appState.loginType != EMobileLoginType.Azure.ordinal() || !isOnline && isAutologinVisible ? View.VISIBLE : View.GONE, rememberCheckBox);
        setViewVisibility(isOnline && isAzure ? View.VISIBLE : View.GONE, optionsButton);
        // All three must hold: online, Azure-capable and an account found; offline this is always
        // GONE.
        setViewVisibility(isOnline && msalAccountFound && isAzure ? View.VISIBLE : View.GONE, loginLayout);
    }

    public final void openModuleActivity() {
        UserService userService = this.serviceLocator.syncService;
        Class activityToStart;
        ESambesiModul startmodul;
        User aktuellerUser;

        // If no stored user matches the current name, the start module falls back to
        // ModulInstandhaltung, which opens AnlagenUebersicht.
        aktuellerUser = userService.dbManager.getUserStore().findUserByName(userService.app.userName);
        startmodul = aktuellerUser != null
                ? aktuellerUser.getStartmodul()
                : ESambesiModul.ModulInstandhaltung;

        // When the mobile overview is active, it overrides the user's start module entirely.
        if (this.serviceLocator.syncService.isMobileOverviewActive()) {
            appState.currentModule = 13;
            activityToStart = ModulUebersicht.class;
        } else {
            // All the modules listed first open AnlagenUebersicht; values not named in the switch
            // fall to the default chain.
            switch (startmodul) {
                case ModulInstandhaltung:
                case ModulDokumente:
                case ModulEreignisliste:
                case ModulVerwaltung:
                case ModulBetriebsbuch:
                case ModulPistenRettungsdienst:
                case ModulGis:
                    activityToStart = AnlagenUebersicht.class;
                    break;
                case ModulErsatzteile:
                    activityToStart = ErsatzteileUebersicht.class;
                    break;
                case ModulProzessbeschreibungen:
                    activityToStart = ProzessbeschreibungUebersicht.class;
                    break;
                case ModulCockpit:
                    activityToStart = CockpitUebersicht.class;
                    break;
                // The fallback order is Cockpit if the user can see it, then spare parts if
                // available, then process descriptions if visible, otherwise AnlagenUebersicht;
                // the user is looked up again at each step.
                default:
                    userService = this.serviceLocator.syncService;
                    aktuellerUser = userService.dbManager.getUserStore().findUserByName(userService.app.userName);
                    if (aktuellerUser != null && aktuellerUser.getSichtbareModule().contains(ESambesiModul.ModulCockpit)) {
                        activityToStart = CockpitUebersicht.class;
                    } else if (this.serviceLocator.syncService.hasSparePartsModule()) {
                        activityToStart = ErsatzteileUebersicht.class;
                    } else {
                        userService = this.serviceLocator.syncService;
                        aktuellerUser = userService.dbManager.getUserStore().findUserByName(userService.app.userName);
                        if (aktuellerUser != null && aktuellerUser.getSichtbareModule().contains(ESambesiModul.ModulProzessbeschreibungen)) {
                            activityToStart = ProzessbeschreibungUebersicht.class;
                        } else {
                            activityToStart = AnlagenUebersicht.class;
                        }
                    }
            }
        }

        Intent intent = new Intent(this, activityToStart);
        startActivity(intent);
    }

    /**
     * Known server codes are matched exactly and case-sensitively, then mapped to localized text
     * below a common intro. Any other text is shown as it is, and a null or empty message falls
     * back to the wrong-credentials text.
     */
    public final void showLoginError(String msg) {
        boolean showNeutralButton = true;
        String str = "";
        if (msg == null) {
            msg = str;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String errorIntro = getString(R.string.sts_login_error_message);
        if (msg.equals("No peer certificate")) {
            str = errorIntro + "\n" + msg + "\n" + getString(R.string.sts_login_no_peer_certificate);
        } else if (msg.equals("NotRegistered")) {
            str = errorIntro + "\n" + getString(R.string.sts_login_benutzer_not_registered);
        } else {
            // Only this case offers a choice: No dismisses through DialogClickListener, OK hands
            // off to DialogClickListener2 with this activity, and no Close button is added.
            if (msg.equals("VersionNotCompatible")) {
                str = errorIntro + "\n" + getString(R.string.sts_login_incomp_versions2);
                builder.setNegativeButton(getString(R.string.nein), new DialogClickListener(1));
                builder.setPositiveButton(getString(R.string.ok), new DialogClickListener2(2, this));
                showNeutralButton = false;
            } else if (msg.equals("DeviceNotApproved")) {
                str = errorIntro + "\n" + getString(R.string.sts_login_device_not_approved);
            } else if (msg.equals("LoginDataIncorrect")) {
                str = errorIntro + "\n" + getString(R.string.sts_app_login_benutzer_pwd_incorrect);
            } else if (msg.equals("BenutzerIsWebservice")) {
                str = errorIntro + "\n" + getString(R.string.sts_benutzer_typ_webservice);
            } else if (msg.equals("InvalidAzureAccessToken")) {
                str = errorIntro + "\n" + getString(R.string.sts_invalid_azure_access_token);
            } else if (msg.equals("InvalidLoginType")) {
                str = errorIntro + "\n" + getString(R.string.sts_invalid_login_type);
            } else {
                // Example: msg "timeout" gives the intro, a newline, then "timeout"; a null msg
                // was turned into "" above and gets the wrong-credentials text.
                str = !msg.isEmpty()
                        ? errorIntro + "\n" + msg
                        : errorIntro + "\n" + getString(R.string.sts_app_login_benutzer_pwd_incorrect);
            }
        }

        builder.setMessage(str);
        if (showNeutralButton) {
            builder.setNeutralButton(getString(R.string.sts_close_button_text), new DialogClickListener(1));
        }

        builder.show();
    }

    public final void loadAutoLoginUser() {
        UserStore userStore = dataAccess.getUserStore();
        User user = null;
        // Without an open database, user stays null and auto-login is skipped; with a database but
        // no matching row, user stays an empty User.
        if ((SQLiteDatabase) userStore.primary != null) {
            user = new User();
            Cursor userCursor = ((SQLiteDatabase) userStore.primary).query("user", (String[]) userStore.secondary, "autologin=1", (String[]) null, (String) null, (String) null, (String) null);
            // Because of moveToLast, when several rows have autologin=1 the last row returned
            // wins.
            if (userCursor.moveToLast()) {
                user = UserStore.userFromCursor(userCursor);
            }
            // The cursor is closed whether or not a row was found.
            userCursor.close();
        }
        // The password field gets the stored hash, not a typed password, which is why performLogin
        // is called with true below.
        if (appState.isAutologinVisible && user != null && (!user.getName().equals(""))) {
            usernameInput.setText(user.getName());
            passwordInput.setText(user.getPasswortHash());
            rememberCheckBox.setChecked(user.getAutologin() == 1);
            // Execute to check if user is still valid
            performLogin(true);
        }
    }

    public final void performLogin(boolean callFromAutoLogin) {
        appState.isAzureLogin = false;
        // Locks the screen to its current orientation while the login runs; onCreate and onResume
        // unlock it only when no task is running.
        setRequestedOrientation(ActionBarCompat.getCurrentOrientation(this));
        // Read the user name
        appState.userName = StringUtils2.getText(usernameInput);
        // Read the password; an auto login already holds the hash
        String pwd = StringUtils2.getText(passwordInput);
        // The field is cleared right after reading, so the entered value does not stay on screen
        // whichever branch follows.
        passwordInput.setText("");
        if (callFromAutoLogin) {
            appState.passwordHash = pwd;
        } else {
            // Typed passwords are hashed here, because the offline check compares the result
            // directly with the stored user's hash.
            appState.passwordHash = LabelProvider.sha256Hex(pwd);
        }
        // The server URL and the Dienst selection are cleared, so each login starts without values
        // from an earlier session.
        appState.lastServerUrl = "";
        appState.selectedDienstId = null;
        appState.dienstName = "";
        boolean isOnline = UserStore.isNetworkConnected((Context) this.networkHelper.primary);
        // The online path needs both a connection and appState.loggedIn, which onCreate sets when
        // a network is present at startup.
        if (isOnline && appState.loggedIn) {
            AsyncTask<?, ?, ?> loginTask = this.loginTask;
            // An earlier task that has not finished is cancelled, so two logins never run at once.
            if (loginTask != null && loginTask.getStatus() != AsyncTask.Status.FINISHED) {
                this.loginTask.cancel(true);
            }
            this.loginTask = new LoginTask(this, this);
            this.loginTask.execute(new Void[0]);
        }
        else {
            // Offline login is refused when loggedIn is set or no device id is stored. Example:
            // after the relogin in onResume sets deviceId to 0, an offline performLogin ends here.
            if (appState.loggedIn || appState.deviceId == 0) {
                showLoginError(getString(R.string.sts_login_error_offline_login));
            }
            else {
                User user = dataAccess.getUserStore().findUserByName(appState.userName);
                // Both hashes must match and the entered hash must be non-empty, so an empty field
                // never matches a user whose stored hash is empty.
                if (user != null && !user.getName().isEmpty() && !appState.passwordHash.isEmpty() && appState.passwordHash.equals(user.getPasswortHash())) {
                    // Set variables from the configuration
                    Konfiguration config = dataAccess.getSession().loadKonfiguration();
                    boolean isDiensteEnabled = false;
                    boolean isEreignisgruppenEnabled = false;
                    // Without a stored configuration, both feature flags become false and
                    // serverTimeZone keeps its previous value.
                    if (config != null) {
                        isDiensteEnabled = config.isDiensteEnabled();
                        isEreignisgruppenEnabled = config.isEreignisgruppenEnabled();
                        // ZoneId.of throws if the stored zone id is not a valid zone id.
                        appState.serverTimeZone = ZoneId.of(config.getServerTimeZone());
                    }
                    appState.isDiensteEnabled = isDiensteEnabled;
                    appState.isEreignisgruppenEnabled = isEreignisgruppenEnabled;
                    // Remember user logged in (or remove logged in user) in the database
                    dataAccess.getUserStore().setAutologin(user.getId(), rememberCheckBox.isChecked());
                    // Open the first module activity
                    openModuleActivity();
                    // Show a welcome message
                    Toast.makeText(this, getString(R.string.welcome_message) , Toast.LENGTH_LONG).show();
                }
                else {
                    showLoginError(getString(R.string.sts_login_error_offline_login2));
                }
            }
        }
    }

    /**
     * Azure sign-in runs only online; the progress dialog cannot be cancelled by the user and is
     * passed to the MSAL callback together with the listener.
     */
    public final void signInWithAzure() {
        boolean isOnline = UserStore.isNetworkConnected((Context) this.networkHelper.primary);
        if (isOnline && appState.loggedIn) {
            passwordInput.setText("");
            appState.isAzureLogin = true;
            setRequestedOrientation(ActionBarCompat.getCurrentOrientation(this));
            // Clear the server info
            appState.lastServerUrl = "";
            appState.selectedDienstId = null;
            appState.dienstName = "";
            // Invoke the MSAL login
            MsalHelper msalHelper = appState.msalHelper;
            CacheEvictionListener listener = new CacheEvictionListener(this);
            // scopes must hold at least one entry: interactive sign-in uses only scopes[0], while
            // silent acquisition passes all of them.
            String[] scopes = msalHelper.ereignislisteColumns;
            String message = getString(R.string.sts_wait_message);
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("");
            progressDialog.setMessage(Html.fromHtml(message));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
            Account account = msalHelper.database;
            SingleAccountPublicClientApplication authClient = msalHelper.authClient;
            // With no cached account the user signs in interactively; with a cached account the
            // token is acquired silently.
            if (account == null) {
                if (authClient == null) {
                    // A null client leaves nothing to sign in with, so the user gets a toast and
                    // the dialog is cancelled before returning.
                    Toast.makeText(this, getString(R.string.sts_exception_creating_client_application), Toast.LENGTH_LONG).show();
                    progressDialog.cancel();
                    return;
                }
                SignInParameters.SignInParametersBuilder builder = new SignInParameters.SignInParametersBuilder();
                builder.withActivity(this);
                builder.withScope(scopes[0]);
                builder.withCallback(new MsalSignInCallback(listener, msalHelper, progressDialog, this));
                SignInParameters signInParams = builder.build();
                msalHelper.authClient.signIn(signInParams);
            }
            else {
                if (authClient == null) {
                    return;
                }
                // Silent acquisition targets the client's default authority URL for the cached
                // account.
                String authority = authClient.getConfiguration().getDefaultAuthority().getAuthorityURL().toString();
                AcquireTokenSilentParameters.Builder tokenBuilder = new AcquireTokenSilentParameters.Builder().forAccount(msalHelper.database).fromAuthority(authority).withScopes(Arrays.asList(scopes));
                tokenBuilder.withCallback(new MsalHelper$2(listener, msalHelper, progressDialog, this));
                AcquireTokenSilentParameters tokenParams = tokenBuilder.build();
                msalHelper.authClient.acquireTokenSilentAsync(tokenParams);
            }
        }
        else {
            // Offline, no dialog is shown and no state is changed.
            Toast.makeText(this, getString(R.string.firmenkonto_nur_online), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one onOptionsItemSelected uses for SambesiPreferences; with result
        // code 0, settings are reloaded from storage.
        if (requestCode == 0 && resultCode == 0) {
            boolean ok = appState.loadSettings(this);
            if (!ok) {
                Toast.makeText(this, getString(R.string.sts_settings_load_error_message), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Allows every operation on the main thread, so code called from this activity may do disk
        // or network work there.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        appState = (SambesiMobile)this.getApplicationContext();
        // Settings load first because the steps below read appState; a failure only shows a toast,
        // and startup continues.
        boolean success = appState.loadSettings(this);
        if (!success) {
            Toast.makeText(this, getString(R.string.sts_settings_load_error_message), Toast.LENGTH_SHORT).show();
        }
        serviceLocator = new TeilgebietRepository(this.getApplication());
        networkHelper = new UserStore(this);
        dataAccess = DatabaseHelper.getInstance(this);
        if (UserStore.isNetworkConnected((Context) this.networkHelper.primary)) {
            // This is the only place in this class where loggedIn is assigned; it becomes true
            // when a network is present at creation.
            appState.loggedIn = true;
        }
        setTitle(getString(R.string.sts_login_appname));
        usernameLayout = (TextInputLayout)findViewById(R.id.textInputLayoutSamusername);
        passwordLayout = (TextInputLayout)findViewById(R.id.textInputLayoutSampassword);
        usernameInput = (TextInputEditText)findViewById(R.id.editTextSamusername);
        passwordInput = (TextInputEditText)findViewById(R.id.editTextSampassword);
        rememberCheckBox = (CheckBox)findViewById(R.id.checkBoxRememberLogin);
        // On API 33 and later without notification permission, auto-login waits for the permission
        // result with request code 100; otherwise it runs now, after the input views it uses are
        // bound.
        if (Build.VERSION.SDK_INT >= 33
                && ActivityCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 100);
        } else {
            // Load the auto-login user
            loadAutoLoginUser();
        }
        // Initialize the UI View elements
        loginButton = (Button)findViewById(R.id.buttonLogin);
        loginButton.setOnClickListener(new ButtonClickListener(2, this));
        optionsButton = (ImageButton)findViewById(R.id.imageButtonOptions);
        optionsButton.setOnClickListener(new ButtonClickListener2(4, this));
        loginLayout = (LinearLayout)findViewById(R.id.layoutLogin);
        // The whole loginLayout is clickable; updateOnlineState shows it only when a cached MSAL
        // account exists.
        loginLayout.setOnClickListener(new ButtonClickListener3(1, this));
        if (!appState.isTaskRunning) {
            // Allow any screen orientation
            setRequestedOrientation(-1);
        }
        // When the activity is recreated while a login task is still running, a new progress
        // dialog is shown and stored in appState.contextRef through a WeakReference, which does
        // not keep it reachable on its own.
        if (savedInstanceState != null) {
            if (appState.isTaskRunning) {
                String login_msg = getString(R.string.sts_login_message);
                WeakReference<ProgressDialog> progressDialogRef = new WeakReference<>(ProgressDialog.show(this, "", Html.fromHtml(login_msg), true));
                appState.contextRef = progressDialogRef;
            }
        }
        toolbar = (Toolbar)findViewById(R.id.my_toolbar);
        // The toolbar is bound last, which is one reason updateOnlineState checks it for null.
        setSupportActionBar(toolbar);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.login_options, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // When this activity is destroyed, the automatic sync service is stopped.
        Intent service = new Intent(this, AutomaticSyncService.class);
        stopService(service);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the settings item is handled; deviceIdEnabled is passed as true, and the result
        // returns to onActivityResult with request code 0.
        if (id != R.id.action_Einstellungen) {
            return false;
        }
        Intent intent = new Intent(this, SambesiPreferences.class);
        intent.putExtra("deviceIdEnabled", true);
        startActivityForResult(intent, 0);
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with onResume, which sets syncPaused back to false.
        AutomaticSyncService.syncPaused = true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Auto-login runs after the notification request whatever the user chose.
        if(requestCode == 100) {
            loadAutoLoginUser();
        }
        else {
            TokenResult tokenResult = this.tokenResult;
            // The URL comes from tokenResult.getServiceVersion(); a null value skips the follow-up
            // call even when permission was granted.
            String webUrl = tokenResult == null ? null : tokenResult.getServiceVersion();

            if (requestCode == 3) {
                    // For request code 3, the follow-up runs only if the first permission was
                    // granted; a denial or an empty result array just shows a toast.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (webUrl != null) {
                            StringUtils.handleGrantedPermission(this, appState, webUrl);
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.sts_no_sms_permission), Toast.LENGTH_LONG).show();
                    }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every selection is cleared, so a return to this screen always starts with no Anlage or
        // Teilgebiet chosen.
        appState.selectedAnlageId = 0;
        appState.selectedAnlageName = "";
        appState.selectedAnlagenTypId = 0;
        appState.isTripLogActive = false;
        appState.isPersonalVisible = false;
        appState.showAksCode = false;
        appState.isOnlineOnlyAnlage = false;
        appState.selectedTeilgebietName = "";
        appState.selectedTeilgebietTyp = 1;
        appState.selectedTeilgebietId = 0;
        if (appState.exitRequested) {
            appState.exitRequested = false;
            // finish() does not return, so the remaining steps of onResume still run in this call.
            finish();
        }

        TextView lastSyncTextView = (TextView)findViewById(R.id.textViewLastSync);

        // Show the formatted date
        long lastSyncMillis = ZonedDateTime.now().toInstant().toEpochMilli();
        ZoneId timeZone = ZoneId.systemDefault();
        String lastSync = DateFactory.format(FormatStyle.FULL, FormatStyle.SHORT, lastSyncMillis, timeZone);
        lastSyncTextView.setText(lastSync);

        // Reset the app state variables
        appState.currentModule = -1;
        // The scroll offsets and positions of the Anlagen, Dokumente and Cockpit lists all go back
        // to initialValue.
        appState.anlagenScrollOffset = initialValue;
        appState.anlagenScrollPosition = initialValue;
        appState.dokumenteScrollOffset = initialValue;
        appState.dokumenteScrollPosition = initialValue;
        appState.cockpitScrollOffset = initialValue;
        appState.cockpitScrollPosition = initialValue;
        // Automatic login with the stored user
        if (appState.reloginRequested) {
            // A relogin reuses appState.userName; if no user matches, reloginRequested stays set
            // and the next resume tries again.
            User user = dataAccess.getUserStore().findUserByName(appState.userName);
            if (user != null && !user.getName().equals("")) {
                // Set password to pwd hash (local password)
                usernameInput.setText(user.getName());
                passwordInput.setText(user.getPasswortHash());
                rememberCheckBox.setChecked(user.getAutologin() == 1);
                appState.reloginRequested = false;
                // deviceId is reset to 0 before the login, so an offline performLogin from here
                // always ends in the offline error.
                appState.deviceId = 0;
                // The path follows how the previous login ran: performLogin sets isAzureLogin to
                // false, and signInWithAzure sets it to true.
                if (appState.isAzureLogin) {
                    signInWithAzure();
                } else {
                    performLogin(true);
                }
            }
        } else {
            // When remember is unchecked, the name and hash held in appState are dropped so a
            // later login cannot reuse them.
            if (!rememberCheckBox.isChecked()) {
                // Clear the stored credentials
                appState.userName = "";
                appState.passwordHash = "";
            }
        }
        if (!appState.isTaskRunning) {
            // Allow any screen orientation
            setRequestedOrientation(-1);
        }
        // Reset the automatic sync service flag
        AutomaticSyncService.syncPaused = false;
    }
}
