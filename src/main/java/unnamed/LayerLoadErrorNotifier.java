package unnamed;

import android.widget.Toast;

import com.esri.arcgisruntime.ArcGISRuntimeException;

/** Toast of a layer that failed to load (an error without a cause). */
public final class LayerLoadErrorNotifier implements Runnable {
    public final MapFragment fragment;
    public final ArcGISRuntimeException error;

    public LayerLoadErrorNotifier(MapFragment fragment, ArcGISRuntimeException error) {
        this.fragment = fragment;
        this.error = error;
    }

    @Override
    public void run() {
        // Skipped once the fragment has no activity, since getString needs an attached fragment.
        if (fragment.getActivity() != null)
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.pr_gis_layer_fehler, error.getMessage()), Toast.LENGTH_LONG).show();
    }
}
