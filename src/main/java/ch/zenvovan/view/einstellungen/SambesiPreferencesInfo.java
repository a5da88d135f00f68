/*
 * Shows the app information and preferences screen. onCreate sets up a toolbar with an up arrow
 * and places a new SambesiPreferencesFragment into main_content_frame. The fragment fills the
 * version, a formatted timestamp and copyable contact entries from the preference XML, and
 * attaches a CacheEvictionListener to the check-for-updates entry. checkForUpdates runs an update
 * check only when storage permission is present; otherwise it requests permission with code 2, and
 * the activity's onRequestPermissionsResult calls checkForUpdates again on the fragment once
 * permission is granted. Orientation stays locked while app.isTaskRunning is true, and after
 * recreation a progress dialog is shown again in that state.
 */
package ch.zenvovan.view.einstellungen;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;

import java.lang.ref.WeakReference;

import unnamed.ActionBarCompat;
import androidx.preference.PreferenceFragmentCompat;
import unnamed.CacheEvictionListener;
import org.threeten.bp.format.FormatStyle;
import unnamed.TeilgebietRepository;
import unnamed.UserStore;
import androidx.fragment.app.FragmentManager;
import org.threeten.bp.ZoneId;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;

/**
 * Activity für die Anwendungsinformationen.
 */
public class SambesiPreferencesInfo extends AppCompatActivity
{
	@Override
    public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

        ActionBarCompat.setup(this);
        
		// Layout setzen
		setContentView(R.layout.sambesi_preferences_info);

        // The toolbar is optional in the layout. Without it no support action bar is set, so no up
        // arrow is shown and android.R.id.home never reaches onOptionsItemSelected.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null)
        {
            toolbar.setTitle(R.string.mnuPreferences);
            setSupportActionBar(toolbar);
            
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null)
            {
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

		// Preferences laden
		FragmentManager fm = getSupportFragmentManager();
		// replace places the fragment into the frame and commit commits it.
		FragmentTransaction transaction = fm.beginTransaction();
		// A new fragment is created on every onCreate, including after recreation, and replace
		// swaps out any fragment the manager restored into main_content_frame.
		SambesiPreferencesFragment fragment = new SambesiPreferencesFragment();

		transaction.replace(R.id.main_content_frame, fragment);

		transaction.commit();
	}

	/** {@inheritDoc} */
	@Override
    public final boolean onOptionsItemSelected(MenuItem item)
	{
		int itemId = item.getItemId();

		// Only the home/up item is handled, by closing the activity; any other item returns false
		// so default menu handling goes on.
		if (itemId==android.R.id.home)
		{
            finish();

            return true;
		}

		return false;
	}
	
	/** {@inheritDoc} */
	@Override
    public final void onPause()
	{
		super.onPause();

		// syncPaused is a static flag shared with AutomaticSyncService and the other screens. Each
		// screen sets it true on pause and false on resume, so whichever screen resumed last
		// decides its value.
		AutomaticSyncService.syncPaused = true;
	}

	/** {@inheritDoc} */
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		switch (requestCode)
		{
			// Code 2 matches the request code checkForUpdates passes to
			// UserStore.requestStoragePermission; any other code is ignored.
			case 2 :
			{
				// Wenn die Berechtigung erteilt wird, eine Aktualisierungsprüfung ausführen
				if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED))
				{
					// An empty grantResults array, as returned when the request is interrupted,
					// counts as denied here.
					Toast.makeText(this, getString(R.string.permission_storage_failed), Toast.LENGTH_LONG).show();

					return;
				}

				// Aktualisierungsprüfung im Fragment starten
				SambesiPreferencesFragment sambesiPreferenceFragment = (SambesiPreferencesFragment) getSupportFragmentManager().findFragmentById(R.id.main_content_frame);

				// The cast assumes the frame holds the SambesiPreferencesFragment placed in
				// onCreate; if no fragment is found, the check is simply not started.
				if (sambesiPreferenceFragment != null)
				{
					sambesiPreferenceFragment.checkForUpdates();
				}

