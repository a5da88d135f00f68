// Stand-in for the GIS SDK's mapping.view.LocationDisplay: shows the device location on a map view; holds its started state and listeners.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.location.LocationDataSource;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * startAsync only sets the started flag and returns a finished future; unlike the SDK, no data
 * source starts and listeners are never called.
 */
public final class LocationDisplay {
    private final List<LocationChangedListener> mLocationChangedListeners = new CopyOnWriteArrayList<>();
    private boolean mStarted;

    LocationDisplay() {
    }

    public void addLocationChangedListener(LocationChangedListener listener) {
        mLocationChangedListeners.add(listener);
    }

    public boolean removeLocationChangedListener(LocationChangedListener listener) {
        return mLocationChangedListeners.remove(listener);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public ListenableFuture<Void> startAsync() {
        mStarted = true;
        return GeoView.done(() -> null);
    }

    public void stop() {
        mStarted = false;
    }

    public static class LocationChangedEvent {
        private final LocationDataSource.Location mLocation;

        public LocationChangedEvent(LocationDataSource.Location location) {
            mLocation = location;
        }

        public LocationDataSource.Location getLocation() {
            return mLocation;
        }
    }

    public interface LocationChangedListener {
        void onLocationChanged(LocationChangedEvent event);
    }
}
