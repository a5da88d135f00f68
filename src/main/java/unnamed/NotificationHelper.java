/*
 * Static wrappers that ask a NotificationManager whether notifications are enabled and what
 * importance applies.
 */
package unnamed;

import android.app.NotificationManager;

public abstract class NotificationHelper {
    public static boolean areNotificationsEnabled(NotificationManager nm) {
        return nm.areNotificationsEnabled();
    }

    public static int getImportance(NotificationManager nm) {
        return nm.getImportance();
    }
}
