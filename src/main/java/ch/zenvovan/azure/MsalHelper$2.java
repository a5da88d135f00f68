/*
 * Receives the result of a silent Azure sign-in started from the Login screen. On success it
 * stores the account on the helper and the full result on the application singleton, closes the
 * progress dialog, and only then notifies the listener. On error it logs the failure, closes the
 * dialog and shows an error.
 */
package ch.zenvovan.azure;

import android.app.ProgressDialog;
import android.util.Log;

import ch.zenvovan.view.Login;

import com.microsoft.identity.client.Account;
import com.microsoft.identity.client.IAuthenticationResult;

import ch.zenvovan.control.SambesiMobile;
import com.microsoft.identity.client.SilentAuthenticationCallback;
import com.microsoft.identity.client.exception.MsalException;

import unnamed.CacheEvictionListener;

public final class MsalHelper$2 implements SilentAuthenticationCallback {
  public final MsalHelper repository;

  public final ProgressDialog progressDialog;

  public final CacheEvictionListener listener;

  public final Login login;

  public MsalHelper$2(CacheEvictionListener listener, MsalHelper repository, ProgressDialog progressDialog, Login login) {
    this.repository = repository;
    this.progressDialog = progressDialog;
    this.listener = listener;
    this.login = login;
  }
  
  @Override
  public final void onError(MsalException exception) {
    Log.e("MsalLogin", "Authentication failed: " + exception.toString(), exception);
    this.progressDialog.cancel();
    Login login = this.login;
    // Unlike the start-up and sign-out errors, the dialog shows the exception's own message
    // instead of a resource text.
    String string = exception.getMessage();
    MsalHelper.showErrorDialog(this.repository, login, string);
  }
  
  @Override
  public final void onSuccess(IAuthenticationResult result) {
    // The account and the result are stored before onAuthenticated runs, so code reached from the
    // listener can already read them through the helper and SambesiMobile.instance.
    this.repository.database = (Account) result.getAccount();
    SambesiMobile.instance.azureAuthResult = result;
    this.progressDialog.cancel();
    this.listener.onAuthenticated();
  }
}
