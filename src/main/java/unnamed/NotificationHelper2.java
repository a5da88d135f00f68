package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * The sync's notifications about rejected uploads, a static that the shrinker had merged into one
 * class with library helpers.
 */
public final class NotificationHelper2 {

    /** Channel of the sync notifications. */
    public static final String CHANNEL_ID = "sync_errors";
    /** The screen listing the sync's event messages; it resets the counters when it opens. */
    public static final String ERROR_SCREEN = "ch.zenvovan.view.einstellungen.SynchronisationsFehler";

    private NotificationHelper2() {
    }

    /**
     * Shows (or replaces) the sync notification of one kind: 2 follow-up work items, 3 tasks,
     * 4 accident protocols. {@code count} is the number of messages of that kind since the sync
     * error screen was last opened; {@code message} is the text. Tapping it opens that screen.
     * Without the notification permission nothing is shown.
     */
    public static void show(int kind, int count, Context context, String message) {
        // The application context is preferred, so neither the manager nor the PendingIntent holds
        // on to an activity.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        NotificationManagerCompat manager = NotificationManagerCompat.from(app);
        // Checked first, so no channel is created while notifications are off.
        if (!manager.areNotificationsEnabled()) {
            return;
        }
        // Channels exist only from Android 8 on. The channel is created once, named after the app;
        // later calls find it and skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager system = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            if (system != null && system.getNotificationChannel(CHANNEL_ID) == null) {
                system.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        app.getApplicationInfo().loadLabel(app.getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        Intent open = new Intent().setClassName(app, ERROR_SCREEN).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Using the kind as request code keeps one PendingIntent per kind. FLAG_IMMUTABLE is
        // required when targeting Android 12 and later.
        PendingIntent pending = PendingIntent.getActivity(app, kind, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_warning)
                .setContentTitle(app.getApplicationInfo().loadLabel(app.getPackageManager()))
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setNumber(count)
                .setAutoCancel(true)
                .setContentIntent(pending);
        try {
            // The notification id is the kind, so a new message of a kind replaces the previous
            // one. Kinds 2, 3 and 4 show at most three notifications at once.
            manager.notify(kind, builder.build());
        } catch (SecurityException e) {
            // notification permission withdrawn meanwhile
        }
    }
}
