/*
 * Handles a failed Azure sign-out. It logs the exception, then passes a localized error text and
 * the given activity to MsalHelper.showErrorDialog.
 */
package ch.zenvovan.azure;

import android.app.Activity;
import android.util.Log;

import ch.zenvovan.R;
import com.microsoft.identity.client.exception.MsalException;


public final class MsalHelper$5 {
  public final MsalHelper repository;

  public final Activity activity;

  public MsalHelper$5(MsalHelper repository, Activity activity) {
    this.repository = repository;
    this.activity = activity;
  }
  
  /**
   * The error text comes from the activity's resources, so the activity must still be usable when
   * this runs.
   */
  public final void onError(MsalException exception) {
    Log.e("MsalLogin", "Sign out account failed: " + exception, exception);
    Activity activity = this.activity;
    String string = activity.getString(R.string.firmenkonto_abmelden_fehler);
    MsalHelper.showErrorDialog(this.repository, activity, string);
  }
}
