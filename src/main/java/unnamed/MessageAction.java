package unnamed;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Shows a server message on the UI thread. Kind 0: the message of a spare-part download
 * (SambesiDownloadReceiver of SparePartListFragment, DownloadType 34, status 2).
 */
public final class MessageAction implements Runnable {
    public final int kind;
    public final Object target;
    public final String message;

    public MessageAction(int kind, Object target, String message) {
        this.kind = kind;
        this.target = target;
        this.message = message;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
            default:
                // Every kind expects a SambesiDownloadReceiver whose target is a Fragment;
                // anything else throws ClassCastException.
                Fragment fragment = (Fragment) ((SambesiDownloadReceiver) this.target).target;
                // If the fragment is detached by the time this runs, the message is dropped.
                if (fragment.getActivity() != null) {
                    Toast.makeText(fragment.getActivity(), this.message, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
