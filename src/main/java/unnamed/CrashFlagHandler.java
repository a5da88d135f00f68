package unnamed;

import android.content.Context;

/**
 * Uncaught-exception handler of the application: it notes the crash in the preferences
 * "SambesiMobile" (KEY_APP_CRASHED), so that the next start opens the login screen, and then hands
 * the exception on to the handler it wraps.
 */
public final class CrashFlagHandler implements Thread.UncaughtExceptionHandler {
    public final Context context;
    public final Thread.UncaughtExceptionHandler previous;

    public CrashFlagHandler(Context context, Thread.UncaughtExceptionHandler previous) {
        this.context = context;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // commit, not apply: the process is about to end.
        context.getSharedPreferences("SambesiMobile", 0).edit().putBoolean("KEY_APP_CRASHED", true).commit();
        // The flag is written before delegating because the wrapped handler may end the process.
        // Without a wrapped handler the exception goes no further.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
