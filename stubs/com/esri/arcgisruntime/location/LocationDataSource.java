// Stand-in for the GIS SDK's location.LocationDataSource: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreLocation;
import com.esri.arcgisruntime.internal.jni.CoreLocationDataSource;
import com.esri.arcgisruntime.internal.jni.CoreNMEALocation;

/**
 * Constructors and start and stop hooks keep no state, and getInternal gives null.
 */
public class LocationDataSource {
    protected LocationDataSource() {
    }

    public LocationDataSource(CoreLocationDataSource coreLocationDataSource) {
    }

    public CoreLocationDataSource getInternal() {
        return null;
    }

    public void onStart() {
    }

    public void onStartCompleted(Object value) {
    }

    public void onStop() {
    }

    public static class Location {
        public Location(CoreNMEALocation coreNMEALocation) {
        }

        public static Location createFromInternal(CoreLocation coreLocation) {
            return null;
        }

        public CoreLocation getInternal() {
            return null;
        }

        /**
         * Gives null in this stub, while an SDK location carries its position point.
         */
        public Point getPosition() {
            return null;
        }
    }

    public static class LocationChangedEvent {
        public Location getLocation() {
            return null;
        }
    }

    public enum Status {
        FAILED_TO_START, STARTED, STARTING, STOPPED, STOPPING;
    }
}
