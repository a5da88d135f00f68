/*
 * Checks the entered connection settings in the background and reports the outcome in a dialog.
 * The constructor runs on the UI thread, marks the app as busy and shows a non-cancelable progress
 * dialog whose only reference is kept in the app's contextRef. doInBackground asks the fragment's
 * settings helper for remote data, passing its version name, and turns the answer into one message
 * string. onPostExecute and onCancelled get the progress dialog back through contextRef, dismiss
 * it and clear the busy flag; onPostExecute then shows an alert for the result.
 */
package ch.zenvovan.view.einstellungen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.text.Html;

import androidx.fragment.app.FragmentActivity;

import ch.zenvovan.R;
import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.helper.ServiceResult;

import java.lang.ref.WeakReference;

import unnamed.DismissDialogListener;
import unnamed.ExitDialogListener;

/**
 * Testen der Verbindungsinformationen welche zuvor eingegeben wurden
 * 
 * @see SambesiPreferences
 */
public final class ConnectionTestTask extends AsyncTask<Void, Void, String> {

	public static final int NONE = 0x00000000;
	public final SambesiPreferencesInfo.SambesiPreferencesFragment fragment;
	public final Context context;
	/**
	 * Holds the server's version text after a version mismatch; it stays empty in every other
	 * case.
	 */
	public String errorMessage = "";

	public ConnectionTestTask(SambesiPreferencesInfo.SambesiPreferencesFragment fragment, FragmentActivity activity) {
		this.fragment = fragment;
		this.context = activity;
		// The isTaskRunning flag stays set while the test runs; onPostExecute and onCancelled clear it
		// again.
		fragment.app.isTaskRunning = true;
		final ProgressDialog dlg = new ProgressDialog(activity);
		dlg.setTitle("");
		dlg.setMessage(Html.fromHtml(fragment.getString(R.string.connecting_server)));
		dlg.setIndeterminate(true);
		dlg.setCancelable(false);
		// Only a weak reference is stored, so the dialog can be collected with its activity; both
		// callbacks check for null before dismissing.
		fragment.app.contextRef = new WeakReference<>(dlg);
		dlg.show();
	}

	@Override
	public final void onPostExecute(String errorMessage) {
		SambesiPreferencesInfo.SambesiPreferencesFragment parent = fragment;
		SambesiMobile app = parent.app;
		Activity activity = parent.getActivity();
		app.isTaskRunning = false;
		final ProgressDialog dlg = (ProgressDialog) app.contextRef.get();
		if (dlg != null && dlg.isShowing()) dlg.dismiss();
		// Releases any orientation lock so the screen may rotate again.
		if (!app.isTaskRunning) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		// The result encodes three outcomes: an empty string shows nothing, a "*V*" prefix marks a
		// version mismatch, and any other text is shown in an alert, titled as an error unless it is
		// the success text.
		if (errorMessage != null && !errorMessage.equals("") && !errorMessage.startsWith("*V*")) {
			final AlertDialog.Builder dialog = new AlertDialog.Builder(parent.getActivity());
			// The success message uses this same alert, so the title is left blank when the text
			// equals the success string.
			dialog.setTitle(errorMessage.equals(parent.getString(R.string.msgConnectionSucceeded)) ? "" : parent.getString(R.string.error));
			dialog.setMessage(errorMessage);
			dialog.setPositiveButton(parent.getString(R.string.dismiss), new DismissDialogListener(6));
			dialog.show();
		} else if (errorMessage != null && errorMessage.startsWith("*V*")) {
			// Strips the three-character prefix, so "*V*1.3" leaves "1.3" in the public field,
			// where the yes-listener can reach it through the task it is given.
			this.errorMessage = errorMessage.substring("*V*".length());
			final AlertDialog.Builder dialog = new AlertDialog.Builder(parent.getActivity());
			dialog.setTitle(parent.getString(R.string.error));
			dialog.setMessage(parent.getString(R.string.msgInvalidVersion));
			dialog.setNegativeButton(parent.getString(R.string.no), new DismissDialogListener(6));
			dialog.setPositiveButton(parent.getString(R.string.yes), new ExitDialogListener(2, this));
			dialog.show();
		}
	}

	@Override
	public final void onCancelled() {
		FragmentActivity activity = fragment.requireActivity();
		// When the activity is already finishing, the dialog and the busy flag are left untouched.
		if (!activity.isFinishing()) {
			SambesiMobile app = (SambesiMobile)context.getApplicationContext();
			app.isTaskRunning = false;
			final ProgressDialog dlg = (ProgressDialog) app.contextRef.get();
			if (dlg != null && dlg.isShowing()) dlg.dismiss();
		}
	}

	@Override
	public final String doInBackground(Void... params) {
		SambesiPreferencesInfo.SambesiPreferencesFragment parent = fragment;
		try {
			CharSequence newVersion;
			ServiceResult result = parent.settingsHelper.loadRemoteData(parent.versionName);
			// Example with version name "1.2": an error text or an empty result gives the failure
			// message, a result "1.3" gives "*V*1.3", and "1.2" gives the success message.
			if (result.getError() != null && result.getError().length() > 0)
				return parent.getString(R.string.msgConnectionFailed);
			else if (result.getResult() == null || result.getResult().length() <= 0)
				return parent.getString(R.string.msgConnectionFailed);
			else if(!parent.versionName.equals((newVersion = result.getResult())))
					return ("*V*" + newVersion.toString());
			else
			return  parent.getString(R.string.msgConnectionSucceeded);
		} catch (Exception x) {
			// Any exception, including one from the remote call, is reported as a plain connection
			// failure.
			return parent.getString(R.string.msgConnectionFailed);
		}
	}
}
