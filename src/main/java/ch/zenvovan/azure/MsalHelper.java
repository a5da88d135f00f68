/*
 * Holds the MSAL single-account client, the signed-in account and the scopes, and turns them into
 * access tokens. MsalSignInCallback stores the account after an interactive sign-in.
 * getSilentAccessToken then asks the client for a token for that account at the client's
 * configured default authority. When that request fails with an MSAL error, the user is sent back
 * to the Login screen and the method returns null.
 */
package ch.zenvovan.azure;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ch.zenvovan.R;
import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.view.Login;

import com.microsoft.identity.client.Account;
import com.microsoft.identity.client.AcquireTokenSilentParameters;
import com.microsoft.identity.client.SingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import java.util.Arrays;

import unnamed.DelayedTask;
import unnamed.DialogClickListener;

/**
 * The Azure sign-in helper of the application: the client application (authClient), the signed-in
 * account (database), the scopes (ereignislisteColumns) and the listener of the login screen
 * (gruppenColumns). The field names are those its callers use.
 */
public final class MsalHelper {
    /**
     * Stays null until MsalSignInCallback.onSuccess stores the signed-in account;
     * getSilentAccessToken requests its tokens for this account.
     */
    public Account database;
    public SingleAccountPublicClientApplication authClient;
    public final String[] ereignislisteColumns;
    public Object gruppenColumns;

    public MsalHelper() {
        super();
        // Splitting on '|' allows several scopes in one string; a string without '|' gives a
        // single scope.
        this.ereignislisteColumns = "api://00000000-0000-0000-0000-000000000000/api.sambesi.backend".split("\\|");
    }

    /**
     * The context must be an Activity, because an AlertDialog cannot be shown from the application
     * context; MsalSignInCallback passes the Login screen.
     */
    public static void showErrorDialog(MsalHelper repository, Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setNeutralButton(context.getString(R.string.ok), new DialogClickListener(3));
        builder.show();
    }

    /**
     * Needs the token-helper setup. Returns null on failure; an MSAL error also sends the user to
     * Login.
     */
    public String getSilentAccessToken() {
        // The authority is read from the client's own configuration, so the silent request targets
        // the authority the client is configured with.
        String authority = this.authClient.getConfiguration().getDefaultAuthority().getAuthorityURL().toString();
        AcquireTokenSilentParameters.Builder builder = (AcquireTokenSilentParameters.Builder) ((AcquireTokenSilentParameters.Builder) ((AcquireTokenSilentParameters.Builder) new AcquireTokenSilentParameters.Builder()
                .forAccount(this.database)).fromAuthority(authority)).withScopes(Arrays.asList(this.ereignislisteColumns));
        AcquireTokenSilentParameters parameters = new AcquireTokenSilentParameters(builder);
        try {
            // acquireTokenSilent waits for its result on the calling thread, which is why it can
            // throw InterruptedException.
            return this.authClient.acquireTokenSilent(parameters).getAccessToken();
        }
        catch (InterruptedException ex) {
            Log.e("MsalLogin", "Silent Token-Refresh interrupted: " + ex.getMessage(), ex);
            // Catching the exception cleared the interrupt flag; setting it again lets code
            // further up still see the interruption.
            Thread.currentThread().interrupt();
            return null;
        }
        catch (MsalException ex) {
            Log.e("MsalLogin", "Silent Token-Refresh failed: " + ex.getMessage(), ex);
            SambesiMobile mobile = SambesiMobile.instance;
            // Posting to the main looper runs the task on the UI thread, whichever thread called
            // this method.
            new Handler(Looper.getMainLooper()).post(new DelayedTask(10, mobile));
            Intent intent = new Intent(SambesiMobile.instance, Login.class);
            // The flags start Login as a new task and clear the existing one, so the user cannot
            // go back.
            intent.setFlags(268468224);
            // The application object is used as the context here, so the Login intent can only
            // start because the new-task flag is set above.
            SambesiMobile.instance.startActivity(intent);
            return null;
        }
    }
}
