/*
 * Lets the logged-in user enter the old password, a new one and its confirmation, and keeps the
 * save button and a status line in step with those fields and with connectivity. All three fields
 * share one PasswordChangeWatcher. updateOnlineState recolors the toolbar and then re-runs
 * validateInput with the current field contents, and validateInput alone decides the button state
 * and the message. The settings screen is opened for a result so that settings can be reloaded
 * when it returns. A local broadcast receiver for sync updates stays registered from onCreate to
 * onDestroy.
 */
package ch.zenvovan.view.einstellungen;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import androidx.appcompat.app.ActionBar;
import unnamed.LoadStatusChangedListener2;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseHelper;
import unnamed.PasswordChangeWatcher;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.ScanTagClickListener;
import unnamed.SyncStatusReceiver;
import unnamed.TeilgebietRepository;
import unnamed.UserStore;

public class PasswortAendern extends OnlineAwareActivity {

    /**
     * Set by updateOnlineState and read by validateInput. While it is true, the save button stays
     * disabled whatever the fields hold.
     */
    public boolean offlineMode;
    public Button saveButton;
    public String savedConfirmPassword;
    public String savedNewPassword;
    public String savedOldPassword;
    public String savedStatusText;
    public TextInputEditText confirmPasswordField;
    public TextInputEditText newPasswordField;
    public TextInputEditText oldPasswordField;
    public TextView statusText;
    public Toolbar toolbar;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * The application object, assigned in onCreate. updateOnlineState reads its loggedIn flag and
     * onResume reads its exitRequested flag.
     */
    public SambesiMobile app = null;

    public TeilgebietRepository feedbackHelper = null;
    public DatabaseHelper syncManager = null;

    public SyncStatusReceiver syncReceiver = null;

    @Override
    public final void updateOnlineState() {

        // The screen counts as online only with both a network connection and a logged-in app. If
        // either is missing, the toolbar turns orange and offline mode is set.
        if (UserStore.isNetworkConnected(this) && app.loggedIn) {

            if (toolbar != null) {
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.sambesi));
                offlineMode = false;
                // Validation re-runs here so the button and message match the new mode at once.
                // requireNonNull throws if a field returns null text, and the old-password field
                // passes only its length.
                validateInput(Objects.requireNonNull(newPasswordField.getText()).toString(), oldPasswordField.length(), Objects.requireNonNull(confirmPasswordField.getText()).toString());
            }
        } else {

            if (toolbar != null) {
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.orange_dark));
                offlineMode = true;
                validateInput(Objects.requireNonNull(newPasswordField.getText()).toString(), oldPasswordField.length(), Objects.requireNonNull(confirmPasswordField.getText()).toString());
            }
        }
    }

    /**
     * The checks run in a fixed order, and the first one that fails sets the message: empty old
     * password, then empty new password, then a new password that differs from the confirmation.
     * For example, old length 3, new "ab1" and confirm "ab2" give the mismatch text and a disabled
     * button. With "ab1" in both fields, the button is enabled and the status is empty. Offline
     * mode is checked last and overrides any of these outcomes.
     */
    public final void validateInput(String newPassword, int oldPasswordLength, String confirmPassword) {

        boolean enabled = false;
        String statusTxt = "";

        // Validate the entered passwords
        if (oldPasswordLength == 0) {
            statusTxt = getString(R.string.user_password_aendern_status_old_is_null);
        } else if (newPassword.length() == 0) {
            statusTxt = getString(R.string.user_password_aendern_status_new_is_null);
        } else if (!newPassword.contentEquals(confirmPassword)) {
            statusTxt = getString(R.string.user_password_aendern_pwd_missmatch);
        } else {
            enabled = true;
        }
        if (offlineMode) {

            statusTxt = getString(R.string.user_password_aendern_status_offline);
            enabled = false;
        }

        saveButton.setEnabled(enabled);
        statusText.setText(statusTxt);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 is the settings screen started from the options menu. That screen
        // finishes without setting a result, so its return arrives here as RESULT_CANCELED and
        // settings are reloaded. If loadSettings returns false, an error toast is shown.
        if (requestCode == 0 && resultCode == RESULT_CANCELED) {
            if (!app.loadSettings(this)) {
                Toast.makeText(this, getString(R.string.settings_save_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_password_aendern);

        // The action bar title set further down reads app, so this assignment has to come first.
        app = (SambesiMobile) getApplicationContext();
        feedbackHelper = new TeilgebietRepository(getApplication());
        syncManager = DatabaseHelper.getInstance(this);

        swipeRefresh = findViewById(R.id.password_change_swipe_container);
        // post queues the listener to run later on the UI thread, after the current message has
        // been handled.
        swipeRefresh.post(new LoadStatusChangedListener2(9, this));
        // Disabling the layout stops the pull-down gesture from starting a refresh.
        swipeRefresh.setEnabled(false);

        // Configure the refreshing colors
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // We register a receiver to get informed about sync updates
        final IntentFilter filter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
        // Broadcasts that carry the default category still match this filter. Broadcasts without
        // any categories match either way.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        syncReceiver = new SyncStatusReceiver(this, 1);
        // The receiver is registered only with the local manager, so only broadcasts sent
        // in-process through LocalBroadcastManager reach it. onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, filter);


        oldPasswordField = findViewById(R.id.password_change_old_password);
        newPasswordField = findViewById(R.id.password_change_new_password);
        confirmPasswordField = findViewById(R.id.password_change_confirm_password);
        statusText = findViewById(R.id.user_password_aendern_status);

        saveButton = findViewById(R.id.user_password_aendern_speichern);
        saveButton.setOnClickListener(new ScanTagClickListener(4, this));

        setTitle(getString(R.string.user_password_aendern));

        // The screen starts with a disabled button and an empty status until validation first
        // runs.
        saveButton.setEnabled(false);
        statusText.setText("");

        // One watcher object serves all three fields, so a change in any of them is handled the
        // same way.
        PasswordChangeWatcher watcher = new PasswordChangeWatcher(this);
        oldPasswordField.addTextChangedListener(watcher);
        newPasswordField.addTextChangedListener(watcher);
        confirmPasswordField.addTextChangedListener(watcher);


        // This local variable shadows the field and is copied into it so updateOnlineState can
        // recolor the toolbar later. If the layout has no toolbar, the field stays null and
        // updateOnlineState changes nothing.
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.toolbar = toolbar;
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                // The action bar shows the user name, taking the place of the title set above.
                actionBar.setTitle(app.userName);
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        return true;
    }

    @Override
    public final void onDestroy() {

        // The null check and the reset to null keep a second pass from unregistering a receiver
        // that is already gone.
        if (syncReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
            syncReceiver = null;
        }

        super.onDestroy();
    }


    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.menu_user_einstellungen:
                // Request code 0 is the value onActivityResult checks before reloading settings
                // when this screen returns.
                startActivityForResult(new Intent(PasswortAendern.this, SambesiPreferences.class), 0);
                return true;
            case R.id.menu_help:
                // Opens the help dialog through the appConfig of the repository created in
                // onCreate.
                feedbackHelper.appConfig.showDialog(this);
                return true;
        }
        return false;
    }


    @Override
    public final void onPause() {
        super.onPause();
        AutomaticSyncService.syncPaused = true;
    }

    @Override
    public final void onResume() {

        super.onResume();
        // If the app reports exitRequested on resume, the screen closes right away; the sync flag
        // is still cleared below.
        if (app.exitRequested) {
            finish();
        }
        AutomaticSyncService.syncPaused = false;
    }
}
