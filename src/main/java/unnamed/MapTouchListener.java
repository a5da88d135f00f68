package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.List;

/**
 * Taps on the map: a single tap identifies the features of every layer under the tapped point
 * (tolerance 12 dp, one feature per layer) and hands the results to
 * MapFragment.handleIdentifyResults. Other gestures are left to the map.
 */
public final class MapTouchListener implements View.OnTouchListener {
    /**
     * In density-independent pixels, as identifyLayersAsync expects.
     */
    public static final double TOLERANCE = 12;

    public final MapFragment fragment;
    public final MapView mapView;
    public final GestureDetector gestureDetector;

    public MapTouchListener(MapFragment fragment, Context context, MapView mapView) {
        this.fragment = fragment;
        this.mapView = mapView;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap fires only after the double-tap window has passed, so a
                // double-tap zoom does not also identify.
                identify(Math.round(e.getX()), Math.round(e.getY()));
                return true;
            }
        });
    }

    /** Identifies the features under the screen point (x, y) and shows them. */
    public void identify(int x, int y) {
        // false asks for features rather than popups only; 1 caps the results at one feature per
        // layer.
        final ListenableFuture<List<IdentifyLayerResult>> future =
                mapView.identifyLayersAsync(new android.graphics.Point(x, y), TOLERANCE, false, 1);
        future.addDoneListener(() -> {
            try {
                // The future is already done here, so get() does not block. A failed identify, or
                // an exception thrown by handleIdentifyResults, is only printed.
                fragment.handleIdentifyResults(future.get());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // false passes every touch on to the map for panning and zooming; the detector only
        // watches.
        return false;
    }
}
