// Stand-in for the Microsoft sign-in library (MSAL): creates the client application.
package com.microsoft.identity.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PublicClientApplication {
    /** Creates the single-account client; the listener hears of it on the main thread. */
    public static void createSingleAccountPublicClientApplication(Context context,
            IPublicClientApplication.ISingleAccountApplicationCreatedListener listener) {
        SingleAccountPublicClientApplication application = new SingleAccountPublicClientApplication(context.getApplicationContext());
        new Handler(Looper.getMainLooper()).post(() -> listener.onCreated(application));
    }

    /** The library's form with a configuration resource; the stand-in reads no configuration. */
    public static void createSingleAccountPublicClientApplication(Context context, int configFileResourceId,
            IPublicClientApplication.ISingleAccountApplicationCreatedListener listener) {
        createSingleAccountPublicClientApplication(context, listener);
    }
}
