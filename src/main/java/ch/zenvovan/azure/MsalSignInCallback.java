/*
 * Receives the outcome of the interactive MSAL sign-in started from the Login screen and passes it
 * on. The account goes to the shared MsalHelper and the result to the application; errors end in a
 * dialog on Login.
 */
package ch.zenvovan.azure;

import android.app.ProgressDialog;
import android.util.Log;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.view.Login;

import com.microsoft.identity.client.Account;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.exception.MsalException;

import unnamed.CacheEvictionListener;

/**
 * Interactive sign-in callback used during login; like MsalHelper$2 for the silent case, every
 * outcome closes the progress dialog.
 */
public final class MsalSignInCallback implements AuthenticationCallback {
  public final MsalHelper repository;

  public final ProgressDialog progressDialog;

  public final CacheEvictionListener listener;

  public final Login login;

  public MsalSignInCallback(CacheEvictionListener listener, MsalHelper repository, ProgressDialog progressDialog, Login login) {
    this.repository = repository;
    this.progressDialog = progressDialog;
    this.listener = listener;
    this.login = login;
  }

  @Override
  public final void onSuccess(IAuthenticationResult result) {
    // The account is stored before the listener runs, so anything the listener triggers can
    // already call getSilentAccessToken.
    this.repository.database = (Account) result.getAccount();
    SambesiMobile.instance.azureAuthResult = result;
    this.progressDialog.cancel();
    this.listener.onAuthenticated();
  }

  @Override
  public final void onError(MsalException exception) {
    Log.e("MsalLogin", "Sign-in failed: " + exception, exception);
    this.progressDialog.cancel();
    // Login is passed as the dialog's context because the dialog needs an Activity.
    MsalHelper.showErrorDialog(this.repository, this.login, exception.getMessage());
  }

  @Override
  public final void onCancel() {
    this.progressDialog.cancel();
    // A cancelled sign-in shows no message; only the Azure-login flag is cleared.
    SambesiMobile.instance.isAzureLogin = false;
  }
}
