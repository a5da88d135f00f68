package unnamed;

import android.content.Context;

/** The sync's notification about rejected uploads, as called by the accident protocol sync. */
public final class SyncLogger {

    private SyncLogger() {
    }

    /** See {@link NotificationHelper2#show}. */
    public static void showMessage(int kind, int count, Context context, String message) {
        // Only delegates, with the same argument order.
        NotificationHelper2.show(kind, count, context, message);
    }
}
