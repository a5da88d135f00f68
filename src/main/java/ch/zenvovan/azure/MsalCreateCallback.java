package ch.zenvovan.azure;

import ch.zenvovan.view.Login;

import com.microsoft.identity.client.Account;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.SingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import unnamed.LoginCallback;

/**
 * Called when the Azure client application is created: keeps the client in the helper, loads the
 * account that is still signed in and tells the login screen's listener, so that the login
 * screen can offer it. Creation errors go to MsalHelper$1.
 */
public final class MsalCreateCallback implements IPublicClientApplication.ISingleAccountApplicationCreatedListener {
  public final MsalHelper helper;

  public final Login login;

  public MsalCreateCallback(MsalHelper helper, Login login) {
    this.helper = helper;
    this.login = login;
  }

  @Override
  public final void onCreated(ISingleAccountPublicClientApplication application) {
    // The cast expects the created single-account client to be a
    // SingleAccountPublicClientApplication. It is stored before the account is loaded because
    // getSilentAccessToken reads authClient.
    this.helper.authClient = (SingleAccountPublicClientApplication) application;
    application.getCurrentAccountAsync(new ISingleAccountPublicClientApplication.CurrentAccountCallback() {
      @Override
      public void onAccountLoaded(IAccount activeAccount) {
        // A null account is stored as null, because casting null does not throw.
        helper.database = (Account) activeAccount;
        notifyListener();
      }

      @Override
      public void onAccountChanged(IAccount priorAccount, IAccount currentAccount) {
        // The current account replaces the prior one, and the listener is told in the same way as
        // on the first load.
        helper.database = (Account) currentAccount;
        notifyListener();
      }

      @Override
      public void onError(MsalException exception) {
        // Errors while loading the account are handled in the same way as creation errors.
        new MsalHelper$1(helper, login).onError(exception);
      }
    });
  }

  final void notifyListener() {
    // The instanceof check also skips a null listener, so a notification before the login screen
    // sets gruppenColumns does nothing.
    if (this.helper.gruppenColumns instanceof LoginCallback) {
      ((LoginCallback) this.helper.gruppenColumns).onAccountChanged();
    }
  }

  @Override
  public final void onError(MsalException exception) {
    new MsalHelper$1(this.helper, this.login).onError(exception);
  }
}
