package unnamed;

import android.widget.Toast;

import com.esri.arcgisruntime.layers.Layer;

/**
 * Map layer events, by kind. Kind 1: building the base map failed (target: the exception), shown
 * as a toast. Kind 2: a feature service layer finished loading (target: the layer), checked by
 * MapFragment.isLayerLoaded.
 */
public final class LayerEventHandler implements Runnable {
    public final int kind;
    public final MapFragment fragment;
    public final Object target;

    public LayerEventHandler(int kind, MapFragment fragment, Object target) {
        this.kind = kind;
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // No toast once the fragment has no activity. getString also needs an attached
                // fragment.
                if (fragment.getActivity() != null)
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.pr_gis_basiskarte_fehler,
                            String.valueOf(((Exception) target).getMessage())), Toast.LENGTH_LONG).show();
                return;
            case 2:
                // Unlike the load listeners, this does not stop the refresh spinner.
                fragment.isLayerLoaded((Layer) target);
                return;
            default:
                return;
        }
    }
}
