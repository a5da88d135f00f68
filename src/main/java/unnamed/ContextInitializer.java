package unnamed;

import android.content.Context;

/**
 * What the settings screen runs while it sets up (the locator's helpers built against the
 * application context, as the shrinker had inlined them): the connection helpers, the stores and
 * the services. Only the database opening has a lasting effect.
 */
public final class ContextInitializer {
    private ContextInitializer() {
    }

    public static void initConnection(Context context, Context networkContext, Context apiContext) {
        // Both objects are built and then dropped, so only what their constructors do remains.
        new UserStore(networkContext);
        new RemoteApi(apiContext);
    }

    public static void initStores(Context context, Context databaseContext, Context applicationContext) {
        // databaseContext is the only argument used, and the other two are ignored.
        DatabaseHelper.getInstance(databaseContext);
    }

    public static void initServices(Context context, Context networkContext, Context apiContext, Context databaseContext) {
        initConnection(context, networkContext, apiContext);
        // context is passed twice, once as the screen's context and once as the application
        // context.
        initStores(context, databaseContext, context);
        new UserService(context);
    }
}
