package unnamed;

import ch.zenvovan.view.Login;

/**
 * The login screen's listener in the Azure helper: when the signed-in account is known or changes,
 * the login screen redraws, showing or hiding the row that signs that account in.
 */
public final class LoginCallback {
    public final Login login;

    public LoginCallback(Login login) {
        this.login = login;
    }

    public void onAccountChanged() {
        // The redraw touches views, so it runs on the UI thread whichever thread reports the
        // change.
        this.login.runOnUiThread(this.login::updateOnlineState);
    }
}
