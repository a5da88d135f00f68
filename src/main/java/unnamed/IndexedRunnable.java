/*
 * Shows a long toast for a map layer that failed to load. The toast text holds the error message
 * and its cause's message, joined by " / ". Nothing is shown when the fragment has no activity.
 */
package unnamed;

import android.widget.Toast;

import com.esri.arcgisruntime.ArcGISRuntimeException;

/** Toast of a layer that failed to load, by kind. Kind 2: the error with its cause. */
public final class IndexedRunnable implements Runnable {
    public final MapFragment fragment;
    public final ArcGISRuntimeException error;
    public final int kind;

    public IndexedRunnable(MapFragment fragment, ArcGISRuntimeException error, int kind) {
        this.fragment = fragment;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Without an activity there is no context for the toast, and getString would fail.
        if (fragment.getActivity() == null)
            return;
        // Without a cause, the part after " / " stays empty, as in "timeout / ".
        String cause = error.getCause() != null ? error.getCause().getMessage() : "";
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.pr_gis_layer_fehler, error.getMessage() + " / " + cause),
                Toast.LENGTH_LONG).show();
    }
}
