package unnamed;

import android.widget.Toast;

/** Shows a message on the UI thread, chosen by kind: 1 the contact download of KontakteUebersicht (FragmentHolder). */
public final class TextTask implements Runnable {
    public final int kind;
    public final Object target;
    public final String message;

    public TextTask(int kind, Object target, String message) {
        this.kind = kind;
        this.target = target;
        this.message = message;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // target must be a FragmentHolder, whose activity is the toast's context. Other
                // kinds show nothing.
                Toast.makeText(((FragmentHolder) target).activity, message, Toast.LENGTH_LONG).show();
                return;
            default:
                return;
        }
    }
}
