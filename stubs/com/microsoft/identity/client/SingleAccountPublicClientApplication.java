// Stand-in for the Microsoft sign-in library (MSAL): the single-account client. Interactive sign-in asks
// for the account name in a dialog and signs that account in; tokens are unsigned JWTs for the requested
// scope's resource (aud), the account (preferred_username) and one hour (exp), as the server stand-in
// accepts them. The signed-in account is kept in the preferences "msal_stand_in" like the library's cache.
package com.microsoft.identity.client;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import com.microsoft.identity.client.exception.MsalException;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Date;
import java.util.List;

public class SingleAccountPublicClientApplication implements ISingleAccountPublicClientApplication {
    static final String AUTHORITY = "https://login.microsoftonline.com/common";
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    SingleAccountPublicClientApplication(Context context) {
        this.context = context;
    }

    SharedPreferences cache() {
        return context.getSharedPreferences("msal_stand_in", Context.MODE_PRIVATE);
    }

    IAccount currentAccount() {
        String name = cache().getString("account", null);
        return name == null ? null : new Account(name, AUTHORITY);
    }

    public PublicClientApplicationConfiguration getConfiguration() {
        // Always the fixed common authority, unlike MSAL, which takes the default authority from
        // the configuration the client was created with.
        return new PublicClientApplicationConfiguration(AUTHORITY);
    }

    @Override
    public void getCurrentAccountAsync(CurrentAccountCallback callback) {
        IAccount account = currentAccount();
        main.post(() -> callback.onAccountLoaded(account));
    }

    @Override
    public void signIn(SignInParameters parameters) {
        AuthenticationCallback callback = parameters.callback;
        if (currentAccount() != null) {
            main.post(() -> callback.onError(new MsalException("invalid_parameter", "An account is already signed in.")));
            return;
        }
        main.post(() -> {
            EditText accountInput = new EditText(parameters.activity);
            accountInput.setHint("name@example.com");
            if (parameters.loginHint != null) {
                accountInput.setText(parameters.loginHint);
            }
            new AlertDialog.Builder(parameters.activity)
                    .setTitle("Sign in")
                    .setView(accountInput)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        String name = accountInput.getText().toString().trim();
                        if (name.isEmpty()) {
                            callback.onCancel();
                            return;
                        }
                        cache().edit().putString("account", name).commit();
                        callback.onSuccess(result(new Account(name, AUTHORITY), parameters.scopes));
                    })
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onCancel())
                    .setOnCancelListener(dialog -> callback.onCancel())
                    .show();
        });
    }

    @Override
    public void signOut(SignOutCallback callback) {
        cache().edit().remove("account").commit();
        main.post(callback::onSignOut);
    }

    @Override
    public void acquireTokenSilentAsync(AcquireTokenSilentParameters parameters) {
        // The token is built on the main thread inside the posted task, while MSAL does its silent
        // work off the main thread and only delivers the callback there.
        main.post(() -> {
            try {
                parameters.callback.onSuccess(acquireTokenSilent(parameters));
            } catch (MsalException e) {
                parameters.callback.onError(e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
    }

    @Override
    public IAuthenticationResult acquireTokenSilent(AcquireTokenSilentParameters parameters) throws MsalException, InterruptedException {
        IAccount account = currentAccount();
        // Only the signed-in account is checked; the requested authority and scopes never make a
        // request fail here, whereas MSAL can answer a silent request with an error that calls for
        // interactive sign-in.
        if (account == null || parameters.account == null || !account.getUsername().equalsIgnoreCase(parameters.account.getUsername())) {
            throw new MsalException("no_account_found", "No signed-in account matches the request.");
        }
        return result(account, parameters.scopes);
    }

    static IAuthenticationResult result(IAccount account, List<String> scopes) {
        String scope = scopes.isEmpty() ? "" : scopes.get(0);
        // The resource is the scope without its last path segment (api://<app id>/<scope name> -> api://<app id>).
        int cut = scope.startsWith("api://") ? scope.indexOf('/', "api://".length()) : -1;
        String audience = cut > 0 ? scope.substring(0, cut) : scope;
        // Each call makes a new token valid for an hour from now, where MSAL hands back its cached
        // token until that nears expiry.
        long expires = System.currentTimeMillis() / 1000 + 3600;
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String claims = "{\"aud\":\"" + audience + "\",\"preferred_username\":\"" + account.getUsername().replace("\"", "")
                + "\",\"exp\":" + expires + "}";
        String token = encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".";
        return new AuthenticationResult(token, account, new Date(expires * 1000), scopes.toArray(new String[0]));
    }
}