				break;
			}
		}
	}

	/** {@inheritDoc} */
	@Override
    public final void onResume()
	{
		super.onResume();

		AutomaticSyncService.syncPaused = false;
	}

	public static class SambesiPreferencesFragment extends PreferenceFragmentCompat
	{
		/**
		 * Stays "-" when the package lookup in onCreate fails.
		 */
		public String versionName = "-";
		public SambesiMobile app;
		/**
		 * Only the latest task is kept; an earlier one that has not finished is cancelled before
		 * it is replaced.
		 */
		public ConnectionTestTask updateCheckTask = null;
		public TeilgebietRepository settingsHelper;
	
		@Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey)
		{
			addPreferencesFromResource(R.xml.sambesi_preferences_info);
		}

		/**
		 * Überprüft auf Software-Aktualisierungen.
		 */
		public final void checkForUpdates()
		{
			// Without permission only the request is made and no check starts now; the grant later
			// arrives in the activity's onRequestPermissionsResult, which calls this method again.
			boolean appInstallationPermitted = UserStore.hasStoragePermission(getActivity());
	
			if (!appInstallationPermitted)
			{
				UserStore.requestStoragePermission(getActivity(), 2);
			}
	
			if (appInstallationPermitted)
			{
				// The orientation is locked while the check runs; onResume unlocks it only when
				// app.isTaskRunning is false.
				requireActivity().setRequestedOrientation(ActionBarCompat.getLockedOrientation(getActivity()));
	
				// getStatus is PENDING or RUNNING for a task that has not finished, so such a task
				// is cancelled with interruption.
				if (updateCheckTask!=null && updateCheckTask.getStatus() != AsyncTask.Status.FINISHED)
				{
					updateCheckTask.cancel(true);
				}
	
				// An AsyncTask can be executed only once, so every check needs a fresh instance.
				updateCheckTask = new ConnectionTestTask(this, getActivity());
	
				updateCheckTask.execute();
			}
		}
		
		/** {@inheritDoc} */
		@Override
	    public final void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
	
			// The application context is cast to SambesiMobile; its isTaskRunning and contextRef
			// fields are shared across screens.
			app = (SambesiMobile) requireActivity().getApplicationContext();
			settingsHelper = new TeilgebietRepository(getActivity().getApplication());

			// Version anzeigen
			EditTextPreference sambesiVersionPref = (EditTextPreference) findPreference("sambesi_version");
			if (sambesiVersionPref != null)
			{
				try
				{
					versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
				}
				catch (PackageManager.NameNotFoundException e)
				{
					// Nichts tun, versionName enthält bereits einen Platzhalter
				}
		
				sambesiVersionPref.setSummary(versionName);
			}

			// Build-Zeit
			EditTextPreference sambesiBuildTimePref = (EditTextPreference) findPreference("sambesi_buildtime");
			if (sambesiBuildTimePref != null)
			{
				try
				{
					// The fixed long value is formatted with medium date and time style in the
					// device time zone; any exception leaves the summary defined in the XML.
					sambesiBuildTimePref.setSummary(settingsHelper.lockState.formatDateTime(FormatStyle.MEDIUM, FormatStyle.MEDIUM, 1776695920371L, ZoneId.systemDefault()));
				}
				catch (Exception e)
				{
					// Nichts tun, es gibt keinen Zeitstempel
				}
			}

			EditTextPreference sambesiPhonePref = (EditTextPreference) findPreference("sambesi_about_telefon");
			// Copying is switched on for each contact entry only if it is still off, so repeated
			// onCreate calls do not repeat it.
			if (sambesiPhonePref != null && !sambesiPhonePref.isCopyingEnabled())
			{
				sambesiPhonePref.setCopyingEnabled(true);
			}

			EditTextPreference sambesiWebsitePref = (EditTextPreference) findPreference("sambesi_about_website");
			if (sambesiWebsitePref != null && !sambesiWebsitePref.isCopyingEnabled())
			{
				sambesiWebsitePref.setCopyingEnabled(true);
			}

			// Orientation is unlocked only when no task is running; otherwise the lock set in
			// checkForUpdates stays in place.
			if (!app.isTaskRunning)
			{
				getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
			}

			// Beim Neustart des Fragments den Fortschrittsbalken neu anzeigen.
			if (savedInstanceState != null && app.isTaskRunning)
			{
				// Only after recreation with a task still running: a new indeterminate progress
				// dialog is shown and kept in app.contextRef through a WeakReference, so the
				// application does not keep it reachable.
				app.contextRef = new WeakReference<>(ProgressDialog.show(getActivity(), "", Html.fromHtml(getString(R.string.label_ps_dbupdating)), true));
			}

			Preference checkUpdatesPref = findPreference("sambesi_check_for_updates");
			if (checkUpdatesPref != null)
			{
				checkUpdatesPref.setOnPreferenceClickListener(new CacheEvictionListener(this));
			}
		}
		
		/** {@inheritDoc} */
		@Override
	    public final void onResume()
		{
			super.onResume();

			// Repeats the unlock on every resume, so orientation is freed once app.isTaskRunning
			// has gone false.
			if (!app.isTaskRunning)
			{
				requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
			}
		}
	}
}
