/*
 * Hosts a second settings screen filled from its own XML resource. It has the same toolbar,
 * container layout and sync flag handling as SambesiPreferences, but no role checks and no
 * per-entry setup.
 */
package ch.zenvovan.view.einstellungen;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ch.zenvovan.control.syncservices.AutomaticSyncService;

import unnamed.ActionBarCompat;
import androidx.preference.PreferenceFragmentCompat;
import androidx.appcompat.app.ActionBar;

public class SambesiPreferencesApplication extends AppCompatActivity {

    /**
     * This fragment only loads the resource and changes no entries afterwards.
     */
    public static class ApplicationPreferencesFragment extends PreferenceFragmentCompat {

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            addPreferencesFromResource(R.xml.sambesi_preferences_app);
        }
    }

    @Override
    public final void onPause() {

        super.onPause();
        // The static flag is set while this screen is paused and cleared in onResume, as in the
        // other screens of this package.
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
        ActionBarCompat.applyTheme(this);

        setContentView(R.layout.sambesi_settings_layout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            // The layout is the same one SambesiPreferences uses, so only this title and the
            // fragment class tell the two screens apart.
            toolbar.setTitle(R.string.library_title);
            setSupportActionBar(toolbar);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // As in SambesiPreferences, a new fragment replaces any fragment restored after
        // recreation.
        transaction.replace(R.id.container, new ApplicationPreferencesFragment());
        transaction.commit();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow closes the screen without setting a result. Other items return false.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }
}
