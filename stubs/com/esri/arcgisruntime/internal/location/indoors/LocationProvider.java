// Stand-in for the GIS SDK's internal.location.indoors.LocationProvider: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.location.indoors;

import android.content.Context;
import com.esri.arcgisruntime.location.LocationDataSource;

public class LocationProvider {
    public LocationProvider(Context context, Listener listener) {
    }

    public void start() {
    }

    public void stop() {
    }

    public interface Listener {
        void onLocationChanged(LocationDataSource.LocationChangedEvent event);
    }
}
