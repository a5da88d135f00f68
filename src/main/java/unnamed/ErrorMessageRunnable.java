package unnamed;

import android.widget.Toast;

import ch.zenvovan.view.helper.OnlineAwareActivity;

/**
 * Shows a sync error message on the UI thread, chosen by kind: 2 ErsatzteileAuswahl and 3
 * ErsatzteileEinzelteileAuswahl (both through their ErsatzteileResultReceiver).
 */
public final class ErrorMessageRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final String message;

    public ErrorMessageRunnable(int kind, Object target, String message) {
        this.kind = kind;
        this.target = target;
        this.message = message;
    }

    @Override
    public void run() {
        // Kinds 2 and 3 share this path because both targets are an ErsatzteileResultReceiver.
        // Every other kind shows nothing.
        switch (kind) {
            case 2:
            case 3: {
                OnlineAwareActivity activity = ((ErsatzteileResultReceiver) target).activity;
                // The receiver's activity is the Context the toast needs.
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                return;
            }
            default:
                return;
        }
    }
}
