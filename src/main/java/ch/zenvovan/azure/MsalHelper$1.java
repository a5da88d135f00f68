/*
 * Handles a failed start-up of the Azure sign-in client during login. It logs the exception, then
 * hands a localized error text and the Login screen to MsalHelper.showErrorDialog.
 */
package ch.zenvovan.azure;

import android.util.Log;

import ch.zenvovan.R;
import ch.zenvovan.view.Login;

import com.microsoft.identity.client.exception.MsalException;


public final class MsalHelper$1 {
  public final MsalHelper repository;

  public final Login login;

  public MsalHelper$1(MsalHelper repository, Login login) {
    this.repository = repository;
    this.login = login;
  }
  
  /**
   * The log keeps the full exception, but the dialog shows only the fixed resource text.
   */
  public final void onError(MsalException exception) {
    Log.e("MsalLogin", "Initialization of Azure Client failed: " + exception.toString(), exception);
    Login login = this.login;
    String string = login.getString(R.string.firmenkonto_init_fehler);
    MsalHelper.showErrorDialog(this.repository, login, string);
  }
}
