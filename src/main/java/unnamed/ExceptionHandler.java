package unnamed;

import android.widget.Toast;

/**
 * Shows on the UI thread that a configured map layer could not be created (kind 0: an operational
 * layer), also when its class needs the SDK's native core (UnsatisfiedLinkError).
 */
public final class ExceptionHandler implements Runnable {
    public final MapFragment fragment;
    public final Throwable exception;
    public final int kind;

    public ExceptionHandler(MapFragment fragment, Throwable exception, int kind) {
        this.fragment = fragment;
        this.exception = exception;
        this.kind = kind;
    }

    @Override
    public void run() {
        // No toast once the fragment has no activity. A null message is shown as "null" through
        // String.valueOf.
        if (fragment.getActivity() != null)
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.pr_gis_layer_fehler,
                    String.valueOf(exception.getMessage())), Toast.LENGTH_LONG).show();
    }
}
