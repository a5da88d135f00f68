package unnamed;

import com.esri.arcgisruntime.mapping.view.LocationDisplay;

/** Keeps the last position of the location display as the map's lastPoint. */
public final class LocationChangeListener implements LocationDisplay.LocationChangedListener {
    public final MapFragment fragment;

    public LocationChangeListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationChanged(LocationDisplay.LocationChangedEvent event) {
        // A fix with no location or no position keeps the previous lastPoint, so it is never reset
        // to null here.
        if (event.getLocation() != null && event.getLocation().getPosition() != null)
            fragment.lastPoint = event.getLocation().getPosition();
    }
}
