/*
 * Handles messages on the constructing thread's looper, or the main looper when that thread has
 * none; message code 1 triggers an availability check that can post an error notification carrying
 * a resolution intent.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class AvailabilityHandler extends LooperHandler {

    public AvailabilityHandler(final AvailabilityChecker availability, Context context) {
        // Falling back to the main looper keeps construction from failing on a thread without a
        // looper.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = availability;
        // Only the application context is kept, so the handler holds no shorter-lived context.
        this.context = context.getApplicationContext();
    }

    public final AvailabilityChecker availability;
    public final Context context;

    @Override
    public final void handleMessage(final Message msg) {
        if (msg.what != 1) {
            int i = msg.what;
            Log.w("GoogleApiAvailability", new StringBuilder(50).append("Don't know how to handle this message: ").append(i).toString());
            return;
        }
        final int status = availability.checkAvailability(context, AvailabilityConstants.REQUIRED_VERSION);
        // Only these status codes lead to a notification
        if (status != 1 && status != 2 && status != 3 && status != 9) {
            return;
        }
        Intent intent = availability.createResolutionIntent(context, status, "n");
        // A missing resolution intent yields a null PendingIntent instead of a failure.
        availability.showErrorNotification(context, status,
                intent == null ? null : PendingIntent.getActivity(context, 0, intent, 201326592));
    }
}
