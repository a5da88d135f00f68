/*
 * On receiving an OtpSession, increments the activity's counter l, then runs or defers a
 * DelayedTask for that activity. Finally it posts a CallbackRunnable to the UI thread.
 */
package unnamed;

import com.yubico.yubikit.android.ui.OtpActivity;

public final class OtpActivityCallback implements ClientSettings {
    public final OtpActivity activity;

    public OtpActivityCallback(OtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void invoke(Object obj) {
        OtpSession session = (OtpSession) obj;
        OtpActivity otpActivity = activity;
        otpActivity.l++;
        DelayedTask task = new DelayedTask(11, otpActivity);
        // If the session's executor has already terminated, the task runs now. Otherwise it is
        // stored as the session's closeAction instead.
        if (session.executor.isTerminated()) {
            task.run();
        } else {
            session.closeAction = task;
        }

        otpActivity.runOnUiThread(new CallbackRunnable(12, otpActivity));
    }
}
